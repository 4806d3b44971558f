/*
 * Builds a weapon shop page of six tabs and slides the selected tab's buttons in from the right.
 * Each tab is a group of buy buttons read from the weapon XML. The constructor fills the groups
 * through AddWeaponLabel and then adds the left and right arrows. The arrows and ChangeSelectState
 * only record the new tab and raise m_bBolPosxyReset; UpDate turns that flag into moving the
 * previous group off screen, then slides the current group in frame by frame. While a slide runs,
 * m_bChildAniEvent blocks the arrows and hides the bought marks. Each button keeps its data in
 * custom slots 0 to 7, which the painting, animation and purchase code read back.
 */
package com.Dorrabex.ZomRise.Shop;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.Button;

import java.util.ArrayList;

public class LabelShopWeapon extends Layer implements Define
{
	/**
	 * Number of tabs; it bounds the group array, the arrow wrap-around and the page count passed
	 * in Paint.
	 */
	private final int m_nConstAryLength = 6;
	/**
	 * Tab whose buttons are moved back off screen at the next reset; -1 skips that step.
	 */
	private int m_nLastIndex = -1;
	/**
	 * Tab whose buttons are shown, marked and slid in.
	 */
	private int m_nCurIndex = -1;
	/**
	 * Set by a tab change and consumed by UpDate on the next frame to start the slide.
	 */
	private boolean m_bBolPosxyReset = false;
	/**
	 * Tab chosen by the arrows, kept in 0..5 by wrap-around.
	 */
	private int m_nArrowIndex = 0;
	
	/**
	 * One list of buttons per tab, indexed by each weapon's Weapon_VecAty.
	 */
	private ArrayList<OGWindow>[] m_VecWinAry;
	/**
	 * True while the current group slides in; until it lands, the arrows do nothing and bought
	 * marks are not drawn.
	 */
	private boolean m_bChildAniEvent;
	/**
	 * Horizontal step per frame, negative so buttons move left; UpDate starts it at -15 and each
	 * frame adds -5.
	 */
	private float m_fChildSpeedPosX;
	
	public LabelShopWeapon(float x, float y, float width, float height,
			float anchor_x, float anchor_y)
	{
		super(x, y, width, height, anchor_x, anchor_y);
		m_VecWinAry = new ArrayList[m_nConstAryLength];
		for(int i=0;i!=m_nConstAryLength;i++)
			m_VecWinAry[i] = new ArrayList<OGWindow>();
		m_nCurIndex = 0;
		m_nLastIndex = 0;
		m_bChildAniEvent = false;
		m_fChildSpeedPosX = 0.0f;
		// The groups must be filled before ChangeSelectState reads them.
		lnitWeaponLabel();
		lnitArrowLeftRight();
	}

	public void lnitArrowLeftRight()
	{
		Button _tempBtn = null;
		_tempBtn = new Button(Btn_Left_X,Btn_Left_Y,Kernel.GetImage("btn_arrow_left"),0)
		{
			@Override
			public void Down(int handle)
			{
				if(m_bChildAniEvent)return;
				m_nArrowIndex--;
				// Wraps from the first tab to the last, e.g. 0 becomes 5.
				if(m_nArrowIndex < 0)m_nArrowIndex = m_nConstAryLength-1;
				m_bBolPosxyReset = true;
				ChangeSelectState(m_nArrowIndex);
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}		
		};
		AddChild(_tempBtn);
		_tempBtn = new Button(Btn_Right_X,Btn_Right_Y,Kernel.GetImage("btn_arrow_left"),180)
		{
			@Override
			public void Down(int handle)
			{
				if(m_bChildAniEvent)return;
				m_nArrowIndex = m_nArrowIndex+1;
				// Wraps from the last tab back to 0.
				if(m_nArrowIndex >= m_nConstAryLength)m_nArrowIndex = 0;
				m_bBolPosxyReset = true;
				ChangeSelectState(m_nArrowIndex);
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}		
		};
		AddChild(_tempBtn);
	}
	
	
	public void lnitUnlockBtn()
	{
		Button _tempBtn = null;
		_tempBtn = new Button(495,385,Kernel.GetImage("unlock001"))
		{
			@Override
			public void Down(int handle)
			{
				// Each tab index 0..5 maps to its own pricing point code; any other index only
				// plays the sound.
				switch(m_nCurIndex)
				{
				case 0:API.Common.PricingPoint("014");break;
				case 1:API.Common.PricingPoint("015");break;
				case 2:API.Common.PricingPoint("016");break;
				case 3:API.Common.PricingPoint("017");break;
				case 4:API.Common.PricingPoint("018");break;
				case 5:API.Common.PricingPoint("019");break;
				}
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}		
		};
		AddChild(_tempBtn,"LabelShopWeapon_unlock");
	}
	
