/*
 * Runs the game under Robolectric through GameDriver. It reaches the title within 400 frames, then
 * opens the help scene twice from the same spot, leaving it once with a tap and once with back.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameHelpTest
{
	/** Btn_help opens the help page; a tap anywhere, or back, returns to the title. */
	@Test
	public void helpOpensFromTheTitleAndATapOrBackReturns()
	{
		GameDriver game = new GameDriver();
		// The returned flag is not checked here, but the asserts after the first tap fail if the
		// title was not reached.
		game.framesUntil("StartGame", 400);
		game.tap(32, 30);
		assertEquals("GameHelp", game.top());
		game.tap(600, 300);
		assertTrue(game.framesUntil("StartGame", 60));
		game.tap(32, 30);
		assertEquals("GameHelp", game.top());
		game.back();
		assertTrue(game.framesUntil("StartGame", 60));
	}
}
