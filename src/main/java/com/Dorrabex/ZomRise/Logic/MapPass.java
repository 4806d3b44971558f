/*
 * Hosts the map and level selection screen. Event 13 adds a full-screen MapPassLabel window and
 * preselects the latest activated map and pass from the store; event 12 removes it and clears the
 * tip state. Continue reads the label's selection and either records it in API.Tollgate and opens
 * GameMall, or raises a locked-level tip. PaintOver restarts that tip each frame while UpDate
 * counts 60 ticks. Scenes opened from here get "MapPass" as their custom value, the same slot
 * ReturnBackScene reads to find where to go back.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.MyMain;
import com.ltad.core.Adunion;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

public class MapPass extends Scene{
	/**
	 * While true, PaintOver restarts the locked-level tip on every frame.
	 */
	private boolean m_bShowTips;
	/**
	 * Frames the tip has been shown; UpDate clears the tip once this reaches 60.
	 */
	private int m_nTipsNumLog;
	public MapPass(String name) {
		super(name);
		Reset();
	}

	@Override
	public void init() {
		AddChild(new Button(725, 455, Kernel.GetImage("Btn_Continue"), true){
			@Override
			public void Down(int handle) {
				ProBeforeGotoFightData();
				Kernel.gameAudio.playSfx("SFX_Button_003_Change");
			}
		});
		
		AddChild(new Button(70, 455, Kernel.GetImage("Btn_TaskDays"), true){
			@Override
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				// Clearing first leaves "MapPass" as the only custom value on InterfaceDailyTask.
				Kernel.GetScene("InterfaceDailyTask").ClearCustom();
				Kernel.GetScene("InterfaceDailyTask").AddCustom("MapPass");
				Kernel.GetScene("MapPass").ShowScene("InterfaceDailyTask");
			}
		});
		
		AddChild(new Button(60, 25, Kernel.GetImage("Btn_Back")){
			@Override
			public void Down(int handle) {
				ReturnBackScene();
	
			}
		});
		
		AddChild(new Button(200, 36, Kernel.GetImage("plane64"), true){
			@Override
			public void Down(int handle) {
				MyMain.openThunderFighter();
			}
		});
	}
	
	protected void Reset(){
		m_nTipsNumLog = 0;
		m_bShowTips = false;
	}
	
	public void ProBeforeGotoFightData(){
		// Does nothing when the label window is absent, as before event 13 or after event 12.
		MapPassLabel _tempLabelMap = (MapPassLabel)Kernel.getWindow("MapPassLabel");
		if (_tempLabelMap!=null){
			int nSelectMapIndex = _tempLabelMap.GetSelectMapIndex();
			int nSelectPassIndex = _tempLabelMap.GetSelectPassIndex();
			// Negative indices mean no map or pass is selected, and they give the same tip as a
			// locked pass.
			if (nSelectMapIndex>=0 && nSelectPassIndex>=0){
				boolean bActivate = API.Store.GetStoreMapPassState(nSelectMapIndex, nSelectPassIndex);
				if (!bActivate) ProSysTip(); //系统提示（没有激活）
				else{
					// The chosen map and pass are stored before GameMall opens; other scenes read
					// them back, as InterfaceResurgence does to look up the kill target.
					API.Tollgate.setMapID(nSelectMapIndex);
					API.Tollgate.setTollgateIndex(nSelectPassIndex);
					Kernel.GetScene("GameMall").ClearCustom();
					Kernel.GetScene("GameMall").AddCustom("MapPass");
					GotoScene("GameMall");
				}
				
			} else ProSysTip(); //系统提示
			
		}
	}
	
	public void ProSysTip(){
		// Resetting the counter makes a repeated press show the tip for a full 60 frames again.
		m_bShowTips = true;
		m_nTipsNumLog = 0;
	}
	
	public void ReturnBackScene(){
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if (_strSceneName.equals("")==false){
			// Coming from a fight sends the player to StartGame instead, and the interstitial ad
			// is shown only on the way to StartGame.
			if (_strSceneName.equals("FightLayer"))_strSceneName = "StartGame";
			if (_strSceneName.equals("StartGame")) {
				Adunion.getInstance(MyMain._this).showInterstitialAd(Adunion.IAD_TYPE_GAMEEXIT);
			}
			API.Common.setTouchStatus(Define.MouseTouch_Released);
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			GotoScene(_strSceneName);
		}
	}
	
	private void ShowMapWindow(boolean _IsShow){
		float _ScreenWidth = Kernel.GetScreenWidth()
	      ,_ScreenHeight = Kernel.GetScreenHeight();
		
		if (_IsShow){
			OGWindow win = Kernel.getWindow("MapPassLabel");
			// The label is created once; a repeated event 13 while it exists changes nothing.
			if ( win == null){
				int _handle = AddChild(
						new MapPassLabel(0, 0, _ScreenWidth, _ScreenHeight, 0, 0), 
						"MapPassLabel");
				//读取最新激活的地图关卡
				MapPassLabel _tempLabelMap = (MapPassLabel)Kernel.getWindow("MapPassLabel");
				if (_tempLabelMap!=null){
					ObjectArray _objAry = API.Store.GetTempSaveActivateMapPassIndex();
					// The store record holds a flag, a map index and a pass index; the
					// preselection happens only when the flag is true.
					boolean result = Tools.ConvertBoolean(_objAry.get(0));
					int _nMapIndex = Tools.ConvertInt(_objAry.get(1));
					int _nPass = Tools.ConvertInt(_objAry.get(2));
					if (result) _tempLabelMap.SetAutoActivateMapPassIndex(_nMapIndex, _nPass);
				}
				
				SetLayUnder(_handle);
			}
			
		} else {
			OGWindow win = Kernel.getWindow("MapPassLabel");
			if ( win != null) Kernel.removeWindow("MapPassLabel");

		}
		
	}
	
	@Override
	public void Paint(Graphics g) {
		
	}

	@Override
	public void PaintOver(Graphics g) {
		API.Clutter.PaintTips(g);
		// StartTips is called with 60 on every frame while the flag is set, matching the 60-tick
		// count in UpDate.
		if (m_bShowTips){
			API.Clutter.StartTips("error_lockspass_tip", 60);
		}
	}

	@Override
	public void UpDate() {
		if (m_bShowTips){
			m_nTipsNumLog++;
			if (m_nTipsNumLog>=60){
				m_nTipsNumLog = 0;
				m_bShowTips = false;
			}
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
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK){
			ReturnBackScene();
			// Repeated here because ReturnBackScene skips setting the touch status when no return
			// scene is stored.
			API.Common.setTouchStatus(Define.MouseTouch_Released);
			result = true;
		}
		return result;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void Action_End(int id) {

	}
	
	@Override
	public void enter(){
		OGMainActivity.showAdmob();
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
	public void This_Event(int event) {
		super.This_Event(event);
		switch(event){
		// Event 12 tears down the label and clears the tip state; event 13 builds the label.
		case 12:
			ShowMapWindow(false);
			Reset();
			break;
		case 13:
			ShowMapWindow(true);
			break;
		default:
			break;
		}
	}

}
