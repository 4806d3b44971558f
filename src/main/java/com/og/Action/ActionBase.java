package com.og.Action;

/**
 * One step of a ComboAction. Delay and duration are in ms and the delay counts from the start of
 * the combo, so a step with delay 100 begins where a step with delay 0 and duration 100 ends.
 */
public abstract class ActionBase
{
	/** The window property a step drives; ComboAction ORs them together. */
	protected static final int MOVE = 1, SCALE = 2, ROTATE = 4, COLOR = 8;

	final int m_nType;
	final int m_nDuration;
	final int m_nDelay;

	protected ActionBase(int type, int duration, int delay)
	{
		m_nType = type;
		m_nDuration = duration;
		m_nDelay = delay;
	}

	/** Writes the value at ratio r (0 at the step's start, 1 at its end) into out. */
	protected abstract void UpDate(float r, ActionDate out);

	protected static float lerp(float from, float to, float r)
	{
		return from + (to - from) * r;
	}

	/** Ratio at t ms from the start of the combo, clamped to 0..1. */
	float ratio(int t)
	{
		if (t >= m_nDelay + m_nDuration)
			return 1f;
		if (t <= m_nDelay)
			return 0f;
		return (t - m_nDelay) / (float) m_nDuration;
	}
}
