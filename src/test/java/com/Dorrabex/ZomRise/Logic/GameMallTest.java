package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.Dorrabex.ZomRise.GameDriver;
import com.Dorrabex.ZomRise.Shop.LabelShopWeapon;
import com.og.Kernel.Kernel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameMallTest
{
	/** The shop opens on the weapon panel, the two tabs switch panels, Back returns to MapPass. */
	@Test
	public void switchesPanelsAndReturns()
	{
		GameDriver game = new GameDriver();
		game.toShop();
		assertNotNull(Kernel.getWindow("LabelShopWeapon"));
		// The weapon tab slides in and stops exactly at its home position.
		game.frames(60);
		LabelShopWeapon weapons = (LabelShopWeapon) Kernel.getWindow("LabelShopWeapon");
		assertEquals(weapons.GetChildLnitPosX(0), weapons.GetChildCurrentPosX(0), 0f);
		assertNull(Kernel.getWindow("LabelShopSkill"));
		game.tap(95, 305);
		game.frames(5);
		assertNotNull(Kernel.getWindow("LabelShopSkill"));
		assertNull(Kernel.getWindow("LabelShopWeapon"));
		game.tap(95, 175);
		game.frames(5);
		assertNotNull(Kernel.getWindow("LabelShopWeapon"));
		assertNull(Kernel.getWindow("LabelShopSkill"));
		game.tap(60, 25);
		game.reach("MapPass");
		game.tap(725, 455);
		game.reach("GameMall");
		game.back();
		game.reach("MapPass");
	}
}
