/*
 * Spawns, updates, draws, sorts and culls enemy NPCs held in one Vector. It also serves the helper
 * calls NPCs make through API.NPCManager: paths, sprite actions, life bars, skill slowdown and
 * difficulty scaling. CreateQueue picks a random path index and a type weighted by tollgate and
 * map. Create then builds the subclass, whose constructor calls getChangeStructInfo and
 * InitNPCPath. Per-map template paths are static, built once on first use and copied for each NPC.
 * UpDate re-sorts by y every two seconds so NPCs lower on screen paint later, then updates each
 * NPC and removes the dead or far off-screen ones.
 */
package com.Dorrabex.ZomRise.NPC;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.Bullet.BulletBase;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Role.RoleBase;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.DataTool.InterValTime;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;
import com.og.spxWay.EnumDirection;
import com.og.spxWay.PointParser;

import java.util.Vector;

// NPC的管理类，管理NPC的创建和销毁
public class NPCManager extends InterValTime implements EnumDirection
{
	private static PointParser m_PointParser0 = null; // 地图0 路径队列对象
	private static PointParser m_PointParser1 = null; // 地图1 路径队列对象
	private static PointParser m_PointParser2 = null; // 地图2 路径队列对象
	private static PointParser m_PointParser3 = null; // 地图3 路径队列对象
	/**
	 * Incremented on every Create call, even when the type matches no case. It is never
	 * decremented on removal; only ResetNum clears it.
	 */
	public int m_num;// 表示已创建的NPC数量
	private Vector<NPCBase> m_NPCBase = new Vector<NPCBase>();// 用于保存NPC的容器
	/**
	 * Debug-only reference to the last template path built, drawn by Paint.
	 */
	private PointParser m_PointParserTest = null;

	public NPCManager()
	{
		// The static templates are nulled, so a new manager rebuilds each map's path on its next
		// InitNPCPath.
		m_NPCBase.clear();
		m_num = 0;

		// /////////路径/////////
		m_PointParser0 = null;
		m_PointParser1 = null;
		m_PointParser2 = null;
		m_PointParser3 = null;
		// /////////////////////
	}

	/**
	 * Draw order is Vector order; after the y sort, NPCs with larger y are drawn over those above
	 * them.
	 */
	public void Paint(Graphics g)
	{
		for (int i = 0; i < m_NPCBase.size(); i++)
		{
			if (m_NPCBase.get(i) != null)
			{
				m_NPCBase.get(i).Paint(g);
			}
		}
		if (Kernel.GetDebug())
		{
			if (m_PointParserTest != null)
			{
				m_PointParserTest.Paint(g);
			}
		}
	}


	// 根据y坐标进行排序
	private void BubbleSort(Vector<NPCBase> unsorted)
	{
		for (int i = 0; i < unsorted.size(); i++)
		{
			for (int j = i; j < unsorted.size(); j++)
			{
				if(m_NPCBase.get(i) != null && m_NPCBase.get(j) != null)
				{
					float i_y = m_NPCBase.get(i).m_y;
					float j_y = m_NPCBase.get(j).m_y;
					if (i_y > j_y)
					{
						NPCBase temp = m_NPCBase.get(i);
						m_NPCBase.set(i, m_NPCBase.get(j));
						m_NPCBase.set(j, temp);
					}
				}
			}
		}
	}
	
	/**
	 * Counts live non-null entries, unlike m_num, which counts creations.
	 */
	public int GetCurNpcNum()
	{
		int _ncount = 0;
		for (int i=0;i<m_NPCBase.size();i++)
		{
			if (m_NPCBase.get(i) != null)
			{
				
				_ncount = _ncount +1;
			}
		}
		return _ncount;
	}
	
	/**
	 * The new Vector shares the NPC objects: changing an NPC through it changes the live one, but
	 * removing from it does not.
	 */
	public Vector<NPCBase> GetCurNpcData() 
	{
		Vector<NPCBase> _VectorNPCBase = new Vector<NPCBase>();
		_VectorNPCBase.clear();
		for (int i=0;i<m_NPCBase.size();i++)
		{
			if (m_NPCBase.get(i) != null)
			{
				_VectorNPCBase.add(m_NPCBase.get(i));
			}
		}
		return _VectorNPCBase;
	}
	
	//调试时显示触摸坐标
	public void DrawTouchInfoXY(Graphics g,float Xpos, float Ypos,float x,float y)
	{
		if (Kernel.GetDebug())
		{
			Image _tempim = Kernel.GetImage("touchNum");
			if (_tempim != null)
			{
				float _TempYPos=Ypos +_tempim.GetHeight();
				g.drawNumber("touchNum", Xpos, Ypos, 0, 0, 1, 1, 0, (int)x, 1, -1);
				g.drawNumber("touchNum", Xpos, _TempYPos, 0, 0, 1, 1, 0, (int)y, 1, -1);
			}
		}
	}

