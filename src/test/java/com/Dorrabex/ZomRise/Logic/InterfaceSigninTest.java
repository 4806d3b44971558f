package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.og.DataTool.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterfaceSigninTest
{
	/** After signing day 1 yesterday, today's tile is day 2 (330,190): its reward once, then nothing. */
	@Test
	public void todaysTileGivesItsRewardOncePerDay()
	{
		GameDriver game = new GameDriver();
		game.framesUntil("StartGame", 400);
		int year = Tools.GetYear(), today = Tools.GetDayOfYear();
		// Day 1 signed yesterday (on 1 January: today, which the code treats alike).
		API.Store.setSigninData(0, Math.max(1, today - 1));
		game.tap(37, 240);
		assertEquals("InterfaceSignin", game.top());
		assertFalse(API.Store.getPlayerSignIn(year, today));

		game.tap(200, 190);
		assertEquals("0 gold, 2 fire", stock());
		// Day 2's row: type 3, fire +1.
		game.tap(330, 190);
		assertEquals("0 gold, 3 fire", stock());
		assertEquals(today, API.Store.getSigninData()[1]);
		assertTrue(API.Store.getPlayerSignIn(year, today));
		game.tap(330, 190);
		game.tap(460, 190);
		assertEquals("0 gold, 3 fire", stock());

		game.tap(680, 85);
		assertTrue(game.framesUntil("StartGame", 60));
	}

	private static String stock()
	{
		return API.Store.GetPlayMoney() + " gold, " + API.Store.GetUseSkillFire() + " fire";
	}
}
