/*
 * Draws the player's upper body as a sprite that follows the mouse. Each update picks one of three
 * actions by which third of the screen the mouse X falls in. It also computes a rotation angle
 * from the role's registered point toward the mouse point, which Paint then applies.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 
 * 玩家000，随鼠标位置转动的攻击精灵
 * 
 */

public class Role_000 extends RoleBase {
	private int action_index;
	
	public Role_000(float _x, float _y) {
		m_x = _x;
		m_y = _y;
		action_index = 2;
		m_angle = 0;

		m_RoleSprite = new SpriteX(Kernel.GetSpx("hero_attack"));
		if (m_RoleSprite != null) {
			m_RoleSprite.setImage(Kernel.GetImage("hero_attack"));
			m_RoleSprite.setDelay(150);
			m_RoleSprite.setAction(action_index);
			m_RoleSprite.setVisible(true);
			m_RoleSprite.SetSpxDebug(true);
		}
		API.Role.setRolePointXY(m_x, m_y);

	}

	@Override
	public void Paint(Graphics g) {
		if (m_RoleSprite != null) {
			m_RoleSprite.Paint(g, m_angle, 0.5f, 1.0f);
		}
	}
	@Override
	public void UpDate() {
		if (m_RoleSprite != null) {
			m_RoleSprite.setPosition(m_x, m_y);
			action_index = GetAngleIndex(Kernel.GetScreenWidth() / 3.0f, Kernel
					.GetMouseX());
			m_RoleSprite.setAction(action_index);
			m_angle = Tools.GetRotateAngel(API.Role.getRolePointXY(),API.Role.getTempMouseXY());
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
	
	/**
	 * Example: screen width 900 gives part 300, so mouse X 450 yields action 1. An X under 300
	 * gives 2, and an X outside 0 to 900 falls through to 0.
	 */
	private int GetAngleIndex(float part, float mouseX) {
		int i = 0;
		if (mouseX >= 0 * part && mouseX < part * 1) {
			i = 2;
		} else if (mouseX >= part * 1 && mouseX < part * 2) {
			i = 1;
		} else if (mouseX >= part * 2 && mouseX < part * 3) {
			i = 0;
		} 
		return i;
	}

}
