/*
 * Plays a two-stage slide animation and then returns to the FightLayer scene. enter starts a move
 * from off-screen right to the centre and sets phase 0. When that move ends, Action_End arms a
 * pause that UpDate counts frame by frame, and after the pause UpDate starts a second move to
 * off-screen left and sets phase 1. When the second move ends, Action_End resets the state and
 * goes back; the back key does the same reset and return at any point.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class SceneMidielderAni extends Scene
{
     /**
      * Duration passed to both play_Move calls, so the entering and leaving slides take the same
      * time.
      */
     private final int m_nAniTime = 1000 ; 

     /**
      * Pause length in UpDate calls; the check is strictly greater, so the second move starts on
      * the 71st call after the first move ends.
      */
     private final int m_nMidleTime = 70 ; 

     private boolean m_bCtrlAni ; 

     /**
      * Phase read by Action_End: 0 while the entering move runs, 1 while the leaving move runs.
      */
     private int m_nCtrlPlay ; 

     private int m_nPauseCountTime ;

     public SceneMidielderAni( String _strName)
	{ 
		super(_strName) ; 		

		m_bCtrlAni = false ; 
		m_nCtrlPlay = 0 ; 
		m_nPauseCountTime = 0 ; 

	}

	@Override
	public void exit()
	{

	}

	@Override
	public void init()
	{
	    
	}   

	@Override
	public void Action_End( int _Handle)
	{  
	    if( 0 == m_nCtrlPlay)
		{ 
		    m_bCtrlAni = true ; 
			m_nPauseCountTime = 0 ; 
		}
		else if( 1 == m_nCtrlPlay)
		{ 
		    // Clears the phase and pause state so the next entry starts cleanly at phase 0.
		    Reset() ; 
			this.Back2Scene( "FightLayer") ;
		}
	}

	@Override
	public void pause()
	{

	}

	@Override
	public void resume()
	{

	}

	@Override
	public void Paint( Graphics g)
	{
		float ScreenWidth = this.GetWidth() ; 
		float ScreenHeight = this.GetHeight() ; 

		g.drawImagef( Kernel.GetImage( "MidfielderAnimation"), ScreenWidth / 2, ScreenHeight / 2, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1) ; 
	}

	@Override
	public void enter()
	{ 

	    float ScreenWidth = this.GetWidth() ; 
		float ScreenHeight = this.GetHeight() ; 
		// With a width of 800 this moves from x = 1200 to x = 400, keeping y at the vertical
		// centre.
		this.play_Move(  ScreenWidth+ScreenWidth/2, ScreenHeight/2, ScreenWidth/2, ScreenHeight/2, m_nAniTime) ; 
		m_nCtrlPlay = 0 ;

	}

	@Override
	public void UpDate()
	{
	   if( m_bCtrlAni) 
	   { 
	       m_nPauseCountTime ++ ; 
		   if( m_nPauseCountTime>m_nMidleTime) 
		   { 
		       m_bCtrlAni = false ; 
			   m_nPauseCountTime = 0 ; 
			   m_nCtrlPlay = 1 ; 

			   float ScreenWidth = this.GetWidth() ; 
			   float ScreenHeight = this.GetHeight() ; 
			   // With a width of 800 this moves from x = 400 to x = -400; because phase is already
			   // 1, the Action_End that follows leaves the scene.
			   this.play_Move( ScreenWidth/2, ScreenHeight/2, -ScreenWidth/2, ScreenHeight/2,  m_nAniTime) ; 
		   }
	   }
	}

	public void Reset()
	{ 

	    m_bCtrlAni = false ; 
		m_nCtrlPlay = 0 ; 
		m_nPauseCountTime = 0 ;

	}

	@Override
	public void PaintOver( Graphics g)
	{

	}

	/**-----------------------------------
	 * About Touch
	 * -----------------------------------*/
	@Override
    public boolean OnTouchPressed( int _Finger, float _x, float _y)
    {    
        return false; 
    }  
    
	@Override
    public boolean OnTouchMoved( int _Finger, float _x, float _y)
    {
        return false;  
    }  
    
	@Override
    public boolean OnTouchReleased( int _Finger, float _x, float _y)
    {
        return false;
    }  
    
    @Override
	public boolean KeyPressed( int _KeyCode, KeyEvent _Key)
	{
		boolean _Ret = false;
		switch (_KeyCode)
		{
		case KeyEvent.KEYCODE_BACK:{
			_Ret = true; 		
			Reset() ;   
			this.Back2Scene( "FightLayer") ; 		
		}break;
		}
		return _Ret;
	}

	@Override
	public boolean KeyReleased( int _KeyCode, KeyEvent _Key)
	{
		return false;
	}

	@Override
	public void This_Event( int _Handle)
	{ 
	    super.This_Event( _Handle) ; 

		switch( _Handle)
		{
		    case 13:
			{ 
			    Kernel.gameAudio.playSfx( "SFX_Midle_Billow") ; 
			}break ; 
		}
	}

}
