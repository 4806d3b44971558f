/*
 * Common base for player-side roles, holding position, rotation, size and a sprite. Subclasses
 * supply drawing, per-frame update and reset.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

public abstract class RoleBase extends HitObject {
	public float m_x;
	public float m_y;
	// m_angle为玩家身体的旋转角度
	public float m_angle;
	public float m_w;
	public float m_h;
	public SpriteX m_RoleSprite;

	public RoleBase() {

	}

	// 碰撞类型0~6（僵尸）归为0，其余返回-1
	public int JudgeHitObjType(int _type) {
		// Any hit type outside 0 to 6 keeps -1, which callers treat as "ignore".
		int _nReval = -1;
		switch (_type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			_nReval = 0;
			break;
		}
		return _nReval;
	}

	public abstract void Paint(Graphics g);

	public abstract void UpDate();

	public abstract void reset();

}
