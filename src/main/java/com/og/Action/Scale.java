/*
 * Step of a ComboAction that scales each axis on its own, from one scale vector to another.
 */
package com.og.Action;

import com.og.DataTool.Vector2;

/**
 * Scales the window linearly from one scale to another.
 */
public class Scale extends ActionBase
{
	final Vector2 m_From, m_To;

	Scale(Vector2 from, Vector2 to, int duration, int delay)
	{
		super(SCALE, duration, delay);
		// Copies both vectors, so later changes to the caller's vectors leave this step as it was.
		m_From = new Vector2(from);
		m_To = new Vector2(to);
	}

	public static Scale To(Vector2 from, Vector2 to, int duration, int delay)
	{
		return new Scale(from, to, duration, delay);
	}

	@Override
	protected void UpDate(float r, ActionDate out)
	{
		// Example: from (1,1) to (2,0.5) at r 0.5 writes (1.5,0.75).
		out.m_vec2Scale.V1 = lerp(m_From.V1, m_To.V1, r);
		out.m_vec2Scale.V2 = lerp(m_From.V2, m_To.V2, r);
	}
}
