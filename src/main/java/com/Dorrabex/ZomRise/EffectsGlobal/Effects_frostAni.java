/*
 * Plays the "frost_ani" sprite animation at a fixed point, at 90% scale with a 300 delay. Paint
 * re-applies m_pos_x and m_pos_y before each draw, so moving the effect only needs those fields.
 * UpDate sets the inherited action_index on the sprite before stepping it. CollidesCheck always
 * returns false, so the effect never collides.
 */
package com.Dorrabex.ZomRise.EffectsGlobal;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;
import com.og.spx.SpriteX;

//冰冻效果动画
public class Effects_frostAni extends ObjectBase
{
	public Effects_frostAni(float _pos_x,float _pos_y)
	{
		m_pos_x = _pos_x;
		m_pos_y = _pos_y;
		m_Sprite = new SpriteX(Kernel.GetSpx("frost_ani"));
		if(m_Sprite != null){
			m_Sprite.setImage(Kernel.GetImage("frost_ani"));
			m_Sprite.setPosition(m_pos_x,m_pos_y);
			m_Sprite.setDelay(300);
			m_Sprite.setAction(0);
			m_Sprite.SetScaleXY(0.9f, 0.9f);
			m_Sprite.setVisible(true);
			m_Sprite.SetSpxDebug(true);
		}
	}

	@Override
	protected void Reset() {
	}
	
	@Override
	public void Paint(Graphics g) {
		if(m_Sprite != null){
			m_Sprite.setPosition(m_pos_x,m_pos_y);
			m_Sprite.Paint(g);
		}
	}

	@Override
	public void UpDate() {
		//动画播放
		m_Sprite.setAction(action_index);
		m_Sprite.UpDate();
	}

	@Override
	public boolean CollidesCheck(ObjectBase _ObjectBase) {
		return false;
	}
	
}
