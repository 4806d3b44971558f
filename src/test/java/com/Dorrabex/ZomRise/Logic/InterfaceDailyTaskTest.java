package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterfaceDailyTaskTest
{
	/**
	 * Today's first tasks (TaskConfig day 1: 10 kills for 100 gold, 30 for 1 fire, 60 for 400
	 * gold) are claimed once each, and only when the kills reach the target.
	 */
	@Test
	public void claimsRewardsOnlyForReachedTargets()
	{
		GameDriver game = new GameDriver();
		game.reach("StartGame");
		game.tap(575, 247);
		game.reach("MapPass");
		game.tap(70, 455);
		game.reach("InterfaceDailyTask");
		game.tap(605, 185); // no kills yet
		assertEquals(0, API.Store.GetPlayMoney());

		// 30 kills, recorded as a fight records them.
		NPCStruct npc = API.NPCXml.GetNPCInfo(0);
		API.Store.setKillNPCData(npc.NPC_No, npc.NPC_Name, 30);
		game.tap(680, 85);
		game.reach("MapPass");
		game.tap(70, 455);
		game.reach("InterfaceDailyTask");
		game.tap(605, 185);
		assertEquals(100, API.Store.GetPlayMoney());
		game.tap(605, 185); // claimed once
		assertEquals(100, API.Store.GetPlayMoney());
		game.tap(605, 280);
		assertEquals(3, API.Store.GetUseSkillFire());
		game.tap(605, 375); // 30 of 60 kills
		assertEquals(100, API.Store.GetPlayMoney());
		game.tap(680, 85);
		game.reach("MapPass");
	}
}
