/*
 * Draws the player's lower body at double scale. Unlike the upper body, it picks its action inside
 * Paint, from which fifth of the screen the mouse X lies in, while UpDate only advances the sprite
 * animation.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 
 * 玩家下半身，按鼠标所在的屏幕五等分区域切换动作
 */

public class Role_002 extends RoleBase {
	private int action_index;
	public Role_002(float _x, float _y) {
		m_x = _x;
		m_y = _y;
	
		m_RoleSprite = new SpriteX(Kernel.GetSpx("hero_lower_body"));
		if (m_RoleSprite != null) {
			m_RoleSprite.setImage(Kernel.GetImage("hero_lower_body"));
			m_RoleSprite.setDelay(150);
			m_RoleSprite.setVisible(true);
			m_RoleSprite.SetSpxDebug(true);
		}
	}
	
	@Override
	public void Paint(Graphics g) {
		if (m_RoleSprite != null) {
			// Position and scale are reapplied on every draw, so changes to m_x and m_y show on
			// the next frame.
			m_RoleSprite.setPosition(m_x, m_y);
			action_index = GetAngleIndex(Kernel.GetScreenWidth() / 5.0f, Kernel
					.GetMouseX());
			m_RoleSprite.setAction(action_index);
			m_RoleSprite.SetScaleXY(2.0f, 2.0f);
			m_RoleSprite.Paint(g);
		}
	}
	
	/**
	 * Example: width 1000 gives part 200, so mouse X 650 yields action 3. Any X outside 0 to 1000
	 * gives 0.
	 */
	private int GetAngleIndex(float part, float mouseX) {
		int i = 0;
		if (mouseX >= 0 * part && mouseX < part * 1) {
			i = 0;
		} else if (mouseX >= part * 1 && mouseX < part * 2) {
			i = 1;
		} else if (mouseX >= part * 2 && mouseX < part * 3) {
			i = 2;
		}else if (mouseX >= part * 3 && mouseX < part * 4) {
			i = 3;
		}else if (mouseX >= part * 4 && mouseX < part * 5) {
			i = 4;
		}
		return i;
	}
	
	@Override
	public void UpDate() {
		if (m_RoleSprite != null) {
			m_RoleSprite.UpDate();
		}
	}
	@Override
	public void reset(){
		
	}
	@Override
	public boolean HitCheck(HitObject obj) {
		
		return false;
	}

}
