package com.Dorrabex.ZomRise.Shade;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

/**
 * Base of the map obstacles; bullets test their sprite's collision boxes (BulletManager.isHit).
 */
public abstract class ShadeBase extends HitObject
{
	public SpriteX m_ShadeSpriteX;

	public abstract void Paint(Graphics g);

	public abstract void UpDate();
}
