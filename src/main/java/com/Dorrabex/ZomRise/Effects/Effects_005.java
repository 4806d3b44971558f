/*
 * Plays the UnderFire sprite animation once at the given point, scaled 4.1 times with a delay of
 * 150, slower than the one-shot effects using 100, and finishes when the animation ends.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Effects_005  extends EffectsBase{
	
	private int action_index = 0;

	public Effects_005(float _x, float _y) {
		m_x = _x;
		m_y = _y;
		m_IsFrameFinish = 1;
		action_index = 0;
		m_EffectSprite = new SpriteX(Kernel.GetSpx("UnderFire"));
		if (m_EffectSprite != null) {
			m_EffectSprite.setImage(Kernel.GetImage("UnderFire"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(150);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(4.1f, 4.1f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}
	

	@Override
	public void Paint(Graphics g) {
		if (m_EffectSprite != null) {
			m_EffectSprite.Paint(g);
			m_EffectSprite.setAction(action_index);
		}
	}
	
	

	@Override
	public void Update() {
		if(m_EffectSprite != null)
		{
			m_EffectSprite.UpDate();
			// EffectsManager checks m_IsFrameFinish right after this Update and removes the effect
			// at 0.
			if(m_EffectSprite.IsFrameFinish())
			{
				m_IsFrameFinish = 0;
				m_EffectSprite = null;
			}
		}
		
	}

}
