/*
 * A non-interactive image display. It draws one image chosen by m_nState, or, in multi mode, every
 * non-null image stacked at the same spot. A twinkle option pulses the single image's scale
 * between 1.0 and 0.9 on each UpDate. Size and anchor come from the first image unless given
 * explicitly, with the anchor at the centre. Every touch handler returns false, so the window does
 * not claim touches.
 */
package com.og.KernelControl;

import android.view.KeyEvent;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.OGWindow;

public class ShowImage extends OGWindow
{
	/**
	 * Frames selectable by m_nState. The array may hold null entries, which Paint skips.
	 */
	protected Image[] im;
	protected int m_nState;
	protected boolean m_bMultiSt;
	protected boolean m_bIntervalAniScale = false;
	protected int m_nIntervalAniCountEnd = 15;
	protected int m_nIntervalAniCount = 0;
	protected float m_fScaleAniValue = 1.0f;
	
	/**
	 * The given size, not the first image's, sets the bounds and anchor, so no image is read here.
	 */
	public ShowImage(float _x, float _y, float _width, float _height, Image... _im)
	{
		super();
		SetSize(_width, _height);
		setAnchor(_width / 2, _height / 2);
		setMaxTouchCount(1);
		setPosition(_x, _y);
		m_nState = 0;
		m_bMultiSt = false;
		im = _im;
	}

    public ShowImage(float _x, float _y,  Image _im, float angle)
    {
        super();

        CreateImage(_x,_y,_im);
        setAngle(angle);
    }
    
    public ShowImage(float _x, float _y,  Image _im, boolean _bTwinkle)
    {
        super();
        m_bIntervalAniScale = _bTwinkle;
        CreateImage(_x,_y,_im);
    }

    public ShowImage(float _x, float _y,  Image _im, boolean _bTwinkle, int _nTwinkleInterval)
    {
        super();
        m_bIntervalAniScale = _bTwinkle;
        m_nIntervalAniCountEnd = _nTwinkleInterval;
        CreateImage(_x,_y,_im);
    }
    
	public ShowImage(float _x, float _y,  Image... _im)
	{
		super();
	 	CreateImage(_x,_y,_im);
		
	}

    /**
     * _im[0] must exist and be non-null, since its size becomes the window size. The state resets
     * to 0 and multi mode is switched off.
     */
    public void CreateImage(float _x, float _y,  Image... _im)
    {
        SetSize(_im[0].GetWidth(), _im[0].GetHeight());
        setAnchor(_im[0].GetWidth() / 2, _im[0].GetHeight() / 2);
        setMaxTouchCount(1);
        setPosition(_x, _y);
        m_nState = 0;
        im = _im;
        m_bMultiSt = false;
    }

	/**
	 * Multi mode ignores both the state and the twinkle scale.
	 */
	public void Paint(Graphics g )
	{
		 if(!m_bMultiSt)
		 {
			 
		 if(!m_bIntervalAniScale)
		 {
			 if( im[ m_nState ] != null ){	
			 	g.drawImage(im[ m_nState ], 0, 0, 0.5f, 0.5f, 1.0f,1.0f,0.0f, -1);
		 }}
		 else
		 {
			 if( im[ m_nState ] != null ){	
			 	 g.drawImage(im[ m_nState ], 0, 0, 0.5f,0.5f,m_fScaleAniValue,m_fScaleAniValue,0, -1);
			}
		 }
		 }
		 else
		 {
		 // multi mode draws every image stacked on top of each other
		 if( im != null )
		 {
			for(int i=0;i<im.length;i++)
			 { 
				if(im[i]!=null)
			 g.drawImage(im[i], 0, 0, 0.5f, 0.5f, 1.0f,1.0f,0.0f, -1);
			 }
		 }
		 }
	}

	public void  UpDate()
	{
		UpDateIntervalAniScale();
	}
	/**
	 * Same counter as in Button: with an interval of 15, updates 1 to 14 draw at 1.0 and updates
	 * 15 to 31 draw at 0.9, then the counter restarts.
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
	public void  Action_End(int i){}

	public void  This_Event(int Event){}
	public void Child_Event(int Event, int handle){}

	public void Father_Event(int Event)
	{
		switch(Event)
		{
		default:
			break;
		}
	}
	public boolean  OnTouchPressed(int id, float x, float y)
	{
		DebugSetHandle(m_nHandle);
		return false;
	}
	public boolean  OnTouchMoved(int id, float x, float y)
	{
		DebugSetHandle(m_nHandle);
		return false;
	}
	public  boolean OnTouchReleased(int id, float x, float y)
	{
		DebugSetHandle(-1);
		return false;
	}
	public  boolean  KeyPressed(int key_code, KeyEvent event){return false;}
	public  boolean  KeyReleased(int key_code, KeyEvent event){return  false;}
	
	public int getState()
	{
		return m_nState;
	}
	
	/**
	 * Values at or past the image count wrap to 0, so setState(3) with three images gives state 0.
	 */
	public void setState(int _state)
	{
		 m_nState = _state;
		 if(m_nState >= im.length)
			 m_nState = 0;
	}
	/**
	 * There is no range check; the index is limited only by the array bounds.
	 */
	public Image GetImage(int index)
	{
		return im[index];
	}
	
	public void SetMulti(boolean _bMulti)
	{
		m_bMultiSt = _bMulti;
	}
	public boolean GetMulti()
	{
		return m_bMultiSt;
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
