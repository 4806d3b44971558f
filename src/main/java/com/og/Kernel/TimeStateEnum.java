package com.og.Kernel;

/**
 * Timer states and special values of OGTimerMgr.
 */
public interface TimeStateEnum
{
	int TIME_INVALID = 0;
	int TIME_STOPPED = 1;
	int TIME_RUNNING = 2;
	int TIME_PAUSED = 3;
	int TIME_OVERED = 4;
	/** Keep time of a timer that never ends. */
	int TIME_FOREVER = -1;
	/** Id of the reserved slot 0. */
	int TIMER_INVALID_ID = 0;
}
