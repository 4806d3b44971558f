/*
 * Abstract base for enemy units: it holds position, hit points, speed, gold reward, a sprite and a
 * path parser of its own. UpDate moves the unit along its path by MoveSpeed and asks
 * API.NPCManager for the sprite action. Paint mirrors the sprite by walking direction at a
 * per-type scale, draws it, and can add a life bar. Subclass constructors fill these fields. Both
 * methods do nothing until the sprite and the path parser are set.
 */
package com.Dorrabex.ZomRise.NPC;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;
import com.og.spxWay.EnumDirection;
import com.og.spxWay.PointParser;

public abstract class NPCBase extends HitObject implements EnumDirection
{
	/**
	 * Stats after difficulty scaling by NPCManager.getChangeStructInfo, assigned in the subclass
	 * constructor.
	 */
	public NPCStruct m_NPCStruct;
	
	public String SpriteX_Name;			//精灵名
	public String Icon_Name;			//图标名
	
	public float m_x;					//定点_x坐标
	public float m_y;					//定点_y坐标
	
	public int action_index;			//精灵动作下标
	
	public boolean isHitCheck;			//是否碰撞到我方城堡
	
	public float Attack;				//负伤害值
	public float MoveSpeed;             //移动速度
	public int GoldNum;			//怪物被杀放给玩家的金币数
	
	public boolean IsShow_Lifebar;		//是否显示血条
	public float m_NPCAllHP;            //总血量
	public float m_NPCResidueHP;		//剩余血量
	public boolean IsCrit;				//是否暴击

	public SpriteX m_NPCSpriteX;        //NPC的精灵对象
	
	public PointParser m_tempPointParser;		//路径状态
    public boolean isStopMove;			//是否停止移动
    
    
    /**
     * Reads the struct rather than GoldNum; the constructors copy the same value into GoldNum, so
     * both agree.
     */
    public int GetDeadGoldNum()//当NPC死亡时，取回多少金币
    {
    	return (m_NPCStruct.NPC_GoldNum);
    }
    
	// 绘制NPC及其血条
	public void Paint(Graphics g)
	{
		if (m_NPCSpriteX != null)
		{
			if (m_tempPointParser != null)
			{
				//根据行走状态判断翻转图片
				if (m_tempPointParser.GetDirection() == 0)
				{
					// Direction 0 uses a negative x scale to mirror the sprite; the size depends
					// on the type, so NPC_No 4 gets -2.0 here and 2.0 otherwise. Type numbers
					// outside 0–6 keep whatever scale was last set.
					switch (m_NPCStruct.NPC_No)
					{
					case 0:
						m_NPCSpriteX.SetScaleXY(-1.2F, 1.2F);
						break;
					case 1:
						m_NPCSpriteX.SetScaleXY(-1.0F, 1.0F);
						break;
					case 2:
						m_NPCSpriteX.SetScaleXY(-1.2F, 1.2F);
						break;
					case 3:
						m_NPCSpriteX.SetScaleXY(-1.6F, 1.6F);
						break;
					case 4:
						m_NPCSpriteX.SetScaleXY(-2.0F, 2.0F);
						break;
					case 5:
						m_NPCSpriteX.SetScaleXY(-1.7F, 1.7F);
						break;
					case 6:
						m_NPCSpriteX.SetScaleXY(-1.0F, 1.0F);
						break;
					}
				}
				else
				{
					switch (m_NPCStruct.NPC_No)
					{
					case 0:
						m_NPCSpriteX.SetScaleXY(1.2F, 1.2F);
						break;
					case 1:
						m_NPCSpriteX.SetScaleXY(1.0F, 1.0F);
						break;
					case 2:
						m_NPCSpriteX.SetScaleXY(1.2F, 1.2F);
						break;
					case 3:
						m_NPCSpriteX.SetScaleXY(1.6F, 1.6F);
						break;
					case 4:
						m_NPCSpriteX.SetScaleXY(2.0F, 2.0F);
						break;
					case 5:
						m_NPCSpriteX.SetScaleXY(1.7F, 1.7F);
						break;
					case 6:
						m_NPCSpriteX.SetScaleXY(1.0F, 1.0F);
						break;
					}
				}
				// The sprite's position is only synced to m_x, m_y here, so NPCManager's bounds
				// check sees the position as last drawn.
				m_NPCSpriteX.setPosition(m_x, m_y);
				m_NPCSpriteX.setAction(action_index);
				m_NPCSpriteX.Paint(g);
				if (IsShow_Lifebar)
				{
					API.NPCManager.ShowNPCLifebar(g, m_NPCSpriteX, m_x, m_y, m_NPCAllHP, m_NPCResidueHP);
				}
			}
		}
	}

	// 沿路径移动并更新精灵动作
	public void UpDate()
	{
		if (m_NPCSpriteX != null)
		{
			if (m_tempPointParser != null)
			{
				// The slowdown is recomputed each frame from the unscaled NPC_MoveSpeed, so it
				// does not compound frame after frame.
				if (API.Clutter.GetCurrSkillStruct() != null && !isStopMove)
				{
					MoveSpeed = API.NPCManager.getSkillNPCMoveSpeed(
							API.Clutter.GetCurrSkillStruct(),
							m_NPCStruct.NPC_MoveSpeed);
				}
				if(!isStopMove)
				{
					PointF tempPointF = m_tempPointParser.UpDate(m_x, m_y,
							MoveSpeed);
					// The parser's returned x, y are multiplied by MoveSpeed; for example (1, 0)
					// at speed 3 moves x by 3.
					m_x = m_x + tempPointF.x * MoveSpeed;
					m_y = m_y + tempPointF.y * MoveSpeed;
					// 精灵动作下标
					action_index = API.NPCManager.getActionIndex(isHitCheck,
							m_tempPointParser.GetDirection(), action_index);
					m_NPCSpriteX.UpDate();
				}
			}

		}

	}
}
