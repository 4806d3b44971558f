/*
 * Holds the player role's current HP, its revive flag and two points, one for the role position
 * and one temporary touch position. Setters copy values into the same two PointF objects, so
 * whatever a getter returned earlier sees later updates. The starting HP comes from the level
 * table for the current map and stage. The ratio of current HP to starting HP is bucketed into a
 * grade from 0 to 6, which getStoreTollgateLevel turns into a store reward from 0 to 3 on a win.
 */
package com.Dorrabex.ZomRise.Data;

import android.graphics.PointF;

import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.og.DataTool.Tools;

/**
 * @note 当前玩家角色信息数据服务类
 */
public class RoleDataService 
{
	private float m_RoleHP;//当前玩家Hp
	private boolean m_isRoleResurgence;//角色是否复活状态
	private PointF m_MousePointFXY = new PointF(0,0);// 鼠标X,Y信息
	private PointF m_RolePointXY = new PointF(0,0);//角色X,Y信息
	
	public void setRolePointXY( PointF p )
	{
		m_RolePointXY.set(p);
	}
    public void setRolePointXY( float _fX, float _fY )
	{
		m_RolePointXY.set(_fX, _fY);
	}
    public PointF getRolePointXY( )
	{
		return m_RolePointXY;
	}
    
	public void setTempMouseXY( PointF p )
	{
		m_MousePointFXY.set(p);
	}
	public void setTempMouseXY( float _fX , float _fY)
	{
		m_MousePointFXY.set(_fX, _fY);
	}
	public PointF getTempMouseXY( )
	{
		return m_MousePointFXY;
	}
	
	public float getRoleHP()
	{
		return m_RoleHP;
	}

	public void setRoleHP(float m_RoleHP) 
	{
		this.m_RoleHP = m_RoleHP;
	}
	
	/**
	 * @note 获取初始状态血量
	 */
	public float GetlnitHp()
	{
		RepetencyStruct m_RepetencyStruct = API.RepetencyXml.GetRepetencyInfo( 
				API.Tollgate.getMapID() , 
				API.Tollgate.getTollgateIndex());
		// When level data is missing this returns 0, and getGradeLevel then returns grade 0.
		return (m_RepetencyStruct == null ? 0 :m_RepetencyStruct.RoleHP);
	}
	
	/**
	 * @return 返回 0 ~ 6 界面等级
	 */
	public int getGradeLevel()
	{
		float _Hp = GetlnitHp();
		if( ! Tools.CompareFloat(_Hp, 0) )
		{
			// Scales current HP to 0..10 of the starting HP and checks buckets 1.43 wide. For
			// example, 50 of 100 gives 5.0, which lies in [4.29, 5.72], so the grade is 3. A value
			// on a shared edge takes the lower bucket because the first match returns. A value
			// above 10.01, meaning more than the starting HP, matches no bucket and falls to 0.
			float _fIntR = ( getRoleHP()*10/_Hp );
			float _paramRatio = 1.43f;
			for( int i = 0 ; i < 7 ; i++ )
			{
				float _param1 = _paramRatio*i *1;
				float _param2 = _paramRatio*(i+1) *1;
				if(_fIntR >= _param1 && _fIntR <= _param2)
					return i;
			}
		
		}
		return 0;
	}
	
	/**
	 * 根据当前血量等级计算奖励的商店级别，失败时为0
	 * @return 奖励的商店级别
	 */
	public int getStoreTollgateLevel( boolean _bIsWin )
	{
		int level = 0;
		// A loss always yields 0. On a win, grades pair up: 0–1 give 0, 2–3 give 1, 4–5 give 2 and
		// 6 gives 3.
		if(_bIsWin)
			switch ( getGradeLevel() )
			{
			case 0:
			case 1:
				level = 0;//1*;
				break;
			case 2:
			case 3:
				level = 1;//2**;
				break;
			case 4:
			case 5:
				level = 2;//3***
				break;
			case 6:
				level = 3;//4**** 
				break;

			default:
				break;
			}
		return level;
	}

	
	/**
	 * 
	 * @return 角色复活状态
	 */
	public boolean getisRoleResurgence() 
	{
		return m_isRoleResurgence;
	}

	public void setisRoleResurgence( boolean m_isRoleResurgence) 
	{
		this.m_isRoleResurgence = m_isRoleResurgence;
	}
}
