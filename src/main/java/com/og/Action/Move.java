/*
 * Step of a ComboAction that writes a point linearly between its start and end positions into the
 * ActionDate's move vector on each update.
 */
package com.og.Action;

/**
 * Moves the window in a straight line from one position to another.
 */
public class Move extends ActionBase
{
	final float m_fFromX, m_fFromY, m_fToX, m_fToY;

	Move(float fromX, float fromY, float toX, float toY, int duration, int delay)
	{
		super(MOVE, duration, delay);
		m_fFromX = fromX;
		m_fFromY = fromY;
		m_fToX = toX;
		m_fToY = toY;
	}

	public static Move To(float fromX, float fromY, float toX, float toY, int duration, int delay)
	{
		return new Move(fromX, fromY, toX, toY, duration, delay);
	}

	@Override
	protected void UpDate(float r, ActionDate out)
	{
		// Example: from (0,0) to (100,40) at r 0.25 writes (25,10); ratio has already clamped r to
		// 0..1.
		out.m_vec2Move.V1 = lerp(m_fFromX, m_fToX, r);
		out.m_vec2Move.V2 = lerp(m_fFromY, m_fToY, r);
	}
}
