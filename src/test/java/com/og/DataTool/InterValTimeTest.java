/*
 * Polls an InterValTime gate with a 100 ms interval in a tight loop, recording the time of each
 * call that returns true. It then checks that three openings came, each at least 100 ms after the
 * one before.
 */
package com.og.DataTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.og.Kernel.Kernel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterValTimeTest
{
	/** Asked without pause, the gate opens at once and then again at most once per interval. */
	@Test
	public void opensOncePerInterval()
	{
		InterValTime gate = new InterValTime();
		ArrayList<Long> opened = new ArrayList<Long>();
		// The 2000 ms deadline ends the loop if the gate never opens three times, so the test
		// fails at the count instead of hanging.
		long end = Kernel.GetSysTimeMillis() + 2000;
		while (opened.size() < 3 && Kernel.GetSysTimeMillis() < end)
		{
			long t = Kernel.GetSysTimeMillis();
			if (gate.GetIntervalDataTimeMillis(100))
				opened.add(t);
		}
		assertEquals(3, opened.size());
		for (int i = 1; i < opened.size(); i++)
			assertTrue(opened.toString(), opened.get(i) - opened.get(i - 1) >= 100);
	}
}
