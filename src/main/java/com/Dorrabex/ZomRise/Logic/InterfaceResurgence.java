/*
 * Shows the revive offer after the player dies in a fight. It draws a dimmed panel with the share
 * of the stage's kill target reached, plus a gold price derived from that share. Paint recomputes
 * the price into m_ResurgenceNeedGold on every frame, and the Use button spends that value, so the
 * charge is whatever the last painted frame set. Paying sets the role's revive flag and returns to
 * FightLayer. Cancelling or pressing back also returns there, but reports a failed result and ends
 * the fight.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.MyMain;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.ltad.core.Adunion;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

public class InterfaceResurgence extends Scene {
	/**
	 * Gold charged for reviving. It is rewritten on every paint and cleared to 0 by Reset, so it
	 * stays 0 until the first frame draws.
	 */
	private int m_ResurgenceNeedGold;
	/**
	 * Cleared by pause, so the next enter skips the death sound once and then re-arms it.
	 */
	private boolean m_bPlaySound = true;

	public InterfaceResurgence(String name) {
		super(name);
		Reset();
	}

	@Override
	public void init() {
		
		AddChild(new Button(237, 382, Kernel.GetImage("buy_cancel")) {
			@Override
			public void Down(int handle) {
				BackScene();
			}

		});

		AddChild(new Button(560, 382, Kernel.GetImage("Btn_Use")) {
			@Override
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				UseResurgence();
			}

		}, "InterfaceResurgence_buy");

	}
	
	
	private void BackScene() {
		Kernel.gameAudio.playSfx("SFX_Button_000_Click");	
		Back2Scene("FightLayer");
		API.Common.setResult(false);
		//提交失败
		API.RoleManager.TheFightEnd();
	}
	
	
	public void UseResurgence(){
		// The amount is forced negative, so a deduction is always requested. When ModifiyPlayMoney
		// returns false, the not-enough-money tip is shown instead of reviving.
		if( API.Store.ModifiyPlayMoney(-Math.abs(m_ResurgenceNeedGold)) ){
			API.Role.setisRoleResurgence(true);
			OGMainActivity.hideAdmob();
			Back2Scene("FightLayer");
		}else{
			API.Clutter.StartTips("no_enough_money", 30);
		}
		
	}

	@Override
	public void This_Event(int event) {
		super.This_Event(event);
		switch (event) {
		case 13:
			Reset();
			break;
		default:
			break;
		}

	}
	
	private void Reset(){
		m_ResurgenceNeedGold = 0;
	}
	
	
	@Override
	public void enter() {
		// Animates from half a screen height above the top to the screen centre, with 400 as the
		// last argument.
		play_Move(GetWidth()/2, -GetHeight()/2, GetWidth()/2, GetHeight()/2, 400);
		if (m_bPlaySound) {
			Kernel.gameAudio.playSfx("SFX_Role_Dead");
		} else {
			m_bPlaySound = true;
		}
		
		//显示插屏广告
		Adunion.getInstance(MyMain._this).showInterstitialAd(Adunion.IAD_TYPE_GAMEGIFT);
		OGMainActivity.showAdmob();
	}

	@Override
	public void exit() {
		
	}

	@Override
	public void pause() {
		m_bPlaySound = false;

	}

	@Override
	public void resume() {

	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth(), _ScreenHeight = Kernel
				.GetScreenHeight();

		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight),
				0x69000000);

		g.drawImagef(Kernel.GetImage("UI_frame"), 400, 240, 0.5f, 0.5f, 1.0f,
				1.0f, 0.0f, -1);
		
		g.drawImagef(Kernel.GetImage("Resurgence_Icon"), 400, 80, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, -1);
		
		g.drawImagef(Kernel.GetImage("Resurgence_explain"), 400, 220, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, -1);
		
		//进度
		paintTaskProgress(g);
		

	}
	
	
	public void paintTaskProgress(Graphics g){
		float _KillNPCNum = API.Common.getKillNPCNum();

		// 根据地图ID和当前副本索引拿到完成这个副本要杀掉怪物的数量
		RepetencyStruct m_RepetencyStruct = API.RepetencyXml
				.GetRepetencyInfo(
						API.Tollgate.getMapID(),
						API.Tollgate.getTollgateIndex());
		
		
		float _all = m_RepetencyStruct.First + m_RepetencyStruct.Second;
		
		
		// Kills as a percentage of First plus Second from the stage record; for example, 15 kills
		// out of 40 gives 37.5.
		float _percentage = _KillNPCNum / _all * 100;
		Image _numim = Kernel.GetImage("KillNum");
		if (_numim != null){
			g.drawNumber(_numim, 523, 234, 0.5f, 0.5f, 1.1f,
					1.1f, 0, Tools.ConvertInt(_percentage), 1, -1);
		}
		//需要多少金币复活
		paintResurgenceNeedGold(g,_percentage);
	}
	
	
	private void paintResurgenceNeedGold(Graphics g,float _percentage){
		// Percentages at or below 10 are raised to 10, then only the whole tens are kept and
		// multiplied by 1000: 37.5 gives 3000 gold, 5 gives 1000, and 100 gives 10000.
		m_ResurgenceNeedGold = ((int)((_percentage <=10 ?10:_percentage)/10))*1000;
		Image _numim = Kernel.GetImage("aesNum");
		if (_numim != null){
			g.drawNumber(_numim, 533, 292, 0.5f, 1.0f, 1f,
					1.0f, 0,m_ResurgenceNeedGold, 1, -1);
		}
		
	}


	@Override
	public void PaintOver(Graphics g) {
		API.Clutter.PaintTips(g);
	}

	@Override
	public void UpDate() {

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
	public void Action_End(int id) {
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean result = false;
		  // Back acts like the cancel button and consumes the key.
		  if(keyCode == KeyEvent.KEYCODE_BACK){
			  BackScene();	  
			  result = true;
		  }
		return result;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {

		return false;
	}
	
	

}
