/*
 * Shows a weapon-purchase prompt over the mall. enter() reads the custom argument array for tip
 * image, bought mark and price, and UpDate() pops the image in. The sure and cancel buttons appear
 * only for weapons not yet bought. Sure charges the player and marks the weapon owned through
 * ProDispenseCustomArgs(2). Every exit returns to "GameMall", and exit() deletes the text and
 * resets state.
 */
package com.Dorrabex.ZomRise.Shop.dialog;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

import java.util.Vector;

public class DialogWeaponBuy extends Scene{

	private Image m_imText;
	private String m_strTipImage;
	private int    m_nScaleCtr;
	private float  scaleXY_ratio;
	/**
	 * Refreshed on each ProDispenseCustomArgs call; drives the price text arguments, its x offset
	 * and whether the sure button is kept.
	 */
	private boolean m_bCanBuyItem    = false;
	private boolean m_showBuyMark 	 = false;
	private Vector<Integer> m_VecHand = new Vector<Integer>();
	public DialogWeaponBuy(String  strName)
	{
		super(strName);
	}
	
	@Override
	public void init() 
	{
		ResetData();
		int nhandleSure = AddChild(new Button(GetWidth()/2.f+100,340,
				Kernel.GetImage("buy_sure"))
		{
			@Override
			public void Down(int anchor) 
			{
				// Must precede the check below, which reads the flag this call just refreshed.
				ProDispenseCustomArgs(2);
				if(m_bCanBuyItem)
				{
					Kernel.gameAudio.playSfx("SFX_CostGold");
				}
				Back2Scene("GameMall");
			}	
		});
		
		int nhandlecancel = AddChild(new Button(GetWidth()/2.f-100,340, 
				  Kernel.GetImage("buy_cancel"))
		{
			@Override
			public void Down(int anchor) {
				Back2Scene("GameMall");	
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}
			
		});
		m_VecHand.add(nhandleSure);
		m_VecHand.add(nhandlecancel);
		m_VecHand.trimToSize();
		HideHandleNode(m_VecHand);
	}

	public void ResetData()
	{
		HideHandleNode(m_VecHand);
		scaleXY_ratio = 0.05f;
		m_nScaleCtr   = 0;
		m_imText      = null;
		m_strTipImage = "";
		m_bCanBuyItem = false;
		m_showBuyMark = false;
	}

