package com.Dorrabex.ZomRise.Logic;

import static com.Dorrabex.ZomRise.Logic.MapPassTest.reach;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.GameDriver;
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
		reach(game, "StartGame");
		game.tap(575, 247);
		reach(game, "MapPass");
		game.tap(725, 455);
		reach(game, "GameMall");
		assertNotNull(Kernel.getWindow("LabelShopWeapon"));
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
		reach(game, "MapPass");
		game.tap(725, 455);
		reach(game, "GameMall");
		game.back();
		reach(game, "MapPass");
	}
}
