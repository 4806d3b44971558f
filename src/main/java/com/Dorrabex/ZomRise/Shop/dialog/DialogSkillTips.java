/*
 * Confirms equipping a skill from the skill bag. enter() takes the skill number and name from the
 * custom argument array and uses the name as the tip image key. UpDate() pops the image in before
 * showing the cancel and employ buttons. Employ swaps in the chosen skill through
 * ProDispenseCustomArgs(2) and leaves a ("FightLayer", "sure") argument on "SceneBagSkill". Every
 * other exit also returns there, and exit() resets state and clears the arguments.
 */
package com.Dorrabex.ZomRise.Shop.dialog;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;

import java.util.Vector;

public class DialogSkillTips extends Scene implements Define{

	private String m_strTipImage;
	private int    m_nScaleCtr;
	private float  scaleXY_ratio;
	/**
	 * Sure handle at index 0, cancel at 1; both are shown together once the pop-in settles.
	 */
	private Vector<Integer> m_VecHand = new Vector<Integer>();
	public DialogSkillTips(String  strName)
	{
		super(strName);
	}
	
	@Override
	public void init() 
	{
		ResetData();
		int nhandlecancel = AddChild(new Button(GetWidth()/2.f-100,340,
				Kernel.GetImage("buy_cancel"))
		{
			@Override
			public void Down(int anchor) 
			{
				Back2Scene("SceneBagSkill");
				Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			}	
		});
		int nhandleSure = AddChild(new Button(GetWidth()/2.f+100,340,
				Kernel.GetImage("Btn_Employ"))
		{
			@Override
			public void Down(int anchor) {
				ProDispenseCustomArgs(2);
				// Clearing first makes the FightLayer/sure pair the only argument left on
				// SceneBagSkill.
				Kernel.GetScene("SceneBagSkill").ClearCustom();
				Kernel.GetScene("SceneBagSkill").AddCustom("FightLayer", "sure");
				Back2Scene("SceneBagSkill");
				Kernel.gameAudio.playSfx("SFX_Button_002_Equip");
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
		m_strTipImage = "";
	}

	@Override
	public void Paint(Graphics g) 
	{
		float w = Kernel.GetScreenWidth();
		float h = Kernel.GetScreenHeight();
		//背景
		g.drawFillRect(new RectF(0, 0, w, h), 0x6a000000);
		
		float saleX = Kernel.GetScreenWidth() / 2f;
		float saleY = Kernel.GetScreenHeight() / 2f - 40;
		//画tips
		if(!m_strTipImage.equals(""))
		{
			Image imBack = Kernel.GetImage("shop_skill_tip_back");
			if(imBack != null){
				g.drawImagef(imBack, saleX, saleY, 0.5f, 0.6f, scaleXY_ratio, scaleXY_ratio, 0, 0xffffffff);
			}
			Image im = Kernel.GetImage(m_strTipImage);
			if(im != null){
				// The tip image is drawn 0.3 larger than its backing, ending at scale 1.0 over a
				// 0.7 back.
				g.drawImagef(im, saleX, saleY, 0.5f, 0.6f, scaleXY_ratio+0.3f, scaleXY_ratio+0.3f, 0, 0xffffffff);
			}
		}
	}
	
	@Override
	public void UpDate() {
		OG_LOG.e("+000000000000000     " + m_nScaleCtr);
		// From 0.05 the scale rises 0.2 per frame to about 1.05, then falls 0.08 per frame and is
		// clamped at 0.7, about ten frames in all. Here the buttons are always shown at the end.
		switch(m_nScaleCtr){
		case 0:
			scaleXY_ratio += 0.2f;
			if(scaleXY_ratio > 1.0f){
				m_nScaleCtr = 1;
				OG_LOG.e("+111111111111     " + scaleXY_ratio);
			}
			break;
		case 1:
			scaleXY_ratio -= 0.08f;
			if(scaleXY_ratio < 0.7f){
				scaleXY_ratio = 0.7f;
				m_nScaleCtr = 2;
				ShowHandleNode(m_VecHand);
				OG_LOG.e("22222222222222222     " + scaleXY_ratio);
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
	public boolean OnTouchReleased(int point, float x, float y) {
		// Any touch release closes the dialog, whether or not the buttons are visible yet.
		Back2Scene("SceneBagSkill");
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode,KeyEvent event) 
	{
		boolean bl = false;
		if(keyCode == KeyEvent.KEYCODE_BACK){
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			Back2Scene("SceneBagSkill");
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
	
	public void ProDispenseCustomArgs(int nFlag){
		ObjectArray array = GetCustomArray();
		if(array != null)
		{
			// Layout: 0 skill number, 1 skill name; a null array makes every flag a no-op.
			int    skillNo	 	= Tools.ConvertInt(array.get(0));
			String skillName 	= Tools.ConvertString(array.get(1));
			switch (nFlag) {
			case 0:
				m_strTipImage = skillName;
				break;
			case 1:
				ResetData();
				ClearCustom();
				break;
			case 2:
				if(API.Clutter.GetCurrSkillStruct() != null){
					// Swapping happens only when a current skill exists and differs from the
					// chosen number, so choosing the equipped skill does nothing.
					if(API.Clutter.GetCurrSkillStruct().Skill_NO != skillNo){
						API.Clutter.SwapGunsAppendSkill(skillNo);
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
}
