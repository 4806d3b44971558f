package com.og.DataTool;

/**
 * A pair of floats: a point, a size, a scale or an anchor.
 */
public class Vector2
{
	public float V1;
	public float V2;

	public Vector2()
	{
	}

	public Vector2(float v1, float v2)
	{
		V1 = v1;
		V2 = v2;
	}

	public Vector2(Vector2 vec)
	{
		V1 = vec.V1;
		V2 = vec.V2;
	}

	/** Copies vec into this instance. */
	public void SetVector2(Vector2 vec)
	{
		V1 = vec.V1;
		V2 = vec.V2;
	}
}
