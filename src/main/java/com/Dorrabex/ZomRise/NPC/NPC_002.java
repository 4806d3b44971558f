/*
 * Builds zombie type 2. It reads entry 2 from the NPC XML data, passes it through
 * NPCManager.getChangeStructInfo, and loads the sprite named there. It copies hit type, HP,
 * attack, speed and gold reward into the NPCBase fields, then takes its path from NPCManager.
 * Drawing and per-frame updates are left to NPCBase, and HitCheck never reports a hit.
 */
package com.Dorrabex.ZomRise.NPC;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 僵尸002
 * 
 */

public class NPC_002 extends NPCBase {
	public NPC_002(int _PathIndex, float _X, float _Y) {
		m_NPCStruct = API.NPCManager.getChangeStructInfo(API.NPCXml
				.GetNPCInfo(2));
		m_NPCSpriteX = new SpriteX(Kernel.GetSpx(m_NPCStruct.NPC_SpriteXName));
		if (m_NPCStruct != null && m_NPCSpriteX != null) {
			m_x = _X;
			m_y = _Y;
			isHitCheck = false;
			IsShow_Lifebar = false;
			isStopMove = false;
			m_HitType = m_NPCStruct.NPC_HitType;
			// Remaining and total HP both start at the configured value.
			m_NPCResidueHP = m_NPCStruct.NPC_HP;
			m_NPCAllHP = m_NPCResidueHP;
			Attack = m_NPCStruct.NPC_Attack;
			MoveSpeed = m_NPCStruct.NPC_MoveSpeed;
			GoldNum = m_NPCStruct.NPC_GoldNum;
			m_NPCSpriteX.setImage(Kernel.GetImage(m_NPCStruct.NPC_IconName));
			m_NPCSpriteX.setPosition(m_x, m_y);
			m_NPCSpriteX.setDelay(100);
			m_NPCSpriteX.setAction(action_index);
			m_NPCSpriteX.setVisible(true);
			m_NPCSpriteX.SetSpxDebug(true);
			m_tempPointParser = API.NPCManager.InitNPCPath(_PathIndex);
		}
	}

	@Override
	public void Paint(Graphics g) {
		super.Paint(g);
	}

	@Override
	public void UpDate() {
		super.UpDate();
	}

	@Override
	public boolean HitCheck(HitObject obj) {
		return false;
	}

}
