/*
 * Checks the settings scene from the title. Taps at fixed screen points flip the music and effects
 * switches, and each state is compared as one string built by audio(). That string holds Kernel's
 * two flags and the title track's left volume as Robolectric's shadow player records it. images()
 * reads a switch's private image array by reflection to confirm which pictures it shows, and
 * InterfacePauseTest reuses it.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.Dorrabex.ZomRise.GameDriver;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.KernelControl.TagStateButton;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameSetTest
{
	/** (767,102) switches the music, (767,172) the sound effects; any other release or back leaves. */
	@Test
	public void togglesFlipMusicAndEffectsAndAnyOtherReleaseLeaves() throws Exception
	{
		GameDriver game = new GameDriver();
		game.framesUntil("StartGame", 400);
		game.tap(767, 32);
		assertTrue(game.framesUntil("GameSet", 60));
		assertEquals("music on, effects on, title music 1.0", audio());
		// Each switch shows its own images.
		assertSame(Kernel.GetImage("button_music_down"), images("GameSet_sound_on_off")[0]);
		assertSame(Kernel.GetImage("button_sound_down"), images("GameSet_sfx_on_off")[0]);
		game.tap(767, 102);
		assertEquals("music off, effects on, title music 0.0", audio());
		game.tap(767, 172);
		assertEquals("music off, effects off, title music 0.0", audio());
		game.tap(767, 102);
		assertEquals("music on, effects off, title music 1.0", audio());
		assertEquals("GameSet", game.top());

		// (400,400) hits neither switch, so this release leaves the scene. The next assert shows
		// that the switch states persist after leaving and reopening.
		game.tap(400, 400);
		assertTrue(game.framesUntil("StartGame", 60));
		assertEquals("music on, effects off, title music 1.0", audio());
		game.tap(767, 32);
		assertTrue(game.framesUntil("GameSet", 60));
		game.tap(767, 172);
		assertEquals("music on, effects on, title music 1.0", audio());
		game.back();
		assertTrue(game.framesUntil("StartGame", 60));
	}

	static Image[] images(String button) throws Exception
	{
		Field f = TagStateButton.class.getDeclaredField("m_StateImages");
		f.setAccessible(true);
		return (Image[]) f.get(Kernel.getWindow(button));
	}

	private static String audio()
	{
		// The traced states show the title volume following only the music flag: music off gives
		// 0.0 even while effects are on, and effects off leaves it at 1.0.
		return "music " + (Kernel.GetOpenMediaPlayer() ? "on" : "off") + ", effects "
				+ (Kernel.GetOpenSoundSfx() ? "on" : "off") + ", title music "
				+ shadowOf(Kernel.gameAudio.get("Sound_StartGame")).getLeftVolume();
	}
}
