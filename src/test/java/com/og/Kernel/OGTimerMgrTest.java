package com.og.Kernel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OGTimerMgrTest
{
	/** Moved on by 100 ms, a timer running at double speed has run 100 ms more. */
	@Test
	public void quickTimeAtOtherSpeedAddsTheDelta()
	{
		OGTimerMgr tm = new OGTimerMgr();
		int changed = tm.request_timer(), started = tm.request_timer();
		tm.timer_start(changed, 10000);
		tm.timer_start(started, 10000, 2f);
		tm.nlstTime = 400;
		tm.timer_setPlaySpeed(changed, 2f);
		tm.nlstTime = 500;
		tm.timer_quickTime(changed, 100);
		tm.timer_quickTime(started, 100);
		assertEquals(700, tm.timer_getRunTime(changed));
		assertEquals(1100, tm.timer_getRunTime(started));
	}
}
