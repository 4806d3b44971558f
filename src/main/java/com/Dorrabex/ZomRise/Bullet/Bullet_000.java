/*
 * Implements the class-0 bullet that weapons 0 and 1 fire. It reads its speed, attack, hit type
 * and sprite from the weapon data, aims once at the stored touch point, and then flies in a
 * straight line. BulletManager calls UpDate each frame to move it, then calls HitCheck against
 * NPCs and obstacles. Any hit sets m_BulletPlayTime to 0, and the manager then removes the bullet.
 * When the weapon data or sprite is missing, the sprite stays null, so Paint and UpDate do
 * nothing.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shade.ShadeBase;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

/**
 * 子弹类
 */

public class Bullet_000 extends BulletBase 
{
	private SpriteX m_BulletSpriteX;
	private WeaponStruct m_BulletStruct;
	private float m_xv;
	private float m_yv;
	
	
    public Bullet_000(float _x, float _y, int _BulletNo) 
	{
		m_BulletStruct = API.WeaponXml.GetWeaponInfo(_BulletNo);
		
        if(null != m_BulletStruct)
        {	
        	m_x = _x;
            m_y = _y;
            
            m_HitType = m_BulletStruct.Bullet_HitType;//碰撞类型
            MoveSpeed = m_BulletStruct.Bullet_MoveSpeed;
            AttackHP = m_BulletStruct.Bullet_Attack;
            
            m_BulletSpriteX = new SpriteX(Kernel.GetSpx(m_BulletStruct.Bullet_SpriteXName));
            
            if(null != m_BulletSpriteX)
            {
            	 m_BulletSpriteX.setImage(Kernel.GetImage(m_BulletStruct.Bullet_IconName));
                 m_BulletSpriteX.setPosition(m_x, m_y);
                 m_BulletSpriteX.setDelay(50);
                 m_BulletSpriteX.SetScaleXY(1.5f, 1.5f);
                 // action_index has not been assigned anywhere before this point, so it still
                 // holds its default of 0.
                 m_BulletSpriteX.setAction(action_index);
                 m_BulletSpriteX.setVisible(true);
                 m_BulletSpriteX.SetSpxDebug(true);
         	        
                 // ----------   角度不变	---------- //
                 m_angle = Tools.GetRotateAngel(API.Role.getRolePointXY(), API.Role.getTempMouseXY());
		         // The direction is fixed once, at creation. x uses sin and y uses cos subtracted,
		         // so angle 0 moves up the screen and 90 moves right (xv = 1, yv = 0).
		         m_xv = ((float) Math.sin(Tools.DegToRad(m_angle)));
		         m_yv = ((float) Math.cos(Tools.DegToRad(m_angle)));
		         
		         // ----------   起始位置改变  ---------- //
		         m_x = m_x + 2 * m_xv * 45;
		         // Pushes the spawn point 90 units (2 × 45) along the firing direction, so the
		         // bullet starts ahead of the shooter.
		         m_y = m_y - 2 * m_yv * 45;
            }
        }
    }

	@Override
	public void Paint(Graphics g)
	{
		if(m_BulletSpriteX != null)
		{
			 m_BulletSpriteX.Paint(g, m_angle, 0.5f,  0.5f);
		}
	}
	
	@Override
	public void UpDate()
	{
		if(m_BulletSpriteX != null)
		{
			// ----------   获取技能子弹的速度	---------- //
            if (API.Clutter.GetCurrSkillStruct() != null) // 技能存在的话，叠加子弹速度
             {
                 // The speed is recomputed from the weapon's base speed each frame rather than
                 // from MoveSpeed, so the skill bonus does not compound frame after frame.
                 MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(API.Clutter.GetCurrSkillStruct(),m_BulletStruct.Bullet_MoveSpeed);
             }
			 // ----------   位置改变	---------- //
		     m_x += m_xv * MoveSpeed;
		     m_y -= m_yv * MoveSpeed;
		     
		     if(m_BulletSpriteX.IsFrameFinish())
			 {
		    	 // After the animation finishes, it jumps back to frame 2 instead of replaying
		    	 // from the start.
		    	 m_BulletSpriteX.setFrame(2); 
			 }
		     
		     m_BulletSpriteX.setPosition(m_x, m_y);
		     m_BulletSpriteX.UpDate();
		}	
	}

