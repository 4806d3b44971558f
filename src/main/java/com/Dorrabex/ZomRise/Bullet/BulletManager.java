/*
 * Creates, draws and updates every live bullet, and supplies the shared hit and damage helpers
 * that bullets call during their own updates. Create maps a weapon number to a fire sound and a
 * bullet class, and appends the new bullet to m_BulletBase. Each frame UpDate moves each bullet
 * and runs the NPC and obstacle hit checks. It then drops any bullet whose m_BulletPlayTime has
 * reached zero or that has left the fixed bounds. The skill, crit and HP helpers are stateless,
 * apart from the random roll in getIsCrit.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shade.ShadeBase;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.DataTool.InterValTime;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.ArrayList;

/**
 * 子弹管理器
 */



public class BulletManager extends InterValTime
{
	/**
	 * Owned list of active bullets; Paint and UpDate both walk it by index, and removal happens
	 * only inside UpDate.
	 */
	public ArrayList<BulletBase> m_BulletBase = new ArrayList<BulletBase>();

	public BulletManager(){}
	
	/**
	 * 绘制
	 * @param g
	 */
	public void Paint(Graphics g) 
	{
		for (int i = 0; i < m_BulletBase.size(); i++) 
		{
			if (m_BulletBase.get(i) != null) 
			{
				m_BulletBase.get(i).Paint(g);
			}
		}
	}

	/**
	 * 创建子弹
	 */
	public void Create(int type, float _x, float _y) 
	{
		 // ----------	添加武器的声音效果	---------- //
        switch (type)
        {
            case 0:
            	Kernel.gameAudio.playSfx("SFX_Gun_000_DesertEagle");
                break;
            case 1:
            	Kernel.gameAudio.playSfx("SFX_Gun_001_DoubilP23");
                break;
            case 2:
            	Kernel.gameAudio.playSfx("SFX_Gun_009_M4");
                break;
            case 3:
            	Kernel.gameAudio.playSfx("SFX_Gun_010_AWM");
                break;
            case 4:
            	Kernel.gameAudio.playSfx("SFX_Gun_004_UZI");
                break;
            case 5:
            	Kernel.gameAudio.playSfx("SFX_Gun_005_Micro");
                break;
            case 6:
            	Kernel.gameAudio.playSfx("SFX_Gun_006_MP5");
                break;
            case 7:
            	Kernel.gameAudio.playSfx("SFX_Gun_007_AK47");
                break;
            case 8:
            	Kernel.gameAudio.playSfx("SFX_Gun_008_M16"); 
                break;
            case 9:
            	Kernel.gameAudio.playSfx("SFX_Gun_009_M4");
                break;
            case 10:
            	Kernel.gameAudio.playSfx("SFX_Gun_010_AWM");
                break;
            case 11:
            	Kernel.gameAudio.playSfx("SFX_Gun_011_M8ZA");
                break;
            // Weapon 12 plays its sound only when the inherited GetIntervalDataTimeMillis(10)
            // check returns true, unlike every other weapon, which plays on each shot.
            case 12:
            	if(GetIntervalDataTimeMillis(10))
            	{
            		Kernel.gameAudio.playSfx("SFX_Gun_012_Machine"); 
            	}
                break;
        }
        
		// Keeps the original weapon number, because the next switch overwrites type with a bullet
		// class and the constructors still need the weapon number to look up weapon data.
		int _BulletNo = type;
		
		// ----------	武器编号转换为子弹类型	---------- //
		switch (type)
		{
		case 0:		type = 0; 	break;
		case 1:		type = 0; 	break;
		case 2:		type = 1; 	break;
		case 3:		type = 1; 	break;
		case 4:		type = 2; 	break;
		case 5:		type = 2; 	break;
		case 6:		type = 2; 	break;
		case 7:		type = 3; 	break;
		case 8:		type = 3; 	break;
		case 9:		type = 3; 	break;
		case 10:	type = 4; 	break;
		case 11:	type = 4; 	break;
		case 12:	type = 5; 	break;
		}

        if (m_BulletBase != null) 
		{
			switch (type) 
			{
			case 0:
				
		        if(0 == _BulletNo)
		        {
		            m_BulletBase.add(new Bullet_000(_x, _y, _BulletNo));
		        }
		        else if(1 == _BulletNo)
		        {
		            m_BulletBase.add(new Bullet_000(_x + 10, _y, _BulletNo));
		            m_BulletBase.add(new Bullet_000(_x - 10, _y, _BulletNo));
		        }
		        
				break;

			case 1:
				m_BulletBase.add(new Bullet_001(_x, _y, _BulletNo));
				break;

			case 2:
				m_BulletBase.add(new Bullet_002(_x, _y, _BulletNo));
				break;

			case 3:
				m_BulletBase.add(new Bullet_003(_x, _y, _BulletNo));
				break;
				
			case 4:
				m_BulletBase.add(new Bullet_004(_x, _y, _BulletNo));
				break;
			
			case 5:
				m_BulletBase.add(new Bullet_005(_x, _y, _BulletNo));
				break;
			}
		}
	}

