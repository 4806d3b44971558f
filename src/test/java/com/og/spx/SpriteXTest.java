package com.og.spx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.MyMain;
import com.og.Kernel.Kernel;
import com.og.spxWay.PointParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sprites read from the game's files through SpxManager, as the game's loading reads them. */
@RunWith(RobolectricTestRunner.class)
public class SpriteXTest
{
	@Before
	public void loadSprites()
	{
		// The activity hands Kernel its assets.
		Robolectric.buildActivity(MyMain.class).setup();
		Kernel.LoadSpxForDir("spx/sprite");
		Kernel.LoadSpxForDir("spx/autoway");
	}

	/** A death steps one frame per delay to its last frame, stays there a delay, then loops. */
	@Test
	public void stepsFramesOnTimeAndReportsTheEndOfAnAction() throws InterruptedException
	{
		SpriteX dead = new SpriteX(Kernel.GetSpx("zombie_dead"));
		dead.setDelay(40);
		long start = Kernel.GetSysTimeMillis();
		dead.setAction(1);
		int frames = dead.getSequenceLength();
		assertTrue(frames >= 3);
		assertFalse(dead.IsFrameFinish());
		long last = 0;
		while (!dead.IsFrameFinish() && Kernel.GetSysTimeMillis() - start < 2000)
		{
			last = Kernel.GetSysTimeMillis();
			dead.UpDate();
		}
		long finished = Kernel.GetSysTimeMillis();
		assertTrue(dead.IsFrameFinish());
		assertTrue(finished - start >= (frames - 1) * 40);
		dead.UpDate();
		if (Kernel.GetSysTimeMillis() - last < 40)
			assertTrue(dead.IsFrameFinish());
		while (Kernel.GetSysTimeMillis() - finished < 40)
			Thread.sleep(5);
		dead.UpDate();
		assertFalse(dead.IsFrameFinish());
	}

	/** A bullet hits a zombie's box, mirrored (walking left) too, and misses it beside the box. */
	@Test
	public void boxesCollideAtTheirPositionsAndScales()
	{
		SpriteX zombie = new SpriteX(Kernel.GetSpx("zombie_0"));
		SpriteX bullet = new SpriteX(Kernel.GetSpx("bullet_0"));
		zombie.setPosition(300, 200);
		for (float sx : new float[] {1.2f, -1.2f})
		{
			zombie.SetScaleXY(sx, 1.2f);
			// Box -13..13 scaled 1.2 reaches 315.6; the bullet's box is 10 wide.
			bullet.setPosition(312, 200);
			assertTrue(zombie.collidesWith(bullet) && bullet.collidesWith(zombie));
			bullet.setPosition(322, 200);
			assertFalse(zombie.collidesWith(bullet) || bullet.collidesWith(zombie));
		}
	}

	/**
	 * Each of the ten zombie paths of FightMap_0, cut as NPCManager cuts it and walked as NPCBase
	 * walks it, leads from its first point, one step of at most the speed at a time, into the
	 * fortress wall at (400, 440).
	 */
	@Test
	public void zombiePathsLeadToTheFortress()
	{
		PointParser paths = new PointParser("FightMap_0");
		for (int mark = 1; mark <= 91; mark += 10)
			paths.PointSplitMark(mark);
		paths.CommitAutoPoint();
		PointF[] points = Kernel.GetSpx("FightMap_0").GetWayPoints();
		SpriteX fortress = new SpriteX(Kernel.GetSpx("Fortress"));
		fortress.setPosition(400, 440);
		SpriteX zombie = new SpriteX(Kernel.GetSpx("zombie_0"));
		float speed = 1.4f;
		for (int path = 0; path < 10; path++)
		{
			PointParser way = new PointParser(paths);
			way.SetAutoPointIndex(path);
			PointF p = way.GetWayFirstPointF();
			assertEquals(points[path * 10], p);
			zombie.setPosition(p.x, p.y);
			assertFalse(fortress.collidesWith(zombie));
			for (int step = 0; step < 5000 && !way.IsWayEnd(); step++)
			{
				PointF d = way.UpDate(p.x, p.y, speed);
				assertTrue(d.length() * speed <= speed + 1e-3f);
				p.offset(d.x * speed, d.y * speed);
			}
			assertTrue(way.IsWayEnd());
			assertEquals(points[path * 10 + 9].x, p.x, 1e-2f);
			assertEquals(points[path * 10 + 9].y, p.y, 1e-2f);
			zombie.setPosition(p.x, p.y);
			assertTrue("path " + path, fortress.collidesWith(zombie));
		}
	}
}
