package com.og.Action;

import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

/**
 * Values a ComboAction writes for one window at one moment.
 */
public class ActionDate
{
	public Vector2 m_vec2Move = new Vector2();
	public Vector2 m_vec2Anchor = new Vector2();
	public Vector2 m_vec2Scale = new Vector2(1f, 1f);
	public float m_fRotate;
	public Colour m_Colour = new Colour();
}
