/*
 * Shows the crit image near a hit point, growing it from zero in 0.2 steps and finishing after 35
 * updates.
 */
package com.Dorrabex.ZomRise.Effects;

import com.Dorrabex.ZomRise.Data.Define;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;

public class Effects_001 extends EffectsBase{
	
	private int m_time;
	private float m_PointX;
	private float m_PointY;
	private float m_ScaleXY;
	private Image m_ImgCrit;
	
	
	public Effects_001(float _x, float _y) {
		m_x = _x;
		m_y = _y;
		m_time = 35;
		m_PointX = 0;
		m_PointY = 0;
		m_ScaleXY = 0;
		m_IsFrameFinish = 1;
		m_ImgCrit = Kernel.GetImage("Img_crit");
	}

	@Override
	public void Paint(Graphics g) {
		if(m_ImgCrit != null){
			g.drawImagef(m_ImgCrit, m_PointX, m_PointY,0.5f,0.5f,m_ScaleXY, m_ScaleXY, 0,-1);
		}
	}

	@Override
	public void Update() {
		
		m_PointX = m_x;
		
		if(m_x < 400){
			m_PointX  = m_x - 25;
		}
		else if(m_x > 400){
			m_PointX  = m_x + 25;
		}
		
		if(m_ScaleXY >= 0 && m_ScaleXY <= 1){
			m_ScaleXY += 0.2;
		}
		
		// Off-screen positions are pulled back inside using the image size at the current scale.
		if(m_PointX < 0){
			m_PointX = m_ImgCrit.GetWidth() * m_ScaleXY;
		}
		else if(m_PointX > Define.Screen_Width){
			m_PointX = Define.Screen_Width - m_ImgCrit.GetWidth() * m_ScaleXY;
		}
		
			m_PointY = m_y - 25;
			
			if(m_PointY < 0){
				m_PointY = m_ImgCrit.GetHeight() * m_ScaleXY;
			}
		
		m_time--;
		if(m_time <= 0){
			m_IsFrameFinish = 0;
		}
	}

}
