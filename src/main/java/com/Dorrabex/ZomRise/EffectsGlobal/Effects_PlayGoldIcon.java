/*
 * Shows a flashing gold coin icon at a fixed point, using the "GoldFlash" sprite at 70% scale.
 */
package com.Dorrabex.ZomRise.EffectsGlobal;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;

//播放全局金币动画效果
public class Effects_PlayGoldIcon extends ObjectBase
{
	private int m_nGoinAniTime = 0;
	
	public Effects_PlayGoldIcon(float _pos_x,float _pos_y)
	{
		action_index = 0;
		m_nGoinAniTime = 0;
		// Unlike the effects that wrap their sprite data in a new SpriteX, this one uses what
		// Kernel.GetSpx returns directly.
		m_Sprite = Kernel.GetSpx("GoldFlash");
		m_pos_x = _pos_x;
		m_pos_y = _pos_y;
		if(m_Sprite != null){
			m_Sprite.setImage(Kernel.GetImage("GoldFlash"));
			m_Sprite.setDelay(100);
			m_Sprite.setPosition(m_pos_x,m_pos_y);
			m_Sprite.setAction(action_index);
			m_Sprite.SetScaleXY(0.7f, 0.7f);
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
		if(m_Sprite != null){
			// Action 0 idles while m_nGoinAniTime counts updates, and at each multiple of 60
			// action 1 plays once. When that play finishes, the count is set to 60, so the next
			// flash comes 60 updates later, at 120. The chosen action is set on the sprite on
			// every UpDate before it steps.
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
