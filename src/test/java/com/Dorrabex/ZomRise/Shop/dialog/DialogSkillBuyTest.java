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
public class DialogSkillBuyTest
{
	/** Skills are bought for gold, the highest one owned is the current one; no gold, no skill. */
	@Test
	public void buysSkillsAndKeepsTheHighestCurrent()
	{
		GameDriver game = new GameDriver();
		game.toShop();
		API.Store.ModifiyPlayMoney(1500);
		game.tap(95, 305);
		game.frames(30);

		game.tap(540, 170); // skill 1, 1000 gold
		game.reach("DialogSkillBuy");
		game.tap(520, 360);
		game.reach("GameMall");
		assertTrue(API.Store.GetStoreShopSkillState("skl_icon_1"));
		assertEquals(500, API.Store.GetPlayMoney());
		assertEquals(1, API.Clutter.GetCurrSkillStruct().Skill_NO);

		game.tap(310, 170); // skill 0, 500 gold: owned, but skill 1 stays current
		game.reach("DialogSkillBuy");
		game.tap(520, 360);
		game.reach("GameMall");
		assertTrue(API.Store.GetStoreShopSkillState("skl_icon_0"));
		assertEquals(0, API.Store.GetPlayMoney());
		assertEquals(1, API.Clutter.GetCurrSkillStruct().Skill_NO);

		game.tap(310, 300); // skill 2, 1500 gold: no buy button
		game.reach("DialogSkillBuy");
		game.tap(520, 360);
		assertEquals("DialogSkillBuy", game.top());
		game.tap(280, 360);
		game.reach("GameMall");
		assertFalse(API.Store.GetStoreShopSkillState("skl_icon_2"));
	}
}