	public void lnitWeaponLabel()
	{
		WeaponStruct _WeaponStruct = null;
		int Weapon_VecAty = 0;
		// GetWeaponInfo is called with positions 0..size-1, one per map entry.
		for(int i=0;i<API.WeaponXml.GetHashMap().size();i++)
		{
			_WeaponStruct = API.WeaponXml.GetWeaponInfo(i);
			Weapon_VecAty = _WeaponStruct.Weapon_VecAty;
			AddWeaponLabel(Weapon_VecAty,_WeaponStruct);
		}
		// With last and current both 0, the reset in UpDate first moves group 0 to its off-screen
		// start, and the group then slides in.
		m_nCurIndex = 0;m_nLastIndex = 0;
		ChangeSelectState(m_nCurIndex);
	}
	
	public int AddWeaponLabel(int _nIndex,WeaponStruct _WeaponStruct)
	{
		// Buttons start one screen width right of their home X. For example, home 100 on an
		// 800-wide screen starts at 900. Slot 1 keeps this start so ResetCHildTypePosX can return
		// the button to it.
		final float _ofstNewPosX = Kernel.GetScreenWidth() + _WeaponStruct.Weapon_posX;
		Button _tempBtn = null;
		_tempBtn = new Button(_ofstNewPosX,
				_WeaponStruct.Weapon_posY,
				Kernel.GetImage(_WeaponStruct.Weapon_ImageName))
		{
			@Override
			public void Down(int handle)
			{
				// Copies this button's custom slots to the buy dialog before showing it, so the
				// dialog gets the tapped weapon's names, price, text and bought flag.
				ObjectArray _objAry = Kernel.getWindow(handle).GetCustomArray();
				Kernel.GetScene("DialogWeaponBuy").CopyCustomArray(_objAry);
				Kernel.GetScene("GameMall").ShowScene("DialogWeaponBuy");	
				Kernel.gameAudio.playSfx("SFX_Button_002_Equip");
			}			
		};
		int _hand = AddChild(_tempBtn);
		_tempBtn.ClearCustom();
		boolean is_buy = API.Store.GetStoreShopWeaponState(_WeaponStruct.Weapon_ImageName); 
		_tempBtn.ClearCustom();
		_tempBtn.AddCustom(_WeaponStruct.Weapon_posX,//0
				_ofstNewPosX,//1
				_WeaponStruct.Weapon_ImageName, //2
				_WeaponStruct.Weapon_ImageTipName,//3
				_WeaponStruct.Weapon_MoneyNum,//4
				_WeaponStruct.Weapon_text,//5
				is_buy,//6
				_hand);//7
		// Only group indices below 6 are tracked; any other button is still a child but is never
		// slid in or marked.
		if(_nIndex < m_nConstAryLength)m_VecWinAry[_nIndex].add(_tempBtn);
		return _hand;
	}
	
	private boolean ChangeSelectState(int _nIndex)
	{
		// Out-of-range indices change nothing; the result is false in every case.
		if(_nIndex >= 0 && _nIndex < m_nConstAryLength)
		{
			m_nLastIndex = m_nCurIndex;
			m_nCurIndex = _nIndex;	
			ProOneKeyBuy();
			m_bBolPosxyReset = true;
		}
		return false;
	}
	
	@Override
	public void Paint(Graphics g)
	{	
		// Passes a 1-based page and the tab count, e.g. arrow index 0 gives page 1 of 6.
		final int Currindex = m_nArrowIndex+1;
		API.Clutter.PaintDoubleShow(g, Currindex, m_nConstAryLength,
				730, 63,0);
	}
	
	@Override
	public void PaintOver(Graphics g)
	{
		PaintBuyOver(g);
		PaintTipGunFromShow(g);
	}
	
	public void PaintBuyOver(Graphics g)
	{
		if(m_bChildAniEvent)return;
		Image _tempim = Kernel.GetImage("shop_ym");
		if(_tempim != null)
		{
			// Overlays shop_ym, centred, on every bought button of the current tab; nothing is
			// drawn if the image is missing.
			ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
			for(int j=0;j<_vecCurWin.size();j++)
			{
				OGWindow win = _vecCurWin.get(j);
				if(win == null)continue;
				boolean is_buy = Tools.ConvertBoolean(win.GetCustom(6));
				if(is_buy)
				{
					final float _x = win.GetPosX();
					final float _y = win.GetPosY();
					g.drawImagef(_tempim, _x, _y, 0.5f, 0.5f, 0.5f, 0.5f, 0.0f, -1);
				}
			}
		}
	}
	
