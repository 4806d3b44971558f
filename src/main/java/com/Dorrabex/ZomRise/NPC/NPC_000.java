/*
 * Enemy type 0. Its constructor takes config entry 0 scaled by getChangeStructInfo, builds its
 * sprite, copies the stats into NPCBase fields and gets its own path copy. Movement and drawing
 * come from NPCBase. HitCheck always returns false; collisions are tested from the bullet and
 * fortress side.
 */
package com.Dorrabex.ZomRise.NPC;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class NPC_000 extends NPCBase
{
	public NPC_000(int _PathIndex, float _X, float _Y)
	{
		m_NPCStruct=API.NPCManager.getChangeStructInfo(API.NPCXml.GetNPCInfo(0));
		m_NPCSpriteX= new SpriteX(Kernel.GetSpx(m_NPCStruct.NPC_SpriteXName));
		
		if (m_NPCStruct!=null && m_NPCSpriteX!=null)
		{
			 m_x=_X;									//定点_x坐标
			 m_y=_Y;        									//定点_y坐标
			 isHitCheck=false;								//是否碰撞到我方城堡
			 IsShow_Lifebar=false;        	//是否显示血条
			 isStopMove=false;				//是否停止移动
			 m_HitType=m_NPCStruct.NPC_HitType;		//攻击方式
			 m_NPCResidueHP=m_NPCStruct.NPC_HP;		//剩余血量
			 // Total equals starting HP, so the life bar starts full.
			 m_NPCAllHP=m_NPCResidueHP;				//总血量
			 Attack=m_NPCStruct.NPC_Attack;					//负伤害值
			 MoveSpeed=m_NPCStruct.NPC_MoveSpeed;    			//移动速度
			 GoldNum=m_NPCStruct.NPC_GoldNum;							//怪物被杀放给玩家的金币数
			 				 
			m_NPCSpriteX.setImage(Kernel.GetImage(m_NPCStruct.NPC_IconName));
			m_NPCSpriteX.setPosition(m_x, m_y);
			m_NPCSpriteX.setDelay(100);
			// action_index is still its default 0, the walking action getActionIndex gives
			// direction 3.
			m_NPCSpriteX.setAction(action_index);
			m_NPCSpriteX.setVisible(true);
			m_NPCSpriteX.SetSpxDebug(true);
			// A second InitNPCPath call with the same index gives this NPC a path copy separate
			// from the one CreateQueue read its spawn point from.
			m_tempPointParser=API.NPCManager.InitNPCPath(_PathIndex);
		}
	}
	
	public void Paint(Graphics g)
	{
		super.Paint(g);
	}
	
	public void UpDate()
	{
		super.UpDate();
	}
	
	@Override
	public boolean HitCheck(HitObject obj)
	{
		return false;
	}

}
