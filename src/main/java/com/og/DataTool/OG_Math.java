package com.og.DataTool;

/**
 * Angle, texture-size and uniform-acceleration helpers. Times are in ms.
 */
public class OG_Math
{
	public static double DegToRad(float angle)
	{
		return Tools.DegToRad(angle);
	}

	/** The smallest power of two not below value; 1 for values of 1 or less. */
	public static int getNextPowerOf2(float value)
	{
		int result = 1;
		while (result < value)
		{
			result = result << 1;
		}
		return result;
	}

	/** Distance after t ms from speed v0 with acceleration a: v0*t + a*t*t/2. */
	public static float getOne_x(float v0, float t, float a)
	{
		return v0 * t + a * t * t / 2;
	}

	/** Acceleration that covers x in t ms from speed v0. */
	public static float getOne_a(float v0, float x, float t)
	{
		return 2 * (x - v0 * t) / (t * t);
	}

	/** Speed after t ms from v0 with acceleration a. */
	public static float get_vf(float v0, float a, float t)
	{
		return v0 + a * t;
	}
}