	@Override
	public boolean HitCheck(HitObject obj) 
	{
		// Weapon hit types 0 to 6 mean an NPC and the Shade_* values mean an obstacle; the casts
		// below rely on this mapping.
		int _nHitType = JudgeHitObjType(obj.m_HitType);
		if(_nHitType >= 0)
		{
			switch(_nHitType)
			{
				case 0: // 敌兵
				{
					NPCBase _NPCBase = (NPCBase)obj; 
					if(API.BulletManager.isHit(_NPCBase,  m_BulletSpriteX))
					{ 
						HandleCollisionsNPC(_NPCBase);
					}
				}
					break;
					
				case 2: // 障碍物
				{
					ShadeBase _ShapeBase = (ShadeBase)obj; 
					if(API.BulletManager.isHit(_ShapeBase,  m_BulletSpriteX))
					{ 
						HandleCollisionsShade(_ShapeBase);
					}
				}
			     break;
			}
		}
		// Always returns false; the hit result reaches the manager only through m_BulletPlayTime.
		return false;
	}
	
	/**
	 * 如果是NPC的话
	 */
	private boolean HandleCollisionsNPC(NPCBase _NPCBase)
	{
		boolean result = true;
		// The bullet dies on its first NPC hit, whether or not the NPC survives.
		m_BulletPlayTime = 0;// 子弹消失
		
		// ----------   获取技能子弹的攻击力	---------- //
		if (API.Clutter.GetCurrSkillStruct() != null) // 技能存在的话，叠加攻击力
         {
		   // Recomputed from the weapon's base attack, so repeated skill bonuses do not stack.
		   AttackHP = API.BulletManager.getSkillBulletATK(API.Clutter.GetCurrSkillStruct(), m_BulletStruct.Bullet_Attack);
         }
		
		// ----------    判断是否爆击 	---------- //
	    _NPCBase.IsCrit = API.BulletManager.getIsCrit();
        
       // ----------    计算新的HP	---------- //
        _NPCBase.m_NPCResidueHP = API.BulletManager.getUnderFireNPCHP(_NPCBase.IsCrit, _NPCBase.m_NPCResidueHP, AttackHP);
        
      
        // ----------    NPC位置	---------- //	
        float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
        float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
        
        // ----------    判断是否爆击   ---------- //
      	  if(_NPCBase.IsCrit)
      	  {
      		API.EffectsManager.Create(1, _NPCPointX, _NPCPointY);
      	  }
        
        // ----------    判断是否已经阵亡   ---------- //
        if (_NPCBase.m_NPCResidueHP <= 0) // 剩余生命值小于等于0
        {    
        	_NPCBase.IsShow_Lifebar = false;//血条不显示
        	API.Common.SetAddKillNPCNum(_NPCBase);//消灭NPC数量计数
        	Kernel.gameAudio.playSfx("SFX_NPC_Dead");
        	// The money sound goes through BulletBase's shared static 300 ms timer, so several
        	// kills close together play it once.
        	PlayNpcMoneySound();
        	
     	       // ---------- 边框掉落 ---------- //
     	  API.EffectsManager.Create(0,  1, _NPCPointX, _NPCPointY, true);
     	  
     	     // ---------- 连续受击 ---------- //
	   	  API.BulletManager.ContinuousStruckEffect();
     	  
     	     // ---------- 显示金币数量 ---------- //
     	  API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);
     	  
        }
        else
        {
        	_NPCBase.IsShow_Lifebar = true;//血条显示
        	Kernel.gameAudio.playSfx("SFX_NPC_Hit");
        	API.EffectsManager.Create(0,  0,  _NPCPointX, _NPCPointY,  false);
        	// Returns true on a kill and false when the NPC survives; HitCheck ignores this value.
        	result = false;
        }
		return result; 
	}
	
	/**
	 * 如果是障碍物的话
	 */
	private boolean HandleCollisionsShade(ShadeBase _shade)
	{
        m_BulletPlayTime = 0;// 子弹消失
	    
	    // ----------   子弹爆炸动画类型	---------- //
    	API.EffectsManager.Create(4, m_x, m_y);

    	return true;
	}
}
