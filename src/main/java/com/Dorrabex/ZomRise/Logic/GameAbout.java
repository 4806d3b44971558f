/*
 * Shows the About panel over a dimmed screen and leaves it on any tap or on the back key. It
 * returns to the scene whose name the caller stored in custom slot 0, and exit clears that custom
 * list.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class GameAbout extends Scene
{

	public GameAbout(String tr)
	{
		super(tr);
	}
	
	@Override
	public void init(){}
	
	/**
	 * If slot 0 converts to an empty string the method returns silently, with no sound and no
	 * scene change, so the panel stays open.
	 */
	public void ReturnBackScene()
	{
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);

		if(_strSceneName.equals("")) return;
		else
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			Back2Scene(_strSceneName);
		}
	}

	@Override
	public void Paint(Graphics g)
	{
		// The translucent black fill spans the whole screen before the panel and title are drawn
		// on top of it.
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		
		///////////////////////////绘制背景和setting框/////////////
		g.drawFillRect(new RectF(0.0f,0.0f,_ScreenWidth,_ScreenHeight), 0x6A000000);
		g.drawImagef(Kernel.GetImage("UI_Set"), 400.0f, 240.0f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
		g.drawImagef(Kernel.GetImage("Title_About"), 400.0f, 85.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0xffffffff);
	}

	@Override
	public void PaintOver(Graphics g){}

	@Override
	public void UpDate(){}

	@Override
	public void enter(){}

	@Override
	public void exit()
	{
		ClearCustom();
	}

	@Override
	public void pause(){}

	@Override
	public void resume(){}
	
	@Override
	public void This_Event(int aEventID)
	{
		super.This_Event(aEventID);
		
		switch (aEventID)
		{
		default:
			break;
		}
	}
	
	@Override
	public void Action_End(int id){}

	@Override
	public boolean OnTouchPressed(int id,float x,float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id,float x,float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id,float x,float y)
	{
		
		// A release anywhere closes the panel, yet the method still returns false.
		ReturnBackScene();

		return false;
	}
	
	@Override
	public boolean KeyPressed(int KeyCode,KeyEvent msg)
	{
		// Only the back key is consumed; other keys return false.
		if (KeyCode == KeyEvent.KEYCODE_BACK)
		{
			ReturnBackScene();
			return true;
		}
		return false;
	}

	@Override
	public boolean KeyReleased(int KeyCode,KeyEvent msg)
	{
		return false;
	}

}
