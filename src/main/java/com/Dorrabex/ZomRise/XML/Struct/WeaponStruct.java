/*
 * Holds one weapon row together with the bullet it fires; WeaponConfigXML fills each field from
 * one column of the WeaponConfig table.
 */
package com.Dorrabex.ZomRise.XML.Struct;

public class WeaponStruct
{
	  public int     Weapon_No;//编号
	  public int     Weapon_VecAty;//属性
	  public String  Weapon_Name;
	  public String  Weapon_ImageName;// 图片 string
	  public String  Weapon_ImageTipName;// 图片 string
	  public int     Weapon_MoneyNum;// 花费
	  public float   Weapon_posX;
	  public float   Weapon_posY;
	  public String  Weapon_text;
	  public String Weapon_itemName;
	  /**
	   * Fields from here on describe the bullet; WeaponConfigXML reads them from columns 10 to 17.
	   */
	  public int     Bullet_IntervalTime;//时间
	  public int     Bullet_HitType;
	  public float   Bullet_Attack;//攻击力
	  public float   Bullet_MoveSpeed;
	  public String  Bullet_SpriteXName;
	  public String  Bullet_IconName;
	  public int     Bullet_ConsumeMoneyNum;// 消耗
	  public int     Bullet_ShootNum;// 数量
}
