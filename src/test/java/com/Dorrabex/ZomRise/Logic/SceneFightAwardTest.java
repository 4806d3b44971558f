package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.og.Kernel.Kernel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneFightAwardTest
{
	/** Wins with one fire bomb on each wave once all of it has come, before any zombie gets through. */
	static void win(GameDriver game)
	{
		RepetencyStruct pass = API.RepetencyXml.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());
		for (int wave = 1; wave <= 2; wave++)
		{
			int count = wave == 1 ? pass.First : pass.Second;
			for (int i = 0; i < 600 && (API.Common.getRepetencyNum() != wave || API.Common.getNPCHaveNum() < count
					|| !game.top().equals("FightLayer")); i++)
				game.frames(1);
			// The bomb stays busy for a while after the last one.
			int fire = API.Store.GetUseSkillFire();
			for (int i = 0; i < 90 && API.Store.GetUseSkillFire() == fire; i++)
				game.tap(47, 414);
		}
		assertTrue(game.framesUntil("SceneFightAward", 600));
	}

	/**
	 * A win at full HP gives 3 stars; the buttons wait for the counters; Btn_ContinueDare opens the
	 * next pass and goes to MapPass; Btn_AnewDare replays the same pass from its start.
	 */
	@Test
	public void continuesToTheNextPassOrReplaysAfterAWin()
	{
		GameDriver game = new GameDriver();
		game.toFight(330);
		SceneFightAward award = (SceneFightAward) Kernel.GetScene("SceneFightAward");
		win(game);
		assertTrue(award.GetWinState());
		assertEquals(3, API.Store.getTollgateLevel(0, 0));
		game.tap(560, 385);
		assertEquals("SceneFightAward", game.top());
		game.frames(80); // the counters
		game.tap(560, 385);
		assertTrue(game.framesUntil("MapPass", 200));
		assertTrue(API.Store.GetStoreMapPassState(0, 1));

		API.Store.ModifiyUseSkillFire(2);
		game.toFight(426);
		win(game);
		game.frames(80);
		game.tap(240, 385);
		assertEquals("FightLayer", game.top());
		assertEquals(1, API.Tollgate.getTollgateIndex());
		assertEquals(1, API.Common.getRepetencyNum());
		assertEquals(0, API.Common.getKillNPCNum());
		assertEquals(0, API.NPCManager.GetCurNpcNum());
	}
}
