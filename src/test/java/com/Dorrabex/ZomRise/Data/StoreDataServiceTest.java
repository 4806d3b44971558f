package com.Dorrabex.ZomRise.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreDataServiceTest
{
	/**
	 * Levels, signed days, task days and states, sign-ins and kills saved in one session read back
	 * in the next (a new StoreDataService), whatever its first call names; a pass with no record
	 * has no level.
	 */
	@Test
	public void savedProgressReadsBackInTheNextSession()
	{
		GameDriver game = new GameDriver();
		assertTrue(game.framesUntil("StartGame", 400));
		String zombie = API.NPCXml.GetHashMap().get(0).NPC_Name, other = API.NPCXml.GetHashMap().get(1).NPC_Name;
		StoreDataService first = new StoreDataService();
		assertTrue(first.setTollgateLevel(0, 1, 2));
		assertTrue(first.setSigninData(3, 41));
		assertTrue(first.setTaskDayData(2, 42));
		assertTrue(first.setTaskDayDatasTatus(1, 1));
		assertTrue(first.setPlayerSignIn(2026, 100));
		assertTrue(first.setKillNPCData(0, zombie, 5));

		StoreDataService next = new StoreDataService();
		next.getTollgateLevel(0, 0);
		assertEquals(2, next.getTollgateLevel(0, 1));
		assertEquals(41, next.getSigninData()[3]);
		assertEquals(42, next.getTaskDayData()[2]);
		next.getTaskDayDatasTatus(0);
		assertEquals(1, next.getTaskDayDatasTatus(1));
		assertFalse(next.getPlayerSignIn(2026, 101));
		assertTrue(next.getPlayerSignIn(2026, 100));
		next.getKillNPCData(1, other);
		assertEquals(5, next.getKillNPCData(0, zombie));

		assertEquals(0, next.getTollgateLevel(9, 99));
		assertFalse(next.setTollgateLevel(9, 99, 3));
	}
}
