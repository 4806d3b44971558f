/*
 * Starts the game through GameDriver and draws frames until StartGame is on top, so loading has
 * run. Then it gathers image names and sprite names in two lists: fixed names, names built from
 * loop counters, and names read from the weapon, skill, NPC and pass xml rows. Digit strips, the
 * loading screen files, and the sign-in and task rows are asserted as they are met. Each gathered
 * name is looked up only at the end, so a missing name fails with its own message.
 */
package com.Dorrabex.ZomRise;

import static org.junit.Assert.assertNotNull;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.Kernel.Kernel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest
{
	/** Every image, sprite and xml row the game looks up is there after its loading. */
	@Test
	public void everyNameTheGameLooksUpIsLoaded()
	{
		// GameDriver drives the activity's frames and input in place of the GL thread.
		GameDriver game = new GameDriver();
		// Waits at most 400 frames for StartGame; the result is not asserted, so a load that has
		// not ended shows up as failed lookups below.
		game.framesUntil("StartGame", 400);
		List<String> images = new ArrayList<String>(Arrays.asList(("Alphabet AwardText Award_angle Bg_effect_blood "
				+ "Blood_ani Btn_AnewDare Btn_Back Btn_BackBattle Btn_BattleEnd Btn_Close Btn_Continue Btn_ContinueDare "
				+ "Btn_Employ Btn_GotoFight Btn_Lottery Btn_Pass_Music Btn_Pass_Music1 Btn_Pass_Sound Btn_Pass_Sound1 "
				+ "Btn_SelectTollgate Btn_Shop Btn_Signin Btn_SigninPic Btn_Stop Btn_TaskDays Btn_TaskDraw Btn_Use "
				+ "Btn_change_left Btn_change_right Btn_exit Btn_help Btn_settings Btn_start BulletConsumeMoneyTip "
				+ "Buy_Btn Buy_Give Buy_Gold Buy_Icon Buy_Info ClickBox_0 ClickBox_3 FightHud_bagbar FightHud_combo "
				+ "FightHud_hpfill FightHud_hpframe FightHud_killtag FightHud_skillbar FightHud_topbar FloorBlast "
				+ "Fortress Gold GoldFlash GoldNumMoney HelpFrame_1 HelpFrame_2 Icon_Role Img_crit Lottery_arrow "
				+ "Lottery_back MidfielderAnimation NPCBurn Recharge_quan Resurgence_Icon Resurgence_explain Signin_Ok "
				+ "Signin_flag SkyBlast Star_No Star_Ok StartGame_back StartGame_quan SwitchingLoadingBg Task_Flag "
				+ "Task_List Title_About Title_BuySkill Title_BuySkill_1 Title_Signin Title_StartGame Title_Task "
				+ "Title_Wpay Title_help UI_Set UI_frame UnderFire angle_ani bingdong btn_arrow_left button_music1_down "
				+ "button_music_down button_sound1_down button_sound_down buy_cancel buy_success buy_sure "
				+ "error_lockspass_tip error_noWeapon_tip fire_ani frost_ani fu_Cheng fu_Yuan fu_chu fu_chuH fu_jia "
				+ "fu_jianhao gameing_help help_word hero_attack hero_lower_body hitWall lead_arrow load_tip_angle "
				+ "lose_text map_bg map_select map_select_bg map_shade mapmenu maptagbtn0 maptagbtn1 maptagbtn2 "
				+ "no_enough_money npcblood npcblood_bg pause_back_angle plane64 plane96 shop_skill_tip_back shop_ym "
				+ "skill_bg skill_btn smoke tip_Skill_shop_show tip_error_operator tip_weapon_shop_show tips_money_bg "
				+ "unlock001 weapon_bg weapon_btn win_text zombie_dead").split(" ")));
		// Some names, such as Fortress and smoke, are in both lists, so they must load both as an
		// image and as a sprite.
		List<String> sprites = new ArrayList<String>(Arrays.asList(("Alphabet Blood_ani FloorBlast Fortress Gold "
				+ "GoldFlash GoldPath NPCBurn SkyBlast UnderFire bingdong fire_ani frost_ani hero_attack hero_lower_body "
				+ "hitWall smoke zombie_dead").split(" ")));
		// Runs i over 0 to 11 and takes remainders for the shorter series: i % 5 reaches every
		// index 0 to 4 of Define.SwitchingLoading, and i % 4 gives map_0 to map_3. Repeated names
		// only repeat a lookup.
		for (int i = 0; i < 12; i++)
		{
			images.add("HelpContent_" + i);
			images.add(Define.SwitchingLoading[i % 5]);
			images.add("map_" + i % 4);
			images.add("map_lock_" + i % 3);
			images.add("Buy_info_" + i % 3);
			sprites.add("map_shade_" + i % 4);
		}
		// Each digit strip is one image plus ten sub-images named "0" to "9"; for example, GoldNum
		// is fetched with "7" for the seventh check.
		for (String strip : "UseNum0 GoldNum KillNum aesNum RMBNum touchNum TextNum".split(" "))
		{
			images.add(strip);
			for (int d = 0; d < 10; d++)
				assertNotNull(strip + d, Kernel.GetImageMgr().GetImage(strip, "" + d));
		}
		// These files are loaded by file name with their extension, not looked up by name like the
		// images.
		for (String file : "loading.jpg load_bg.png load_arrow.png Laod_Text.png".split(" "))
			assertNotNull(file, Kernel.LoadImage(file));

		// The xml rows the code reads by index, and the names they give.
		for (int i = 0; i < 13; i++)
		{
			// Weapon rows 0 to 12 are read by index; each row gives three image names and the
			// "gun_" sprite named after its Weapon_No.
			WeaponStruct w = API.WeaponXml.GetWeaponInfo(i);
			images.addAll(Arrays.asList(w.Weapon_ImageName, w.Weapon_ImageTipName, w.Bullet_IconName));
			sprites.addAll(Arrays.asList("gun_" + w.Weapon_No, w.Bullet_SpriteXName));
		}
		for (int i = 0; i < 12; i++)
		{
			SkillStruct s = API.Skillxml.GetSkillInfo(i);
			images.addAll(Arrays.asList(s.Skill_ImageName, s.Skill_ImageTipName, s.Skill_ItemName));
		}
		for (int i = 0; i < 7; i++)
		{
			// Rows 0 to 6 are read from the NPC, sign-in and task tables alike.
			NPCStruct n = API.NPCXml.GetNPCInfo(i);
			images.add(n.NPC_IconName);
			sprites.add(n.NPC_SpriteXName);
			assertNotNull("sign-in day " + i, API.SigninXml.GetSigninInfo(i));
			assertNotNull("task " + i, API.TaskXml.GetTaskInfo(i));
		}
		for (int i = 0; i < 80; i++)
		{
			// Splits i into 4 maps of 20 passes each: i = 47 gives map 2, pass 7. Each pass's
			// MapName must load as an image and as a sprite.
			RepetencyStruct r = API.RepetencyXml.GetRepetencyInfo(i / 20, i % 20);
			images.add(r.MapName);
			sprites.add(r.MapName);
		}
		// Lookups run only after every list is built, so a null row field fails here under its own
		// name.
		for (String name : images)
			assertNotNull("image " + name, Kernel.GetImage(name));
		for (String name : sprites)
			assertNotNull("sprite " + name, Kernel.GetSpx(name));
	}
}
