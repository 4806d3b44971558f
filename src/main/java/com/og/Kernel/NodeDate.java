package com.og.Kernel;

import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

/**
 * Base properties of a window node: position, scale, anchor, angle in degrees, colour and state
 * (0 normal, 1 focused, 2 locked).
 */
public class NodeDate
{
	public Vector2 pos = new Vector2();
	public Vector2 scale = new Vector2(1f, 1f);
	public Vector2 anchor = new Vector2();
	public float angle;
	public Colour colour = new Colour();
	public int state;
}
