package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterfacePauseTest
{
	/**
	 * Btn_Stop and back pause the fight, Btn_BackBattle goes on with it; the walkthrough returns to
	 * the menu; the toggles switch music and sound effects; Btn_BattleEnd leaves to MapPass and the
	 * next fight starts clean.
	 */
	@Test
	public void pausesResumesShowsHelpTogglesSoundAndEndsTheBattle() throws Exception
	{
		GameDriver game = new GameDriver();
		game.toFight(330);
		game.frames(100);
		int spawned = API.Common.getNPCHaveNum();
		assertTrue(spawned > 0);

		game.tap(766, 35);
		assertEquals("InterfacePause", game.top());
		game.frames(60);
		assertEquals(spawned, API.Common.getNPCHaveNum());
		game.tap(397, 246);
		assertEquals("FightLayer", game.top());
		assertEquals(spawned, API.NPCManager.GetCurNpcNum());
		game.frames(60);
		assertTrue(API.Common.getNPCHaveNum() > spawned);

		game.back();
		assertEquals("InterfacePause", game.top());
		game.tap(570, 216);
		assertEquals("GameHelp", game.top());
		for (int i = 0; i < 12; i++)
			game.tap(400, 240);
		assertEquals("InterfacePause", game.top());
		// Back goes on with the fight without the pause screen's banner.
		assertEquals(View.VISIBLE, OGMainActivity.adView.getVisibility());
		game.back();
		assertEquals("FightLayer", game.top());
		assertEquals(View.INVISIBLE, OGMainActivity.adView.getVisibility());
		game.back();

		// The music switch shows the music images, the effects switch the sound ones.
		assertSame(Kernel.GetImage("Btn_Pass_Music"), GameSetTest.images("Pause_sound_on_off")[0]);
		assertSame(Kernel.GetImage("Btn_Pass_Sound"), GameSetTest.images("Pause_sfx_on_off")[0]);
		game.tap(228, 214);
		assertFalse(Kernel.GetOpenMediaPlayer());
		assertTrue(Kernel.GetOpenSoundSfx());
		game.tap(226, 284);
		assertFalse(Kernel.GetOpenSoundSfx());

		game.tap(574, 282);
		assertTrue(game.framesUntil("MapPass", 200));
		assertFalse(API.Store.GetStoreMapPassState(0, 1));
		game.toFight(330);
		assertEquals(0, API.NPCManager.GetCurNpcNum());
		assertEquals(API.Role.GetlnitHp(), API.Role.getRoleHP(), 0f);
	}
}
