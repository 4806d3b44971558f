package com.og.Action;

/**
 * Turns the window linearly from one angle to another, in degrees.
 */
public class Rotate extends ActionBase
{
	final float m_fFrom, m_fTo;

	Rotate(float from, float to, int duration, int delay)
	{
		super(ROTATE, duration, delay);
		m_fFrom = from;
		m_fTo = to;
	}

	public static Rotate To(float from, float to, int duration, int delay)
	{
		return new Rotate(from, to, duration, delay);
	}

	@Override
	protected void UpDate(float r, ActionDate out)
	{
		out.m_fRotate = lerp(m_fFrom, m_fTo, r);
	}
}
