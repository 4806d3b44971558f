package com.Dorrabex.ZomRise.XML.Struct;

/**
 * Plain data holder; all fields are public and start as 0 or null.
 */
public class RepetencyStruct
{
	public int First;			//runcontrol 里面的pass key  数据
	public int Second;			//对应任务 数据
	public float Value;	       //任务的值
	public String No; //编号
	public String MapName; // 副本地图名字
	public float RoleHP;//怪物的hp
	public String Name;      //  任务名字
}
