package com.Dorrabex.ZomRise.Effects;

import com.og.DataTool.InterValTime;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

/**
 * Base of the fight effects held by EffectsManager.
 */
public abstract class EffectsBase extends InterValTime {
	public float m_x, m_y;
	/**
	 * An effect sets this to 1 when it starts and to 0 when it is done; EffectsManager then drops
	 * it.
	 */
	public int m_IsFrameFinish;
	protected SpriteX m_EffectSprite;

	public abstract void Paint(Graphics g);

	public abstract void Update();
}
