/*
 * Runs a paid lottery wheel that awards medikits. Pressing the arrow button deducts
 * SINGLE_PRICELOTTERY coins and, only if that succeeds, starts the spin. UpDate drives the spin in
 * three phases: speed-up, slow-down, then creeping until the angle lands near zero. On landing it
 * picks a random medikit count, stores it and shows it. Both the back button and the back key are
 * blocked with a tip while the spin runs.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

public class SceneLottery extends Scene implements Define {

	/**
	 * True from a successful purchase until the wheel lands; while true, every input is blocked.
	 */
	private boolean m_bIsLottery;
	private float m_fAniRotate;
	/**
	 * Update ticks since the last speed change; a change happens after 11 ticks.
	 */
	private int m_nCountTimeNum;
	/**
	 * Number of speed changes so far; phase boundaries are at 18 and 40.
	 */
	private int m_nIntoCount;
	private float m_fRotateSpeedValue = 0.0f;
	private int m_nMedikitNum = 1;
	private boolean m_bShowMedikitNum;

	public SceneLottery(String name) {
		super(name);

		Reset();
	}

	@Override
	public void init() {
		AddChild(new Button(190, 241, Kernel
				.GetImage("Lottery_arrow"), true) {
			// Reset clears the previous award display before charging. The click sound plays
			// whether or not the purchase succeeds.
			public void Down(int handle) {
				if (m_bIsLottery) {
					API.Clutter.StartTips("tip_error_operator",
							60);
					return;
				} else {
					Reset();

					// 扣取玩家金币，成功才开始抽奖
					int _nConsumePrice = SINGLE_PRICELOTTERY;
					// The price is negated through Math.abs, so a coin deduction is requested
					// whatever sign the constant has.
					boolean result = API.Store.ModifiyPlayMoney(-Math
							.abs(_nConsumePrice));
					if (result) {
						m_bIsLottery = true;
					} else {
						API.Clutter.StartTips("no_enough_money",
								60);
					}

					Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}
			}

		});

		AddChild(new Button(60.0f, 25.0f, Kernel
				.GetImage("Btn_Back")) {
			public void Down(int handle) {
				if (m_bIsLottery) {
					API.Clutter.StartTips("tip_error_operator",
							60);
					return;
				} else {
					ReturnBackScene();

					Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}
			}
		});
	}

	protected void Reset() {
		m_bIsLottery = false;
		m_fAniRotate = 0.0f;
		m_nCountTimeNum = 0;
		m_nIntoCount = 0;
		m_fRotateSpeedValue = 0.0f;
		m_nMedikitNum = 1;
		m_bShowMedikitNum = false;
	}

	public void UpDate() {
		if (m_bIsLottery) {
			// 阶动参数
			final float _speedUpSteps = 18f;
			final float _allSteps = 40f;

			// 速度参数
			final float _speedVal0 = 0.035f;
			final float _speedVal1 = 10.0f;
			final float _speedVal2 = 2.0f;
			final float _speedVal3 = 1.5f;

			// 取真最终角度
			if (m_fAniRotate > 360.0f)
				m_fAniRotate %= 360.0f;

			// Speed-up phase: the extra speed rises by 2 every 11 ticks for 18 steps, reaching 36.
			if (m_nIntoCount < _speedUpSteps) {
				m_fAniRotate += (_speedVal0 * OGMainActivity.lastTime())
						+ m_fRotateSpeedValue;

				// 计算时间差，步长
				m_nCountTimeNum++;
				if (m_nCountTimeNum > _speedVal1) {
					m_fRotateSpeedValue += _speedVal2;
					m_nCountTimeNum = 0;
					m_nIntoCount++;
				}
			} else if (m_nIntoCount < _allSteps) {
				m_fAniRotate += (_speedVal0 * OGMainActivity.lastTime())
						+ m_fRotateSpeedValue;

				m_nCountTimeNum++;
				if (m_nCountTimeNum > _speedVal1) {
					m_fRotateSpeedValue -= _speedVal3;
					m_nCountTimeNum = 0;
					m_nIntoCount++;
				}
			} else {
				// Final phase: the wheel creeps at the base rate plus 1.5 until Tools.CompareFloat
				// with tolerance 4.5 reports the angle near zero.
				if (Tools.CompareFloat(m_fAniRotate, 0.0f, 4.5f)) {
					// Reset also sets m_nMedikitNum back to 1 and hides the award, so the award
					// values are set after it.
					Reset();

					// 随机奖励，并且恢复按钮状态
					m_nMedikitNum = RandMedikit();

					m_bShowMedikitNum = true;
					Kernel.gameAudio.playSfx("SFX_faceSignin");

					// The award is passed through Math.abs, so only a positive count is added.
					boolean result = API.Store.ModifiyUseSkillBlood(Math
							.abs(m_nMedikitNum));

					if (!result) {
						OG_LOG.e("SceneLottery  Award Fail");
					}
				} else {
					m_fAniRotate += (_speedVal0 * OGMainActivity.lastTime());

					m_fAniRotate += _speedVal3;
				}
			}
		}

		API.EffectsGlobal.UpdateBloodAni();
	}

	public int RandMedikit() {
		// Values below 85 give 1 medikit, 85 to 94 give 2, and anything higher gives 3; for
		// example, 90 gives 2.
		int _nSpv = Tools.rand(0, 100);

		if (_nSpv < 85)
			return 1;
		else if (_nSpv >= 85 && _nSpv < 95)
			return 2;
		else
			return 3;
	}

	public void Paint(Graphics g) {
		g.drawImage(Kernel.GetImage("Lottery_back"), 0.0f, 0.0f);

		g.drawImagef(Kernel.GetImage("Award_angle"), 190.0f, 241.0f, 0.5f,
				0.5f, 1f, 1f, m_fAniRotate, 0xFFFFFFFF);

		// 奖励物品，奖励数字
		PaintMedikitAward(g);

		// 抽奖提示
		PaintTipsConsumeNum(g);

		// 绘制玩家金币
		API.EffectsGlobal.PaintPlayGoldNum(g, 560.0f, 27.0f);
	}

	protected void PaintMedikitAward(Graphics g) {
		if (m_bShowMedikitNum) {
			API.EffectsGlobal.PaintBloodAni(g, 510.0f, 260.0f);

			Image UseNumim = Kernel.GetImage("UseNum0");
			Image _slashIm = Kernel.GetImage("fu_Cheng");
			if (UseNumim != null && _slashIm != null)
				g.drawNumberLineDetach(UseNumim, _slashIm, 545.0f, 265.0f, m_nMedikitNum,
						0.0f, 0.0f);
		}
	}

	protected void PaintTipsConsumeNum(Graphics g) {
		Image _numim = Kernel.GetImage("UseNum0");
		if (_numim != null) {

			float _moneyPosx = 650f;
			float _moneyPosy = 400f;

			int _TotalPrices = Math.abs(SINGLE_PRICELOTTERY);

			g.drawNumber(_numim, _moneyPosx, _moneyPosy, 0.0f, 0.5f, 1f, 1f,
					0.0f, _TotalPrices, 1.0f, 0xFFFFFFFF);
		}
	}

	public void PaintOver(Graphics g) {
		// Drawn in PaintOver so the button circle and tips appear above the wheel and the buttons.
		API.EffectsGlobal.PaintBtnCircle(g, 0, 770.0f, 26.0f);
		API.Clutter.PaintTips(g);
	}

	public void ReturnBackScene() {
		// Custom slot 0 holds the name of the scene to return to. If it converts to an empty
		// string, the scene stays.
		Object _tempObj = GetCustom(0);

		String _strSceneName = Tools.ConvertString(_tempObj);

		if (!_strSceneName.equals(""))
			Back2Scene(_strSceneName);
	}

	public void This_Event(int event) {
		super.This_Event(event);

		switch (event) {

		case 12:
			Reset();
			break;
		}

	}

	public void enter() {

	}

	public void exit() {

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

	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean rereturn = true;

		do {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// The back key is consumed (returns true) whether it is blocked with a tip or
				// leads back.
				if (m_bIsLottery) {
					API.Clutter.StartTips("tip_error_operator",
							60);
					break;
				} else {
					ReturnBackScene();
				}
				break;
			}

			rereturn = false;
		} while (false);

		return rereturn;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
