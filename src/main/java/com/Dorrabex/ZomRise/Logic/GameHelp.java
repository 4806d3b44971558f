/*
 * Runs the help screen in one of two modes, chosen by a flag read from custom slot 1 when event 13
 * arrives: a single help panel, or a tap-through of twelve framed pages indexed 0 to 11. In panel
 * mode any tap or the back key returns to the scene named in custom slot 0. In page mode each tap
 * advances the index, and the tap on page 11 returns and resets the index to 0. The back key is
 * swallowed in page mode.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class GameHelp extends Scene
{

	/**
	 * Read only in Paint, OnTouchReleased and KeyPressed; set only by event 13 and not reset by
	 * exit.
	 */
	private boolean m_bShowFightSceneHelp = false; // 是否显示战斗界面帮助
	/**
	 * Current page, 0 to 11; only the tap on the last page resets it, so otherwise it persists
	 * across exit.
	 */
	private int m_HelpOption = 0; // 选择的帮助
	
	public GameHelp(String tr)
	{
		super(tr);
	}
	
	@Override
	public void init(){}
	
	public void ReturnBackScene()
	{
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);

		// An empty name in slot 0 makes the method return with no sound or scene change.
		if (_strSceneName.equals("")) return;
		else
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			Back2Scene(_strSceneName);
		}
	}

	@Override
	public void Paint(Graphics g)
	{
		if(m_bShowFightSceneHelp)
		{
			float _ScreenWidth = Kernel.GetScreenWidth();
			float _ScreenHeight = Kernel.GetScreenHeight();
			
			///绘制背景
			g.drawFillRect(new RectF(0.0f,0.0f,_ScreenWidth,_ScreenHeight), 0xB2000000);
			
			// 每一页帮助的相框位置和翻转方向
			switch(m_HelpOption)
			{
			// Negative scale values mirror only the frame image; an index outside 0 to 11 draws
			// just the dark overlay.
			case 0:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),620.0f,380.0f,1.0f,1.0f);
				break;
			case 1:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),530.0f,380.0f,1.0f,1.0f);
				break;
			case 2:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_2"),405.0f,360.0f,1.0f,1.0f);

				break;
			case 3:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),300.0f,350.0f,-1.0f,1.0f);
				break;
			case 4:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),230.0f,350.0f,-1.0f,1.0f);
				break;
			case 5:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),160.0f,350.0f,-1.0f,1.0f);
				break;
			case 6:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),210.0f,95.0f,-1.0f,-1.0f);
				break;
			case 7:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),530.0f,90.0f,-1.0f,-1.0f);
				break;
			case 8:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),360.0f,115.0f,-1.0f,-1.0f);
				break;
			case 9:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),460.0f,115.0f,-1.0f,-1.0f);
				break;
			case 10:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),640.0f,80.0f,-1.0f,-1.0f);
				break;
			case 11:
				PaintHelpContent(g,Kernel.GetImage("HelpFrame_1"),660.0f,180.0f,1.0f,-1.0f);
				break;
			default:
				break;
			}
		
		}
		else
		{ 
			float _ScreenWidth = Kernel.GetScreenWidth();
			float _ScreenHeight = Kernel.GetScreenHeight();
			
			///////////////////////////绘制背景和setting框/////////////
			g.drawFillRect(new RectF(0.0f,0.0f,_ScreenWidth,_ScreenHeight), 0x6A000000);
			g.drawImagef(Kernel.GetImage("UI_Set"), 400.0f, 240.0f, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
			g.drawImagef(Kernel.GetImage("Title_help"), 400.0f, 85.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0xffffffff);
			g.drawImagef(Kernel.GetImage("help_word"), 400.0f, 250.0f, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0xffffffff);
		}
		
	}

	/**
	 * The frame takes the caller's scales, but the content image is always drawn at scale 1 at the
	 * same point, so a flipped frame never flips its content. The content image name is
	 * HelpContent_ followed by the converted page index.
	 */
	private void PaintHelpContent(Graphics g,Image _HelpFrame,float _x,float _y,float scale_x,float scale_y)
	{
		//////绘制帮助的相框
		g.drawImagef(_HelpFrame, _x, _y, 0.5f, 0.5f, scale_x, scale_y, 0, 0xffffffff);
		///////绘制相框中的帮助
		g.drawImagef(Kernel.GetImage("HelpContent_"+Tools.ConvertString(m_HelpOption)), _x, _y, 0.5f, 0.5f, 1.0f, 1.0f, 0, 0xffffffff);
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
		case 13:
			// 参数1：是否显示战斗界面帮助
			Object _tempObj = GetCustom(1);
			// Slot 1 is read as the mode flag, separate from slot 0, which holds the return scene
			// name.
			boolean _bParam = Tools.ConvertBoolean(_tempObj);
			
			m_bShowFightSceneHelp = _bParam;
			break;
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
		
		if(m_bShowFightSceneHelp)
		{
			// Pages 0 to 10 advance with a click; on page 11 the scene returns first and then the
			// index resets, so the next visit starts at page 0.
			if (m_HelpOption < 11)
			{
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				m_HelpOption ++;
			}
			else 
			{
				ReturnBackScene();
				m_HelpOption = 0;
			}
		}
		else
		{
			ReturnBackScene();
		}
		
		// Every release is consumed, in both modes.
		return true;
	}
	
	@Override
	public boolean KeyPressed(int KeyCode,KeyEvent msg)
	{
		if (!m_bShowFightSceneHelp)
		{
			if (KeyCode == KeyEvent.KEYCODE_BACK)
			{
				ReturnBackScene();
				return true;
			}
			return false;
		}		
		// In page mode every key, back included, is consumed without action, so the sequence can
		// only be left by tapping through it.
		return true;
	}

	@Override
	public boolean KeyReleased(int KeyCode,KeyEvent msg)
	{
		return false;
	}

}
