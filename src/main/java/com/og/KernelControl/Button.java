/*
 * A touch button that draws its up image, or its down image while pressed, and can pulse its
 * scale. A press sets down and plays the down action and sound. A release inside the bounds sets
 * m_bFound, and the next UpDate calls Down with the window handle, which subclasses override.
 * Every constructor ends with init, a hook for subclasses. Size and anchor come from the up image
 * unless given explicitly, and the anchor is the centre, so x,y places the button's middle.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.ControlAction;
import com.og.Kernel.EnumButton;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

public class Button extends OGWindow implements EnumButton
{

	/**
	 * Twinkle state: while it is on, the drawn scale alternates between 1.0 and 0.9, driven by a
	 * per-update counter.
	 */
	protected boolean m_bIntervalAniScale = false;
	protected int m_nIntervalAniCountEnd = 15;
	protected int m_nIntervalAniCount = 0;
	protected float m_fScaleAniValue = 1.0f;
	
	public Image im;
	public Image  downIm;
	protected int m_nActionDown;
	protected int m_nActionMove;
	protected int m_nActionUp;
	protected boolean down;
	protected boolean move;
	protected boolean  m_bFound;
	protected String  m_strDownSfx;
	protected String  m_strUpSfx;
	protected boolean  m_bIntercept;


	/**
	 * The only constructor with an explicit size. downIm starts null, so Paint uses im in every
	 * state.
	 */
	public Button(float _x, float _y, float _w, float _h, Image _im)
	{
		super();
		setAnchor(_w / 2, _h / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		SetSize(_w, _h);
		im = _im;
		downIm = null;
		m_nActionDown = ControlAction.m_nBtnDownAction;
	    m_nActionMove = ControlAction.m_nBtnMoveAction;
		m_nActionUp = ControlAction.m_nBtnUpAction;
		down = false;
		m_bFound = false;
		m_strDownSfx = "";
		m_strUpSfx = "button";
		m_bIntercept = false;
		init();
	}

	public Button(float _x, float _y, Image _im)
	{
		super();
		CreateButton(_x,_y,_im,null);
	}
	
	public Button(float _x, float _y, Image _im, float angle)
	{
		super();
		CreateButton(_x,_y,_im,null);
		setAngle(angle);
	}
	
	public Button(float x, float y, Image _up, Image _down)
	{
		super();
		CreateButton(x,y,_up,_down);
	}

	public Button(float _x, float _y, Image _im, boolean _bTwinkle)
	{
		m_bIntervalAniScale = _bTwinkle;
		CreateButton(_x,_y,_im,null);
		
	}
	public Button(float _x, float _y, Image _im, boolean _bTwinkle, int _nTwinkleInterval)
	{
		m_bIntervalAniScale = _bTwinkle;
		m_nIntervalAniCountEnd = _nTwinkleInterval;
		CreateButton(_x,_y,_im,null);
		
	}

	/**
	 * _up must be non-null, because its size sets the button's size and anchor.
	 */
	protected void CreateButton(float _x, float _y, Image _up, Image _down)
	{
		setAnchor(_up.GetWidth() / 2, _up.GetHeight() / 2);
		setPosition(_x, _y);
		setMaxTouchCount(1);
		SetSize(_up.GetWidth(), _up.GetHeight());
		im = _up;
		downIm = _down;
		m_nActionDown = ControlAction.m_nBtnDownAction;
	    m_nActionMove = ControlAction.m_nBtnMoveAction;
		m_nActionUp = ControlAction.m_nBtnUpAction;
		down = false;
		m_bFound = false;
		m_strDownSfx = "";
		m_strUpSfx = "button";
		m_bIntercept = false;
		init();
	}

	public void Paint(Graphics g )
	{
		
		// While pressed, the down image wins and twinkle scaling is not applied.
		if(downIm!=null&&down)
			g.drawImagef(downIm, this.GetWidth()/2, this.GetHeight()/2, 0.5f, 0.5f, 1f,1f,0.0f, -1);
		else
		{
			if(!m_bIntervalAniScale)
			{
				if( im != null ){
					g.drawImagef(im, this.GetWidth()/2, this.GetHeight()/2, 0.5f, 0.5f, 1f,1f,0.0f, -1);
						
				}	
			}
			else
			{
				if( im != null ){
					g.drawImagef(im, this.GetWidth()/2, this.GetHeight()/2, 0.5f, 0.5f, m_fScaleAniValue,m_fScaleAniValue,0,-1);
				}	
			}
			
		}	
	}
	
	public void UpDate()
	{
		
		if(m_bFound)
		{
			Down(m_nHandle);
			m_bFound = false;
		}
		UpDateIntervalAniScale();
	}

	/**
	 * With the default end of 15, counts 1 to 14 draw at 1.0 and counts 15 to 31 draw at 0.9. At
	 * 31 the counter resets, giving a 31-update cycle.
	 */
	protected void UpDateIntervalAniScale()
	{
		if(m_bIntervalAniScale)
		{
			m_nIntervalAniCount++;
			m_fScaleAniValue = 1f;
			if(m_nIntervalAniCount >= m_nIntervalAniCountEnd )
			{
				m_fScaleAniValue = 0.9f;

			}
			if(m_nIntervalAniCount > m_nIntervalAniCountEnd * 2)
			{
				m_nIntervalAniCount = 0;

			}
		}
	}

	
	public void Action_End(int _nId){}

	public void This_Event(int Event){}
	public void Father_Event(int Event){}

	public void Down(int handle){}
	

	
	/**
	 * An empty down sound name means no sound is played, and empty is the default.
	 */
	public boolean  OnTouchPressed(int _nId, float _x, float _y)
	{
		DebugSetHandle(m_nHandle);
		
		down = true;
		if(m_nActionDown!=-1)
			play_action(m_nActionDown, 1.0f);
		if(!m_strDownSfx.equals(""))
			Kernel.gameAudio.playSfx(m_strDownSfx);
		return true;
	}

	
	/**
	 * Returns false when no press was recorded. The up action plays wherever the release lands,
	 * but the up sound plays only for a release inside.
	 */
	public boolean  OnTouchReleased(int _nId, float _x, float _y)
	{
		DebugSetHandle(-1);
		
		if(down)
		{
			// only a release inside the button counts as a click
			if(_x > 0.0f && _x < GetWidth() && _y > 0.0f && _y < GetHeight())
			{
				// The bounds are strict, so a release exactly on an edge, such as x == GetWidth(),
				// does not count.
				m_bFound = true;		
			
					if(!m_strUpSfx.equals(""))
						Kernel.gameAudio.playSfx(m_strUpSfx);

			}
			
			if(m_nActionUp != -1)
				play_action(m_nActionUp, 1.0f);
			down = false;
			move = false;
			return true;
		}
		else
			return false;
	}
	
	
	/**
	 * Movement neither consumes the touch nor cancels the press, so a drag that returns inside
	 * still clicks.
	 */
	public boolean  OnTouchMoved(int _nId, float _x, float _y)
	{
		DebugSetHandle(m_nHandle);
		return false;
	}
	
	public boolean  KeyPressed(int key_code, KeyEvent event)
	{return false;
	}
	public boolean   KeyReleased(int key_code, KeyEvent event)
	{return  false;
	}
	public void Child_Event(int Event, int handle){}
	
	public void init(){}

	/**
	 * Unlike Tollgate, ids are not validated here; -1 disables playing.
	 */
	public void setDownAction(int _nId)
	{
		m_nActionDown = _nId;
	}

	public void setUpAction(int _nId)
	{
		m_nActionUp = _nId;
	}

	public void SetMoveAction(int _nId)
	{
		m_nActionMove = _nId;
	}
	
	public void setDownSfx(String name)
	{
		m_strDownSfx = name;
	}
	
	public void setUpSfx(String name)
	{
		m_strUpSfx = name;
	}
	
	public void setIntercept(boolean _bool)
	{
		m_bIntercept = _bool;
	}
	
	public void PaintOver( Graphics g){}
	
	public void SetTwinkleState(boolean _bTwinkle)
	{
		m_bIntervalAniScale = _bTwinkle;
	}
	public boolean GetTwinkleState()
	{
		return m_bIntervalAniScale;
	}
	public void SetTwinkleInterval(int _nTwinkleInterval)
	{
		m_nIntervalAniCountEnd = _nTwinkleInterval;
	}
	public int GetTwinkleInterval()
	{
		return m_nIntervalAniCountEnd;
	}

}
