package com.og.DataTool;

import com.og.Kernel.Kernel;

/**
 * Base for objects that act at most once per interval.
 */
public class InterValTime
{
	private boolean m_bIntlMillis = false;
	private long m_lLastTime = 0L;

	/**
	 * The first call after a reset starts the timer and returns true; later calls return false.
	 * The call that finds ms elapsed only resets, so the call after it returns true again.
	 */
	protected boolean GetIntervalDataTimeMillis(int ms)
	{
		if (!m_bIntlMillis)
		{
			m_lLastTime = Kernel.GetSysTimeMillis();
			m_bIntlMillis = true;
			return true;
		}
		if (Kernel.GetSysTimeMillis() - m_lLastTime >= ms)
		{
			m_bIntlMillis = false;
		}
		return false;
	}
}
