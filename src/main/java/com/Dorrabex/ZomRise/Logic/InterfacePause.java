/*
 * Pause overlay for the fight scene, with buttons to resume, open help, quit to map selection, and
 * toggle music and sound effects. enter() requests an interstitial and shows the banner ad, and
 * leaving for the fight scene hides the banner. UpDate advances a scale ramp and a rotation angle,
 * and Paint draws a dimmed backdrop and two copies of an image at the resume button's position
 * turning in opposite directions. Scene events 12 and 13 reset the animation and resync the toggle
 * buttons with the audio settings.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.MyMain;
import com.ltad.core.Adunion;
import com.og.DataTool.ObjectArray;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.TagStateButton;

public class InterfacePause extends Scene implements Define{
	private float m_fAniRotate = 0;
	/**
	 * Scale ramp value driven by UpDateScaleBg, with m_nScaleCtr as its phase: 0 grows, 1 shrinks,
	 * 2 holds.
	 */
	private float scaleXY_ratio;
	private int   m_nScaleCtr;
	/**
	 * Set when help is opened so that resume() knows to show this overlay again.
	 */
	private boolean m_bSelfShow;	
	/**
	 * Centre of the resume button, captured in init(), where the rotating images are drawn.
	 */
	private PointF PointFpausebackangle=new PointF(0,0);
	
	public InterfacePause ( String name ){
		super ( name );
		Reset();
	}
	
	protected void Reset(){
		m_fAniRotate = 0;
		scaleXY_ratio = 0.05f;
		m_nScaleCtr = 0;
	}
	
	public void init(){
		//返回游戏
		int Handle_BackBattle =	AddChild ( new Button ( 397, 246, Kernel.GetImage("Btn_BackBattle")){
			@Override
			public void Down ( int handle ){
				Back2Scene ( "FightLayer" );
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				OGMainActivity.hideAdmob();
			}
		});
		
		OGWindow _win=Kernel.getWindow(Handle_BackBattle);
		if(_win!=null){
			float _posx=_win.GetPosX();
			float _posy=_win.GetPosY();
			PointFpausebackangle.set(_posx, _posy);
		}
		//游戏帮助
		AddChild ( new Button ( 570, 216, Kernel.GetImage("gameing_help") ){
			@Override
			public void Down ( int handle ){
				// The help scene gets this scene's name and a true flag as custom values before it
				// opens, and this overlay hides behind it.
				Kernel.GetScene( "GameHelp").ClearCustom();
				Kernel.GetScene( "GameHelp").AddCustom( "InterfacePause");
				Kernel.GetScene( "GameHelp").AddCustom(true);
				Kernel.GetScene("InterfacePause").ShowScene("GameHelp");
				m_bSelfShow = true;
				Kernel.GetScene("InterfacePause").Hide( false );
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}
		});
		//关闭界面
		AddChild ( new Button ( 574, 282, Kernel.GetImage("Btn_BattleEnd")){
			@Override
			public void Down ( int handle ){
				// Fight data is reset and the current map and pass indices are saved, then the
				// fight scene returns carrying the custom value "MapPass".
				API.FightFunction.InitFightData(); //初始化游戏属性
				int nSelectMapIndex  = API.Tollgate.getMapID();
				int nSelectPassIndex = API.Tollgate.getTollgateIndex();
				API.Store.SetTempSaveActivateMapPassIndex(new ObjectArray(true, nSelectMapIndex, nSelectPassIndex));
				Kernel.GetScene("FightLayer").ClearCustom(); 
				Kernel.GetScene("FightLayer").AddCustom("MapPass");
				Back2Scene( "FightLayer");
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}
		});
		//音效--音乐
		Image[] _BtnArraymusic = new Image[2];
		_BtnArraymusic[0] = Kernel.GetImage("Btn_Pass_Music");
		_BtnArraymusic[1] = Kernel.GetImage("Btn_Pass_Music1");
		Image[] _BtnArraysound = new Image[2];
		_BtnArraysound[0] = Kernel.GetImage("Btn_Pass_Sound");
		_BtnArraysound[1] = Kernel.GetImage("Btn_Pass_Sound1");
		//音乐
		AddChild ( new TagStateButton ( 228, 214, _BtnArraymusic ){
			@Override
			public void Down ( int handle ){
				TagStateButton _tagbtn = (TagStateButton)Kernel.getWindow(handle);
				if(_tagbtn != null) {
					int _state = _tagbtn.getState();
					switch(_state){
					// Button state 0 turns music on and state 1 turns it off; pro_tagbtn_state
					// uses the same mapping in the other direction.
					case 0: if(!Kernel.GetOpenMediaPlayer()) Kernel.SetOpenMediaPlayer(true); 
					    break;
					case 1: if(Kernel.GetOpenMediaPlayer()) Kernel.SetOpenMediaPlayer(false);
					    break;
					default:break;
				}
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}
			}
		},"Pause_sound_on_off");
		//音效
		AddChild ( new TagStateButton ( 226, 284, _BtnArraysound ){
			@Override
			public void Down ( int handle ){
				TagStateButton _tagbtn = (TagStateButton)Kernel.getWindow(handle);
				if(_tagbtn != null) {
					int _state = _tagbtn.getState();
					switch(_state){
					case 0: 
						if(!Kernel.GetOpenSoundSfx()) Kernel.SetOpenSoundSfx(true);
						break;
					case 1:
						if(Kernel.GetOpenSoundSfx()) Kernel.SetOpenSoundSfx(false);
						break;
					default:break;
				}
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}
			}
		},"Pause_sfx_on_off");
		
		m_bSelfShow = false;		
	}
	
	/**
	 * 初始化函数-进入场景
	 */
	@Override
	public void enter(){
		Adunion.getInstance(MyMain._this).showInterstitialAd(Adunion.IAD_TYPE_GAMEPAUSE);
		OGMainActivity.showAdmob();
	}
	/**
	 * 销毁
	 */
	@Override
	public void exit(){
	}
	/**
	 * 暂停
	 */
	@Override
	public void pause(){
		
	}
	/**
	 * 恢复
	 */
	@Override
	public void resume(){
		// Reshows the overlay only when it was hidden to open help.
		if ( m_bSelfShow == true ){
			Kernel.GetScene("InterfacePause").Show( false );
			m_bSelfShow = false;
		}
	}
	/**
	 * 在弹出界面的时候，更新
	 */
	@Override
	public void PaintOver(Graphics g){
		
	}
	/**
	 * 绘制底部界面
	 */
	@Override
	public void Paint(Graphics g){
		float _ScreenWidth  = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 0x8f000000);
		
		// The same image is drawn twice with opposite rotations, so the two copies turn against
		// each other.
		g.drawImagef("pause_back_angle", PointFpausebackangle.x, PointFpausebackangle.y, .5f, .5f, 1, 1, m_fAniRotate, -1);
		g.drawImagef("pause_back_angle", PointFpausebackangle.x, PointFpausebackangle.y, .5f, .5f, 1, 1, -m_fAniRotate, -1);
		
	}	
	protected void UpDateBackAngle(){
		// The rotation scales with OGMainActivity.lastTime(), so the spin rate does not depend on
		// how often frames run.
		m_fAniRotate -= 0.075 * OGMainActivity.lastTime();
		if( m_fAniRotate <= -360 )
		{
			// Wrapping keeps the angle small. For example, -360.6 becomes about -0.6.
			m_fAniRotate = m_fAniRotate % 360;
		}
	}
	/**
	 * 该场景在其他场景之下，更新
	 */
	@Override
	public void UpDate(){
		UpDateScaleBg();
		UpDateBackAngle();
	}
	
	@Override
	public void This_Event(int event){
		super.This_Event(event);
		
		switch ( event ){
		// Event 12 restarts both animations, and event 13 syncs the toggle buttons with the
		// current audio settings.
		case 12:	
		    Reset();
			break;
		case 13:
			pro_tagbtn_state();
			break;			
		}
	}
	
	public void pro_tagbtn_state(){
		boolean _isMedia = Kernel.GetOpenMediaPlayer();
		boolean _isSound = Kernel.GetOpenSoundSfx();
		
		TagStateButton _tagbtn = (TagStateButton)Kernel.getWindow("Pause_sound_on_off");
		if ( _tagbtn != null ){
			if ( _isMedia )
				_tagbtn.setState(0);
			else
				_tagbtn.setState(1);
		}
		
		_tagbtn =   (TagStateButton)Kernel.getWindow("Pause_sfx_on_off");
		if ( _tagbtn != null ){
			if ( _isSound )
				_tagbtn.setState(0);
			else
				_tagbtn.setState(1);
		}
	}
	
	/**
	 * 开始点击
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y){
		return false;
	}
	/**
	 * 移动
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y){
		return false;
	}
	/**
	 * 点击完成
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y){
		return false;
	}
	public void UpDateScaleBg(){
		// Starting from 0.05, growing by 0.4 gives 0.45, 0.85, then 1.25, which passes 1.2 and
		// switches to shrinking. Shrinking by 0.08 gives 1.17, then 1.09, which is clamped to 1.1,
		// and phase 2 then stops all changes.
		switch(m_nScaleCtr){
		case 0: 
			scaleXY_ratio += 0.4f;
			if ( scaleXY_ratio > 1.2f ){   
				m_nScaleCtr = 1; }
			break;
		case 1: 
			scaleXY_ratio -= 0.08f;
			if ( scaleXY_ratio < 1.1f ){
				scaleXY_ratio = 1.1f;
				m_nScaleCtr   = 2;
			} break;
		}
	}
	/**
	 * 完成动作后
	 */
	@Override
	public void Action_End(int id){
		
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			// Back does the same as the resume button.
			Back2Scene("FightLayer");
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			OGMainActivity.hideAdmob();
			return true;
		}
		
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {	
		return false;
	}
}
