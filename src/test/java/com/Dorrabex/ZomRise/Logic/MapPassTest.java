package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.ClutterDataService;
import com.Dorrabex.ZomRise.GameDriver;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapPassTest
{
	/** The tip on screen: ClutterDataService keeps it in a protected field with no getter. */
	static String tip() throws Exception
	{
		Field f = ClutterDataService.class.getDeclaredField("m_strTipsImageName");
		f.setAccessible(true);
		return (String) f.get(API.Clutter);
	}

	/**
	 * Entering MapPass opens pass 0 of map 0; locked passes are refused with the lock tip; an open
	 * pass goes to the shop with that map and pass; with pass 1 open, pass 2 is granted on a tap.
	 */
	@Test
	public void picksOpenPassesAndRefusesLockedOnes() throws Exception
	{
		GameDriver game = new GameDriver();
		game.reach("StartGame");
		assertFalse(API.Store.GetStoreMapPassState(0, 0));
		game.tap(575, 247);
		game.reach("MapPass");
		assertTrue(API.Store.GetStoreMapPassState(0, 0));

		game.tap(426, 130); // pass 1: locked
		assertEquals("MapPass", game.top());
		assertEquals("error_lockspass_tip", tip());
		assertFalse(API.Store.GetStoreMapPassState(0, 1));
		game.frames(60);
		game.tap(135, 199); // map 1: nothing open there, so Continue is refused
		game.tap(725, 455);
		game.frames(30);
		assertEquals("MapPass", game.top());
		assertEquals("error_lockspass_tip", tip());

		game.tap(135, 119);
		game.tap(330, 130);
		game.tap(725, 455);
		game.reach("GameMall");
		assertEquals(0, API.Tollgate.getMapID());
		assertEquals(0, API.Tollgate.getTollgateIndex());
		game.tap(60, 25);
		game.reach("MapPass");

		// A won fight on pass 0 opens pass 1; then a tap on locked pass 2 grants it with
		// 2000 gold and 1 fire, 2 frost, 3 blood skills.
		API.Store.AutoActivateNextMapPassState(0, 0, true);
		game.tap(135, 119);
		game.tap(522, 130);
		assertTrue(API.Store.GetStoreMapPassState(0, 2));
		assertEquals(2000, API.Store.GetPlayMoney());
		assertEquals(5, API.Store.GetUseSkillBlood());
		game.tap(522, 130); // a second tap within a second plays it
		game.tap(522, 130);
		game.reach("GameMall");
		assertEquals(2, API.Tollgate.getTollgateIndex());

		game.tap(60, 25);
		game.reach("MapPass");
		game.back();
		game.reach("StartGame");

		// Zombies on map 0's passes 5 and 11 get those passes' own HP bonus.
		int hp = API.NPCXml.GetHashMap().get(0).NPC_HP;
		API.Tollgate.setTollgateIndex(5);
		assertEquals(hp + 60, API.NPCXml.GetNPCInfo(0).NPC_HP);
		API.Tollgate.setTollgateIndex(11);
		assertEquals(hp + 147, API.NPCXml.GetNPCInfo(0).NPC_HP);
	}
}
