/*
 * Holds one task row; the award types, award counts and kill counts are kept as string arrays, not
 * numbers.
 */
package com.Dorrabex.ZomRise.XML.Struct;

public class TaskStruct
{
	public int     Task_No;     //编号
	public String  Task_Name;    //  任务名字
	public String[] Task_AwardType;    //  奖励类型
	public String[] Task_AwardNum;    //   数量
	public String[]  Task_KillNum;    //  击杀小怪物数量
}
