package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightLayerTest
{
	/** Holds the touch on the zombie nearest the fortress; false when there is none. */
	static boolean aim(GameDriver game, boolean held)
	{
		NPCBase near = null;
		for (NPCBase n : API.NPCManager.GetCurNpcData())
			if (near == null || n.m_y > near.m_y)
				near = n;
		if (near != null)
			game.touch(held ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_DOWN, near.m_x, Math.max(84, Math.min(420, near.m_y)));
		return near != null;
	}

	/**
	 * Shooting kills the zombies for gold: wave 1 brings First of them, the banner, wave 2 brings
	 * Second, then the award screen stores the stars the remaining HP earns.
	 */
	@Test
	public void shootsBothWavesToTheAward()
	{
		GameDriver game = new GameDriver();
		assertTrue(game.toFight(330));
		RepetencyStruct pass = API.RepetencyXml.GetRepetencyInfo(0, 0);
		boolean held = false, banner = false;
		int kills = 0, gold = API.Store.GetPlayMoney();
		for (int f = 0; f < 3000 && !game.top().equals("SceneFightAward"); f++)
		{
			int wave = API.Common.getRepetencyNum();
			boolean aimed = game.top().equals("FightLayer") && aim(game, held);
			if (held && !aimed)
				game.touch(MotionEvent.ACTION_UP, 400, 300);
			held = aimed;
			game.frames(1);
			assertTrue(API.Common.getNPCHaveNum() <= (wave == 1 ? pass.First : pass.Second));
			if (API.Common.getKillNPCNum() > kills)
				assertTrue(API.Store.GetPlayMoney() > gold);
			kills = API.Common.getKillNPCNum();
			gold = API.Store.GetPlayMoney();
			if (wave == 1 && API.Common.getRepetencyNum() == 2)
			{
				assertEquals(pass.First, kills);
				banner = game.framesUntil("SceneMidielderAni", 5);
			}
		}
		assertTrue(banner);
		assertEquals("SceneFightAward", game.top());
		assertEquals(pass.First + pass.Second, kills);
		int stars = stars(pass);
		assertEquals(stars, API.Store.getTollgateLevel(0, 0));

		// A replay that ends with fewer stars keeps the better result: the zombies bite the
		// fortress down a band, then a fire bomb ends each wave.
		game.touch(MotionEvent.ACTION_UP, 400, 300);
		game.frames(60);
		game.tap(240, 385);
		for (int f = 0; f < 1500 && stars(pass) >= stars; f++)
			game.frames(1);
		for (int wave = 1; wave <= 2; wave++)
		{
			for (int f = 0; f < 600 && !(game.top().equals("FightLayer") && API.Common.getRepetencyNum() == wave
					&& API.Common.getNPCHaveNum() == (wave == 1 ? pass.First : pass.Second)); f++)
				game.frames(1);
			int fire = API.Store.GetUseSkillFire();
			for (int i = 0; i < 90 && API.Store.GetUseSkillFire() == fire; i++)
				game.tap(47, 414);
		}
		assertTrue(game.framesUntil("SceneFightAward", 600));
		assertTrue(stars(pass) < stars);
		assertEquals(stars, API.Store.getTollgateLevel(0, 0));
	}

	/** The stars the fortress's remaining HP earns: above 85.8% 3, above 57.2% 2, above 28.6% 1. */
	static int stars(RepetencyStruct pass)
	{
		float ratio = API.Role.getRoleHP() * 10 / pass.RoleHP;
		return ratio > 8.58f ? 3 : ratio > 5.72f ? 2 : ratio > 2.86f ? 1 : 0;
	}
}
