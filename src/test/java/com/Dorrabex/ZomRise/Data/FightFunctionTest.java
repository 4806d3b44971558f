package com.Dorrabex.ZomRise.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.Dorrabex.ZomRise.GameDriver;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shade.ShadeBase;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FightFunctionTest
{
	/** A bullet of the given weapon, as the fight fires it, held still at (x, y). */
	static BulletBase bullet(int weapon, float x, float y)
	{
		API.BulletManager.Create(weapon, 400, 440);
		BulletBase b = API.BulletManager.m_BulletBase.remove(API.BulletManager.m_BulletBase.size() - 1);
		b.m_x = x;
		b.m_y = y;
		b.MoveSpeed = 0;
		b.UpDate();
		return b;
	}

	/**
	 * InitFightData readies wave 1; bullets hit zombies and the shade; blood heals the fortress,
	 * frost stops the zombies, fire kills those on screen, each spending one; with none left the
	 * buy screen opens for that skill; the next fight starts without the old zombies and bullets.
	 */
	@Test
	public void readiesFightsAndUsesTheSkills()
	{
		GameDriver game = new GameDriver();
		assertTrue(game.toFight(330));
		RepetencyStruct pass = API.RepetencyXml.GetRepetencyInfo(0, 0);
		// Wave 1: First zombies, no more.
		assertEquals(1, API.Common.getRepetencyNum());
		game.frames(200);
		assertEquals(pass.First, API.Common.getNPCHaveNum());
		assertEquals(pass.First, API.NPCManager.GetCurNpcNum());

		// A zombie for each bullet class that cover stops (weapons 0, 4, 7, 10, 12); weapon 4's
		// bullet kills none of them.
		List<NPCBase> npcs = API.NPCManager.GetCurNpcData();
		ShadeBase shade = API.ShadeManager.m_ShadeBase;
		int[] weapons = {0, 4, 7, 10, 12};
		for (int i = 0; i < weapons.length; i++)
		{
			NPCBase n = npcs.get(i);
			float hp = n.m_NPCResidueHP;
			BulletBase b = bullet(weapons[i], n.m_NPCSpriteX.getX(), n.m_NPCSpriteX.getY());
			b.HitCheck(n);
			assertEquals(0, b.m_BulletPlayTime);
			assertTrue(n.m_NPCResidueHP < hp);
			b = bullet(weapons[i], shade.m_ShadeSpriteX.getX(), shade.m_ShadeSpriteX.getY());
			b.HitCheck(shade);
			assertEquals(0, b.m_BulletPlayTime);
			b = bullet(weapons[i], 400, 470);
			b.HitCheck(shade);
			assertEquals(1, b.m_BulletPlayTime);
		}

		// Frost stops the zombies; stopped ones bite no more, so blood refills the fortress.
		for (int f = 0; f < 1200 && API.Role.getRoleHP() == pass.RoleHP; f++)
			game.frames(1);
		npcs = API.NPCManager.GetCurNpcData();
		float[] hp = new float[npcs.size()];
		for (int i = 0; i < npcs.size(); i++)
			hp[i] = npcs.get(i).m_NPCResidueHP;
		game.tap(112, 414);
		assertEquals(1, API.Store.GetUseSkillFrost());
		float[] xy = new float[2 * npcs.size()];
		for (int i = 0; i < npcs.size(); i++)
		{
			xy[2 * i] = npcs.get(i).m_x;
			xy[2 * i + 1] = npcs.get(i).m_y;
		}
		game.frames(20);
		for (int i = 0; i < npcs.size(); i++)
		{
			assertTrue(npcs.get(i).isStopMove);
			assertEquals(xy[2 * i], npcs.get(i).m_x, 0f);
			assertEquals(xy[2 * i + 1], npcs.get(i).m_y, 0f);
			// and takes 30% of their HP once, not on every frame.
			assertEquals(hp[i] * 0.7f, npcs.get(i).m_NPCResidueHP, 0.01f);
		}
		game.tap(182, 414);
		assertEquals(pass.RoleHP, API.Role.getRoleHP(), 0f);
		assertEquals(1, API.Store.GetUseSkillBlood());

		// The fire bomb kills the zombies left: the wave is over.
		game.tap(47, 414);
		assertEquals(1, API.Store.GetUseSkillFire());
		assertTrue(game.framesUntil("SceneMidielderAni", 300));

		// With no fire left (the bomb keeps the button busy a while) the buy screen opens for fire.
		assertTrue(game.framesUntil("FightLayer", 600));
		for (int i = 0; i < 90 && API.Store.GetUseSkillFire() > 0; i++)
			game.tap(47, 414);
		for (int i = 0; i < 90 && !game.top().equals("InterfaceBuySkills"); i++)
			game.tap(47, 414);
		assertEquals("InterfaceBuySkills", game.top());
		game.tap(250, 250);
		assertTrue(API.Store.GetUseSkillFire() > 0);
		game.back();
		assertEquals("FightLayer", game.top());

		// A touch dragged below the shooting band and lifted there stops the gun: a tap above the
		// band fires nothing.
		game.touch(MotionEvent.ACTION_DOWN, 100, 200);
		game.frames(10);
		game.touch(MotionEvent.ACTION_MOVE, 100, 460);
		game.touch(MotionEvent.ACTION_UP, 100, 460);
		game.tap(400, 40);
		API.BulletManager.m_BulletBase.clear();
		game.frames(30);
		assertEquals(0, API.BulletManager.m_BulletBase.size());

		// Btn_BattleEnd readies the next fight: wave 2 and the bullets in flight are gone.
		game.touch(MotionEvent.ACTION_DOWN, 100, 200);
		game.frames(60);
		game.touch(MotionEvent.ACTION_UP, 100, 200);
		game.tap(766, 35);
		assertEquals("InterfacePause", game.top());
		// Bullets aimed clear of the shade are still in flight.
		assertTrue(API.NPCManager.GetCurNpcNum() > 0 && API.BulletManager.m_BulletBase.size() > 0);
		game.tap(574, 282);
		assertEquals(0, API.NPCManager.GetCurNpcNum());
		assertEquals(0, API.BulletManager.m_BulletBase.size());
		assertEquals(1, API.Common.getRepetencyNum());
		assertEquals(0, API.Common.getNPCHaveNum());
		assertEquals(0, API.Common.getKillNPCNum());
	}
}
