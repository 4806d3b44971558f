package com.og.DataTool;

/**
 * A rectangle as x, y of its top-left corner, then width and height.
 */
public class Vector4
{
	public float V1;
	public float V2;
	public float V3;
	public float V4;

	public Vector4(float v1, float v2, float v3, float v4)
	{
		V1 = v1;
		V2 = v2;
		V3 = v3;
		V4 = v4;
	}
}
