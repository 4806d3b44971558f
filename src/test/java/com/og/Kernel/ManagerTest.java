package com.og.Kernel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.og.KernelControl.Button;

import host.StandInGL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest
{
	private final OGTextMgr texts = new OGTextMgr();

	@Before
	public void freshTextures()
	{
		Kernel.GL = StandInGL10.create();
		Kernel.DelImage("NameImageset");
	}

	/** A window taken out of its parent can be added back, and then is its child again. */
	@Test
	public void registeredWindowIsAddedAsChild()
	{
		Button parent = new Button(0, 0, 100, 50, null);
		Button child = new Button(0, 0, 10, 10, null);
		parent.AddChild(child);
		parent.removeChild(child.GetHandle());
		assertEquals(child.GetHandle(), (int) parent.AddChild(child));
		assertSame(child, parent.getIndexChild(0));
	}

	/** The same through the named AddChild, with a window already in the window manager. */
	@Test
	public void registeredWindowIsAddedAsNamedChild()
	{
		Button parent = new Button(0, 0, 100, 50, null);
		Button child = new Button(0, 0, 10, 10, null);
		Kernel.GetWindowMgr().AddWindow(child);
		assertEquals(child.GetHandle(), (int) parent.AddChild(child, "registeredChild"));
		assertSame(child, parent.getIndexChild(0));
	}

	/** A window removed by its handle takes its name along; a window reusing the slot has no name. */
	@Test
	public void removedWindowLosesItsName()
	{
		OGWindowMgr windows = new OGWindowMgr();
		int handle = windows.AddWindow(new Button(0, 0, 10, 10, null), "first");
		windows.removeWindow(handle);
		assertEquals(handle, windows.AddWindow(new Button(0, 0, 10, 10, null)));
		assertNull(windows.getWindow("first"));
	}

	/** A second text gets a row of its own, and loading the first again gives its image back. */
	@Test
	public void textsShareOneTexture()
	{
		Image price = texts.LoadText("Price: $150", 16, 0xffffff00);
		Image sold = texts.LoadText("Sold", 16, 0xffffff00);
		assertSame(price, texts.LoadText("Price: $150", 16, 0xffffff00));
		assertSame(price.GetTexture(), sold.GetTexture());
		assertNotEquals(price.m_vec2Position.V2, sold.m_vec2Position.V2, 0f);
	}

	/** After deletes in another order than the loads, a new text does not take a row still in use. */
	@Test
	public void deletedRowIsTheTextsRow()
	{
		texts.LoadText("a", 16, -1);
		Image b = texts.LoadText("b", 16, -1);
		texts.DelText("a");
		texts.LoadText("c", 16, -1);
		texts.DelText("c");
		assertNotEquals(b.m_vec2Position.V2, texts.LoadText("d", 16, -1).m_vec2Position.V2, 0f);
	}

	/** With every row taken, a further text gets no image. */
	@Test
	public void fullTextureTakesNoMoreText()
	{
		for (int i = 0; i < 10; i++)
			assertNotNull(texts.LoadText("t" + i, 38, -1));
		assertNull(texts.LoadText("t10", 38, -1));
	}
}
