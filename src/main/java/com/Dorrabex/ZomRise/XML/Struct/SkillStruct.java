/*
 * Holds one skill row: its number, bullet and NPC movement values, attack, cost, two image names,
 * text and item name.
 */
package com.Dorrabex.ZomRise.XML.Struct;

public class SkillStruct
{
	public  int    Skill_NO;
	public  float  Skill_BulletMove;
	public  float  Skill_ATK;
	public  float  Skill_NPCMove;
	public  int    Skill_MoneyNum;
	public String Skill_ImageName;    // 图片精灵
	public String Skill_ImageTipName; // 图片精灵
	public String Skill_Text;
	public String Skill_ItemName;
}