	// 用于清空整个容器中的数据
	public void Reset()
	{
		m_NPCBase.clear();
	}

	// 用于将NPC的数量清空
	public void ResetNum()
	{
		m_num = 0;
	}

	// 当_queuetime为30的倍数时创建一个NPC
	public void CreateQueue(int _queuetime)
	{	
		if (_queuetime % 30 == 0)
		{
			//NPC随机生成路径
			int _PathIndex = Tools.rand(0, 9);
			PointParser _tempPointParser =InitNPCPath(_PathIndex); 
			//NPC根据生成的路径选择出生位置
			PointF _PointF=_tempPointParser.GetWayFirstPointF();
			//根据关卡设定的出现比例生成NPC
			Create(
			getNPCType(),
			_PathIndex,
			_PointF.x,
			_PointF.y);
		}
	}

	// 创建一个NPC
	public void Create(int NPCType, int _PathIndex, float _x, float _y)
	{
		if (m_NPCBase != null)
		{
			// An unknown NPCType, such as -1 from getAccessNumber, adds nothing, yet m_num still
			// counts it and is reported to API.Common.
			switch (NPCType)
			{
			case 0:
				m_NPCBase.add(new NPC_000(_PathIndex, _x, _y));
				break;
			case 1:
				m_NPCBase.add(new NPC_001(_PathIndex, _x, _y));
				break;
			case 2:
				m_NPCBase.add(new NPC_002(_PathIndex, _x, _y));
				break;
			case 3:
				m_NPCBase.add(new NPC_003(_PathIndex, _x, _y));
				break;
			case 4:
				m_NPCBase.add(new NPC_004(_PathIndex, _x, _y));
				break;
			case 5:
				m_NPCBase.add(new NPC_005(_PathIndex, _x, _y));
				break;
			case 6:
				m_NPCBase.add(new NPC_006(_PathIndex, _x, _y));
				break;
			}
			m_num++;
			API.Common.setNPCHaveNum(m_num);
		}
	}

	// 每帧更新NPC状态，移除死亡或越界的NPC
	public void UpDate()
	{
		// The sort is gated by the InterValTime check with a 2000 ms interval, not run every
		// frame.
		boolean _canpDo = GetIntervalDataTimeMillis(2 * 1000);

		if (_canpDo)
		{
			BubbleSort(m_NPCBase);
		}
		for (int i = 0; i < m_NPCBase.size(); i++)
		{
			NPCBase m_temp = m_NPCBase.get(i);
			if (m_temp != null)
			{
				m_temp.UpDate();
				// Removed when HP is zero or less, or when the sprite's x is at or beyond -200 or
				// 1000, or its y at or beyond -200 or 680.
				if (m_temp.m_NPCResidueHP <= 0
						|| m_temp.m_NPCSpriteX.getX() <= -200
						|| m_temp.m_NPCSpriteX.getX() >= 1000
						|| m_temp.m_NPCSpriteX.getY() <= -200
						|| m_temp.m_NPCSpriteX.getY() >= 680)
				{
					
					m_NPCBase.removeElementAt(i);
					// Steps back so the element shifted into slot i is not skipped.
					i--;
				}
			}
		}
	}

	// 用于检测NPC和子弹的碰撞
	public void HitCheckBulletAndNPC(BulletBase _bulletBase)
	{
		for (int i = 0; i < m_NPCBase.size(); i++)
		{
			if (m_NPCBase.get(i) != null)
			{
				if (_bulletBase.HitCheck(m_NPCBase.get(i)))
				{
					break;
				}
			}

		}
	}

	// 用于检测NPC和我方城堡的碰撞
	public void HitCheckNPCAndRole(RoleBase m_RoleBaseFortress)
	{
		for (int i = 0; i < m_NPCBase.size(); i++)
		{
			if (m_NPCBase.get(i) != null)
			{
				if (m_RoleBaseFortress.HitCheck(m_NPCBase.get(i)))
				{
					m_NPCBase.get(i).isHitCheck = true;
					m_NPCBase.get(i).MoveSpeed = 0;
					break;
				}
			}
		}
	}

