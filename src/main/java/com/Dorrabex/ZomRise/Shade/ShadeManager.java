/*
 * Keeps one shade object and passes each frame's paint, update and bullet hit check to it,
 * skipping all three while the slot is empty. Create fills only an empty slot, so Reset must run
 * before another type can be created.
 */
package com.Dorrabex.ZomRise.Shade;

import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.og.Kernel.Graphics;

public class ShadeManager
{
	public ShadeBase m_ShadeBase;
	
	public ShadeManager()
	{
		
	}
	
	public void Paint(Graphics g)
	{
		if(m_ShadeBase != null)
			m_ShadeBase.Paint(g);		
	}
	
	public void Reset()
	{
		if(m_ShadeBase != null)
			m_ShadeBase = null;
	}
	
	public void Create(int type,float _x,float _y)
	{
		if(m_ShadeBase == null)
		{
			switch (type) {
			case 0:
				m_ShadeBase = new Shade_000(_x,_y);
				break;
			case 1:
				m_ShadeBase = new Shade_001(_x,_y);
				break;
			case 2:
				m_ShadeBase = new Shade_002(_x,_y);
				break;
			case 3:
				m_ShadeBase = new Shade_003(_x,_y);
				break;

			// Types outside 0 to 3 leave the slot empty.
			default:
				break;
			}
		}
	}
	
	public void UpDate()
	{		
		if(m_ShadeBase != null)
			m_ShadeBase.UpDate();
	}
	
	public void HitCheckBulletAndShade(BulletBase _bulletBase)
	{
		if(m_ShadeBase != null)
		{
			if(_bulletBase.HitCheck(m_ShadeBase))
			{
			}
		}
	}
}
