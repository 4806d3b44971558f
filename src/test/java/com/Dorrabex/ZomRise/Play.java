package com.Dorrabex.ZomRise;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the steps of the file named by -Dplay, one a line: "frames N",
 * "tap X Y", "back", "pause", "resume"; "#" starts a comment. After each step it prints the scene
 * on top and the stored values. Not part of the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws Exception
	{
		GameDriver game = new GameDriver();
		System.out.println("start: " + game.state());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("play"))))
		{
			String[] w = line.trim().split("\\s+");
			switch (w[0])
			{
			case "frames": game.frames(Integer.parseInt(w[1])); break;
			case "tap": game.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
			case "back": game.back(); break;
			case "pause": game.pause(); break;
			case "resume": game.resume(); break;
			default: continue;
			}
			System.out.println(line.trim() + ": " + game.state());
		}
	}
}