	// 动态生成路径
	public PointParser InitNPCPath(int _PathIndex)
	{
		PointParser m_PointParser = null;
		String _MapName = API.RepetencyXml.GetRepetencyInfo(
				API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex()).MapName;
		// 根据具体路径字符创建路径
		if (_MapName.equals("FightMap_0") == true)
		{
			if (m_PointParser0 == null)
			{
				m_PointParser0 = new PointParser("FightMap_0");
				m_PointParser0.PointSplitMark(1);
				m_PointParser0.PointSplitMark(11);
				m_PointParser0.PointSplitMark(21);
				m_PointParser0.PointSplitMark(31);
				m_PointParser0.PointSplitMark(41);
				m_PointParser0.PointSplitMark(51);
				m_PointParser0.PointSplitMark(61);
				m_PointParser0.PointSplitMark(71);
				m_PointParser0.PointSplitMark(81);
				m_PointParser0.PointSplitMark(91);
				m_PointParser0.CommitAutoPoint();
				if (Kernel.GetDebug())
				{
					m_PointParserTest = m_PointParser0;
				}
			}
			m_PointParser = new PointParser(m_PointParser0);
			m_PointParser.SetAutoPointIndex(_PathIndex);
		}
		else if (_MapName.equals("FightMap_1") == true)
		{
			if (m_PointParser1 == null)
			{
				m_PointParser1 = new PointParser("FightMap_1");
				m_PointParser1.PointSplitMark(1);
				m_PointParser1.PointSplitMark(11);
				m_PointParser1.PointSplitMark(21);
				m_PointParser1.PointSplitMark(31);
				m_PointParser1.PointSplitMark(41);
				m_PointParser1.PointSplitMark(51);
				m_PointParser1.PointSplitMark(61);
				m_PointParser1.PointSplitMark(71);
				m_PointParser1.PointSplitMark(81);
				m_PointParser1.PointSplitMark(91);
				m_PointParser1.CommitAutoPoint();
				if (Kernel.GetDebug())
				{
					m_PointParserTest = m_PointParser1;
				}
			}
			m_PointParser = new PointParser(m_PointParser1);
			m_PointParser.SetAutoPointIndex(_PathIndex);

		}
		else if (_MapName.equals("FightMap_2") == true)
		{
			if (m_PointParser2 == null)
			{
				m_PointParser2 = new PointParser("FightMap_2");
				m_PointParser2.PointSplitMark(1);
				m_PointParser2.PointSplitMark(11);
				m_PointParser2.PointSplitMark(21);
				m_PointParser2.PointSplitMark(31);
				m_PointParser2.PointSplitMark(41);
				m_PointParser2.PointSplitMark(51);
				m_PointParser2.PointSplitMark(61);
				m_PointParser2.PointSplitMark(71);
				m_PointParser2.PointSplitMark(81);
				m_PointParser2.PointSplitMark(91);
				m_PointParser2.CommitAutoPoint();
				if (Kernel.GetDebug())
				{
					m_PointParserTest = m_PointParser2;
				}
			}
			m_PointParser = new PointParser(m_PointParser2);
			m_PointParser.SetAutoPointIndex(_PathIndex);
		}
		else if (_MapName.equals("FightMap_3") == true)
		{
			if (m_PointParser3 == null)
			{
				m_PointParser3 = new PointParser("FightMap_3");
				m_PointParser3.PointSplitMark(1);
				m_PointParser3.PointSplitMark(11);
				m_PointParser3.PointSplitMark(21);
				m_PointParser3.PointSplitMark(31);
				m_PointParser3.PointSplitMark(41);
				m_PointParser3.PointSplitMark(51);
				m_PointParser3.PointSplitMark(61);
				m_PointParser3.PointSplitMark(71);
				m_PointParser3.PointSplitMark(81);
				m_PointParser3.PointSplitMark(91);
				m_PointParser3.CommitAutoPoint();
				if (Kernel.GetDebug())
				{
					m_PointParserTest = m_PointParser3;
				}
			}
			m_PointParser = new PointParser(m_PointParser3);
			m_PointParser.SetAutoPointIndex(_PathIndex);
		}
		return m_PointParser;
	}

	// 用于改变NPC的精灵的动作下标
	public int getActionIndex(boolean isHitCheck, int _direction,
			int action_index)
	{
		if (isHitCheck)
		{
			switch (_direction)
			{
			case 0:
				action_index = 5;
				break;
			case 1:
				action_index = 4;
				break;
			case 3:
				action_index = 3;
				break;
			default:
				break;
			}
		}
		else
		{
			switch (_direction)
			{
			case 0:
				action_index = 2;
				break;
			case 1:
				action_index = 1;
				break;
			case 3:
				action_index = 0;
				break;
			default:
				break;
			}
		}
		return action_index;
	}

	// 控制NPC的类型
	private int getNPCType()
	{
		int _rand = Tools.rand(0, 100);
		int NPCType = -1;
		if (API.Tollgate.getTollgateIndex() <= 9)
		{
			if (_rand <= 60)
			{
				// 按照关卡和地图区分生成怪的数据
				NPCType = getAccessNumber(1);
			}
			else if (_rand <= 75)
			{
				NPCType = getAccessNumber(2);
			}
			else if (_rand <= 100)
			{
				NPCType = getAccessNumber(3);
			}
			else
			{
				NPCType = getAccessNumber(1);
			}
		}
		else if (API.Tollgate.getTollgateIndex() >= 10
				&& API.Tollgate.getTollgateIndex() <= 19)
		{
			if (_rand <= 30)
			{
				NPCType = getAccessNumber(1);
			}
			else if (_rand <= 60)
			{
				NPCType = getAccessNumber(2);
			}
			else if (_rand <= 80)
			{
				NPCType = getAccessNumber(3);
			}
			else
			{
				NPCType = getAccessNumber(1);
			}
		}
		else
		{
			NPCType = getAccessNumber(1);
		}
		return NPCType;
	}

