package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KernelTest
{
	/**
	 * The engine as the game joins it: the xml tables read at start, audio loaded from the assets'
	 * root and a button pressed through the touch path.
	 */
	@Test
	public void tablesAndButtonPress() throws Exception
	{
		GameDriver game = new GameDriver();
		assertTrue(game.framesUntil("StartGame", 400));

		// The game read every table at start into its own maps, one entry per <config> after the
		// first (which names the column types), each column by its position.
		HashMap<?, ?>[] maps = {API.NPCXml.GetHashMap(), API.RepetencyXml.GetHashMap(), API.SigninXml.GetHashMap(),
				API.Skillxml.GetHashMap(), API.TaskXml.GetHashMap(), API.WeaponXml.GetHashMap()};
		String[] files = {"NPCConfig", "RepetencyConfig", "SigninConfig", "SkillConfig", "TaskConfig", "WeaponConfig"};
		for (int i = 0; i < files.length; i++)
		{
			InputStream in = game.activity.getAssets().open("xml/" + files[i] + ".xml");
			String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			assertEquals(files[i], text.split("<config ").length - 2, maps[i].size());
		}
		WeaponStruct pistol = API.WeaponXml.GetWeaponInfo(0);
		assertEquals("Pistol", pistol.Weapon_Name);
		assertEquals("bullet_0", pistol.Bullet_SpriteXName);
		assertEquals(10, pistol.Bullet_ShootNum);
		assertEquals(12, API.WeaponXml.GetWeaponInfo(12).Weapon_No);
		assertEquals("FightMap_0", API.RepetencyXml.GetRepetencyInfo(0, 0).MapName);

		// A root of "/" alone reads the sounds from the assets' top folder.
		new GameAudio().lnitAllAudio("/");

		// Held down, the settings button shrinks to 0.95 over 30 ms; released, it opens the
		// settings on the next frame.
		OGWindow settings = null;
		Scene title = Kernel.GetCurrentScene();
		for (int i = 0; i < title.GetChildNum(); i++)
		{
			if (title.getIndexChild(i).GetPosX() == 767 && title.getIndexChild(i).GetPosY() == 32)
				settings = title.getIndexChild(i);
		}
		game.touch(MotionEvent.ACTION_DOWN, 767, 32);
		long b = Kernel.GetSysTimeMillis();
		while (Kernel.GetSysTimeMillis() - b <= 30)
			game.frames(1);
		game.frames(1);
		assertEquals(0.95f, settings.d_realityDate.scale.V1, 1e-6f);
		assertEquals("StartGame", game.top());
		game.touch(MotionEvent.ACTION_UP, 767, 32);
		game.frames(1);
		assertEquals("GameSet", game.top());
	}
}
