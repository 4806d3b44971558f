package com.og.spxWay;

import android.graphics.PointF;

import com.og.DataTool.Colour;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Follows one of the paths of a path file (spx/autoway, loaded as a SpriteX of the same name).
 * The file is one list of points; PointSplitMark and CommitAutoPoint cut it into paths, and
 * copies share the paths with a progress of their own.
 */
public class PointParser implements EnumDirection
{
	private PointF[] m_Points;
	private ArrayList<Integer> m_Marks = new ArrayList<Integer>();
	private ArrayList<PointF[]> m_Ways = new ArrayList<PointF[]>();
	private PointF[] m_Way = new PointF[0];		// the path followed
	private int m_nIndex;						// the point walked to

	public PointParser(String wayName)
	{
		SpriteX spx = Kernel.GetSpx(wayName);
		m_Points = spx != null ? spx.GetWayPoints() : new PointF[0];
	}

	public PointParser(PointParser src)
	{
		m_Points = src.m_Points;
		m_Ways = src.m_Ways;
	}

	/** Marks that a path starts at point n of the file (1 = the first point). */
	public void PointSplitMark(int n)
	{
		m_Marks.add(n);
	}

	/** Cuts the points into paths, each from its mark to the point before the next mark. */
	public void CommitAutoPoint()
	{
		m_Ways.clear();
		for (int i = 0; i < m_Marks.size(); i++)
		{
			int from = Math.min(Math.max(m_Marks.get(i) - 1, 0), m_Points.length);
			int to = i + 1 < m_Marks.size() ? m_Marks.get(i + 1) - 1 : m_Points.length;
			m_Ways.add(Arrays.copyOfRange(m_Points, from, Math.min(Math.max(to, from), m_Points.length)));
		}
	}

	/** Follows path n (0 = the first mark) from its first point; an unknown n gives no path. */
	public void SetAutoPointIndex(int n)
	{
		m_Way = n >= 0 && n < m_Ways.size() ? m_Ways.get(n) : new PointF[0];
		m_nIndex = 0;
	}

	public PointF GetWayFirstPointF()
	{
		return m_Way.length > 0 ? new PointF(m_Way[0].x, m_Way[0].y) : new PointF();
	}

	/**
	 * Step towards the next point from (x, y), to be multiplied by speed: a unit vector, or the
	 * part of one that lands exactly on the point, after which the point after it is aimed at.
	 * (0, 0) at the end of the path or at speed 0.
	 */
	public PointF UpDate(float x, float y, float speed)
	{
		PointF step = new PointF();
		if (IsWayEnd() || speed <= 0)
			return step;
		float dx = m_Way[m_nIndex].x - x, dy = m_Way[m_nIndex].y - y;
		float dist = (float) Math.sqrt(dx * dx + dy * dy);
		if (dist <= speed)
		{
			step.set(dx / speed, dy / speed);
			m_nIndex++;
		}
		else
		{
			step.set(dx / dist, dy / dist);
		}
		return step;
	}

	/** EnumDirection of the segment walked (the first one before the walk starts). */
	public int GetDirection()
	{
		int i = Math.max(1, Math.min(m_nIndex, m_Way.length - 1));
		if (i >= m_Way.length)
			return DIRECTION_DOWN;
		float dx = m_Way[i].x - m_Way[i - 1].x, dy = m_Way[i].y - m_Way[i - 1].y;
		if (Math.abs(dx) > Math.abs(dy))
			return dx < 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
		return dy < 0 ? DIRECTION_UP : DIRECTION_DOWN;
	}

	public boolean IsWayEnd()
	{
		return m_nIndex >= m_Way.length;
	}

	/** Draws every path as lines (a debugging aid). */
	public void Paint(Graphics g)
	{
		Colour colour = new Colour(0xFFFFFF00);
		for (PointF[] way : m_Ways)
		{
			for (int i = 1; i < way.length; i++)
				g.drawLine(way[i - 1].x, way[i - 1].y, way[i].x, way[i].y, 2, colour);
		}
	}
}
