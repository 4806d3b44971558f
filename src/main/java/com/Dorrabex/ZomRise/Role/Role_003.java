/*
 * Represents the fortress the zombies attack, and on construction sets the player's HP from the
 * current map and tollgate config entry, if one exists. HitCheck stops each touching zombie of
 * types 0 to 6. Its counter m_time lets only every 25th touching check cost HP, through
 * RoleManager.RoleNotDie. At zero HP it either ends the fight as a loss or shows the revival
 * scene, depending on API.Role.getisRoleResurgence().
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 玩家003，代表了火墙，僵尸触碰后停止移动，每25次碰撞检测扣一次血
 * 
 */

public class Role_003 extends RoleBase {
	private int action_index;
	/**
	 * This private field hides the inherited m_RoleSprite, and all code in this class uses this
	 * one.
	 */
	private SpriteX m_RoleSprite;
	private int m_time;

	public Role_003(float _x, float _y) {
		m_x = _x;
		m_y = _y;

		m_time = 0;
		action_index = 0;

		RepetencyStruct m_RepetencyStruct = API.RepetencyXml.GetRepetencyInfo(
				API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());

		if (m_RepetencyStruct != null) {
			API.Role.setRoleHP(m_RepetencyStruct.RoleHP);
		}

		m_RoleSprite = new SpriteX(Kernel.GetSpx("Fortress"));
		if (m_RoleSprite != null) {
			m_RoleSprite.setImage(Kernel.GetImage("Fortress"));
			m_RoleSprite.setPosition(m_x, m_y);
			m_RoleSprite.setDelay(100);
			m_RoleSprite.setAction(action_index);
			m_RoleSprite.setVisible(true);
			m_RoleSprite.SetSpxDebug(true);
		}

	}

	@Override
	public void Paint(Graphics g) {
		if (m_RoleSprite != null) {
			m_RoleSprite.Paint(g);
		}
	}

	@Override
	public void UpDate() {
		if (m_RoleSprite != null) {
			m_RoleSprite.UpDate();
		}
	}

	@Override
	public void reset() {

	}

	@Override
	public boolean HitCheck(HitObject obj) {
		boolean _bRetval = false;
		int _nHitType = JudgeHitObjType(obj.m_HitType);
		if (_nHitType < 0)
			return _bRetval;
		switch (_nHitType) {
		case 0:
			if (_nHitType == 0) {
				NPCBase _NPCBase = (NPCBase) obj;
				if (API.RoleManager.isHit(m_RoleSprite, _NPCBase)) {
					_NPCBase.MoveSpeed = 0;
					_NPCBase.isHitCheck = true;
					// Once HP is zero, each further touch takes this branch and returns true
					// without advancing m_time.
					if( API.Role.getRoleHP() <= 0){
						// 在这里做游戏的胜利与失败的相关处理
						if(API.Role.getisRoleResurgence()){
							// 游戏结束，显示奖励场景
							API.Common.setResult(false);
							API.RoleManager.TheFightEnd();
						}else{
							// 未复活，显示复活UI
							API.RoleManager.ShowSecneResurgence();
						}
						_bRetval = true;
						break;
					}

					// 针对火墙的碰撞处理，每25次扣一下他的血
					m_time++;
					// m_time counts across all zombies, so every 25 touching checks from any mix
					// of zombies apply one attack, using the zombie of that 25th check.
					if (m_time % 25 == 0) {
						m_time = 0;
						API.Role.setRoleHP(API.RoleManager.RoleNotDie(
								API.Role.getRoleHP(), _NPCBase));
					}
				}
			}
			break;
		default:
			break;
		}
		return _bRetval;
	}
}
