package com.og.spx;

import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Xml;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Rect;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Frame animation read from an XML file of the assets:
 * <pre>
 * &lt;spx&gt;
 *   &lt;action&gt;&lt;frame x=".." y=".." w=".." h=".."/&gt;...&lt;/action&gt;...
 *   &lt;collide x=".." y=".." w=".." h=".."/&gt;...
 *   &lt;point x=".." y=".."/&gt;...
 * &lt;/spx&gt;
 * </pre>
 * A frame is a rectangle of the image in pixels. A collide box is given relative to the sprite
 * position and follows the scale. Points are the way points of a path file (see PointParser).
 * The file names no image: the caller sets it with setImage. Copies share the parsed data.
 */
public class SpriteX
{
	private OG_Rect[][] m_Actions = new OG_Rect[0][];
	private RectF[] m_Collides = new RectF[0];
	private PointF[] m_Points = new PointF[0];

	private Image m_Image;
	private float m_x, m_y;
	private float m_fScaleX = 1, m_fScaleY = 1;
	private int m_nColour = -1;
	private boolean m_bVisible = true;
	private boolean m_bDebug;
	private int m_nAction, m_nFrame;
	private int m_nDelay;
	private long m_lFrameTime = Kernel.GetSysTimeMillis();

	/**
	 * Reads an asset file; one that can't be read gives an empty sprite, which draws nothing and
	 * has no boxes.
	 * @param path asset path, e.g. "spx/sprite/Gold.xml"
	 */
	public SpriteX(String path)
	{
		ArrayList<OG_Rect[]> actions = new ArrayList<OG_Rect[]>();
		ArrayList<OG_Rect> frames = new ArrayList<OG_Rect>();
		ArrayList<RectF> collides = new ArrayList<RectF>();
		ArrayList<PointF> points = new ArrayList<PointF>();
		try
		{
			InputStream is = Kernel.GetActivity().getAssets().open(path);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(is, "UTF-8");
			for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next())
			{
				String tag = parser.getName();
				if (e == XmlPullParser.END_TAG && tag.equals("action"))
				{
					actions.add(frames.toArray(new OG_Rect[frames.size()]));
					frames.clear();
				}
				else if (e != XmlPullParser.START_TAG)
				{
					continue;
				}
				else if (tag.equals("point"))
				{
					points.add(new PointF(Attr(parser, "x"), Attr(parser, "y")));
				}
				else if (tag.equals("frame") || tag.equals("collide"))
				{
					float x = Attr(parser, "x"), y = Attr(parser, "y");
					float r = x + Attr(parser, "w"), b = y + Attr(parser, "h");
					if (tag.equals("frame"))
						frames.add(new OG_Rect(x, y, r, b));
					else
						collides.add(new RectF(x, y, r, b));
				}
			}
			is.close();
		}
		catch (Exception e)
		{
			OG_LOG.e("SpriteX can't read " + path + ": " + e);
			return;
		}
		m_Actions = actions.toArray(new OG_Rect[actions.size()][]);
		m_Collides = collides.toArray(new RectF[collides.size()]);
		m_Points = points.toArray(new PointF[points.size()]);
	}

	/**
	 * Shares the parsed data of src with a play state of its own; a null src gives an empty sprite.
	 */
	public SpriteX(SpriteX src)
	{
		if (src != null)
		{
			m_Actions = src.m_Actions;
			m_Collides = src.m_Collides;
			m_Points = src.m_Points;
		}
	}

	private static float Attr(XmlPullParser parser, String name)
	{
		return Float.parseFloat(parser.getAttributeValue(null, name));
	}

	/** The way points of a path file, in file order. */
	public PointF[] GetWayPoints()
	{
		return m_Points;
	}

	public void setImage(Image image)
	{
		m_Image = image;
	}

	public Image getImage()
	{
		return m_Image;
	}

	public void setPosition(float x, float y)
	{
		m_x = x;
		m_y = y;
	}

	public float getX()
	{
		return m_x;
	}

	public float getY()
	{
		return m_y;
	}

	/** Time each frame stays, in ms. */
	public void setDelay(int delay)
	{
		m_nDelay = delay;
	}

	/** A negative x scale mirrors the sprite and its boxes. */
	public void SetScaleXY(float scaleX, float scaleY)
	{
		m_fScaleX = scaleX;
		m_fScaleY = scaleY;
	}

	public void setVisible(boolean visible)
	{
		m_bVisible = visible;
	}

	/** The collide boxes are outlined while this is set and Kernel.GetDebug() is true. */
	public void SetSpxDebug(boolean debug)
	{
		m_bDebug = debug;
	}

	/** ARGB the image is tinted with (-1: none). */
	public void SetColor(int argb)
	{
		m_nColour = argb;
	}

	/** Starts another action at its frame 0; setting the current one again changes nothing. */
	public void setAction(int action)
	{
		if (action != m_nAction)
		{
			m_nAction = action;
			setFrame(0);
		}
	}

	/** Shows a frame of the current action (kept inside it) and restarts its time. */
	public void setFrame(int frame)
	{
		m_nFrame = Math.max(0, Math.min(frame, getSequenceLength() - 1));
		m_lFrameTime = Kernel.GetSysTimeMillis();
	}

	/** Number of frames of the current action. */
	public int getSequenceLength()
	{
		return m_nAction >= 0 && m_nAction < m_Actions.length ? m_Actions[m_nAction].length : 0;
	}

	/** True on the last frame of the action (and when it has none). */
	public boolean IsFrameFinish()
	{
		return m_nFrame >= getSequenceLength() - 1;
	}

	/** Steps to the next frame, looping, once the delay has passed since the frame was shown. */
	public void UpDate()
	{
		long now = Kernel.GetSysTimeMillis();
		if (getSequenceLength() > 0 && now - m_lFrameTime >= m_nDelay)
		{
			m_nFrame = (m_nFrame + 1) % getSequenceLength();
			m_lFrameTime = now;
		}
	}

	/** Draws the frame centred on the position. */
	public void Paint(Graphics g)
	{
		Paint(g, 0, 0.5f, 0.5f);
	}

	/**
	 * Draws the frame turned by angle degrees about the anchor, which is put on the position.
	 * @param anchorX fraction of the frame width (0 left, 1 right)
	 * @param anchorY fraction of the frame height (0 top, 1 bottom)
	 */
	public void Paint(Graphics g, float angle, float anchorX, float anchorY)
	{
		if (!m_bVisible || m_nFrame >= getSequenceLength())
			return;
		g.drawImagef(m_Image, m_Actions[m_nAction][m_nFrame], m_x, m_y, anchorX, anchorY,
				m_fScaleX, m_fScaleY, angle, m_nColour);
		if (m_bDebug && Kernel.GetDebug())
		{
			for (RectF box : m_Collides)
				g.drawRect(ScreenBox(box));
		}
	}

	/** Number of collide boxes, or -1 when there are none. */
	public int getCollidesCount()
	{
		return m_Collides.length > 0 ? m_Collides.length : -1;
	}

	/** True when any box of this sprite overlaps any box of other, at their positions and scales. */
	public boolean collidesWith(SpriteX other)
	{
		for (RectF a : m_Collides)
		{
			RectF screenA = ScreenBox(a);
			for (RectF b : other.m_Collides)
			{
				if (RectF.intersects(screenA, other.ScreenBox(b)))
					return true;
			}
		}
		return false;
	}

	private RectF ScreenBox(RectF box)
	{
		float l = m_x + box.left * m_fScaleX, r = m_x + box.right * m_fScaleX;
		float t = m_y + box.top * m_fScaleY, b = m_y + box.bottom * m_fScaleY;
		return new RectF(Math.min(l, r), Math.min(t, b), Math.max(l, r), Math.max(t, b));
	}
}
