package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.og.Kernel.Kernel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterfaceResurgenceTest
{
	/**
	 * Zombies let through kill the fortress. Giving up loses: no stars, no next pass. A revive
	 * costs 1000 gold with no kill, is refused below that, gives the HP back; a death after it
	 * loses too.
	 */
	@Test
	public void givingUpOrDyingAfterAPaidReviveLoses()
	{
		GameDriver game = new GameDriver();
		game.toFight(330);
		SceneFightAward award = (SceneFightAward) Kernel.GetScene("SceneFightAward");
		assertTrue(game.framesUntil("InterfaceResurgence", 1500));
		game.frames(30); // the panel slides in
		game.tap(237, 382);
		assertEquals("SceneFightAward", game.top());
		assertFalse(award.GetWinState());
		game.frames(80); // the counters
		game.tap(560, 385);
		assertTrue(game.framesUntil("MapPass", 200));
		assertEquals(0, API.Store.getTollgateLevel(0, 0));
		assertFalse(API.Store.GetStoreMapPassState(0, 1));

		game.toFight(330);
		assertTrue(game.framesUntil("InterfaceResurgence", 1500));
		game.frames(30);
		API.Store.ModifiyPlayMoney(999);
		game.tap(560, 382);
		assertEquals("InterfaceResurgence", game.top());
		assertEquals(999, API.Store.GetPlayMoney());
		API.Store.ModifiyPlayMoney(1000);
		game.tap(560, 382);
		assertEquals("FightLayer", game.top());
		assertEquals(999, API.Store.GetPlayMoney());
		assertTrue(API.Role.getRoleHP() > API.Role.GetlnitHp() / 2);

		assertTrue(game.framesUntil("SceneFightAward", 1500));
		assertFalse(award.GetWinState());
		game.frames(80);
		game.back();
		assertTrue(game.framesUntil("MapPass", 200));
		assertFalse(API.Store.GetStoreMapPassState(0, 1));
	}
}
