/*
 * Builds the title screen. init attaches six buttons whose Down handlers open other scenes, send
 * the exit_game message or call MyMain.openThunderFighter. Before opening MapPass, GameHelp or
 * InterfaceSignin, a button clears that scene's custom values and adds "StartGame", so the target
 * receives this scene's name. Paint draws the background and a ring turned by m_Rotate beneath the
 * title, and UpDate advances that angle.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.MyMain;
import com.ltad.core.Adunion;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

public class StartGame extends Scene
{ 
    /**
     * Ring angle in degrees, kept from 0 up to just under 360 by UpDate.
     */
    private float m_Rotate = 0.0f;
	
	public StartGame( String _strName)
	{ 
	    super( _strName) ; 

	}

	@Override
	public void exit()
	{

	}

	@Override
	public void init()
	{  
	    this.AddChild( new Button( 575, 325, Kernel.GetImage("plane96"), true)
	    {
	    	public void Down( int _Finger)
	    	{
	    		MyMain.openThunderFighter();
	    	}
	    });
	    this.AddChild( new Button( 575, 247, Kernel.GetImage("Btn_start"), true)
	    {
	    	public void Down( int _Finger)
	    	{
	    		Kernel.gameAudio.playSfx( "SFX_Button_003_Change") ; 
	  			Kernel.GetScene( "MapPass").ClearCustom() ; 
	  			Kernel.GetScene( "MapPass").AddCustom( "StartGame") ; 
	  			// Uses GotoScene, while the help, settings and sign-in buttons use ShowScene; the
	  			// interstitial request is made after the switch.
	  			GotoScene( "MapPass") ;
	  			Adunion.getInstance(MyMain._this).showInterstitialAd(Adunion.IAD_TYPE_GAMESTART);
	    	}
	    });
	    this.AddChild( new Button( 572, 400, Kernel.GetImage("Btn_exit"))
	    { 
	    	public void Down( int _Finger)
	    	{
	    		Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				Kernel.SendMessage( "exit_game") ; 
	    	}
	    });
		this.AddChild( new Button( 32, 30, Kernel.GetImage( "Btn_help"))  
		{
			public void Down( int _Finger)
			{
				Kernel.gameAudio.playSfx( "SFX_Button_000_Click") ; 
				Kernel.GetScene( "GameHelp").ClearCustom() ; 
				Kernel.GetScene( "GameHelp").AddCustom( "StartGame") ; 
				// Called through Kernel.GetScene with this scene's registered name rather than on
				// this, so it relies on the scene being registered as "StartGame".
				Kernel.GetScene( "StartGame").ShowScene( "GameHelp") ;  
			}
		});
		this.AddChild( new Button( 767, 32, Kernel.GetImage( "Btn_settings"))  
		{
			public void Down( int _Finger)
			{
				Kernel.gameAudio.playSfx( "SFX_Button_000_Click") ; 
				// Settings gets no custom value, unlike help and sign-in.
				Kernel.GetScene( "StartGame").ShowScene( "GameSet") ;  
			}
		});
		this.AddChild( new Button( 37, 240, Kernel.GetImage( "Btn_Signin"), true)  
		{
			public void Down( int _Finger)
			{
				Kernel.gameAudio.playSfx( "SFX_Button_000_Click") ; 
				Kernel.GetScene( "InterfaceSignin").ClearCustom() ; 
				Kernel.GetScene( "InterfaceSignin").AddCustom( "StartGame") ; 
				Kernel.GetScene( "StartGame").ShowScene( "InterfaceSignin") ; 
			}
		});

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
	public void enter()
	{ 

		Kernel.gameAudio.playSound( "Sound_StartGame") ; 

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
		// Back is consumed and exits the game, the same as the exit button.
		case KeyEvent.KEYCODE_BACK:{_Ret = true; Kernel.SendMessage( "exit_game") ;};
			break;
		}
		return _Ret;
	}

	@Override
	public boolean KeyReleased( int _KeyCode, KeyEvent _Key)
	{
		return false;
	}

	public void action_end( int Handle)
	{  

	} 
	
	@Override
	public void Action_End( int Handle)
	{

	}

	@Override
	public void Paint( Graphics g)
	{ 
	    g.drawImagef( Kernel.GetImage( "StartGame_back"), this.GetWidth()/2, this.GetHeight()/2, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1) ; 

		// The ring and the title share the point (W/2+85, H/2-100); for an 800x480 scene that is
		// (485, 140). The title is drawn second, so it sits on top of the ring.
		g.drawImagef( Kernel.GetImage( "StartGame_quan"), this.GetWidth()/2+85, this.GetHeight()/2 - 100, 0.5f, 0.5f, 1.0f, 1.0f, m_Rotate, -1) ; 
		g.drawImagef( Kernel.GetImage( "Title_StartGame"), this.GetWidth()/2+85, this.GetHeight()/2 - 100, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1) ; 
	}	
	
	@Override
	public void PaintOver( Graphics g)
	{
		
	}


	@Override
	public void UpDate()
	{
		// spin the ring behind the title one degree per frame
		m_Rotate +=1.0f ; 
		// Wrapping keeps the angle bounded: 359 plus 1 gives 360, which resets to 0.
		if (m_Rotate >= 360) {
			m_Rotate = 0 ;
		} 
	}

}
