package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.MotionEvent;

import com.Dorrabex.ZomRise.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OGMainActivityTest
{
	/**
	 * Touches that drag straight or are cancelled, Android dialogs by id, leaving and coming back
	 * to the app, then back on the title quits.
	 */
	@Test
	public void dialogsPauseResumeAndBackQuits()
	{
		GameDriver game = new GameDriver();
		game.framesUntil("StartGame", 400);
		// A straight sideways drag moves the finger; a cancelled gesture lifts it.
		game.touch(MotionEvent.ACTION_DOWN, 300, 400);
		game.touch(MotionEvent.ACTION_MOVE, 340, 400);
		assertEquals(1, Kernel.GetTouchInfo().state);
		game.touch(MotionEvent.ACTION_CANCEL, 340, 400);
		assertEquals(3, Kernel.GetTouchInfo().state);
		game.frames(2);
		assertEquals("StartGame", game.top());

		final Dialog[] made = new Dialog[1];
		AndroidDialog dialog = new AndroidDialog()
		{
			@Override
			public Dialog showDialog()
			{
				return made[0] = new AlertDialog.Builder(Kernel.GetActivity()).setMessage("m").create();
			}
		};
		int id = OGMainActivity.AddAndroidDialog(dialog);
		assertEquals(id, dialog.GetID());
		assertEquals(-1, OGMainActivity.AddAndroidDialog(dialog));
		OGMainActivity.Dialog(id);
		game.frames(1);
		assertSame(made[0], ShadowDialog.getLatestDialog());
		assertTrue(made[0].isShowing());
		made[0].dismiss();
		OGMainActivity.Dialog(id + 1);
		game.frames(1);
		assertEquals(1, ShadowToast.shownToastCount());

		// Music switched off in the settings; effects stay on.
		game.tap(767, 32);
		game.tap(767, 102);
		game.tap(400, 400);
		assertTrue(game.framesUntil("StartGame", 60));
		game.pause();
		assertEquals("false false false", state());
		// Away from the app, a touch reaches no scene.
		game.tap(32, 30);
		assertEquals("StartGame", game.top());
		game.resume();
		// The scenes come back through the manager's 500 ms show action.
		long t = Kernel.GetSysTimeMillis();
		while (!Kernel.GetSceneMgr().d_show && Kernel.GetSysTimeMillis() - t < 5000)
			game.frames(1);
		assertEquals("true false true", state());
		game.tap(32, 30);
		assertEquals("GameHelp", game.top());
		game.back();
		assertTrue(game.framesUntil("StartGame", 60));

		assertFalse(game.activity.isFinishing());
		game.back();
		assertTrue(game.activity.isFinishing());
	}

	/** Scenes shown, music on, effects on. */
	private static String state()
	{
		return Kernel.GetSceneMgr().d_show + " " + Kernel.GetOpenMediaPlayer() + " " + Kernel.GetOpenSoundSfx();
	}
}
