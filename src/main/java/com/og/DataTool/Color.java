package com.og.DataTool;

import com.og.Action.ActionBase;
import com.og.Action.ActionDate;

/**
 * Colour step of a ComboAction (the colour value itself is Colour): each component goes linearly
 * from one colour to the other.
 */
public class Color extends ActionBase
{
	Colour m_From;
	Colour m_To;

	Color(Colour from, Colour to, int duration, int delay)
	{
		super(COLOR, duration, delay);
		m_From = from;
		m_To = to;
	}

	public static Color To(Colour from, Colour to, int duration, int delay)
	{
		return new Color(from, to, duration, delay);
	}

	@Override
	protected void UpDate(float r, ActionDate out)
	{
		out.m_Colour.setARGB(lerp(m_From.m_fAlpha, m_To.m_fAlpha, r), lerp(m_From.m_fRed, m_To.m_fRed, r),
				lerp(m_From.m_fGreen, m_To.m_fGreen, r), lerp(m_From.m_fBlue, m_To.m_fBlue, r));
	}
}
