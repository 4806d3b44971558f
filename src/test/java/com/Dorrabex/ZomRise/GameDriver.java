package com.Dorrabex.ZomRise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import dalvik.system.CloseGuard;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import host.StandInGL10;

/**
 * Plays the GL thread's part for MyMain under Robolectric, and nothing more: it builds the activity,
 * hands it a stand-in GL10 through onSurfaceCreated and onSurfaceChanged(800, 480), then calls
 * onDrawFrame once a frame. Input goes through the activity's own onTouch, onKeyDown/onKeyUp and
 * lifecycle. The game's statics live for the whole JVM, so a JVM starts the game once; onDestroy
 * (which ends the process) is never called.
 */
public class GameDriver
{
	public final MyMain activity;
	private final ActivityController<MyMain> controller;
	private final GL10 gl = StandInGL10.create();

	public GameDriver()
	{
		// Robolectric's MediaPlayer plays only media it is told the length of: the placeholder
		// music is half a second long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		// The engine keeps its music files open for the whole run: no warnings about that.
		CloseGuard.setEnabled(false);
		controller = Robolectric.buildActivity(MyMain.class).setup();
		activity = controller.get();
		activity.onSurfaceCreated(gl, null);
		activity.onSurfaceChanged(gl, 800, 480);
	}

	/** Draws n frames; what the frames post to the main thread runs after each. */
	public void frames(int n)
	{
		for (int i = 0; i < n; i++)
		{
			activity.onDrawFrame(gl);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Draws frames until the named scene is on top, at most max of them; true when it is. */
	public boolean framesUntil(String scene, int max)
	{
		for (int i = 0; i < max && !scene.equals(top()); i++)
		{
			frames(1);
		}
		return scene.equals(top());
	}

	/** Waits for the scene, then until the scene it replaced is hidden (GotoSceneTimeTask). */
	public void reach(String scene)
	{
		assertTrue(scene, framesUntil(scene, 400));
		frames(30);
	}

	/** From the start through the title and MapPass to the shop. */
	public void toShop()
	{
		reach("StartGame");
		tap(575, 247);
		reach("MapPass");
		tap(725, 455);
		reach("GameMall");
	}

	/**
	 * From the start or MapPass: the pass at (passX, 130), the shop, the fight; taps through the
	 * 12-page walkthrough of the first fight, and tells whether it showed.
	 */
	public boolean toFight(float passX)
	{
		if (!"MapPass".equals(top()))
		{
			assertTrue(framesUntil("StartGame", 400));
			tap(575, 247);
			assertTrue(framesUntil("MapPass", 200));
		}
		tap(passX, 130);
		tap(725, 455);
		assertTrue(framesUntil("GameMall", 200));
		frames(10);
		tap(725, 455);
		assertTrue(framesUntil("FightLayer", 200));
		boolean help = framesUntil("GameHelp", 10);
		for (int i = 0; help && i < 12; i++)
			tap(400, 240);
		assertEquals("FightLayer", top());
		return help;
	}

	/** Presses and releases at a point of the 800x480 design space, then lets the click run. */
	public void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(2);
	}

	public void touch(int action, float x, float y)
	{
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		activity.onTouch(null, event);
		event.recycle();
	}

	public void back()
	{
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	public void pause()
	{
		controller.pause();
	}

	public void resume()
	{
		controller.resume();
	}

	/** The name of the scene on top, or "none". */
	public String top()
	{
		Scene scene = Kernel.GetCurrentScene();
		return scene == null ? "none" : scene.GetName();
	}

	/** The scene on top and the stored values that the player's actions change, on one line. */
	public String state()
	{
		StringBuilder s = new StringBuilder("top=" + top());
		// API reads the xml tables when it is first touched: not before loading has made them.
		if (Kernel.GetScene("StartGame") == null)
		{
			return s.toString();
		}
		s.append(" gold=").append(API.Store.GetPlayMoney());
		s.append(" fire=").append(API.Store.GetUseSkillFire());
		s.append(" frost=").append(API.Store.GetUseSkillFrost());
		s.append(" blood=").append(API.Store.GetUseSkillBlood());
		s.append(" weapons=");
		for (WeaponStruct w : API.WeaponXml.GetHashMap().values())
		{
			if (API.Store.GetStoreShopWeaponState(w.Weapon_ImageName))
				s.append(w.Weapon_No).append(',');
		}
		s.append(" skills=");
		for (SkillStruct k : API.Skillxml.GetHashMap().values())
		{
			if (API.Store.GetStoreShopSkillState(k.Skill_ImageName))
				s.append(k.Skill_NO).append(',');
		}
		s.append(" passes=");
		for (int map = 0; map < Define.MAP_MAP_NUM; map++)
		{
			for (int pass = 0; pass < API.RepetencyXml.GetHashMap().size() / Define.MAP_MAP_NUM; pass++)
			{
				if (API.Store.GetStoreMapPassState(map, pass))
					s.append(map).append('-').append(pass).append(':').append(API.Store.getTollgateLevel(map, pass)).append("*,");
			}
		}
		s.append(" signed=").append(java.util.Arrays.toString(API.Store.getSigninData()));
		return s.toString();
	}
}
