/*
 * Runs a sky bombing: a SkyBlast sprite at x 400 falls 10 units per update, gains two smaller side
 * copies once y reaches 50, and switches to action 1 after y passes 240. From then on Update only
 * sets flags, and Paint acts on them. It scatters floor blasts through EffectsManager and, once
 * action 1 finishes, kills every NPC in the list taken from the NPC manager at construction.
 */
package com.Dorrabex.ZomRise.Effects;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

import java.util.Vector;

public class Effects_007 extends EffectsBase{
	
	private int m_num;
	private int m_time;
	private int action_index;
	private boolean m_isBatchBlastFlag;
	private boolean m_isBatchNPCBurn;
	private boolean m_isFollow;
	private Vector<NPCBase> _VectorNPCBase;
	
	public Effects_007() {
		m_x = 400;
		m_y = 0;
		m_num = 0;
		m_time = 0;
		action_index = 0;
		m_IsFrameFinish = 1;
		m_isBatchBlastFlag = false;
		m_isBatchNPCBurn = false;
		m_isFollow = false;
		
		_VectorNPCBase = new Vector<NPCBase>();
		m_EffectSprite = new SpriteX(Kernel.GetSpx("SkyBlast"));
		if (m_EffectSprite != null) {
			m_EffectSprite.setImage(Kernel.GetImage("SkyBlast"));
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setDelay(100);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.SetScaleXY(3.0f, 3.0f);
			m_EffectSprite.setVisible(true);
			m_EffectSprite.SetSpxDebug(true);
		}
		
		_VectorNPCBase.clear();
		_VectorNPCBase = API.NPCManager.GetCurNpcData();
	}

	@Override
	public void Paint(Graphics g) {
		if(m_EffectSprite != null)
		{
			m_EffectSprite.SetScaleXY(3.0f, 3.0f);
			m_EffectSprite.setPosition(m_x, m_y);
			m_EffectSprite.setAction(action_index);
			m_EffectSprite.Paint(g);
			
			if(m_isFollow){
				
				m_EffectSprite.SetScaleXY(2.0f, 2.0f);
				m_EffectSprite.setPosition(m_x - 200, m_y - 50);
				m_EffectSprite.setAction(action_index);
				m_EffectSprite.Paint(g);
				
				m_EffectSprite.SetScaleXY(1.5f, 1.5f);
				m_EffectSprite.setPosition(m_x + 200, m_y - 75);
				m_EffectSprite.setAction(action_index);
				m_EffectSprite.Paint(g);
			}
			
			// Update sets both flags on each update after the descent and Paint clears them, so
			// this runs at most once per Update. A blast spawns only when m_time is a multiple of
			// 10, and m_num <= 15 caps them at 16.
			if(m_num <= 15 && m_isBatchBlastFlag){
				m_isBatchBlastFlag = false;
				boolean _canpDo = GetIntervalDataTimeMillis(300);
				if(_canpDo){
					Kernel.gameAudio.playSfx("SFX_Skill_Bomb_Bing");
				}
				float _PointX = Tools.rand(0, Define.Screen_Width);
				float _pointY = Tools.rand(0, 400);
				if(m_time % 10 == 0){
					API.EffectsManager.Create(2, _PointX, _pointY);
					m_num++;
					OG_LOG.v("爆炸生成的数量：" + m_num);
				}
			}
			
			if(m_isBatchNPCBurn){
				m_isBatchNPCBurn = false;
				// Killing waits for action 1 to play through; each NPC gets zero HP, a kill count,
				// a type 8 burn and a type 6 gold effect with its GoldNum at its sprite position.
				if(action_index == 1 && m_EffectSprite.IsFrameFinish()){
					m_isFollow = false;
					for(int i = 0 ; i < _VectorNPCBase.size(); i++)
					{
						NPCBase _NPCBase = _VectorNPCBase.get(i);
						_NPCBase.m_NPCResidueHP = 0;
						
						float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
						float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
						
						API.Common.SetAddKillNPCNum(_NPCBase);
						API.EffectsManager.Create(8, _NPCPointX, _NPCPointY);
						API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);
					}
					
					m_IsFrameFinish = 0;
					m_EffectSprite = null;
					return;
				}
			}
		}
	}

	@Override
	public void Update() {
		if(m_EffectSprite != null)
		{
			m_time++;
			m_EffectSprite.UpDate();
			
			// From y 0 the descent takes 25 updates to reach 250; only the next update switches to
			// action 1 and raises the flags.
			if(m_y <= 240){
				m_y +=10;
				if(m_y >= 50){
					m_isFollow = true;
				}
			}
			else{
				action_index = 1;
				m_isBatchBlastFlag = true;
				m_isBatchNPCBurn = true;
			}
		}
	}

}
