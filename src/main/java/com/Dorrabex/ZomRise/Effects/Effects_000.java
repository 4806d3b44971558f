/*
 * Plays the zombie_dead sprite animation at a point and reports itself finished so EffectsManager
 * drops it. Action 0 ends as soon as the animation does, while any other action holds its last
 * frame for 200 further updates.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Effects_000 extends EffectsBase{
	
	private int m_time;
	private int action_index;
	private SpriteX m_EffectSprite;

	public Effects_000(float _x, float _y,int _index) {
		m_x = _x;
		m_y = _y;
		m_IsFrameFinish = 1;
		m_time = 200;
		
		// A nonzero index goes through getIndex, which may replace it at random; 0 is kept.
		if(_index != 0){
			action_index = getIndex(_index);
		}else{
			action_index = _index;
		}
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("zombie_dead"));
		if (m_EffectSprite != null) {
			m_EffectSprite.setImage(Kernel.GetImage("zombie_dead"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}

	@Override
	public void Paint(Graphics g) {
		if (m_EffectSprite != null) {
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.Paint(g);
		}
	}

	@Override
	public void Update() {
		if (m_EffectSprite != null) {
			m_EffectSprite.UpDate();
			if(m_EffectSprite.IsFrameFinish()){
				if(action_index == 0){
					m_EffectSprite = null;
					m_IsFrameFinish = 0;
				}else{
					m_time--;
					// Pinning the last frame keeps the finished animation visible while m_time
					// counts down.
					m_EffectSprite.setFrame(m_EffectSprite.getSequenceLength() - 1);
					
					if(action_index != 0 && m_time <= 0){
						m_time = 0;
						m_IsFrameFinish = 0;
						m_EffectSprite = null;
					}
				}
			}
		}
	}
	
	private int getIndex(int _index){
		
		// Only ten rolls change the result: 10 or 20 give 1, 30 or 40 give 2, up to 90 or 100
		// giving 5; any other roll returns the caller's index.
		switch(Tools.rand(0, 100)){
		case 10: _index = 1; break;
		case 20: _index = 1; break;
		case 30: _index = 2; break;
		case 40: _index = 2; break;
		case 50: _index = 3; break;
		case 60: _index = 3; break;
		case 70: _index = 4; break;
		case 80: _index = 4; break;
		case 90: _index = 5; break;
		case 100: _index = 5; break;
		}
		
		return _index;
	}

}