	@Override
	public void Paint(Graphics g) 
	{
		float w = Kernel.GetScreenWidth();
		float h = Kernel.GetScreenHeight();
		//背景
		g.drawFillRect(new RectF(0, 0, w, h), 0x6a000000);
		
		//画tips
		float saleX = Kernel.GetScreenWidth() / 2f;
		float saleY = Kernel.GetScreenHeight() / 2f - 40;
		if(!m_strTipImage.equals(""))
		{
			Image im = Kernel.GetImage(m_strTipImage);
			if(im != null){
				// There is no separate backing image; the tip image itself follows scaleXY_ratio,
				// ending at 0.7.
				g.drawImagef(im, saleX, saleY, 0.5f, 0.6f, scaleXY_ratio, scaleXY_ratio, 0, 0xffffffff);
			}
		}

		// The price strip appears only for unbought weapons once the animation reaches phase 2,
		// with background at y 305 and text at y 300. The unaffordable text sits at x+250 instead
		// of x+80.
		if(!CheckBuyOver()){
			if(2 == m_nScaleCtr){
				if(m_imText != null) {
					Image imback = Kernel.GetImage("tips_money_bg");
					if(imback != null){
						g.drawImagef(imback, saleX, 305, 0.5f, 0.6f, scaleXY_ratio, scaleXY_ratio, 0, 0xffffffff);
					}
					if(m_bCanBuyItem)
					{
						g.drawImagef(m_imText, saleX+80,300, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
					}
					else
					{
						g.drawImagef(m_imText, saleX+250,300, 0.5f, 0.5f, 1f, 1f, 0, 0xffffffff);
					}
				}
			}
		}
	}
	
	@Override
	public void UpDate() {
		// From 0.05 the scale rises 0.2 per frame to about 1.05 (five frames), then falls 0.08 per
		// frame past 0.7. There it is clamped, and buttons are shown unless the weapon is already
		// bought.
		switch(m_nScaleCtr){
		case 0:
			scaleXY_ratio += 0.2f;
			if(scaleXY_ratio > 1.0f)
				m_nScaleCtr = 1;
			break;
		case 1:
			scaleXY_ratio -= 0.08f;
			if(scaleXY_ratio < 0.7f){
				scaleXY_ratio = 0.7f;
				m_nScaleCtr = 2;
				if(!CheckBuyOver()){
					ShowHandleNode(m_VecHand);
				}
			}
			break;
		case 2:
		case 3:
		case 4:
		default:
			break;
		}
	}
	
	@Override
	public void ShowHandleNode(Vector<Integer> vecHandle)
	{
		super.ShowHandleNode(vecHandle);
		// Index 0 is the sure button; it gets Hide(false) when the weapon cannot be afforded.
		if(!m_bCanBuyItem)
		{
			OGWindow window = Kernel.getWindow(vecHandle.get(0));
			window.Hide(false);
		}
	}
	
	@Override
	public void enter() {
		ProDispenseCustomArgs(0);
	}

	@Override
	public void exit() {
		ProDispenseCustomArgs(1);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public boolean OnTouchPressed(int point, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int point, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int point, float x, float y) 
	{
		// Any touch release leaves, even before the buttons appear.
		Back2Scene("GameMall");	
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode,KeyEvent event) 
	{
		boolean bl = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Back2Scene("GameMall");	
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			bl = true;
		}
		return bl;
	}

	@Override
	public boolean KeyReleased(int keyCode,KeyEvent event) {
		return false;
	}

	@Override
	public void Action_End(int anchor) {

	}

	@Override
	public void PaintOver(Graphics g) {

	}
	
	/**
	 * Flag 0 runs on enter, 1 on exit and 2 from the sure button. Layout: 2 weapon name, 3 tip
	 * image, 4 price, 5 text code, 6 already-bought mark, 7 window number. Exit deletes the price
	 * text that enter loaded, which a purchase may have made differ from the rebuilt one.
	 */
	public void ProDispenseCustomArgs(int nFlag){
		ObjectArray array = GetCustomArray();
		if(array != null)
		{
			Object weaponName	= array.get(2);
			Object tipImage	    = array.get(3);
			Object Price		= array.get(4);
			Object textCode		= array.get(5);
			Object showBuyMark  = array.get(6);
			Object windowNo     = array.get(7);
			// For a price of 300 the text is "Price: $300", with "   Not enough money!" appended
			// when TestCanBuyWPay fails. In that case it is loaded with 17/0xffff0000 rather than
			// 16/0xffffff00.
			String strMoneyTipDesc = "Price: $" + Tools.ConvertString(Price);
			int needMoney = Tools.ConvertInt(Price);
			if(!TestCanBuyWPay(needMoney))
			{
				strMoneyTipDesc = strMoneyTipDesc + "   Not enough money!";
			    m_bCanBuyItem = false;
			}
			else
			{
				m_bCanBuyItem = true;
			}
			switch (nFlag) {
			case 0:
				m_strTipImage = Tools.ConvertString(tipImage);
				m_showBuyMark = Tools.ConvertBoolean(showBuyMark);
				if(!m_bCanBuyItem){
					m_imText = Kernel.GetTextMgr().LoadText(Tools.ConvertString(strMoneyTipDesc), 17, 0xffff0000);
				}else{
					m_imText = Kernel.GetTextMgr().LoadText(Tools.ConvertString(strMoneyTipDesc), 16, 0xffffff00);
				}
				break;
			case 1:
				Kernel.GetTextMgr().DelText(Tools.ConvertString(textCode));
				// Relies on flag 0 having loaded m_imText during enter().
				Kernel.GetTextMgr().DelText(m_imText.GetName());
				ResetData();
				ClearCustom();
				break;
			case 2:
				needMoney = Tools.ConvertInt(Price);
				if(!TestCanBuyWPay(needMoney))
				{
					API.Clutter.StartTips("no_enough_money", 60);
					m_bCanBuyItem = false;
				}
				else
				{
					//购买
					m_bCanBuyItem = true;
					// The deduction result gates only the success tip. Whenever the price was
					// affordable, the weapon is marked owned and the source window's custom slot 6
					// is set to true.
					boolean result = API.Store.ModifiyPlayMoney(-Math.abs(needMoney));
					if(result){
						API.Clutter.StartTips("buy_success", 60);
					}
					API.Store.ModifiyStoreShopWeaponState(Tools.ConvertString(weaponName), true);
					OGWindow window = Kernel.getWindow(Tools.ConvertInt(windowNo));
					if(window != null){
						window.SetCustom(6, true);
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	public boolean TestCanBuyWPay(int needMoney)
	{
		boolean bl = false;
		// Non-positive prices count as unaffordable and start the "no_enough_money" tip.
		if(needMoney <= 0)
		{
			API.Clutter.StartTips("no_enough_money", 60);
		}
		else if(API.Clutter.CheckPlayMoney(needMoney))
		{
			bl = true;
		}
	    return bl;
	}
	
	private boolean CheckBuyOver()
	{
		return m_showBuyMark;
	}

}
