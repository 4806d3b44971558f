/*
 * A shop scene that switches between a weapon panel and a skill panel, opens the fight, the
 * lottery and a back target, and draws the gold count. A tab tap only records a choice in m_index
 * and raises m_Bdelayed. UpDate waits a few frames, then calls ShowChildIndex, which sets the tab
 * states and lets ShowLayWindowIndex add one full-screen panel and remove the other. Custom value
 * 0 holds the scene to go back to and decides, on event 13, whether the fight button shows. Custom
 * value 2 can preselect the skill tab.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.MyMain;
import com.Dorrabex.ZomRise.Shop.LabelShopSkill;
import com.Dorrabex.ZomRise.Shop.LabelShopWeapon;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.TagStateButton;

public class GameMall extends Scene {
	/**
	 * Frame counter for the delayed tab switch; UpDate sets it back to 0 once the switch is done.
	 */
	private int m_nStep;
	private boolean m_Bdelayed;
	/**
	 * Tab to open once the delay ends: 0 weapon, 1 skill, or -1 after opening, which matches no
	 * case in UpDate.
	 */
	private int m_index;
	/**
	 * Scene name left by other code through SetDialogToSceneWay; resume acts only on "SceneWPay"
	 * or "MapPass" and then clears it.
	 */
	private String m_strCgeScene;

	public GameMall(String name) {
		super(name);
		Reset();
	}

	@Override
	public void init() {
		// GotoFight sets up the fight data before the switch to FightLayer; event 13 hides or
		// shows this button by its name.
		AddChild(new Button(725, 455, Kernel.GetImage("Btn_GotoFight"), true) {
			@Override
			public void Down(int handle) {
				GotoFight();
				Kernel.gameAudio.playSfx("SFX_Button_003_Change");
				OGMainActivity.hideAdmob();
			}
		}, "GameMall_GotoFight");
		AddChild(new TagStateButton(95, 175, new Image[] {
				Kernel.GetImage("weapon_btn"), Kernel.GetImage("weapon_btn") }) {
			@Override
			public void Down(int handle) {
				m_index = 0;
				m_Bdelayed = true;
				Kernel.gameAudio.playSfx("SFX_Button_002_Equip");
			}
		}, "GameMall_eqitem_0");
		AddChild(new TagStateButton(95, 305, new Image[] {
				Kernel.GetImage("skill_btn"), Kernel.GetImage("skill_btn") }) {
			@Override
			public void Down(int handle) {
				m_index = 1;
				m_Bdelayed = true;
				Kernel.gameAudio.playSfx("SFX_Button_002_Equip");
			}
		}, "GameMall_eqitem_1");
		AddChild(new Button(60, 25, Kernel.GetImage("Btn_Back")) {
			@Override
			public void Down(int handle) {
				ReturnBackScene();
			}
		}, "GameMall_back");

		AddChild(new Button(200, 36, Kernel.GetImage("plane64"), true) {
			@Override
			public void Down(int handle) {
				MyMain.openThunderFighter();
			}
		});
		AddChild(new Button(70, 455, Kernel.GetImage("Btn_Lottery"), true) {
			@Override
			public void Down(int handle) {
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				// Clears the lottery scene's custom values and stores "GameMall" as its first, the
				// same slot ReturnBackScene reads here, before showing it over this scene.
				Kernel.GetScene("SceneLottery").ClearCustom();
				Kernel.GetScene("SceneLottery").AddCustom("GameMall");
				Kernel.GetScene("GameMall").ShowScene("SceneLottery");
			}
		});
	}

	/**
	 * Leaves the delay armed with index 0, so after any reset the weapon tab opens once UpDate has
	 * run four times.
	 */
	public void Reset() {
		m_nStep = 0;
		m_Bdelayed = true;
		m_index = 0;
		m_strCgeScene = "";
	}

	private void GotoFight() {
		API.FightFunction.InitFightData();
		GotoScene("FightLayer");
	}

	public void SetDialogToSceneWay(String strSceneName) {
		m_strCgeScene = strSceneName;
	}

	public String GetDialogToSceneWay() {
		return m_strCgeScene;
	}

	/**
	 * Does nothing when custom value 0 is empty. FightLayer is returned to with Back2Scene and the
	 * ad is hidden; any other name is entered with GotoScene after a click sound.
	 */
	public void ReturnBackScene() {
		// 返回场景
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if (!_strSceneName.equals("")) {
			if (_strSceneName.equals("FightLayer")) {
				Back2Scene(_strSceneName);
				OGMainActivity.hideAdmob();
			} else {
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				GotoScene(_strSceneName);
			}
		}
	}

	private void ShowChildIndex(int _nIndex, boolean _IsShow) {
		TagStateButton _tempTag0 = (TagStateButton) Kernel
				.getWindow("GameMall_eqitem_0");
		TagStateButton _tempTag1 = (TagStateButton) Kernel
				.getWindow("GameMall_eqitem_1");
		// Both tab buttons must already be registered, or nothing changes; the chosen tab gets
		// state 1, the other state 0, and an index other than 0 or 1 is ignored.
		if (_tempTag0 == null || _tempTag1 == null) {
			return;
		}
		// 0 weapon tab, 1 skill tab
		switch (_nIndex) {
		case 0:
			_tempTag0.setState(1);
			_tempTag1.setState(0);
			ShowLayWindowIndex(0, true);
			ShowLayWindowIndex(1, false);
			break;
		case 1:
			_tempTag0.setState(0);
			_tempTag1.setState(1);
			ShowLayWindowIndex(1, true);
			ShowLayWindowIndex(0, false);
			break;
		default:
			break;
		}
	}

	/**
	 * Panels are looked up by window name, so showing one already registered adds nothing and
	 * hiding one that is absent does nothing.
	 */
	private void ShowLayWindowIndex(int _nIndex, boolean _IsShow) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		if (_IsShow) {
			switch (_nIndex) {
			case 0:
				OGWindow win = Kernel.getWindow("LabelShopWeapon");
				if (win == null) {
					AddChild(new LabelShopWeapon(0.0f, 0.0f, _ScreenWidth,
							_ScreenHeight, 0.0f, 0.0f), "LabelShopWeapon");
				}
				break;
			case 1:
				OGWindow win2 = Kernel.getWindow("LabelShopSkill");
				if (win2 == null) {
					AddChild(new LabelShopSkill(0.0f, 0.0f, _ScreenWidth,
							_ScreenHeight, 0.0f, 0.0f), "LabelShopSkill");
				}
				break;
			}
		} else {
			switch (_nIndex) {
			case 0:
				OGWindow win = Kernel.getWindow("LabelShopWeapon");
				if (win != null) {
					Kernel.removeWindow("LabelShopWeapon");

				}
				break;
			case 1:
				OGWindow win2 = Kernel.getWindow("LabelShopSkill");
				if (win2 != null) {
					Kernel.removeWindow("LabelShopSkill");
				}
				break;

			}
		}
	}

	@Override
	public void Paint(Graphics g) {
		g.drawImage(Kernel.GetImage("mapmenu"), 0, 0);
		API.EffectsGlobal.PaintPlayGoldNum(g, 560f, 27f);

	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {
		// Trace: a tap arms the delay with m_nStep at 0; updates one to three raise it to 3, and
		// the fourth raises it to 4, which passes the test and opens the tab.
		if (m_Bdelayed) {
			m_nStep++;
			if (m_nStep > 3) {
				switch (m_index) {
				case 0:
					ShowChildIndex(0, true);
					break;
				case 1:
					ShowChildIndex(1, true);
					break;

				}
				// Disarms the delay and clears the index so the tab is not reopened on later
				// frames.
				m_index = -1;
				m_Bdelayed = false;
				m_nStep = 0;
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
	public void enter() {

	}

	@Override
	public void exit() {
		// Drops the return target and other custom values, so the next entry must supply them
		// again.
		ClearCustom();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Both branches clear this scene's custom values and the stored name, so each request runs
		// once.
		String _str = GetDialogToSceneWay();
		if (_str.equals("SceneWPay")) {
			Kernel.GetScene("SceneWPay").ClearCustom();
			// SceneWPay receives "GameMall" then "MapPass" as its custom values before it is
			// shown.
			Kernel.GetScene("SceneWPay").AddCustom("GameMall");
			Kernel.GetScene("SceneWPay").AddCustom("MapPass");
			Kernel.GetScene("GameMall").ShowScene("SceneWPay");
			ClearCustom();
			SetDialogToSceneWay("");
		} else if (_str.equals("MapPass")) {
			ClearCustom();
			SetDialogToSceneWay("");
			Kernel.GetScene("GameMall").ClearCustom();
			// Leaves "MapPass" as the custom value that event 13 checks to keep the fight button
			// visible.
			Kernel.GetScene("GameMall").AddCustom("MapPass");
		}
	}

	@Override
	public void This_Event(int event) {
		super.This_Event(event);
		switch (event) {
		case 12:
			ClearCustom();
			ShowLayWindowIndex(0, false);
			ShowLayWindowIndex(1, false);
			break;
		case 13: {
			// Reset arms the delay, so the weapon tab opens a few frames after entry unless the
			// skill branch below changes the index.
			Reset();
			Kernel.gameAudio.playSound("Sound_StartGame");
			String _tempStr = Tools.ConvertString(GetCustom(0));
			// The fight button stays visible only when the return target is "MapPass"; any other
			// value hides it.
			if (!_tempStr.equals("MapPass")) {
				OGWindow tempwin1 = Kernel.getWindow("GameMall_GotoFight");
				if (tempwin1 != null) {
					tempwin1.Hide(false);
				}
			} else {
				OGWindow tempwin1 = Kernel.getWindow("GameMall_GotoFight");
				if (tempwin1 != null) {
					tempwin1.Show(false);
				}
			}
			// "Fight_BagWeapon" keeps the weapon tab chosen by Reset, while "Fight_BagSkill"
			// queues the skill tab instead.
			String _tempStr2 = Tools.ConvertString(GetCustom(2));
			if (_tempStr2.equals("Fight_BagWeapon")) {

			} else if (_tempStr2.equals("Fight_BagSkill")) {
				m_Bdelayed = true;
				m_index = 1;
			}
			break;
		}
		}
	}

	@Override
	public void Action_End(int id) {

	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean ret = false;
		// The back key acts like the back button and is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ReturnBackScene();
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
