/*
 * Runs a seven-day sign-in panel; for each slot the store keeps the day of year it was claimed, or
 * 0. enter reads today's year and day and picks the slot to claim with getSigninIndex, which
 * restarts the cycle when slot 0 is empty or a day was skipped. init places one tile per slot and
 * keeps their handles in slot order. PaintOver draws each slot's number, reward and a flag on
 * claimed tiles, and OnTouchReleased grants the reward when the chosen tile is tapped. The store's
 * player sign-in record allows one claim per year and day.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.XML.Struct.SigninStruct;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.ShowImage;

import java.util.Vector;

public class InterfaceSignin extends Scene {
	
	/**
	 * Number of sign-in slots; init, PaintOver and getSigninIndex all loop over it.
	 */
	private int m_lenght = 7;
	/**
	 * Scratch position shared by init and PaintOver; both overwrite it for every slot.
	 */
	private float  m_PointX = 0,m_PointY = 0;
	/**
	 * The one slot a tap may claim, recomputed on each enter.
	 */
	private int m_signinIndex = 0;
	/**
	 * Tile window handles in slot order, so index i gives the window for slot i when drawing its
	 * claimed flag.
	 */
	private Vector<Integer> m_BtnHandel = new Vector<Integer>();
	//判断年初到现在
	private int m_CurrYear = 0;
	private int m_CurrDay = 0;
	

	public InterfaceSignin(String name){
		super(name);
	}

	@Override
	public void init() {
		AddChild(new Button(680, 85, Kernel.GetImage("Btn_Close")) {
			@Override
			public void Down(int handle) {
				ReturnBackScene();
			}
		});
		
		for(int _index = 0; _index < m_lenght; _index++){
			String Btn_Name = "SigninHandle_" + Tools.ConvertString(_index);
			
			// Slots 0 to 3 form a top row at x 200, 330, 460 and 590. Slots 4 to 6 form a second
			// row at x 275, 405 and 535, shifted by half a step.
			m_PointX = _index * 130 + 200 ;
			m_PointY = 190;
			
			if (_index >= 4){ 
				m_PointX = (_index - 4) * 130 + 275;
				m_PointY = 320;
			}
			
			
			
			// OnTouchReleased hit-tests against the name SigninHandle_i.
			int BtnHandel = AddChild(new ShowImage(m_PointX,m_PointY,Kernel.GetImage("Btn_SigninPic")), Btn_Name);
			m_BtnHandel.add(BtnHandel);
			
		}
		
		m_BtnHandel.trimToSize();
	}
	
	public void ReturnBackScene(){
		// Custom value 0 holds the name of the scene to return to. When it is empty, the close
		// button and back key do nothing.
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if (_strSceneName.equals("") == false){
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");	
			Back2Scene(_strSceneName);
		}
	}
	
	
	
	@Override
	public void enter() {
		m_CurrYear = Tools.GetYear();
		m_CurrDay = Tools.GetDayOfYear();
		m_signinIndex = getSigninIndex();
		
	}
	
	/**
	 * Returns the slot to claim today and clears the store when the run is broken. If slot 0 is
	 * empty, the result is 0. If all seven slots are filled, the result is 6 when the last claim
	 * was today or yesterday, otherwise 0 after a reset. In the remaining case it returns the
	 * first empty slot, unless the slot before it was claimed more than a day ago. Example: days
	 * {100, 101, 0, ...} give 2 on day 102, and 0 with a reset on day 103.
	 */
	private int getSigninIndex(){
		int _index = 0;
		int[] list = API.Store.getSigninData();
		for (_index = 0; _index < m_lenght; _index++){
			if (_index == 0 && list[_index] == 0){
				_index = 0;
				
				
				//重置签到数据
				resetSigninStoreData();
				break;
			}else if(list[m_lenght - 1] != 0){
				// With all slots filled the last slot is returned again; OnTouchReleased still
				// refuses it once today is recorded.
				if ((m_CurrDay - list[list.length-1 ]) <= 1){
					_index = list.length - 1;
				}else{
					_index = 0;
					//重置签到数据
					resetSigninStoreData();
				}
				break;
			}else{
				if (list[_index] != 0){
					continue;
				}else{
					// This branch needs _index of at least 1, because an empty slot 0 was handled
					// first, so _index - 1 stays in range.
					if((m_CurrDay - list[_index -1]) > 1){
						//重置签到数据
						_index = 0;
						resetSigninStoreData();
					}
					break;
				}
			}
		}
		
		return _index;
		
	
	}
	
	private void resetSigninStoreData(){
		// Clears as many slots as Define.SigninDay has entries.
		for (int i = 0;i<Define.SigninDay.length;i++){
			API.Store.setSigninData(i, 0);
		}
	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth(), _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 0x69000000);
		
		g.drawImagef(Kernel.GetImage("UI_Set"), 400, 240, 0.5f, 0.5f, 1.0f,
				1.0f, 0.0f, -1);
		
		g.drawImagef(Kernel.GetImage("Title_Signin"), 400, 85, 0.5f, 0.5f, 1.0f,
				1.0f, 0.0f, -1);
	}

	@Override
	public void PaintOver(Graphics g) {
		Image _TextNum = Kernel.GetImage("TextNum");
		Image _FuCheng = Kernel.GetImage("fu_Cheng");
		Image _UseNum = Kernel.GetImage("UseNum0");
		Image _imSignin = Kernel.GetImage("Signin_flag");
		
		if (_TextNum != null){
			for(int _index = 0; _index < m_lenght; _index++){
				// Label points sit 17 pixels right of and 38 below each tile position from init,
				// in the same two-row layout.
				m_PointX = _index * 130 + 202 + 15;
				m_PointY = 228;
			
				if (_index >= 4){ 
					m_PointX = (_index - 4) *130 + 277+ 15;
					m_PointY = 357;
				}
				g.drawNumber(_TextNum, m_PointX , m_PointY, 0.5f, 0.5f,
							1,1, 0, _index, 1, -1);
			
				SigninStruct _SigninStruct = API.SigninXml.GetSigninInfo(_index);
			
				// Signin_Type picks the reward animation drawn 60 pixels above the label: 0 gold,
				// 1 blood, 2 frost, 3 fire. Any other value draws no icon.
				switch (_SigninStruct.Signin_Type){
				case 0:
					API.EffectsGlobal.PaintPlayGoldIcon(g, m_PointX, m_PointY - 60);
					break;
				case 1:
					API.EffectsGlobal.PaintBloodAni(g, m_PointX, m_PointY - 60);
					break;
				case 2:
					API.EffectsGlobal.PaintFrostAni(g, m_PointX, m_PointY - 60);
					break;
				case 3:
					API.EffectsGlobal.PaintFireAni(g, m_PointX, m_PointY - 60);
					break;
				}
			
				// Gold rewards draw the fu_Cheng image and the amount 20 pixels further left than
				// other reward types.
				if (_SigninStruct.Signin_Type == 0){
					g.drawImagef(_FuCheng, m_PointX - 25 , m_PointY - 25, 0.5f, 0.5f,
							1, 1, 0, -1);
					g.drawNumber(_UseNum, m_PointX - 15 , m_PointY - 25, 0, 0.5f,
							1, 1, 0, _SigninStruct.Signin_Num, 1, -1);
				}else{
					g.drawImagef(_FuCheng, m_PointX - 5 , m_PointY - 25, 0.5f, 0.5f,
							1, 1, 0, -1);
					g.drawNumber(_UseNum, m_PointX + 5 , m_PointY - 25, 0, 0.5f,
							1, 1, 0, _SigninStruct.Signin_Num, 1, -1);
				}
				//显示签到标志
				int[] list = API.Store.getSigninData();
				// A nonzero stored day marks the slot as claimed; the flag is drawn at that tile
				// window's position.
				if (list[_index] > 0){
					OGWindow _win = Kernel.getWindow(m_BtnHandel.get(_index));
					if (_win != null){ 
						float _X = _win.GetPosX();
						float _Y  = _win.GetPosY();
						g.drawImagef(_imSignin, _X , _Y, 0.5f, 0.5f,
								1, 1, 0, -1);
					}
				}
			}
			
			if (API.Store.getPlayerSignIn(m_CurrYear, m_CurrDay)){
				g.drawImagef(Kernel.GetImage("Signin_Ok"), 400, 390, 0.5f, 0.5f,
						1, 1, 0, -1);
			}
		}
		
		
		API.Clutter.PaintTips(g);
	}

	@Override
	public void UpDate() {
		// Advances the four reward animations that PaintOver draws.
		API.EffectsGlobal.UpdatePlayGoldIcon();
		API.EffectsGlobal.UpdateFireAni();
		API.EffectsGlobal.UpdateFrostAni();
		API.EffectsGlobal.UpdateBloodAni();
		
	}

	@Override
	public void This_Event(int event) {

		super.This_Event(event);
		switch (event) {
		default:
			break;
		}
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
	public boolean OnTouchReleased(int id, float x, float y) {
		boolean result = false;
		// Only one claim per day is allowed, and only on the tile chosen at enter; taps elsewhere
		// are ignored.
		if (!API.Store.getPlayerSignIn(m_CurrYear,m_CurrDay)){
			String Btn_Name = "SigninHandle_" + Tools.ConvertString(m_signinIndex);
			if(Tools.HitRect(Btn_Name,x, y)){
				API.Store.setPlayerSignIn(m_CurrYear,m_CurrDay);
				// getSigninIndex reads this stored day next time to decide whether the run
				// continues or resets.
				API.Store.setSigninData(m_signinIndex,m_CurrDay);
				SigninStruct _SigninStruct = API.SigninXml.GetSigninInfo(m_signinIndex);
				Kernel.gameAudio.playSfx("SFX_faceSignin");
				// The reward type matches the icon drawn in PaintOver, and the amount comes from
				// the slot's sign-in record.
				switch (_SigninStruct.Signin_Type){
				case 0:
					API.Store.ModifiyPlayMoney(_SigninStruct.Signin_Num);
					break;
				case 1:
					API.Store.ModifiyUseSkillBlood(_SigninStruct.Signin_Num);
					break;
				case 2:
					API.Store.ModifiyUseSkillFrost(_SigninStruct.Signin_Num);
					break;
				case 3:
					API.Store.ModifiyUseSkillFire(_SigninStruct.Signin_Num);
					break;
				}
				result = true;
			}
		}
		return result;
	}

	@Override
	public void Action_End(int id) {

	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ReturnBackScene();
			result = true;
		}
		return result;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
