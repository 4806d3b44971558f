package com.og.Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.og.Kernel.ControlAction;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGComboActionMgr;
import com.og.KernelControl.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComboActionTest
{
	private final Button panda = new Button(0, 0, 100, 50, null);
	private final Button button = new Button(0, 0, 100, 50, null);
	private final Button scene = new Button(0, 0, 100, 50, null);
	private long start, started;

	/**
	 * ControlAction's combos, played by id as the game plays them, move the pause panda (200 ms),
	 * shrink a pressed button (30 ms) and fade a scene in (200 ms): part-way each window holds the
	 * value of the time played so far, at the end exactly the target one.
	 */
	@Test
	public void controlActionsDrivePositionScaleAndColourOverTime() throws InterruptedException
	{
		new ControlAction();
		start = Kernel.GetSysTimeMillis();
		panda.play_action(ControlAction.m_nPausePandaShow, 1f);
		button.play_action(ControlAction.m_nBtnDownAction, 1f);
		scene.play_action(ControlAction.m_nControlShow, 1f);
		started = Kernel.GetSysTimeMillis();
		Thread.sleep(10);
		checkPartWay();
		Thread.sleep(80);
		checkPartWay();
		while (Kernel.GetSysTimeMillis() - started < 200)
			Thread.sleep(10);
		update();
		assertEquals(0f, panda.d_realityDate.pos.V1, 0f);
		assertEquals(100f, panda.d_realityDate.pos.V2, 0f);
		assertEquals(0.95f, button.d_realityDate.scale.V1, 1e-6f);
		assertEquals(0.95f, button.d_realityDate.scale.V2, 1e-6f);
		assertEquals(1f, scene.d_realityDate.colour.m_fAlpha, 0f);
		assertFalse(panda.isPlayActoin() || button.isPlayActoin() || scene.isPlayActoin());
	}

	/** Removing ids 0 and 1 leaves id 2 in place, and a new combo takes a freed id. */
	@Test
	public void removeKeepsTheOtherIds()
	{
		OGComboActionMgr mgr = new OGComboActionMgr();
		mgr.create(true);
		mgr.create(true);
		ComboAction two = mgr.create(true);
		mgr.remove(0);
		mgr.remove(1);
		assertFalse(mgr.contain(0) || mgr.contain(1));
		assertSame(two, mgr.getComobAction(2));
		ComboAction again = mgr.create(true);
		assertSame(again, mgr.getComobAction(again.getID()));
		assertSame(two, mgr.getComobAction(2));
	}

	/** After clearAll, ids start again at 0. */
	@Test
	public void clearAllStartsIdsAgain()
	{
		OGComboActionMgr mgr = new OGComboActionMgr();
		mgr.create(true);
		mgr.create(true);
		mgr.clearAll();
		ComboAction first = mgr.create(true);
		assertEquals(0, first.getID());
		assertSame(first, mgr.getComobAction(0));
	}

	/** Updates the windows once; the time played then lies between lo and hi ms. */
	private void checkPartWay()
	{
		long c = Kernel.GetSysTimeMillis();
		update();
		long lo = c - started, hi = Kernel.GetSysTimeMillis() - start;
		between(-280 + 280 * r(lo, 200), -280 + 280 * r(hi, 200), panda.d_realityDate.pos.V1, 1e-3f);
		assertEquals(100f, panda.d_realityDate.pos.V2, 0f);
		between(1 - 0.05f * r(hi, 30), 1 - 0.05f * r(lo, 30), button.d_realityDate.scale.V1, 1e-6f);
		// The window's own colour reaches reality through the packed ARGB int: 1/255 steps.
		between(r(lo, 200) - 1 / 255f, r(hi, 200), scene.d_realityDate.colour.m_fAlpha, 1e-6f);
		if (hi < 200)
			assertTrue(panda.isPlayActoin() && scene.isPlayActoin());
	}

	private void update()
	{
		panda.window_UpDate();
		button.window_UpDate();
		scene.window_UpDate();
	}

	private static float r(long t, int duration)
	{
		return Math.min(1f, t / (float) duration);
	}

	private static void between(float lo, float hi, float v, float eps)
	{
		assertTrue(v + " not in " + lo + ".." + hi, v >= lo - eps && v <= hi + eps);
	}
}
