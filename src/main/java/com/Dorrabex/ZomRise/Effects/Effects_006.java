/*
 * Shows a gold pickup: the Gold sprite at 1.5 scale rises 1.5 units per update while a plus sign,
 * the gold amount and a money icon are drawn beside it. All of it ends when the sprite animation
 * finishes.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Effects_006 extends EffectsBase{
	
	private int action_index = -1;
	private int m_goldNum;
	private Image m_fujia;
	private Image m_GoldNum;
	private Image m_GoldNumMoney;

	public Effects_006(float _x, float _y ,int _goldNum) {
		m_x = _x;
		m_y = _y;
		m_IsFrameFinish = 1;
		action_index = 0;
		m_goldNum = _goldNum;
		
		m_fujia = Kernel.GetImage("fu_jia");
		m_GoldNum = Kernel.GetImage("GoldNum");
		m_GoldNumMoney = Kernel.GetImage("GoldNumMoney");
		m_EffectSprite = new SpriteX(Kernel.GetSpx("Gold"));
		if (m_EffectSprite != null) {
			m_EffectSprite.setImage(Kernel.GetImage("Gold"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(80);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(1.5f, 1.5f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}

	@Override
	public void Paint(Graphics g) {
		// Nothing is drawn if any of the three images is missing or the effect has finished.
		if (m_EffectSprite != null && m_fujia != null && m_GoldNum != null  && m_GoldNumMoney != null) {
			
			m_EffectSprite.Paint(g);
			m_EffectSprite.setPosition(m_x, m_y);
			int _count = String.valueOf(m_goldNum).length();
			
			float x_jia = m_x + 20;
			float y_jia = m_y;
			
			float x_Num = m_x + 40;
			float y_Num = m_y + 10;
			
			// The money icon follows the digits at 23 units each: an amount of 150 has 3 digits,
			// so it is drawn at m_x + 109.
			float x_Mon = m_x + 40 + 23 * _count;
			float y_Mon = m_y + 10;
			
			g.drawImagef(m_fujia, x_jia, y_jia,0,0.5f,1.5f,1.5f,0,-1);
			g.drawNumber(m_GoldNum, x_Num, y_Num,0,1f,1f,1f,0,m_goldNum,1.0f,-1);
			g.drawImagef(m_GoldNumMoney, x_Mon, y_Mon,0,1f,1f,1f,0,-1);
		}
	}

	@Override
	public void Update() {
		if(m_EffectSprite != null)
		{
			m_EffectSprite.UpDate();
			// The sprite follows this rise because Paint copies m_x and m_y to it on every call.
			m_y -= 1.5f;
			if(m_EffectSprite.IsFrameFinish())
			{
				m_fujia = null;
				m_GoldNum = null;
				m_GoldNumMoney = null;
				m_IsFrameFinish = 0;
				m_EffectSprite = null;
			}
		}
		
	}

}
