/*
 * Replaces Kernel.GL with a proxy that records each glColor4f colour and a copy of each
 * glVertexPointer array, then hands every call on to StandInGL10. Tests can therefore draw through
 * the engine and check what reached GL. The texture is made after the proxy is installed, so it
 * goes through the recorder too. Each test draws and then reads the lists in call order.
 */
package com.og.Kernel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.og.DataTool.OG_Matrix;
import com.og.DataTool.Vector2;
import com.og.DataTool.Vector4;
import com.og.KernelControl.Button;

import host.StandInGL10;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawTest
{
	/** The colours (r, g, b, a) and vertex arrays handed to GL, in call order. */
	private final List<float[]> colours = new ArrayList<float[]>();
	private final List<float[]> vertices = new ArrayList<float[]>();
	private Texture texture;

	@Before
	public void recordGL()
	{
		final GL10 standIn = StandInGL10.create();
		Kernel.GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					if (method.getName().equals("glColor4f"))
						colours.add(new float[] {(Float) args[0], (Float) args[1], (Float) args[2], (Float) args[3]});
					if (method.getName().equals("glVertexPointer"))
					{
						// duplicate() gives an independent position, so reading here does not move
						// the buffer the engine still holds.
						FloatBuffer b = ((FloatBuffer) args[3]).duplicate();
						// The first argument is the components per vertex, so six vertices, one
						// quad's two triangles, are kept: 3 x 6 = 18 floats.
						float[] v = new float[(Integer) args[0] * 6];
						b.get(v, 0, Math.min(v.length, b.remaining()));
						vertices.add(v);
					}
					return method.invoke(standIn, args);
				});
		texture = new Texture(new Vector2(128, 64));
	}

	/** Through a transform matrix, the six xyz vertices of a 10x20 image are moved by (100, 50). */
	@Test
	public void matrixDrawMovesTheImageQuad()
	{
		OG_Matrix move = new OG_Matrix();
		move.Translate(100, 50);
		Kernel.Render().drawImage(new Image("quad", new Vector4(0, 0, 10, 20), texture), move, -1);
		// Each corner gains (100, 50): (0, 20) becomes (100, 70) and (10, 0) becomes (110, 50).
		assertArrayEquals(new float[] {100, 70, 0, 100, 50, 0, 110, 70, 0, 110, 70, 0, 100, 50, 0, 110, 50, 0},
				vertices.get(0), 0f);
	}

	/** A number drawn beside a leading image takes the half-transparent window's tint. */
	@Test
	public void numberLineTakesTheWindowTint()
	{
		Imageset digits = new Imageset("digitsN", "", texture, 0, 0, 100, 20);
		digits.CreateImage("digitsN", 1, 10);
		Button win = new Button(0, 0, 100, 50, null);
		win.d_realityDate.colour.setARGB(0x80ffffff);
		win.d_g.drawNumberLineDetach(digits.GetImage("digitsN"), digits.GetImage("digitsN0"), 0, 0, 42, 2, 0);
		assertEquals(3, colours.size());
		for (float[] c : colours)
			assertEquals(0.5f, c[3], 0.01f);
	}

	/** A frame piece's own half-transparent red is blended into what is drawn. */
	@Test
	public void framePieceKeepsItsOwnColour()
	{
		FrameAnimation anim = new FrameAnimation();
		anim.m_Frame = new Frame(new Image("piece", new Vector4(0, 0, 10, 10), texture), new Vector2(), new Vector2(),
				new Vector2(1, 1), 0x80ff0000, 0, 100);
		anim.Paint(new Button(0, 0, 100, 50, null).d_g, 0, 0, 0, 0, 1, 1, 0, -1);
		float[] c = colours.get(0);
		assertEquals(0.5f, c[3], 0.01f);
		// Red equal to alpha means opaque red reached GL premultiplied: 1.0 x 0.5 = 0.5.
		assertEquals(c[3], c[0], 1e-6f);
		assertFalse(c[1] > 0 || c[2] > 0);
	}
}
