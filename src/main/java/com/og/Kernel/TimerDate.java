package com.og.Kernel;

/**
 * One timer slot of OGTimerMgr. Times are in ms.
 */
public class TimerDate
{
	public int n_id;
	public int n_keep;
	public int nState;
	public float f_speed;
	public long n_start;
	public long n_end;
	public long n_quickenTime;
}
