package com.Dorrabex.ZomRise.Shop.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogWeaponBuyTest
{
	/** A weapon is bought for its price in gold; one that costs more than the gold is refused. */
	@Test
	public void buysWeaponsForGold()
	{
		GameDriver game = new GameDriver();
		game.toShop();
		API.Store.ModifiyPlayMoney(1000);

		game.tap(728, 378); // page 2: Machine Pistol, 1200 gold
		game.frames(30);
		game.tap(380, 220);
		game.reach("DialogWeaponBuy");
		game.tap(500, 340); // no buy button without the gold
		game.tap(300, 340);
		game.reach("GameMall");
		assertFalse(API.Store.GetStoreShopWeaponState("wpn_icon_4"));
		assertEquals(1000, API.Store.GetPlayMoney());

		game.tap(260, 378); // page 1: Dual Pistols, 800 gold
		game.frames(30);
		game.tap(620, 165);
		game.reach("DialogWeaponBuy");
		game.tap(500, 340);
		game.reach("GameMall");
		assertTrue(API.Store.GetStoreShopWeaponState("wpn_icon_1"));
		assertEquals(200, API.Store.GetPlayMoney());
		game.tap(620, 165); // bought: the dialog has no buttons, a tap closes it
		game.reach("DialogWeaponBuy");
		game.tap(400, 100);
		game.reach("GameMall");
	}
}
