/*
 * Names guide steps as string constants whose values equal their own field names. It also inherits
 * the arrow direction constants, so an implementing class can use both sets unqualified.
 */
package com.Dorrabex.ZomRise.Guide;

import com.og.Guide.EnumGuideDirection;

 /**
  * Fields declared in an interface are implicitly public, static and final, so the explicit
  * modifiers below add nothing.
  */
 public interface EnumGuide extends EnumGuideDirection {
	final public static String Guide_ClickMallSkill = "Guide_ClickMallSkill";
	final public static String Guide_ClickSkillFire = "Guide_ClickSkillFire";
	final public static String Guide_ClickSkillFrost = "Guide_ClickSkillFrost";
	final public static String Guide_ClickSkillBlood = "Guide_ClickSkillBlood";
	final public static String Guide_ClickBtnPause = "Guide_ClickBtnPause";
	final public static String Guide_ClickBtnContinue = "Guide_ClickBtnContinue";
	final public static String Guide_ClickBtnBackFight = "Guide_ClickBtnBackFight";
	final public static String Guide_ClickBtnGotoFight = "Guide_ClickBtnGotoFight";
	final public static String Guide_ClickBtnHelp = "Guide_ClickBtnHelp";
	final public static String Guide_ClickBtnArrowLeft = "Guide_ClickBtnArrowLeft";
	final public static String Guide_ClickGun12 = "Guide_ClickGun12";
	final public static String Guide_ClickMap = "Guide_ClickMap";
	final public static String Guide_ClickTollgate = "Guide_ClickTollgate";
}
