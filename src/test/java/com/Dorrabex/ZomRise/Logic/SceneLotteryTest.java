/*
 * Drives the lottery from the shop. A first spin with no gold only shows the no_enough_money tip,
 * read through MapPassTest.tip(). Adding 2000 gold allows exactly one 1500-gold spin, which leaves
 * 500, too little for a second spin.
 */
package com.Dorrabex.ZomRise.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SceneLotteryTest
{
	/** A spin costs 1500 gold and awards 1 to 3 blood skills; without the gold it is refused. */
	@Test
	public void spinsForGoldAndAwardsBloodSkills() throws Exception
	{
		GameDriver game = new GameDriver();
		game.toShop();
		game.tap(70, 455);
		game.reach("SceneLottery");
		int blood = API.Store.GetUseSkillBlood();
		game.tap(190, 241);
		assertEquals("no_enough_money", MapPassTest.tip());

		API.Store.ModifiyPlayMoney(2000);
		game.tap(190, 241);
		assertEquals(500, API.Store.GetPlayMoney());
		game.tap(60, 25); // refused while the wheel turns
		assertEquals("SceneLottery", game.top());
		// 800 frames let the wheel stop and pay out. The award is then the blood-skill count minus
		// the count read before the spin.
		game.frames(800);
		int award = API.Store.GetUseSkillBlood() - blood;
		assertTrue("award " + award, award >= 1 && award <= 3);
		game.tap(190, 241); // 500 gold left: refused
		assertEquals(500, API.Store.GetPlayMoney());
		assertEquals(blood + award, API.Store.GetUseSkillBlood());
		game.tap(60, 25);
		game.reach("GameMall");
	}
}
