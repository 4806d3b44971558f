/*
 * Hosts a full-screen BagSkillLabel and returns to the scene that opened it. The caller stores the
 * return scene name in custom slot 0. The back button, the back key, and resume with slot 1 set to
 * "sure" all go through ReturnBackScene. Events 13 and 12 add and remove the label by its window
 * name.
 */
package com.Dorrabex.ZomRise.Shop;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

public class SceneBagSkill extends Scene
{

	public SceneBagSkill(String name)
	{
		
		super(name);
	}
	
	@Override
	public void init()
	{
		Button _backbtn = new Button(85,31,Kernel.GetImage("Btn_Back"))
		{
			@Override
			public void Down(int handle)
			{
				ReturnBackScene();
			}
		};
		AddChild(_backbtn,"SceneSkill_backbtn");
	}
	
	public void ReturnBackScene()
	{
		// Nothing happens while slot 0 holds an empty name. Otherwise the click plays, touch state
		// is set to released, the scene goes back and the custom slots are cleared.
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if(!_strSceneName.equals(""))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);
			Back2Scene(_strSceneName);
			ClearCustom();
		}
	}
	
	private void ShowSkillWindow(boolean _IsShow)
	{		
		final float _ScreenWidth = Kernel.GetScreenWidth();
		final float _ScreenHeight = Kernel.GetScreenHeight();
		if(_IsShow)
		{
			OGWindow win = Kernel.getWindow("BagSkillLabel");
			if(win == null)
			{	
				// Added only when no window of that name exists; the new handle is passed to
				// SetLayUnder.
				int _handle = AddChild(new BagSkillLabel(0,0,_ScreenWidth,_ScreenHeight,0,0),"BagSkillLabel");
				this.SetLayUnder(_handle);
			}
		}else{
			OGWindow win = Kernel.getWindow("BagSkillLabel");
			if(win != null)
				Kernel.removeWindow("BagSkillLabel");
		}
	}
	
	@Override
	public void Paint(Graphics g)
	{
		
	}
	
	@Override
	public void PaintOver(Graphics g)
	{
		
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
	public void exit()
	{
		
	}

	@Override
	public void This_Event(int event)
	{
		switch(event)
		{
		case 13://全屏显示技能页面
			ShowSkillWindow(true);
			break;
		// Event 12 removes the label window if it exists.
		case 12:
			ShowSkillWindow(false);
			break;
		}
	}

	@Override
	public void pause()
	{
		
	}

	@Override
	public void resume()
	{
		Object _tempObj0 = GetCustom(0);
		Object _tempObj1 = GetCustom(1);
		String _str0 = Tools.ConvertString(_tempObj0);
		String _str1 = Tools.ConvertString(_tempObj1);
		// Goes back on its own when a return scene is set and slot 1 holds "sure".
		if(!_str0.equals("") && _str1.equals("sure"))
		{
			ReturnBackScene();
		}
	}

	@Override
	public void Action_End(int id)
	{
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		boolean back = false;
		// The back key is consumed even when no return scene is set.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			ReturnBackScene();
			back = true;
		}
		return back;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}

}
