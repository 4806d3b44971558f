/*
 * Builds a shade of hit type Define.Shade_2 from the "map_shade_2" sprite data and the shared
 * "map_shade" image, placed at the given point and started on action 0, then passes each paint and
 * update call to that sprite.
 */
package com.Dorrabex.ZomRise.Shade;

import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Shade_002 extends ShadeBase
{
	public Shade_002(float _x, float _y)
	{
		m_HitType = Define.Shade_2;
		
		m_ShadeSpriteX = new SpriteX(Kernel.GetSpx("map_shade_2"));
		if(m_ShadeSpriteX != null)
		{
			m_ShadeSpriteX.setImage(Kernel.GetImage("map_shade"));
			m_ShadeSpriteX.setPosition(_x, _y);
			m_ShadeSpriteX.setDelay(1000);
			m_ShadeSpriteX.setAction(0);
			m_ShadeSpriteX.setVisible(true);
			m_ShadeSpriteX.SetSpxDebug(true);
		}
	}

	@Override
	public void Paint(Graphics g)
	{
		if(m_ShadeSpriteX != null)
			m_ShadeSpriteX.Paint(g);
	}

	@Override
	public void UpDate()
	{
		if(m_ShadeSpriteX != null)
			m_ShadeSpriteX.UpDate();
	}

	/**
	 * Always false, so no hit is reported for any object.
	 */
	@Override
	public boolean HitCheck(HitObject obj)
	{
		
		return false;
	}

}
