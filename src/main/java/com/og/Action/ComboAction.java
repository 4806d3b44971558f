package com.og.Action;

import java.util.ArrayList;

/**
 * A set of steps played together. It holds no play time, so one combo can drive many windows at
 * once; each window's ActionPlay keeps its own time.
 */
public class ComboAction
{
	/** Stands for a missing combo in OGComboActionMgr; it has no steps. */
	public static ComboAction m_ComboAction = new ComboAction();

	protected int m_nID = -1;
	/** Steps sorted by delay; steps with equal delays keep the order they were added in. */
	protected ArrayList<ActionBase> m_Actions = new ArrayList<ActionBase>();
	protected int m_nTypes;
	protected int m_nEnd;

	public static ComboAction create()
	{
		return new ComboAction();
	}

	public ComboAction setID(int id)
	{
		m_nID = id;
		return this;
	}

	public int getID()
	{
		return m_nID;
	}

	public void AddAction(ActionBase action)
	{
		int i = m_Actions.size();
		while (i > 0 && m_Actions.get(i - 1).m_nDelay > action.m_nDelay)
		{
			--i;
		}
		m_Actions.add(i, action);
		m_nTypes |= action.m_nType;
		m_nEnd = Math.max(m_nEnd, action.m_nDelay + action.m_nDuration);
	}

	/** Time at which the first step starts. */
	public int getDelay()
	{
		return m_Actions.isEmpty() ? 0 : m_Actions.get(0).m_nDelay;
	}

	/** Time from the start of the first step to the end of the last, so delay + duration is the end. */
	public int getDuration()
	{
		return m_nEnd - getDelay();
	}

	/**
	 * Writes the values at t ms from the start into out. Of each kind the step that started last
	 * wins, clamped to its range; before any step of a kind has started, the earliest one gives
	 * its start value. Example: Rotate 0 to 90 over 0..100 then 90 to 0 over 100..200 gives 45 at
	 * t 50, 45 at t 150 and 0 from t 200 on.
	 */
	public void UpDate(int t, ActionDate out)
	{
		int seen = 0;
		for (int i = 0; i < m_Actions.size(); ++i)
		{
			ActionBase a = m_Actions.get(i);
			if (t >= a.m_nDelay || (seen & a.m_nType) == 0)
			{
				a.UpDate(a.ratio(t), out);
			}
			seen |= a.m_nType;
		}
	}

	public boolean isMove()
	{
		return (m_nTypes & ActionBase.MOVE) != 0;
	}

	/** No step drives the anchor. */
	public boolean isAnchor()
	{
		return false;
	}

	public boolean isScale()
	{
		return (m_nTypes & ActionBase.SCALE) != 0;
	}

	public boolean isRotate()
	{
		return (m_nTypes & ActionBase.ROTATE) != 0;
	}

	public boolean isColor()
	{
		return (m_nTypes & ActionBase.COLOR) != 0;
	}
}
