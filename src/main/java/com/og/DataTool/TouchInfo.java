package com.og.DataTool;

/**
 * One finger: state 0 down, 1 moving, 3 up; move_x/move_y is the last step.
 */
public class TouchInfo
{
	public int id;
	public int state;
	public float x;
	public float y;
	public float move_x;
	public float move_y;
	public float size;
}
