/*
 * Shows the end-of-fight result screen and counts its numbers up from zero. FinishInfoArgs loads
 * the result: win flag, coins, kills and fight seconds. It also sets a per-update step for each
 * count and shows either the continue or the select-tollgate button. UpDate raises the shown
 * counters toward their targets each frame, and Paint draws them. Touch input stays locked until
 * every count has finished. After that, button presses or the back key activate the next pass on a
 * win and return to the FightLayer scene with either "FightLayer" or "MapPass" set as its custom
 * value.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.MyMain;
import com.ltad.core.Adunion;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.ShowImage;
import com.og.spx.SpriteX;

public class SceneFightAward extends Scene implements Define {

	/**
	 * CountVariable uses this as the number of updates each counter should take to reach its
	 * target.
	 */
	private final int m_nPlayEffectTime = 50;
	/**
	 * Spin angle of the win/lose halo, lowered in PaintWinLoseInfo by an amount scaled by frame
	 * time.
	 */
	private float m_fAniRotate = 0.0f;
	private final float m_fTransYpos = 10.0f;
	private final String[] m_strWinLoseAry = { "win_text", "lose_text" };
	private final String[] m_strAngleAniAry = { "angle_ani", "angle_ani" };

	private SpriteX m_SpriteX;
	/**
	 * Number of finished animation cycles of the Alphabet sprite, capped at 10 by UpDateSpx.
	 */
	private int m_num;
	private boolean m_bIsWin;
	/**
	 * Target coin count from FinishInfoArgs; UpDateNumber sets it to 0 once m_nCountMoney reaches
	 * it, which marks that count as done.
	 */
	private int m_nAwardMoneyNum;
	private int m_nSkillNpcNum;
	private int m_nCountMoney;
	private int m_nCountNpcNum;
	private int m_nStepMoneyVar;
	private int m_nStepNpcVar;
	/**
	 * Set to 2 when all counts are done; only that value unlocks OnTouchReleased.
	 */
	private int m_nCanClickBtn;
	private int m_nCountFightNum;
	private int m_nStepFightVar;
	/**
	 * Target fight seconds; set to 0 when the shown count reaches it, like m_nAwardMoneyNum.
	 */
	private float m_fFightTime;

	public SceneFightAward(String name) {
		super(name);

		Reset();
	}

	@Override
	public void init() {
		m_SpriteX = Kernel.GetSpx("Alphabet");

		if (m_SpriteX != null) {
			m_SpriteX.setImage(Kernel
					.GetImage("Alphabet"));
			m_SpriteX.setPosition(535.0f, 235.0f);
			m_SpriteX.setDelay(10);
			m_SpriteX.setAction(0);
			m_SpriteX.setVisible(true);
			m_SpriteX.SetSpxDebug(true);
		}

		// Buttons btn1 and btn2 share position 560,385, and FinishInfoArgs shows only one of them
		// depending on the win flag.
		AddChild(
				new ShowImage(240, 385, Kernel
						.GetImage("Btn_AnewDare")),
				"SceneFightAward_btn0");

		AddChild(new ShowImage(560, 385, Kernel
				.GetImage("Btn_ContinueDare")), "SceneFightAward_btn1");

		AddChild(new ShowImage(560, 385, Kernel
				.GetImage("Btn_SelectTollgate")), "SceneFightAward_btn2");
	}

	/**
	 * Both branches clear FightLayer's custom values before adding the new tag, so FightLayer
	 * receives a single tag: "FightLayer" when true, "MapPass" otherwise.
	 */
	public void ProGotoSelectMap(boolean _bGoReFight) {
		Kernel.gameAudio.playSfx("SFX_Button_000_Click");
		API.FightFunction.InitFightData();
		if (_bGoReFight) {
			Kernel.GetScene("FightLayer").ClearCustom();
			Kernel.GetScene("FightLayer").AddCustom("FightLayer");

			Back2Scene("FightLayer");
		} else {
			Kernel.GetScene("FightLayer").ClearCustom();
			Kernel.GetScene("FightLayer").AddCustom("MapPass");

			Back2Scene("FightLayer");
		}
	}

	public void ProAwardData() {
		// Activates the next map pass only after a win, and only when both the map and pass
		// indices are valid (non-negative).
		if (GetWinState()) {
			int nSelectMapIndex = API.Tollgate.getMapID();
			int nSelectPassIndex = API.Tollgate.getTollgateIndex();
			if (nSelectMapIndex >= 0 && nSelectPassIndex >= 0)
				API.Store.AutoActivateNextMapPassState(nSelectMapIndex,
						nSelectPassIndex, true);

		}
	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();

		// Dims the whole screen with a translucent black fill before the panel is drawn on top.
		g.drawFillRect(new RectF(0.0f, 0.0f, _ScreenWidth, _ScreenHeight),
				0x6a000000);

		// draw text frame
		g.drawImagef(Kernel.GetImage("AwardText"), 355.0f,
				190.0f, 0.5f, 0.5f, 1f, 1f, 0.0f, 0xFFFFFFFF);

		// draw win lose roundness

		PaintWinLoseInfo(g);

		PaintMoney(g);

		PaintSkillNpcNum(g);
		
		PaintFighTime(g);
	}

	protected void PaintWinLoseInfo(Graphics g) {
		if (GetWinState())
			g.drawImagef(Kernel.GetImage(m_strWinLoseAry[0]), 400, 50, 0.5f,
					0.5f, 1f, 1f, 0.0f, 0xFFFFFFFF);
		else
			g.drawImagef(Kernel.GetImage(m_strWinLoseAry[1]), 400, 50, 0.5f,
					0.5f, 1f, 1f, 0.0f, 0xFFFFFFFF);

		String _strAngleAni;
		if (GetWinState())
			_strAngleAni = m_strAngleAniAry[0];
		else
			_strAngleAni = m_strAngleAniAry[1];

		g.drawImagef(_strAngleAni, 535, 235, 0.5f, 0.5f, 1f,
				1f, m_fAniRotate, 0xFFFFFFFF);

		// The halo rotation advances here in Paint rather than in UpDate, scaled by the last frame
		// time so its speed does not depend on frame rate.
		m_fAniRotate -= (0.045 * OGMainActivity.lastTime());

		if (m_SpriteX != null) {
			m_SpriteX.Paint(g);
		}
	}

	protected void PaintMoney(Graphics g) {
		Image _numim = Kernel.GetImage("aesNum");
		if (_numim != null) {
			float _moneyPosx = 320f;
			float _moneyPosy = 245f;
			g.drawNumber(_numim, _moneyPosx, _moneyPosy, 0.0f, 0.5f, 1f, 1f,
					0.0f, m_nCountMoney, 1.0f, 0xFFFFFFFF);
		}
	}

	protected void PaintSkillNpcNum(Graphics g) {
		Image _numim = Kernel.GetImage("aesNum");
		if (_numim != null) {
			float _npcNumPosx = 320f;
			float _npcNumPosy = 190f;
			g.drawNumber(_numim, _npcNumPosx, _npcNumPosy, 0.0f, 0.5f, 1f, 1f,
					0.0f, m_nCountNpcNum, 1.0f, 0xFFFFFFFF);
		}
	}

	protected void PaintFighTime(Graphics g) {
		Image _numim = Kernel.GetImage("aesNum");
		if (_numim != null) {
			int _nFightSeconds = m_nCountFightNum;
			// Splits the seconds count into minutes and seconds within the hour; for example, 3725
			// shows as 2 and 5.
			int minute = (_nFightSeconds % 3600) / 60;
			int second = _nFightSeconds % 60;
			
			g.drawNumber(_numim, 270, 130, 0.0f, 0.5f, 1f, 1f,
					0.0f, minute, 1.0f, 0xFFFFFFFF);
			g.drawNumber(_numim, 340, 130, 0.0f, 0.5f, 1f, 1f,
					0.0f, second, 1.0f, 0xFFFFFFFF);
		}
	}

	public void PaintOver(Graphics g) {
	}

	public void UpDate() {
		UpDateSpx();

		UpDateNumber();
	}

	protected void UpDateSpx() {
		if (m_SpriteX != null) {
			m_SpriteX.UpDate();

			// Counts finished animation cycles up to 10; from then on the sprite is held on the
			// frame matching the role's grade level.
			if (m_SpriteX.IsFrameFinish()) {

				m_num++;
				if (m_num >= 10)
					m_num = 10;
			}

			if (m_num == 10) {
				m_SpriteX.setFrame(API.Role.getGradeLevel());
			}
		}
	}

	protected void UpDateNumber() {
		// Tools.CompareFloat decides whether the fight-time target counts as zero, that is,
		// whether the time count is finished.
		boolean _bParam = Tools.CompareFloat(m_fFightTime, 0.0f);
		
		// Each of the three targets is zeroed when its count reaches it, so this branch runs only
		// when all three counts are done.
		if (m_nAwardMoneyNum == 0 && m_nSkillNpcNum == 0 && _bParam) {
			if (CanClickState() != true)
				m_nCanClickBtn = 2;
		} else {

			if (m_nAwardMoneyNum > 0) {
				m_nCountMoney += m_nStepMoneyVar;
				// The final step may overshoot the target, so the count is clamped to it. For
				// example, with a target of 1200 the step is 24; after 50 updates the count is
				// exactly 1200, and it clamps on update 51.
				if (m_nCountMoney > m_nAwardMoneyNum) {
					m_nCountMoney = m_nAwardMoneyNum;
					m_nAwardMoneyNum = 0;
				}
			}

			if (m_nSkillNpcNum > 0) {
				m_nCountNpcNum += m_nStepNpcVar;
				if (m_nCountNpcNum > m_nSkillNpcNum) {
					m_nCountNpcNum = m_nSkillNpcNum;
					m_nSkillNpcNum = 0;
				}
			}
			
			
			if (m_fFightTime > 0.0f) {
				m_nCountFightNum += m_nStepFightVar;
				// Compares the int count with the float target, then truncates the target when
				// clamping.
				if (m_nCountFightNum > m_fFightTime) {
					m_nCountFightNum = (int)m_fFightTime;
					m_fFightTime = 0.0f;
				}
			}
		}
	}

	protected int CountVariable(float _ByVariable) {
		int _nRewVal = 0;

		// Zero or negative input gives step 0. Targets up to 50 step by 1. Larger targets use
		// target/50 rounded to nearest; for example, 1230 becomes 24.6 + 0.5, which truncates to
		// 25.
		if (_ByVariable <= 0.0f)
			_nRewVal = 0;
		else {
			float _fEffectTime = m_nPlayEffectTime;

			if (_ByVariable <= _fEffectTime)
				_nRewVal = 1;
			else {
				_nRewVal = (int) ((_ByVariable / _fEffectTime) + 0.5f);
			}
		}

		return _nRewVal;
	}

	protected int CountVariable(int _ByVariable) {
		return CountVariable((float) _ByVariable);
	}

	/**
	 * Expects at least four arguments, in order: win flag, coins, killed NPCs and fight seconds.
	 * Reset runs first so that counters from the previous result start again at zero.
	 */
	public void FinishInfoArgs(Object... args) {
		if (args != null) {
			Reset();

			// 获取输赢结果
			m_bIsWin = Tools.ConvertBoolean(args[0]);

			// 获取奖励金币数
			m_nAwardMoneyNum = Tools.ConvertInt(args[1]);

			// 获取击杀NPC数
			m_nSkillNpcNum = Tools.ConvertInt(args[2]);
			
			//  获取关卡总用时（秒）
			m_fFightTime = Tools.Convertfloat(args[3]);

			if (m_bIsWin) {
				OGWindow tempwin0 = Kernel
						.getWindow("SceneFightAward_btn1");
				if (tempwin0 != null) {
					tempwin0.Show(false);
				}
				OGWindow tempwin1 = Kernel
						.getWindow("SceneFightAward_btn2");
				if (tempwin1 != null) {
					tempwin1.Hide(false);
				}
			} else {
				OGWindow tempwin = Kernel
						.getWindow("SceneFightAward_btn1");
				if (tempwin != null) {
					tempwin.Hide(false);
				}
				OGWindow tempwin1 = Kernel
						.getWindow("SceneFightAward_btn2");
				if (tempwin1 != null) {
					tempwin1.Show(false);
				}
			}

			// Negative inputs are clamped to 0 and logged before the steps are computed, so a bad
			// value leaves a step of 0 and that count already done.
			if (m_nAwardMoneyNum < 0) {
				m_nAwardMoneyNum = 0;
				OG_LOG.e("SceneFightAward FinishInfoArgs ...args error\n");
			}

			if (m_nSkillNpcNum < 0) {
				m_nSkillNpcNum = 0;
				OG_LOG.e("SceneFightAward FinishInfoArgs ...args error\n");
			}
			
			if (m_fFightTime < 0.0f) {
				m_fFightTime = 0.0f;
				OG_LOG.e("SceneFightAward FinishInfoArgs ...args error\n");				
			}

			// 计算步长
			m_nStepMoneyVar = CountVariable(m_nAwardMoneyNum);
			m_nStepNpcVar = CountVariable(m_nSkillNpcNum);
			m_nStepFightVar = CountVariable(m_fFightTime);			
		}
	}

	protected void Reset() {
		m_num = 0;
		m_bIsWin = true;
		m_nAwardMoneyNum = 0;
		m_nSkillNpcNum = 0;
		m_nCountMoney = 0;
		m_nCountNpcNum = 0;
		m_nStepMoneyVar = 0;
		m_nStepNpcVar = 0;
		m_nCanClickBtn = 0;

		m_nCountFightNum = 0;
		m_nStepFightVar = 0;
		m_fFightTime = 0.0f;
	}

	protected boolean GetWinState() {
		return m_bIsWin;
	}

	public void This_Event(int event) {
		super.This_Event(event);

		switch (event) {

		// Event 12 clears all result state. Event 13 stops the guide and stores a tollgate level
		// that API.Role derives from the win flag.
		case 12:
			Reset();
			break;

		case 13:
			// 终止游戏引导
			Kernel.StopGuide();

			{
				// 设置新关卡等级
				int _level = API.Role.getStoreTollgateLevel(GetWinState());
				API.Store.setTollgateLevel(API.Tollgate.getMapID(),
						API.Tollgate.getTollgateIndex(), _level);
			}
			break;
		}
	}

	/**
	 * Stops the fight music, plays the win or fail sound based on the flag set by FinishInfoArgs,
	 * and then shows the banner and interstitial ads.
	 */
	public void enter() {
		
		Kernel.gameAudio.stopSound("Sound_FightLayer");
		
		if (!GetWinState())
			Kernel.gameAudio.playSound("Sound_FightAward_Failed", false);
		else 
			Kernel.gameAudio.playSound("Sound_FightAward_Win", false);
		
		OGMainActivity.showAdmob();

		Adunion.getInstance(MyMain._this).showInterstitialAd(
				Adunion.IAD_TYPE_GAMEGIFT);
	}

	public void exit() {
		Kernel.gameAudio.stopSound("Sound_FightAward_Win");
		Kernel.gameAudio.stopSound("Sound_FightAward_Failed");
	}

	public void pause() {

	}

	public void resume() {

	}

	public void Action_End(int id) {
	}

	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	private boolean CanClickState() {
		if (2 == m_nCanClickBtn)
			return true;

		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		boolean rereturn = true;
		do {

			// While counting is still running, the release is consumed (returns true) and nothing
			// else happens.
			if (CanClickState()) {
				if (HitRect("SceneFightAward_btn0", x, y)) {
					OGMainActivity.hideAdmob();
					
					Kernel.gameAudio.playSfx("SFX_Button_000_Click");

					// On a win, pass 1 of map 0 is excluded from auto-activation.
					if (GetWinState()) {
						int nSelectMapIndex = API.Tollgate.getMapID();
						int nSelectPassIndex = API.Tollgate.getTollgateIndex();

						if (nSelectMapIndex >= 0 && nSelectPassIndex >= 0) {
							if (nSelectMapIndex != 0 || nSelectPassIndex != 1)
								API.Store.AutoActivateNextMapPassState(
										nSelectMapIndex, nSelectPassIndex, true);
						}
					}
					ProGotoSelectMap(true);
					break;
				}

				if (GetWinState()) {
					if (HitRect("SceneFightAward_btn1", x, y)) {
						OGMainActivity.hideAdmob();
						
						Kernel.gameAudio.playSfx("SFX_Button_000_Click");

						{
							int nSelectMapIndex = API.Tollgate.getMapID();
							int nSelectPassIndex = API.Tollgate.getTollgateIndex();
							if (nSelectMapIndex >= 0 && nSelectPassIndex >= 0) {
								// On map 0, pass 1, this button does not activate the next pass.
								// Instead it calls PricingPoint("001"), and only when store pass
								// state (0,2) is not yet set.
								if (nSelectMapIndex == 0 && nSelectPassIndex == 1) {
									if (!API.Store.GetStoreMapPassState(0, 2))
										API.Common.PricingPoint("001");

								} else
									API.Store.AutoActivateNextMapPassState(
											nSelectMapIndex, nSelectPassIndex,
											true);
							}
						}
						ProGotoSelectMap(false);
						break;
					}
				} else {
					// The lose branch falls through to return false, even after this button is
					// hit.
					if (HitRect("SceneFightAward_btn2", x, y)) {
						Kernel.gameAudio.playSfx("SFX_Button_000_Click");
						ProGotoSelectMap(false);
					}
				}

				rereturn = false;
			}

		} while (false);

		return rereturn;

	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean rereturn = true;

		do {
			// The back key works at any time, without the click-state lock. On a win it activates
			// the next pass as btn0 does, and then goes to "MapPass".
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				if (GetWinState()) {
					int nSelectMapIndex = API.Tollgate.getMapID();
					int nSelectPassIndex = API.Tollgate.getTollgateIndex();
					if (nSelectMapIndex >= 0 && nSelectPassIndex >= 0) {
						if (nSelectMapIndex != 0 || nSelectPassIndex != 1)
							API.Store.AutoActivateNextMapPassState(
									nSelectMapIndex, nSelectPassIndex, true);
					}
				}
				ProGotoSelectMap(false);
				break;
			}

			rereturn = false;
		} while (false);

		return rereturn;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

	protected boolean HitRect(String _strWinName, float x, float y) {
		boolean _rereturn = false;

		do {
			// An empty name or a missing window counts as a miss.
			if (_strWinName.equals(""))
				break;

			OGWindow _win = Kernel.getWindow(_strWinName);

			if (_win != null) {
				RectF _rectf = new RectF(_win.GetOGWindowRect());
				if (_rectf.contains(x, y))
					_rereturn = true;
			}

		} while (false);

		return _rereturn;
	}
}
