/*
 * Draws a rotating ring image for buttons, chosen by m_ntype. Only type 0, the "Recharge_quan"
 * ring at a fixed point, is drawn or turned; any other type draws nothing.
 */
package com.Dorrabex.ZomRise.EffectsGlobal;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;

//按钮旋转圆圈特效
public class Effects_BtnCircle extends ObjectBase
{
	//不同位置的按钮特效
	private float m_Round = 0.0f;//旋转角度
	public Effects_BtnCircle(int _ntype,float _pos_x,float _pos_y)
	{
		m_ntype = _ntype;
		m_pos_x = _pos_x;
		m_pos_y = _pos_y;
	}
	@Override
	protected void Reset() {
	}

	@Override
	public void Paint(Graphics g) {
		switch(m_ntype){
		case 0:
			//充值界面-商店按钮
			g.drawImagef(Kernel.GetImage("Recharge_quan"), 
					m_pos_x, m_pos_y, 0.5f, 0.5f, 1,1,m_Round, 0xffffffff);
			break;
		default:
			break;
		}
	}

	@Override
	public void UpDate() {
		switch(m_ntype){
		case 0:
			// The ring turns 5 degrees per UpDate, and 355 plus 5 reaches 360 and is reset to 0,
			// so a full turn takes 72 updates.
			m_Round += 5.0f;
			if(m_Round>=360.0f)
				m_Round = 0.0f;
			break;
		default:
			break;
		}
	}

	@Override
	public boolean CollidesCheck(ObjectBase _ObjectBase) {
		return false;
	}
}
