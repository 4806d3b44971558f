package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Kernel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightLayerSpriteTest
{
	/**
	 * The bag buttons open the shop's tab while there is nothing to choose, else the bag, whose
	 * Btn_Employ equips the pick; Btn_Shop opens the shop and back goes on with the same fight.
	 */
	@Test
	public void opensBagsAndShopOverTheFight()
	{
		GameDriver game = new GameDriver();
		assertTrue(game.toFight(330));
		// The shop over the fight: back goes on with the same zombies and their spawning.
		game.frames(40);
		List<NPCBase> npcs = API.NPCManager.GetCurNpcData();
		int spawned = API.Common.getNPCHaveNum();
		assertEquals(spawned, npcs.size());
		game.tap(766, 110);
		assertTrue(game.framesUntil("GameMall", 100));
		game.frames(30);
		game.back();
		assertEquals("FightLayer", game.top());
		assertTrue(API.NPCManager.GetCurNpcData().containsAll(npcs));
		game.frames(60);
		assertTrue(API.Common.getNPCHaveNum() > spawned);

		// Nothing to choose: the weapon and skill bags open the shop's tabs.
		game.tap(649, 447);
		assertTrue(game.framesUntil("GameMall", 100));
		game.frames(10);
		assertNotNull(Kernel.getWindow("LabelShopWeapon"));
		game.back();
		assertEquals("FightLayer", game.top());
		game.tap(742, 447);
		assertTrue(game.framesUntil("GameMall", 100));
		game.frames(10);
		assertNotNull(Kernel.getWindow("LabelShopSkill"));
		game.tap(60, 25);
		assertEquals("FightLayer", game.top());

		// Owned as the shop's buy dialogs record them: weapon 0 beside 5, skills 0 and 1.
		API.Store.ModifiyStoreShopWeaponState(API.WeaponXml.GetWeaponInfo(0).Weapon_ImageName, true);
		game.tap(649, 447);
		assertEquals("SceneBagWeapon", game.top());
		game.frames(10);
		game.tap(170, 170);
		assertTrue(game.framesUntil("DialogWeaponTips", 10));
		game.frames(20);
		game.tap(500, 340);
		assertTrue(game.framesUntil("FightLayer", 100));
		assertEquals(0, API.Firearms.getSelectCurrentWeaponNo());

		API.Store.ModifiyStoreShopSkillState(API.Skillxml.GetSkillInfo(0).Skill_ImageName, true);
		API.Store.ModifiyStoreShopSkillState(API.Skillxml.GetSkillInfo(1).Skill_ImageName, true);
		API.Clutter.SetCurrSkillStruct(API.Clutter.GetMaxLevelSkill());
		game.tap(742, 447);
		assertEquals("SceneBagSkill", game.top());
		game.frames(10);
		game.tap(400, 200);
		assertTrue(game.framesUntil("DialogSkillTips", 10));
		game.frames(20);
		game.tap(500, 340);
		assertTrue(game.framesUntil("FightLayer", 100));
		assertEquals(0, API.Clutter.GetCurrSkillStruct().Skill_NO);

		// Five weapons: the bag's first row holds three (x 170, 420, 670), the second two. The
		// row dragged 400 left puts its third button nearest the mid, which it snaps to.
		for (int w = 1; w <= 3; w++)
			API.Store.ModifiyStoreShopWeaponState(API.WeaponXml.GetWeaponInfo(w).Weapon_ImageName, true);
		game.tap(649, 447);
		assertEquals("SceneBagWeapon", game.top());
		game.frames(10);
		game.touch(MotionEvent.ACTION_DOWN, 600, 250);
		game.frames(1);
		game.touch(MotionEvent.ACTION_MOVE, 200, 250);
		game.frames(2);
		game.touch(MotionEvent.ACTION_UP, 200, 250);
		game.frames(60);
		assertEquals(170, Kernel.getWindow("LabelBag_" + API.WeaponXml.GetWeaponInfo(2).Weapon_ImageName).GetPosX(), 0.5f);
	}
}
