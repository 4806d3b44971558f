package com.og.KernelControl;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;

/**
 * Button with one image per state. Each click moves to the next state, wrapping round, before
 * Down runs, so Down reads the new state. Size and anchor come from the first image.
 */
public class TagStateButton extends Button
{
	protected Image[] m_StateImages;
	protected int m_nState;

	public TagStateButton(float x, float y, Image[] stateImages)
	{
		super(x, y, stateImages[0]);
		m_StateImages = stateImages;
		m_nState = 0;
	}

	public int getState()
	{
		return m_nState;
	}

	public void setState(int state)
	{
		m_nState = state;
	}

	public void Paint(Graphics g)
	{
		Image _im = m_StateImages[m_nState];
		if (_im != null)
			g.drawImagef(_im, this.GetWidth() / 2, this.GetHeight() / 2, 0.5f, 0.5f, 1f, 1f, 0.0f, -1);
	}

	public void UpDate()
	{
		if (m_bFound)
		{
			m_nState = (m_nState + 1) % m_StateImages.length;
		}
		super.UpDate();
	}
}
