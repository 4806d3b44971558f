package com.og.DataTool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ToolsTest
{
	/** Rotating (1, 0) by 90 degrees gives (0, -1), up the y-down screen. */
	@Test
	public void rotatesVectorByTheAngle()
	{
		assertEquals(0f, Tools.rotateVectorX(1, 0, 90), 1e-6f);
		assertEquals(-1f, Tools.rotateVectorY(1, 0, 90), 1e-6f);
	}
}
