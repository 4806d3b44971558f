package com.og.spxWay;

/**
 * Direction of a path segment as PointParser.GetDirection returns it; the codes are those of
 * EnumGuideDirection.
 */
public interface EnumDirection
{
	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;
	public static final int DIRECTION_UP = 2;
	public static final int DIRECTION_DOWN = 3;
}
