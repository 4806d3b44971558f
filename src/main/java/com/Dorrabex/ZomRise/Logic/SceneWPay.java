/*
 * Shows a purchase dialog with three gold offers, sends a tap on an offer to a pricing point, and
 * closes back to a scene chosen by the caller. init creates the close button and three named
 * ClickBox images, and OnTouchReleased hit-tests those names. Paint dims the screen and draws the
 * panel, and PaintWayContent lays out the offer columns at the same x positions as the boxes. The
 * scene to return to is read from custom slot 0, so a caller must store it there before showing
 * this scene.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.ShowImage;

public class SceneWPay extends Scene implements Define
{
	public SceneWPay(String _strName)
	{
		super(_strName);
		
	}
	
	@Override
	public void exit()
	{

	}
	
	@Override
	public void init()
	{
		//CloseBtn
		this.AddChild( new Button( 680, 85, Kernel.GetImage( "Btn_Close"))
		{
			public void Down( int _Finger)
			{
				Kernel.gameAudio.playSfx( "SFX_Button_000_Click") ; 
				SceneWPay.this.ReturnBackScene();
			}
		});
		
		//ClickBox
		this.AddChild( new ShowImage( 250, 270, Kernel.GetImage( "ClickBox_3")), "WPay_ClickBox_0");
		this.AddChild( new ShowImage( 400, 270, Kernel.GetImage( "ClickBox_3")), "WPay_ClickBox_1");
		this.AddChild( new ShowImage( 550, 270, Kernel.GetImage( "ClickBox_3")), "WPay_ClickBox_2");
		Kernel.getWindow( "WPay_ClickBox_0").Hide(false);
		Kernel.getWindow( "WPay_ClickBox_1").Hide(false);
		Kernel.getWindow( "WPay_ClickBox_2").Hide(false);
	}

	@Override
	public void Action_End( int _Finger)
	{

	}
	
	/**
	 * Leaves only when slot 0 holds a non-empty scene name; otherwise the dialog stays open. When
	 * slot 1 is "MapPass", GameMall is told to use the MapPass way before going back.
	 */
	public void ReturnBackScene()
	{ 
		Object _tempObj = GetCustom( 0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if( !_strSceneName.equals( ""))
		{ 
			_tempObj = GetCustom( 1);
			if( _tempObj != null && Tools.ConvertString( _tempObj).equals( "MapPass"))
			{ 
				GameMall _tempScene = (GameMall)Kernel.GetScene( "GameMall");
				if( _tempScene != null)
				{ 
					_tempScene.SetDialogToSceneWay( "MapPass");
				}
			}
			Back2Scene( _strSceneName);
		}
	}

	@Override
	public void Paint(Graphics g)
	{ 
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		// 0x6A000000 is ARGB black with alpha 0x6A (106 of 255), about 42 percent opaque, which
		// dims the scene beneath.
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 0x6A000000);
		g.drawImagef( Kernel.GetImage("UI_Set"), 400, 240, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.drawImagef( Kernel.GetImage("Title_Wpay"), 400, 85, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.drawImagef( Kernel.GetImage("Icon_Role"), 175, 132, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		this.PaintWayContent( g, WPayGlodNum, WPayRMBNum);
	}
	
	@Override
	public void PaintOver( Graphics g)
	{
		API.Clutter.PaintTips(g);
	}
	
	/**
	 * Both arrays need at least three entries, because three columns are drawn 150 apart: for i =
	 * 2 the gold icon sits at x = 550 and its count starts at x = 500.
	 */
	private void PaintWayContent( Graphics g, int[] _NumList, int[] _RMBList)
	{
		float _Step = 150;
		int _Len = 3;
		for( int i = 0; i < _Len; i ++)
		{ 
			g.drawImagef( Kernel.GetImage("Buy_Gold"), 250+_Step*i, 270, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
			g.drawNumber( Kernel.GetImage("aesNum"), 200+_Step*i, 225, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, _NumList[i], 1.0f, -1);
			g.drawNumber( Kernel.GetImage("RMBNum"), 260+_Step*i, 270, 0.5f, 0.0f, 1.0f, 1.0f, 0.0f, _RMBList[i], 1.0f, -1);
			g.drawImagef( Kernel.GetImage("fu_Yuan"), 270+_Step*i, 280, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}
	}

	@Override
	public void UpDate()
	{				
		
	}
	
	@Override
	public void enter()
	{
		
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
	public void This_Event(int _Handle) {
		super.This_Event( _Handle);
		switch( _Handle)
		{ 
		default: break;
		}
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
		// Boxes are tested in order and only the first hit fires; returning false leaves the touch
		// for other handlers.
		if( Tools.HitRect( "WPay_ClickBox_0", _x, _y))
		{
			API.Common.PricingPoint( "002");
		}
		else if( Tools.HitRect( "WPay_ClickBox_1", _x, _y))
		{ 
			API.Common.PricingPoint( "003");
		}
		else if( Tools.HitRect( "WPay_ClickBox_2", _x, _y))
		{ 
			API.Common.PricingPoint( "004");
		}
        return false;
    }  
    
    @Override
	public boolean KeyPressed( int _KeyCode, KeyEvent _Key)
	{
		boolean _Ret = false;
		switch (_KeyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			_Ret = true; {
				// Back works like the close button but consumes the key by returning true.
				ReturnBackScene();
				Kernel.gameAudio.playSfx( "SFX_Button_000_Click") ; 
			};
			break;
		}
		return _Ret;
	}

	@Override
	public boolean KeyReleased( int _KeyCode, KeyEvent _Key)
	{
		return false;
	}

}