	/**
	 * 更新
	 */
	public void UpDate() 
	{
		for (int i = 0; i < m_BulletBase.size(); i++) 
		{
			BulletBase tempBulletBase = m_BulletBase.get(i);
			
			if (tempBulletBase != null) 
			{
				tempBulletBase.UpDate();
				// Hit checks run right after the move, so a bullet whose hit handler sets
				// m_BulletPlayTime to 0 is removed in this same pass.
				API.NPCManager.HitCheckBulletAndNPC(tempBulletBase);
				API.ShadeManager.HitCheckBulletAndShade(tempBulletBase);

				// A bullet at x <= -5 or x >= 805, or at y <= -5 or y >= 485, is removed even if
				// it hit nothing.
				if (0 >= tempBulletBase.m_BulletPlayTime || (-5.0f >= tempBulletBase.m_x) || (805.0f <= tempBulletBase.m_x) || (-5.0f >= tempBulletBase.m_y) || (485.0f <= tempBulletBase.m_y)) 
				{
					m_BulletBase.remove(i);
					// Steps back after the removal so that the element which slid into slot i is
					// not skipped.
					i--;
				}
			}
		}
	}
	
	// 消亡
	public void Reset() 
	{
		m_BulletBase.clear();
	}

	public boolean isHit(NPCBase _NPCBase, SpriteX _BulletSpriteX) 
	{
		if (_NPCBase.m_NPCSpriteX != null && _BulletSpriteX != null) 
		{
			// A hit counts only when both sprites exist and the NPC sprite reports a collides
			// count of at least zero; otherwise the result is false.
			if (_NPCBase.m_NPCSpriteX.getCollidesCount() >= 0) 
			{
				return _NPCBase.m_NPCSpriteX.collidesWith(_BulletSpriteX);
			}
		}
		return false;
	}

	public boolean isHit(ShadeBase _ShapeBase, SpriteX _BulletSpriteX) 
	{
		if (_ShapeBase.m_ShadeSpriteX != null && _BulletSpriteX != null) 
		{
			if (_ShapeBase.m_ShadeSpriteX.getCollidesCount() >= 0) 
			{
				return _ShapeBase.m_ShadeSpriteX.collidesWith(_BulletSpriteX);
			}
		}
		return false;
	}
	
	/**
	 * 获取技能子弹的速度
	 */
	public float getSkillBulletMoveSpeed(SkillStruct _SkillStruct, float _MoveSpeed)
	{
		if (_SkillStruct != null)  
		{
			// Adds a percentage bonus to the base speed. For example, speed 10 with
			// Skill_BulletMove 50 gives 10 + 5 = 15. A null skill returns the speed unchanged.
			float value = _MoveSpeed * (_SkillStruct.Skill_BulletMove / 100f);
			_MoveSpeed += value;
		}
		
		return _MoveSpeed;
	}
	
	/**
	 * 获取技能子弹的攻击力
	 */
	public float getSkillBulletATK(SkillStruct _SkillStruct, float _Attack)
	{
		if (_SkillStruct != null)// 技能存在的话，叠加攻击力
		{
			// Same percentage rule as the speed bonus: attack 40 with Skill_ATK 25 gives 40 + 10 =
			// 50.
			float value = _Attack * (_SkillStruct.Skill_ATK / 100f);
			_Attack += value;
		}
		
		return _Attack;
	}
	
	/**
	 * 设置暴击
	 */
	public boolean getIsCrit()
	{
		boolean _isCrit = false;
		int _rand = Tools.rand(0, 100);
		// A crit happens only when the roll lands exactly on a multiple of 10 from 0 to 100.
		switch (_rand)
		{
			case 0 : _isCrit = true; break;
			case 10: _isCrit = true; break;
			case 20: _isCrit = true; break;
			case 30: _isCrit = true; break;
			case 40: _isCrit = true; break;
			case 50: _isCrit = true; break;
			case 60: _isCrit = true; break;
			case 70: _isCrit = true; break;
			case 80: _isCrit = true; break;
			case 90: _isCrit = true; break;
			case 100: _isCrit =true; break;	
		}
		
		return _isCrit;
	}
	
	/**
	 * NPC受到攻击后减去HP
	 */
	public float getUnderFireNPCHP(boolean _IsCrit, float _NPCHP, float _AttackHP)
	{
		if (!_IsCrit)
        {                
			_NPCHP = _NPCHP - _AttackHP;
        }
        else
        {
        	// A crit deals double damage. For example, HP 100 hit by attack 30 drops to 70
        	// normally, or to 40 on a crit. The result can go below zero.
        	_NPCHP = _NPCHP - 2 * _AttackHP;
        }
		
		return _NPCHP;
	}
    
	/**
	 * 连续受击特效
	 */
	public void ContinuousStruckEffect()
	{
		// Pressed or moved touch raises the continuous-struck state and release resets it; any
		// other touch status leaves it as it is.
		if(API.Common.getTouchStatus()==Define.MouseTouch_Pressed || API.Common.getTouchStatus()==Define.MouseTouch_Moved)
		{
			API.Common.setContinuousStruck();
		}
		else if(API.Common.getTouchStatus()==Define.MouseTouch_Released)
		{
			API.Common.ResetContinuousStruck();
		}
	}
    

}
