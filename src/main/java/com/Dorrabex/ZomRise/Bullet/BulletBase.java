package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;

/**
 * 子弹基类
 */

public abstract class BulletBase extends HitObject
{
	public int	   	   action_index;
	public float 	   m_x, m_y;		// 子弹坐标XY
	public float	   m_angle;			// 发射角度

	public float 	   MoveSpeed;		// 移动速度
	public float       AttackHP;		// 攻击值
	public int 		   m_BulletPlayTime = 1;// 子弹播放次数
	
	// 判断CD取值
	protected static boolean _bIntlMillis0 = false;
	/**
	 * These fields are static, so the cooldown state is shared by all bullets and not kept per
	 * bullet.
	 */
	protected static long lastTime0 = 0;
	
	public BulletBase(){}
	
	// 绘制接口
	public abstract void Paint(Graphics g);	

	// 更新接口
	public abstract void UpDate();
	
	/**
	 * 同质化碰撞对象的Hittype  0敌兵、2障碍物
	 */
	public int JudgeHitObjType(int _type)
	{
		// Maps hit types to 0 for enemies (0 to 6) and to 2 for obstacles (1000 to 1006). Any
		// other type gives -1, which HitCheck skips.
		switch(_type)
		{
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			return 0;
		case Define.Shade_0:
		case Define.Shade_1:
		case Define.Shade_2:
		case Define.Shade_3:
		case Define.Shade_4:
		case Define.Shade_5:
		case Define.Shade_6:
			return 2;
		}
		
		return -1;
	}
	
	/**
	 * 播放NPC掉钱的声音效果
	 */
	public void PlayNpcMoneySound()
	{
		// The 300 ms interval runs on the shared static timer, so drop sounds from all bullets are
		// limited together.
		boolean _canpDo = GetIntervalSkillNpcMoney(300);
		if(_canpDo)
        {
			Kernel.gameAudio.playSfx("SFX_NPC_DropOut"); 
        }
	}
	
	/**
	 * 获取间隔时间判断CD,调用这个需要2个全局变量，判断CD的间隔时间
	 */
	protected boolean GetIntervalSkillNpcMoney(int _nIntervalTime)
	{
		boolean result = true;
        // Returns true when the timer is not armed, and arms it at that moment. While armed it
        // returns false; once the interval has passed it returns true and starts a new
        // interval.
        if (!_bIntlMillis0)
        {
            lastTime0 = Kernel.GetSysTimeMillis();
            _bIntlMillis0 = true;
        }
        else
        {
        	long nowTime = Kernel.GetSysTimeMillis();
            if ((nowTime - lastTime0) >= _nIntervalTime)
            {
            	lastTime0 = nowTime;
                result = true;
            }
            else
            {
            	result = false;
            }
        }
        
        return result;
	}
}
