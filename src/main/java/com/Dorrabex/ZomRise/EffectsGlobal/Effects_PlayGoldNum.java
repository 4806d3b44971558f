/*
 * Shows the player's money as a flashing "GoldFlash" coin at half scale, followed by the amount
 * drawn with the "UseNum0" digit images. The amount is read from API.Store.GetPlayMoney() on every
 * Paint, so it tracks the stored value without any refresh call. Drawing and updating are split
 * into protected steps (PaintMoney, PaintGoldFlash and UpdateGoldFlash) so that each part can be
 * overridden on its own.
 */
package com.Dorrabex.ZomRise.EffectsGlobal;

import com.Dorrabex.ZomRise.Data.API;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;

//播放全局金币动画和数字效果
public class Effects_PlayGoldNum extends ObjectBase
{
	private int m_nGoinAniTime = 0;
	
	public Effects_PlayGoldNum(float _pos_x,float _pos_y)
	{
		action_index = 0;
		m_nGoinAniTime = 0;
		m_Sprite = Kernel.GetSpx("GoldFlash");
		m_pos_x = _pos_x;
		m_pos_y = _pos_y;
		if(m_Sprite != null){
			m_Sprite.setImage(Kernel.GetImage("GoldFlash"));
			m_Sprite.setDelay(100);
			m_Sprite.setPosition(m_pos_x,m_pos_y);
			m_Sprite.setAction(action_index);
			m_Sprite.SetScaleXY(0.5f, 0.5f);
			m_Sprite.setVisible(true);
			m_Sprite.SetSpxDebug(true);
		}
	}

	@Override
	protected void Reset() {
		
	}
	
	@Override
	public void Paint(Graphics g) {
		if(g!=null){
			PaintMoney(g);
		}
	}

	/**
	 * The coin is drawn first, so the number sits on top of it. The number starts 25 to the right
	 * of and 2 above the coin's point.
	 */
	protected void PaintMoney(Graphics g) {
		PaintGoldFlash(g);
		Image _numim = Kernel.GetImage("UseNum0");
		if(_numim != null){
			float _moneyPosx = m_pos_x+25;
			float _moneyPosy = m_pos_y-2;
			int _nMoneyNum = API.Store.GetPlayMoney();
			g.drawNumber(_numim, _moneyPosx, _moneyPosy, 0, 0.5f, 1f, 1f, 0, _nMoneyNum , 1,0xffffffff);
		}
	}
	
	protected void PaintGoldFlash(Graphics g) {
		if(m_Sprite != null){
			m_Sprite.setPosition(m_pos_x,m_pos_y);
			m_Sprite.Paint(g);			
		}
	}
	
	@Override
	public void UpDate() {
		UpdateGoldFlash();
	}

	protected void UpdateGoldFlash() {
		if(m_Sprite != null){
			// This is the same cycle as the gold icon effect: action 1 plays after every 60
			// updates of action 0, and the count is reset to 60 so the next flash follows 60
			// updates later.
			if(action_index==0){
				m_nGoinAniTime++;
				if(m_nGoinAniTime%60==0){
					action_index = 1;
				}
			}else if(action_index==1){
				if(m_Sprite.IsFrameFinish()){
					action_index = 0;	
					m_nGoinAniTime = 60;
				}
			}
			m_Sprite.setAction(action_index);
			m_Sprite.UpDate();			
		}
	}

	@Override
	public boolean CollidesCheck(ObjectBase _ObjectBase) {
		return false;
	}
}
