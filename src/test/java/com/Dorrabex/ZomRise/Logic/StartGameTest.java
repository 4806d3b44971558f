package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.StoreDataService;
import com.Dorrabex.ZomRise.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartGameTest
{
	/** First-start gifts once only, the other game's store page, then quit with Btn_exit. */
	@Test
	public void titleGiftsOnceOpensTheStorePageAndQuits()
	{
		GameDriver game = new GameDriver();
		assertTrue(game.framesUntil("StartGame", 400));
		// Loading gave the business build's gifts: weapon 5, 2 of each skill, no gold.
		String weapon5 = API.WeaponXml.GetWeaponInfo(5).Weapon_ImageName;
		assertTrue(API.Store.GetStoreShopWeaponState(weapon5));
		assertEquals("0 2 2 2", stock());
		// A second start reads the same stores with a new service: no second gift.
		assertFalse(new StoreDataService().FirstRunGameLnit());
		assertFalse(API.Store.FirstRunGameLnit());
		assertEquals("0 2 2 2", stock());

		game.tap(575, 325);
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("play.google.com", intent.getData().getHost());
		assertEquals("StartGame", game.top());

		assertFalse(game.activity.isFinishing());
		game.tap(572, 400);
		assertTrue(game.activity.isFinishing());
	}

	private static String stock()
	{
		return API.Store.GetPlayMoney() + " " + API.Store.GetUseSkillFire() + " " + API.Store.GetUseSkillFrost()
				+ " " + API.Store.GetUseSkillBlood();
	}
}
