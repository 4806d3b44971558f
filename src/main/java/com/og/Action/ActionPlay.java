package com.og.Action;

import com.og.Kernel.Kernel;

/**
 * Plays a ComboAction for one window: it keeps the play time, taken from the system clock and
 * multiplied by the speed, and the values the combo wrote for that time.
 */
public class ActionPlay
{
	protected ComboAction m_ComboAction = ComboAction.m_ComboAction;
	protected ActionDate m_ActionDate = new ActionDate();
	protected long m_lStartTime;
	protected float m_fSpeed = 1f;
	protected int m_nTime;

	public void setComboAction(ComboAction ca)
	{
		m_ComboAction = ca;
	}

	public ComboAction getComboAction()
	{
		return m_ComboAction;
	}

	public void play()
	{
		play(1f);
	}

	/** Starts from time 0; speed 2 plays twice as fast. */
	public void play(float speed)
	{
		m_fSpeed = speed;
		m_lStartTime = Kernel.GetSysTimeMillis();
		m_nTime = 0;
	}

	/** Advances the time and writes the combo's values for it, also on the tick that ends it. */
	public void UpDate()
	{
		m_nTime = (int) ((Kernel.GetSysTimeMillis() - m_lStartTime) * m_fSpeed);
		m_ComboAction.UpDate(m_nTime, m_ActionDate);
	}

	/** True until the time reaches the end of the combo's last step. */
	public boolean isPlay()
	{
		return m_nTime < m_ComboAction.getDelay() + m_ComboAction.getDuration();
	}

	public ActionDate getActionDate()
	{
		return m_ActionDate;
	}
}
