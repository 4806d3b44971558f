/*
 * Plain record of one zombie config row: number, name, hit type, HP, attack, move speed, sprite
 * and icon names, and gold. The copy constructor takes all nine fields from another instance.
 */
package com.Dorrabex.ZomRise.XML.Struct;

/**
 * One NPCConfig row; field order matches the column indices 0 to 8 (Define.NPC_*).
 */
public class NPCStruct
{
	public int     NPC_No;
	public String  NPC_Name;
	public int     NPC_HitType;
	public int     NPC_HP;
	public float   NPC_Attack;
	public float   NPC_MoveSpeed;
	public String  NPC_SpriteXName;
	public String  NPC_IconName;
	public int     NPC_GoldNum;

	public NPCStruct()
	{
	}

	/**
	 * The two strings are shared with the source, which Java strings allow since they cannot
	 * change.
	 */
	public NPCStruct(NPCStruct _src)
	{
		NPC_No = _src.NPC_No;
		NPC_Name = _src.NPC_Name;
		NPC_HitType = _src.NPC_HitType;
		NPC_HP = _src.NPC_HP;
		NPC_Attack = _src.NPC_Attack;
		NPC_MoveSpeed = _src.NPC_MoveSpeed;
		NPC_SpriteXName = _src.NPC_SpriteXName;
		NPC_IconName = _src.NPC_IconName;
		NPC_GoldNum = _src.NPC_GoldNum;
	}
}
