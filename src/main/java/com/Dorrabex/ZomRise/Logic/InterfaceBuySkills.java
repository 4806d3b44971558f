/*
 * A purchase dialog for one of three skills, chosen through SetBuySkillIndex: 0 uses the fire
 * figures and animation, 1 frost, 2 blood. Paint draws three offer columns from the matching
 * constant arrays, with a pulsing buy button that UpDate scales. Three hidden ShowImage windows at
 * the column positions serve as hit areas. A touch release inside one sends a pricing code picked
 * by box and skill. The close button and the back key return to FightLayer, and exit sets the
 * index back to 0.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.ShowImage;

public class InterfaceBuySkills extends Scene implements Define {

	public InterfaceBuySkills(String name) {
		super(name);
	}

	@Override
	public void init() {
		// Runs before the children are added, so the index and column spacing are set before the
		// first paint.
		ResetData();
		AddChild(new Button(680, 85, Kernel.GetImage("Btn_Close")) {

			@Override
			public void Down(int handle) {
				Back2Scene("FightLayer");
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}
		});
		AddChild(
				new ShowImage(250, 250, Kernel.GetImage("ClickBox_3")),
				"Buy_ClickBox_0");

		AddChild(
				new ShowImage(400, 250, Kernel.GetImage("ClickBox_3")),
				"Buy_ClickBox_1");

		AddChild(
				new ShowImage(550, 250, Kernel.GetImage("ClickBox_3")),
				"Buy_ClickBox_2");
		// Once added, the boxes are hidden; OnTouchReleased still finds them by name to test
		// touches.
		Kernel.getWindow("Buy_ClickBox_0").Hide(false);
		Kernel.getWindow("Buy_ClickBox_1").Hide(false);
		Kernel.getWindow("Buy_ClickBox_2").Hide(false);
	}

	private void ResetData() {
		m_BuyIndex = 0;
		m_Step = 150;
	}

	/**
	 * These initializers run when the scene is constructed, so the images are looked up before
	 * init.
	 */
	private Image m_number = Kernel.GetImage("UseNum0");
	private Image m_numRMB = Kernel.GetImage("RMBNum");
	private Image m_numGive = Kernel.GetImage("UseNum0");
	private float m_size = 1.2f;
	private int m_BuyIndex;
	/**
	 * With 150, the columns sit at x 250, 400 and 550, the same x as the three click boxes.
	 */
	private float m_Step;

	public void SetBuySkillIndex(int _index) {
		m_BuyIndex = _index;
	}

	@Override
	public void enter() {

	}

	@Override
	public void exit() {
		ResetData();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void Paint(Graphics g) {
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0f, 0f, _ScreenWidth, _ScreenHeight),
				0x6a000000);
		g.drawImagef(Kernel.GetImage("UI_Set"), 400, 240, 0.5f, 0.5f, 1f, 1f,
				0, -1);
		g.drawImagef(Kernel.GetImage("Icon_Role"), 175, 132, 0.5f, 0.5f, 1f,
				1f, 0, -1);
		PaintBuyContent(g);
	}

	private void PaintBuyContent(Graphics g) {
		// Any index other than 0, 1 or 2 draws no offers.
		switch (m_BuyIndex) {
		case 0:
			PaintBuyTypeContent(g, "Title_BuySkill", SkillFire_BuyNum,
					SkillFire_RMBNum, SkillFire_GiveNum);
			break;
		case 1:
			PaintBuyTypeContent(g, "Title_BuySkill", SkillFrost_BuyNum,
					SkillFrost_RMBNum, SkillFrost_GiveNum);
			break;
		case 2:
			PaintBuyTypeContent(g, "Title_BuySkill_1", SkillBlood_BuyNum,
					SkillBlood_RMBNum, SkillBlood_GiveNum);
			break;
		}
	}

	private void PaintBuyTypeContent(Graphics g, String _TitleName,
			final int[] _NumList, final int[] _RMBList, final int[] _GiveList) {
		g.drawImagef(Kernel.GetImage(_TitleName), 400, 85, 0.5f, 0.5f, 1f, 1f,
				0, -1);
		// Each array must hold at least three entries. Column i is centred on x = 250 + m_Step *
		// i, which is 550 for i = 2, and its numbers sit at small fixed offsets from that x.
		for (int i = 0; i < 3; i++) {
			g.drawImagef(Kernel.GetImage("Buy_Icon"), 250 + m_Step * i, 200,
					0.5f, 0.5f, 1f, 1f, 0, -1);
			g.drawImagef(Kernel.GetImage("Buy_Give"), 250 + m_Step * i, 300,
					0.5f, 0.5f, 1f, 1f, 0, -1);
			g.drawImagef(Kernel.GetImage("Buy_Btn"), 250 + m_Step * i, 340,
					0.5f, 0.5f, m_size, m_size, 0, -1);

			switch (m_BuyIndex) {
			case 0:
				API.EffectsGlobal.PaintFireAni(g, 250 + m_Step * i, 170);
				break;
			case 1:
				API.EffectsGlobal.PaintFrostAni(g, 250 + m_Step * i, 170);
				break;
			case 2:
				API.EffectsGlobal.PaintBloodAni(g, 250 + m_Step * i, 170);
				break;
			}

			g.drawImagef(Kernel.GetImage("fu_Cheng"), 235 + m_Step * i, 225,
					0.5f, 0.5f, 1f, 1f, 0, -1);
			g.drawNumber(m_number, 243 + m_Step * i, 225, 0f, 0.5f, 1f, 1f, 0,
					_NumList[i], 1f, -1);
			g.drawNumber(m_numRMB, 260 + m_Step * i, 240, 0.5f, 0f, 1f, 1f, 0,
					_RMBList[i], 1f, -1);
			g.drawImagef(Kernel.GetImage("fu_Yuan"), 270 + m_Step * i, 250,
					0f, 0.5f, 1f, 1f, 0, -1);
			g.drawNumber(m_numGive, 263 + m_Step * i, 310, 0.5f, 1f, 1f, 1f, 0,
					_GiveList[i], 1f, -1);
		}
		g.drawImagef(Kernel.GetImage("Buy_Info"), 400, 385, 0.5f, 0.5f, 1f, 1f,
				0, -1);
		// The per-skill info image is found by appending the index, such as "Buy_info_2", and
		// drawn over Buy_Info at the same point.
		g.drawImagef(Kernel.GetImage("Buy_info_" + Tools.ConvertString(m_BuyIndex)), 400, 385,
						0.5f,
						0.5f, 1f, 1f, 0, -1);
	}

	@Override
	public void PaintOver(Graphics g) {

	}

	@Override
	public void UpDate() {
		API.EffectsGlobal.UpdateFireAni();
		API.EffectsGlobal.UpdateFrostAni();
		API.EffectsGlobal.UpdateBloodAni();
		// Shrinks by 0.01 per update and jumps back to 1.2 at 1 or below, a cycle of about 20
		// updates.
		m_size -= 0.01f;
		if (m_size <= 1) {
			m_size = 1.2f;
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
		// ClickBox
		if (Tools.HitRect("Buy_ClickBox_0", x, y)) {
			// Boxes are tested left to right and only the first hit counts. Each box gives a
			// different code for each skill, and an index outside 0 to 2 sends nothing.
			switch (m_BuyIndex) {
			case 0:
				API.Common.PricingPoint("005");
				break;
			case 1:
				API.Common.PricingPoint("008");
				break;
			case 2:
				API.Common.PricingPoint("011");
				break;
			}
		} else if (Tools.HitRect("Buy_ClickBox_1", x, y)) {
			switch (m_BuyIndex) {
			case 0:
				API.Common.PricingPoint("006");
				break;
			case 1:
				API.Common.PricingPoint("009");
				break;
			case 2:
				API.Common.PricingPoint("012");
				break;
			}
		} else if (Tools.HitRect("Buy_ClickBox_2", x, y)) {
			switch (m_BuyIndex) {
			case 0:
				API.Common.PricingPoint("007");
				break;
			case 1:
				API.Common.PricingPoint("010");
				break;
			case 2:
				API.Common.PricingPoint("013");
				break;
			}
		}

		// False is returned even after a hit, so the touch is not reported as handled.
		return false;
	}

	@Override
	public void Action_End(int id) {

	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Back2Scene("FightLayer");
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			ret = true;
		}
		return ret;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
