/*
 * Owns the player-side roles: a fixed-size array of ordinary roles plus one separate fortress
 * slot. Create fills the slots, UpDate and the two paint methods drive them each frame, and Reset
 * empties them. During UpDate the fortress is handed to NPCManager for zombie collision.
 * Role_003.HitCheck calls back into isHit, RoleNotDie, ShowSecneResurgence and TheFightEnd here.
 */
package com.Dorrabex.ZomRise.Role;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Logic.SceneFightAward;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.DataTool.InterValTime;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class RoleManager extends InterValTime {
	private int m_Count;
	public RoleBase[] m_RoleBase;
	public RoleBase m_RoleBaseFortress;

	/**
	 * The array length is fixed here. Create silently does nothing once every slot is filled.
	 */
	public RoleManager(int _count) {
		m_Count = _count;
		m_RoleBase = new RoleBase[m_Count];
		m_RoleBaseFortress = null;
	}

	// 画火墙
	public void Paint(Graphics g) {
		if (m_RoleBaseFortress != null) {
			m_RoleBaseFortress.Paint(g);
		}
	}
	
	// 画其余角色
	public void PaintMiddle(Graphics g) {
		for (int i = 0; i < m_Count; i++) {
			if (m_RoleBase[i] != null) {
				m_RoleBase[i].Paint(g);
			}
		}
	}

	// 类型3为火墙，其余类型放入第一个空位
	public void Create(int type, float _x, float _y) {
		// A type other than 1, 2 or 3 still stops at the first empty slot and leaves it null. A
		// second type-3 request is ignored while a fortress exists.
		if (3 != type) {
			for (int i = 0; i < m_Count; i++) {
				if (m_RoleBase[i] != null) {
					continue;
				}
				switch (type) {
				case 1:
					m_RoleBase[i] = new Role_000(_x, _y);
					break;
				case 2:
					m_RoleBase[i] = new Role_002(_x, _y);
					break;
				default:
					break;
				}
				return;
			}
		} else {
			if (null == m_RoleBaseFortress) {
				m_RoleBaseFortress = new Role_003(_x, _y);
			}
		}
	}

	public void Reset() {
		// Each role's reset runs before its reference is dropped, so every slot is empty for the
		// next Create.
		if (null != m_RoleBaseFortress) {
			m_RoleBaseFortress.reset();
			m_RoleBaseFortress = null;
		}

		for (int i = 0; i < m_Count; i++) {
			if (m_RoleBase[i] != null) {
				m_RoleBase[i].reset();
				m_RoleBase[i] = null;
			}
		}
	}

	// 在UPDATE中包含僵尸与火墙的碰撞
	public void UpDate() {
		if (m_RoleBaseFortress != null) {
			m_RoleBaseFortress.UpDate();
			// 僵尸接触火墙后不再移动
			API.NPCManager.HitCheckNPCAndRole(m_RoleBaseFortress);
		}
		for (int i = 0; i < m_Count; i++) {
			if (m_RoleBase[i] != null) {
				m_RoleBase[i].UpDate();
			}
		}
	}

	// 火墙受到僵尸攻击时的处理
	public float RoleNotDie(float _RoleHP, NPCBase _NPCBase) {
		// 播放音效
		ProHitPlayerSound();
		// 减血
		float f = _RoleHP - _NPCBase.Attack;
		// 播放特效
		API.EffectsManager.Create(5, Kernel.GetScreenWidth() / 2.0f, Kernel
				.GetScreenHeight() / 2.0f);

		// Example: HP 10 and attack 15 give -5, which is clamped to 0 and stored at once. Above
		// zero, the caller stores the returned value.
		if (f <= 0) {
			f = 0;
			API.Role.setRoleHP(f);
		}
		return f;
	}

	// 火墙与僵尸的碰撞情况
	public boolean isHit(SpriteX m_RoleSprite, NPCBase _NPCBase) {
		// A zombie never counts as touching the fortress if its sprite Y is below 300, it is
		// already stopped, or its collision count is negative.
		if (m_RoleSprite == null || null == _NPCBase.m_NPCSpriteX
				|| _NPCBase.isStopMove == true
				|| _NPCBase.m_NPCSpriteX.getY() < 300
				|| _NPCBase.m_NPCSpriteX.getCollidesCount() < 0)
			return false;

		return m_RoleSprite.collidesWith(_NPCBase.m_NPCSpriteX);
	}

	public void ShowSecneResurgence() {
		Kernel.GetScene("FightLayer").ShowScene("InterfaceResurgence");
	}

	public void TheFightEnd() {
		SceneFightAward tempSceneFightAward = (SceneFightAward) Kernel
				.GetScene("SceneFightAward");
		if (tempSceneFightAward != null) {
			boolean is_win = API.Common.getResult();
			int goldnum = API.Common.getGoldNum();
			int skillNpcNum = API.Common.getKillNPCNum();
			// Elapsed time is the seconds between the recorded fight start and now. If the award
			// scene is not found, nothing is shown.
			float elapsedTime = Tools.GetSysDvalueSecond(API.Common
					.getStartFightTime(), Kernel.GetSysTimeMillis());
			tempSceneFightAward.FinishInfoArgs(is_win, goldnum, skillNpcNum,
					elapsedTime);

			Kernel.GetScene("FightLayer").ShowScene("SceneFightAward");
		}
	}
	
	// 血量低于临界值时每隔500毫秒播放心跳音效
	public void ProHitPlayerSound() {
		boolean _canpDo = GetIntervalDataTimeMillis(500);
		if (_canpDo) {
			float CurrHp = API.Role.getRoleHP();
			float CriticalityHp = API.Role.GetlnitHp();
			if (CurrHp < CriticalityHp) {
				Kernel.gameAudio.playSfx("SFX_Role_HeartBeat");
			} 
		}
	}

}