	// 根据地图和档次取得NPC类型
	private int getAccessNumber(int _index)
	{
		if (_index == 1)
		{
			switch (API.Tollgate.getMapID())
			{
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 6;
			}
		}
		else if (_index == 2)
		{
			switch (API.Tollgate.getMapID())
			{
			case 0:
				return 1;
			case 1:
				return 2;
			case 2:
				return 3;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 6;
			case 6:
				return 5;
			}
		}
		else if (_index == 3)
		{
			switch (API.Tollgate.getMapID())
			{
			case 0:
				return 2;
			case 1:
				return 3;
			case 2:
				return 4;
			case 3:
				return 5;
			case 4:
				return 6;
			case 5:
				return 4;
			case 6:
				return 6;
			}
		}
		return -1;
	}

	//用于显示NPC的血条
	public void ShowNPCLifebar(Graphics g, SpriteX _NPCSpriteX,float _x,float _y, float _AllHP, float _ResidueHP)
	{
		// The bar sits half the sprite image's height above _y, plus 10.
		float _PointY=_y - (_NPCSpriteX.getImage()).GetHeight() / 2.0F + 10;
		Image _tempim=Kernel.GetImage("npcblood_bg");
		if (_tempim != null)
		{
			OG_Rect srcRect=new OG_Rect(0,0,_tempim.GetWidth(),_tempim.GetHeight());
			g.drawImagef(_tempim, srcRect, _x, _PointY, 0.5f, 0.5f, 1.0F, 1.0F, 0, -1);
		}
		_tempim = Kernel.GetImage("npcblood");
		if (_tempim != null)	
		{
			float _lnithp = _AllHP;
			float _Curhp = _ResidueHP;
			// The visible width shrinks in proportion to lost HP. Example: bar width 60, total
			// 200, remaining 150 gives a ratio of 0.3, cut 15 and shows 45 px drawn from the left
			// edge.
			float _fBloodRatio = _tempim.GetWidth() / _lnithp;
			float _w_sub = _fBloodRatio * Math.abs(_lnithp - _Curhp);
			OG_Rect srcRect=new OG_Rect(0,0,_tempim.GetWidth()-_w_sub,_tempim.GetHeight());
			g.drawImagef(_tempim, srcRect, _x-_tempim.GetWidth()/2.0F, _PointY, 0, 0.5f, 1.0F, 1.0F, 0, -1);
		}
	}
	//技能对于NPC移动的减速效果
	public float getSkillNPCMoveSpeed(SkillStruct _SkillStruct, float _MoveSpeed)
	{
		if (_SkillStruct != null)
		{
			float value = (_SkillStruct.Skill_NPCMove * _MoveSpeed) / 100;
			_MoveSpeed = _MoveSpeed - value;
		}
		return _MoveSpeed;
	}
	//////////根据难度获得对应的怪物实时数据////////////
	public  NPCStruct getChangeStructInfo(NPCStruct _StructInfo) 
	{
		NPCStruct _Struct=new NPCStruct();

		int _mapId =API.Tollgate.getMapID();
		int _tollgate=API.Tollgate.getTollgateIndex();
		RepetencyStruct _RepetencyStruct=API.RepetencyXml.GetRepetencyInfo(_mapId,_tollgate);
		
		if (_RepetencyStruct !=null)
		{
			float _value=_RepetencyStruct.Value;
			
			 _Struct.NPC_No=_StructInfo.NPC_No;
			 _Struct.NPC_Name=_StructInfo.NPC_Name;
			 _Struct.NPC_HitType=_StructInfo.NPC_HitType;
			 _Struct.NPC_HP=Tools.ConvertInt(_StructInfo.NPC_HP * _value);
			 _Struct.NPC_Attack=Tools.Convertfloat(_StructInfo.NPC_Attack * _value);
			 _Struct.NPC_MoveSpeed=_StructInfo.NPC_MoveSpeed;
			 _Struct.NPC_SpriteXName=_StructInfo.NPC_SpriteXName;
			 _Struct.NPC_IconName=_StructInfo.NPC_IconName;
			 _Struct.NPC_GoldNum=Tools.ConvertInt(_StructInfo.NPC_GoldNum * _value);
		}
		else
		{
			_Struct=_StructInfo;
		}
		
		return _Struct;
		
	}
}
