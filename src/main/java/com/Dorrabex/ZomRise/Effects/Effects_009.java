/*
 * Freezes the NPCs that API.NPCManager reports when the effect is built. The first Paint takes a
 * share of their HP, and every Paint holds them with isStopMove and draws one frost sprite over
 * each. Update counts finished plays of the frost animation and sets m_isRecoverSpeed after 150 of
 * them. The next Paint then releases the NPCs and calls Destroy, after which Paint and Update do
 * nothing because m_EffectSprite is null.
 */
package com.Dorrabex.ZomRise.Effects;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.Vector;

//冰冻效果
public class Effects_009 extends EffectsBase 
{	
	private int m_time = 0;
	private int action_index = 0;
	private boolean m_isOpenFrost = false;
	private boolean m_isRecoverSpeed = false;
	/**
	 * Set once the frost has taken its 30% of each NPC's HP, so the hit lands on the first Paint
	 * alone.
	 */
	private boolean m_isHit = false;
	//Npc数据
	private Vector<NPCBase> _VectorNPCBase;
	public Effects_009()
	{
		// The inherited m_IsFrameFinish stays 1 while the effect runs, and Destroy sets it to 0.
		m_IsFrameFinish = 1;
		m_isOpenFrost = true;
		m_isRecoverSpeed = false;
		_VectorNPCBase = new Vector<NPCBase>();
		
		m_EffectSprite = new SpriteX(Kernel.GetSpx("bingdong"));
		if(m_EffectSprite != null){
			m_EffectSprite.setImage(Kernel.GetImage("bingdong"));
			m_EffectSprite.setPosition(m_x,m_y);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(1f, 1f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
			
			m_EffectSprite.SetColor(0xA6FFFFFF);
		}
		InitVector();
	}
	private void InitVector()
	{
		//获取当前npc数据
		_VectorNPCBase.clear();
		// The NPC list is taken once, here, so NPCs that appear after construction are neither
		// frozen nor released.
		_VectorNPCBase = API.NPCManager.GetCurNpcData();
		if(_VectorNPCBase.size()<=0){
			
		}
	}
	public void Paint(Graphics g)
	{
		if(m_EffectSprite != null){
			if(m_isOpenFrost)
			{
				isOpenFrost(g);
			}
			// This is checked after the frost pass, so on the last Paint the NPCs are drawn frozen
			// once more and then released in the same call.
			if(m_isRecoverSpeed)
			{
				isRecoverSpeed();
			}
		}
	}
	public void Update()
	{
		if(m_EffectSprite != null){
			//更新动画
			m_EffectSprite.UpDate();
			//是否播放完成
			if(m_EffectSprite.IsFrameFinish())
			{
				//记录播放次数
				m_time++;
				// After each completed play the animation is wound back to frame 3, so m_time
				// counts finished plays rather than Update calls.
				m_EffectSprite.setFrame(3);
				//如果次数达到150，则表示解冻
				if(m_time >= 150)
				{
					m_isRecoverSpeed = true;
				}
			}
		}
	}
	private void isOpenFrost(Graphics g)
	{
		for(int i = 0; i < _VectorNPCBase.size(); i++)
		{
			NPCBase _NPCBase = _VectorNPCBase.get(i);
			// Frost takes 30% of the HP once: 100 becomes 70 and stays there.
			if(!m_isHit)
				_NPCBase.m_NPCResidueHP -= _NPCBase.m_NPCResidueHP*0.3f;
			_NPCBase.isStopMove = true;
			//偏移特效
			float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
			float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
			// One sprite serves every NPC: it is moved and painted once per NPC, 20 above that
			// NPC's sprite position.
			m_EffectSprite.setPosition(_NPCPointX,_NPCPointY-20);
			//播放特效
			m_EffectSprite.Paint(g,1,0.5f,0);
		}
		m_isHit = true;
	}
	private void isRecoverSpeed()
	{
		for(int i = 0; i < _VectorNPCBase.size(); i++)
		{
			NPCBase _NPCBase = _VectorNPCBase.get(i);
			_NPCBase.isStopMove = false;
		}
		Destroy();
	}
	private void Destroy()
	{
		m_isOpenFrost = true;
		m_isRecoverSpeed = false;
		_VectorNPCBase.clear();
		m_time = 0;
		action_index = 0;
		m_IsFrameFinish = 0;
		// With the sprite null, both Paint and Update skip all their work from here on.
		m_EffectSprite = null;
	}
}
