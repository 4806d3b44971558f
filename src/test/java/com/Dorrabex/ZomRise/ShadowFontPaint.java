package com.Dorrabex.ZomRise;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's default (legacy) Paint reads no font, so its font metrics are all 0 and the
 * engine's text images (OGTextMgr) would be 0 pixels high. This gives a device font's metrics at
 * the paint's text size.
 */
@Implements(Paint.class)
public class ShadowFontPaint extends ShadowPaint
{
	@RealObject
	private Paint real;

	@Implementation
	protected float getFontMetrics(Paint.FontMetrics metrics)
	{
		float size = real.getTextSize();
		if (metrics != null)
		{
			metrics.top = -1.06f * size;
			metrics.ascent = -0.93f * size;
			metrics.descent = 0.24f * size;
			metrics.bottom = 0.27f * size;
			metrics.leading = 0;
		}
		return 1.17f * size;
	}
}