	public void PaintTipGunFromShow(Graphics g)
	{
		final float _ScreenWidth = Kernel.GetScreenWidth();
		g.drawImagef(Kernel.GetImage("tip_weapon_shop_show"), _ScreenWidth/2, 463, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
	}
	
	@Override
	public void UpDate()
	{
		if(m_bBolPosxyReset)
		{
			m_bBolPosxyReset = false;
			// Starts the slide and, in the same frame, snaps the previous tab's buttons back to
			// their off-screen start.
			m_bChildAniEvent = true;
			m_fChildSpeedPosX = -15.0f;
			ResetCHildTypePosX();
		}
		UpDateChildTypeAni();
	}
	
	public void UpDateChildTypeAni()
	{
		if(!m_bChildAniEvent)return;
		
		// Slide speed grows each frame until the first button reaches its home position
		m_fChildSpeedPosX += -5.0f;
		float _ofstModiflyX = 0.0f;
		final float _ShowPosX = GetChildLnitPosX(m_nCurIndex);
		final float _CurPosX = GetChildCurrentPosX(m_nCurIndex);
		// Trace: start 900, home 100, steps -20, -25 and so on. After 14 frames the button sits at
		// 165. The next step of -90 would pass 100, so the offset -65 lands it exactly on 100 and
		// ends the slide.
		if(m_fChildSpeedPosX + _CurPosX <= _ShowPosX)
		{
			_ofstModiflyX = _ShowPosX - _CurPosX;
			m_fChildSpeedPosX = 0.0f;
			m_bChildAniEvent = false;
		}
		ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
		for(int j=0;j<_vecCurWin.size();j++)
		{
			OGWindow win = _vecCurWin.get(j);
			if(win == null)continue;
			// The whole group moves by the first button's step, so the buttons keep their spacing.
			win.SetPosX(win.GetPosX() + m_fChildSpeedPosX + _ofstModiflyX);
		}
	}
	
	public void ResetCHildTypePosX()
	{
		if(m_nLastIndex == -1)return;
		ArrayList<OGWindow> _vecLastWin = m_VecWinAry[m_nLastIndex];
		for(int j=0;j<_vecLastWin.size();j++)
		{
			OGWindow win = _vecLastWin.get(j);
			if(win == null)continue;
			// Slot 1 holds the off-screen start X set in AddWeaponLabel.
			win.SetPosX(Tools.Convertfloat(win.GetCustom(1)));
		}
	}
	
	public float GetChildLnitPosX(int _index)
	{
		ArrayList<OGWindow> _vecWin = m_VecWinAry[_index];
		// The first button of a group decides where the slide stops.
		OGWindow win = _vecWin.get(0);
		return win != null? Tools.Convertfloat(win.GetCustom(0)):0;
	}
	
	public float GetChildCurrentPosX(int _index)
	{
		ArrayList<OGWindow> _vecCurWin = m_VecWinAry[_index];
		OGWindow win = _vecCurWin.get(0);
		return win != null? win.GetPosX():0;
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
	public void Action_End(int id)
	{
		
	}

	@Override
	public void This_Event(int event)
	{
		switch(event)
		{
		default:
			break;
		}
	}
	
	@Override
	public void Child_Event(int event, int handle)
	{
		
	}

	@Override
	public void Father_Event(int event)
	{
		
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event)
	{
		return false;
	}
	
	public void ProOneKeyBuy()
	{
		// is_all_buy is fixed to false, so the unlock button found by name is shown on every call.
		final boolean is_all_buy = false;
		if(is_all_buy)
		{
			OGWindow _tempwin = Kernel.getWindow("LabelShopWeapon_unlock");
			if(_tempwin != null)
				_tempwin.Hide(false);
		}else{
			OGWindow _tempwin = Kernel.getWindow("LabelShopWeapon_unlock");
			if(_tempwin != null)
				_tempwin.Show(false);
		}
	}
	
	public boolean JudgeCurTableAllBuy()
	{
		// True when every non-null button of the current tab has its slot 6 flag set; an empty tab
		// counts as all bought.
		ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
		for(int j=0;j<_vecCurWin.size();j++)
		{
			OGWindow win = _vecCurWin.get(j);
			if(win == null)continue;
			boolean is_buy = Tools.ConvertBoolean(win.GetCustom(6));
			if(is_buy)continue;
			else return false;
		}
		return true;
	}
	
	public void ProUnLockBtnPress()
	{
		// Marks each weapon of the current tab as bought twice: in the store, keyed by the image
		// name in slot 2, and in slot 6, so PaintBuyOver overlays it on the next paint.
		ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
		for(int j=0;j<_vecCurWin.size();j++)
		{
			OGWindow win = _vecCurWin.get(j);
			if(win == null)continue;
			Object _obj2 = win.GetCustom(2);
			API.Store.ModifiyStoreShopWeaponState(Tools.ConvertString(_obj2), true);
			win.SetCustom(6, true);
		}
		ProOneKeyBuy();
	}
}
