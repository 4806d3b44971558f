/*
 * Rectangle kept as its four edges; width and height are computed from them, not stored.
 */
package com.og.DataTool;

/**
 * A rectangle given by its edges.
 */
public class OG_Rect
{
	public float d_left;
	public float d_top;
	public float d_right;
	public float d_bottom;

	public OG_Rect(float left, float top, float right, float bottom)
	{
		d_left = left;
		d_top = top;
		d_right = right;
		d_bottom = bottom;
	}

	/**
	 * Negative when the right edge lies left of the left edge.
	 */
	public float GetWidth()
	{
		return d_right - d_left;
	}

	public float GetHeight()
	{
		return d_bottom - d_top;
	}
}
