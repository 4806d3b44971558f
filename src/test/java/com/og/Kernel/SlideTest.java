package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.og.KernelControl.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideTest
{
	/** Dragged past its last item and let go, a vertical slide springs back to its end. */
	@Test
	public void verticalSlideSpringsBackFromPastTheEnd() throws InterruptedException
	{
		Slide slide = new Slide();
		slide.direction = Slide.DIRECTION_VERTICAL;
		slide.SetSize(100, 300);
		slide.setInterval(100);
		for (int i = 0; i < 5; i++)
			slide.AddWindow(new Button(0, 0, 50, 50, null), i);
		OGMainActivity.runtime = 16;
		slide.OnTouchPressed(0, 50, 300);
		slide.OnTouchMoved(0, 50, 50);
		Thread.sleep(100);
		slide.OnTouchReleased(0, 50, 50);
		for (int i = 0; i < 200 && slide.move; i++)
			slide.UpDate();
		assertEquals(200f, slide.cy, 5f);
	}

	/** Pressed and let go within one millisecond, Slide and TagSlide keep finite positions. */
	@Test
	public void releaseInThePressMillisecondKeepsPositionsFinite()
	{
		Slide slide = new Slide();
		TagSlide tags = tagSlide();
		OGMainActivity.runtime = 16;
		long t;
		do
		{
			t = Kernel.GetSysTimeMillis();
			slide.OnTouchPressed(0, 100, 0);
			slide.OnTouchReleased(0, 0, 0);
			tags.OnTouchPressed(0, 0, 100);
			tags.OnTouchMoved(0, 0, 50);
			tags.OnTouchReleased(0, 0, 50);
		} while (Kernel.GetSysTimeMillis() != t);
		Kernel.GetTimerMgr().nlstTime += 16;
		slide.UpDate();
		tags.UpDate();
		assertTrue(slide.cx + " " + tags.cy, Float.isFinite(slide.cx) && Float.isFinite(tags.cy));
	}

	/** Sent to the row above, a quickening TagSlide scrolls toward it from the first frame. */
	@Test
	public void setTagToPreviousRowStartsTowardIt()
	{
		TagSlide tags = tagSlide();
		tags.forceTag(1, 0);
		tags.setTag(0, 0);
		Kernel.GetTimerMgr().nlstTime += 50;
		tags.UpDate();
		assertTrue(tags.cy + " after 50 ms", tags.cy < 100);
	}

	/** Without tab images, PaintOver still ends the clipping that Paint started. */
	@Test
	public void paintOverEndsClippingWithoutTabImages()
	{
		final boolean[] ended = {false};
		TagSlide tags = new TagSlide();
		tags.PaintOver(new Graphics(tags)
		{
			@Override
			public void DisableScissor()
			{
				ended[0] = true;
			}
		});
		assertTrue(ended[0]);
	}

	/** Two rows of one column, 100 px apart, each holding a window. */
	private static TagSlide tagSlide()
	{
		TagSlide tags = new TagSlide();
		tags.set_row_line(2, 1);
		tags.set_interval(100, 100);
		tags.AddTag(new Button(0, 0, 50, 50, null), 0, 0);
		tags.AddTag(new Button(0, 0, 50, 50, null), 1, 0);
		return tags;
	}
}
