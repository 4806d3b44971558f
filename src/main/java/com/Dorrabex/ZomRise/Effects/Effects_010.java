/*
 * Plays a gold coin that flies along route 0 of the "GoldPath" point data, with "+", the amount
 * and a currency icon drawn beside it. The constructor loads the images and calls InitPath(0),
 * which places the coin on the route's first point. Each Update advances the animation and moves
 * the coin. When the route ends, Destroy nulls the sprite, parser and images, so Paint and Update
 * do nothing more.
 */
package com.Dorrabex.ZomRise.Effects;

import android.graphics.PointF;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;
import com.og.spxWay.PointParser;

//金币播放特效
public class Effects_010 extends EffectsBase 
{	
	private int m_velocity = 10;
	private int action_index = 0;
	private int m_goldNum;
	private PointParser 		m_PointParser = null;
	private Image               m_GoldNumJIAN = null;//+号
	private Image               m_GoldNum = null;//统计数字
	private Image               m_GoldNumMoney = null;//货币符号
	
	/**
	 * An amount of zero or less still builds the effect, but Paint then draws nothing, not even
	 * the coin.
	 */
	public Effects_010(int _goldNum)
	{
		m_IsFrameFinish = 1;
		action_index = 0;
		m_goldNum = _goldNum;
		m_PointParser = null;
		m_GoldNumJIAN = Kernel.GetImage("fu_jianhao");
		m_GoldNum = Kernel.GetImage("GoldNum");
		m_GoldNumMoney = Kernel.GetImage("GoldNumMoney");
		
		InitPath(0);
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("Gold"));
		if(m_EffectSprite != null){
			m_EffectSprite.setImage(Kernel.GetImage("Gold"));
			m_EffectSprite.setDelay(80);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(1f, 1f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
	}	
	public void Paint(Graphics g)
	{
		if(m_EffectSprite != null && m_GoldNumJIAN != null && m_GoldNum != null 
			&& m_GoldNumMoney != null && m_goldNum>0){
			m_EffectSprite.setPosition(m_x,m_y);
			m_EffectSprite.Paint(g);
			
            float x_jia,y_jia; 
            float x_Num,y_Num; 
            float x_Mon,y_Mon;
            // The digit count decides where the currency icon goes: for 150 the count is 3, so the
            // icon sits at m_x + 40 + 69 = m_x + 109.
            int _count = String.valueOf(m_goldNum).length();
            x_jia = m_x + 20;
            y_jia = m_y ;
            x_Num = m_x + 40; 
            y_Num = m_y+10; 
            x_Mon = x_Num + 23*_count;
            y_Mon = m_y+10; 
            g.drawImagef(m_GoldNumJIAN, x_jia, y_jia, 0, 0.5f, 1.5f, 1.5f, 0, 0xffffffff);   																	
            g.drawNumber(m_GoldNum, x_Num, y_Num, 0, 1f, 1f, 1f, 0, m_goldNum, 1,0xffffffff);
            g.drawImagef(m_GoldNumMoney, x_Mon, y_Mon, 0, 1f, 1f, 1f, 0, 0xffffffff);   																	

		}
	}
	public void Update()
	{
		if(m_EffectSprite != null && m_PointParser != null){
			m_EffectSprite.UpDate();
			
			// The parser's step is scaled by m_velocity, so a returned (0.6, 0.8) moves the coin
			// by (6, 8).
			PointF _tempPointF = m_PointParser.UpDate(m_x, m_y, m_velocity);
			
			m_x += _tempPointF.x * m_velocity;
			m_y += _tempPointF.y * m_velocity;
			
			if(m_PointParser.IsWayEnd()){
				Destroy();
			}				
		}
	}
	//初始化路点
	public void InitPath(int _PathIndex)
	{		
		// This runs only while no parser exists, so a second call before Destroy leaves the route
		// unchanged.
		if(m_PointParser == null){
			m_PointParser = new PointParser("GoldPath");
			m_PointParser.PointSplitMark(1);
			m_PointParser.CommitAutoPoint();
			
			// The committed parser is passed to a second PointParser, and only that second one is
			// kept and given the route index.
			m_PointParser = new PointParser(m_PointParser);
			m_PointParser.SetAutoPointIndex(_PathIndex);	
			
			PointF _PointF = m_PointParser.GetWayFirstPointF();
			m_x = _PointF.x;
			m_y = _PointF.y;
		}		
	}
	
	private void Destroy()
	{
		m_velocity = 0;
		m_PointParser = null;
		m_GoldNumJIAN = null;
		m_GoldNum = null;
		m_GoldNumMoney = null;
		
		m_IsFrameFinish = 0;
		m_EffectSprite = null;
	}
}
