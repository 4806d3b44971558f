/*
 * Shows a weapon tip image over a dimmed screen, growing it past full size and settling it back
 * before revealing a cancel button and an equip button. The scene's custom array carries the
 * weapon number at entry 0 and the tip image name at entry 1. ProDispenseCustomArgs reads these on
 * enter, clears them on exit, and swaps the firearm on confirm. UpDate drives the scale animation
 * each frame, and Paint draws the image at the current scale. Every way out (cancel, confirm, back
 * key or any touch release) returns to SceneBagWeapon.
 */
package com.Dorrabex.ZomRise.Shop.dialog;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

import java.util.Vector;

public class DialogWeaponTips extends Scene implements Define{

	/**
	 * Image name that Paint looks up in Kernel; while it is empty, only the dimmed backdrop is
	 * drawn.
	 */
	private  String                             m_strTipImage;
	/**
	 * Animation phase: 0 is growing, 1 is shrinking, and 2 is settled with the buttons shown.
	 */
	private 	 int                                m_nScaleCtr;
	private float                               scaleXY_ratio;
	
	/**
	 * Handles of the confirm and cancel buttons, which stay hidden until the animation settles.
	 */
	private Vector<Integer> m_VecHand = new Vector<Integer>();
	
	public DialogWeaponTips(String name) {
		super(name);
	}

	@Override
	public void enter()
	{
		ProDispenseCustomArgs(0);
	}

	@Override
	public void exit()
	{
		ProDispenseCustomArgs(1);
	}

	@Override
	public void init()
	{
		// ResetData runs before the buttons are added, so its hide call sees an empty vector here;
		// that is why init hides the buttons again at the end.
		ResetData();
		int _nhandlecancel = this.AddChild(new Button(GetWidth() / 2f - 100, 340, Kernel.GetImage("buy_cancel"))
		{
			@Override
			public void Down(int handle)
			{
				Back2Scene("SceneBagWeapon");
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}
		});
		
		
		int _nhandleSure = this.AddChild(new Button(GetWidth() / 2f + 100, 340, Kernel.GetImage("Btn_Employ"))
		{
			@Override
			public void Down(int handle)
			{
				// Swaps the weapon first, then replaces SceneBagWeapon's custom data with the
				// FightLayer/sure pair; cancel leaves that data untouched.
				DialogWeaponTips.this.ProDispenseCustomArgs(2);
				Kernel.GetScene("SceneBagWeapon").ClearCustom();
				Kernel.GetScene("SceneBagWeapon").AddCustom("FightLayer", "sure");
				Back2Scene("SceneBagWeapon");
				Kernel.gameAudio.playSfx("SFX_Button_002_Equip");
			}
		});
		
		m_VecHand.add(_nhandleSure);
		m_VecHand.add(_nhandlecancel);
		m_VecHand.trimToSize();
		
		HideHandleNode(m_VecHand);
	}

	public void ResetData()
	{
		HideHandleNode(m_VecHand);
		scaleXY_ratio 		= 0.05f;		
		m_nScaleCtr				= 0;
		m_strTipImage = "";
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
	public void Action_End(int id) {
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y){
		// A release anywhere on the scene returns to SceneBagWeapon, and returning false does not
		// report the event as handled.
		Back2Scene("SceneBagWeapon");
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event){
		boolean action = false;

		if (keyCode == KeyEvent.KEYCODE_BACK){				
			Back2Scene("SceneBagWeapon");
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			action = true;
		}
		return action;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void UpDate() 
	{
		// From 0.05 the scale rises by 0.2 per frame and reaches about 1.05 after five frames. It
		// then falls by 0.08 per frame (0.97, 0.89, 0.81, 0.73, 0.65) and is clamped to 0.7, at
		// which point the buttons appear. Phase 2 has no case, so the scale stays at 0.7.
		switch(m_nScaleCtr)
		{
		case 0:
			scaleXY_ratio += 0.2f;
			if ( scaleXY_ratio > 1f ) m_nScaleCtr 						= 1;
			break;
		
		case 1:
			scaleXY_ratio -= 0.08f;
			if ( scaleXY_ratio < 0.7f )
			{
				scaleXY_ratio = 0.7f;
				m_nScaleCtr = 2;
				
				ShowHandleNode(m_VecHand);
			}
			break;
		}
	}

	@Override
	public void Paint(Graphics g)
	{
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 0x6A000000);
		
		
		
		float m_fDefaultX 		= Kernel.GetScreenWidth()  / 2f;
		float m_fDefaultY 		= Kernel.GetScreenHeight() / 2f -40;	
		
		// With no tip image set, only the translucent backdrop drawn above appears.
		if (m_strTipImage.equals(""))
		{
			return;
		}
		
		Image _tipim = Kernel.GetImage(m_strTipImage);
		if (_tipim != null)
		{
			g.drawImagef(_tipim, m_fDefaultX, m_fDefaultY,  0.5f,0.6f,  scaleXY_ratio, scaleXY_ratio,0, -1);
		}
	}
	
	@Override
	public void PaintOver(Graphics g) {
		
	}

	// 0: load tip image, 1: reset and clear custom args, 2: confirm equip
	public void ProDispenseCustomArgs(int _enum_index)
	{
		// Does nothing when the scene has no custom array. Otherwise entries 0 and 1 are read for
		// every mode, including reset.
		ObjectArray _objAry = this.GetCustomArray();
		
		if (_objAry != null)
		{
			Object Weapon_No 	     	   = _objAry.get(0);
			Object Weapon_ImageTipName    = _objAry.get(1);
			
			OGWindow _win0;
			boolean isClick0;
			
			switch(_enum_index)
			{
			case 0:			
				m_strTipImage = Tools.ConvertString(Weapon_ImageTipName);
				break;
			case 1:
				ResetData();
				ClearCustom();
				break;
			case 2:	
				_win0 = Kernel.getWindow("Fight_BagWeapon");
				if(_win0 != null)
				{
					// The swap happens only while the window's flag at custom slot 0 is true. The
					// flag is cleared before swapping, so a repeated confirm swaps only once
					// unless something sets the flag again.
					isClick0 	  = Tools.ConvertBoolean(_win0.GetCustom(0));
					if(isClick0)
					{
						_win0.SetCustom(0, false);
						API.Firearms.SwapFirearmGun(Tools.ConvertInt(Weapon_No));
					}
				}
				break;
			default:
				break;
			}
		}
	}

}
