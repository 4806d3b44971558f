/*
 * Keeps two lists of live effects and runs their life each frame. Create turns a numeric type into
 * an effect and appends it to the under list when the dead-effect flag is set, else to the top
 * list. UpDate advances every effect and drops the finished or off-screen ones. Paint and
 * PaintMiddle draw the two lists separately, so the caller can place each at its own depth.
 */
package com.Dorrabex.ZomRise.Effects;

import com.og.Kernel.Graphics;

import java.util.ArrayList;

public class EffectsManager {
	public static final int MaxTrimToSizeAuto = 20;
	/**
	 * Filled only by Create with the dead-effect flag set and drawn by Paint; m_EffectTopAry is
	 * drawn by PaintMiddle.
	 */
	protected ArrayList<EffectsBase> m_EffectUnderAry = new ArrayList<EffectsBase>(MaxTrimToSizeAuto);
	protected ArrayList<EffectsBase> m_EffectTopAry = new ArrayList<EffectsBase>(MaxTrimToSizeAuto);

	public EffectsManager() {
		
	}

	public void Paint(Graphics g) {
		PaintObj(g,m_EffectUnderAry);
	}

	public void PaintMiddle(Graphics g) {
		PaintObj(g,m_EffectTopAry);
	}

	protected void PaintObj(Graphics g, ArrayList<EffectsBase> _tempAry)
	{
		if (_tempAry != null && _tempAry.size() > 0) {
			// size() is read on every pass, so effects appended while painting (Effects_007 calls
			// Create from its Paint) are drawn in the same pass.
			for (int i = 0; i < _tempAry.size();i++)
			{
				EffectsBase _tempObj = _tempAry.get(i);
				if (_tempObj != null)
				{
					_tempObj.Paint(g);
				}
			}
		}
	}

	public void Create(int type, int _index, float _x, float _y,boolean _isDeadEffect)
	{
		Create(type, _index, _x, _y, _isDeadEffect, 0);
	}

	public void Create(int type, float _x, float _y)
	{
		Create(type, 0, _x, _y, false, 0);
	}

	public void Create(int type, float _x, float _y, int _goldNum)
	{
		Create(type, 0, _x, _y, false, _goldNum);
	}

	public void Create(int type)
	{
		Create(type, 0, 0, 0, false, 0);
	}

	public void Create(int type, int _goldNum)
	{
		Create(type, 0, 0, 0, false, _goldNum);
	}

	/**
	 * An unknown type leaves _tempObj null, so nothing is added; _goldNum reaches only types 6 and
	 * 10.
	 */
	private void Create(int type, int _index, float _x, float _y,boolean _isDeadEffect, int _goldNum)
	{
		EffectsBase _tempObj = null;
		switch(type)
		{
		case 0: //僵尸净化
			_tempObj = new Effects_000(_x,_y,_index);
			break;
		case 1: //暴击
			_tempObj = new Effects_001(_x,_y);
			break;
		case 2: //毁灭爆炸
			_tempObj = new Effects_002(_x,_y);
			break;
		case 3: //烟雾
			_tempObj = new Effects_003(_x,_y);
			break;
		case 4: //撞墙碰撞
			_tempObj = new Effects_004(_x,_y);
			break;
		case 5: //濒临危险火焰
			_tempObj = new Effects_005(_x, _y);
			break;
		case 6: //获得金币
			_tempObj = new Effects_006(_x, _y, _goldNum);
			break;
		case 7: //轰炸
			_tempObj = new Effects_007();
			break;
		case 8: //NPC死亡特效爆炸
			_tempObj = new Effects_008(_x, _y);
			break;
		case 9: //强制组织僵尸
			_tempObj = new Effects_009();
			break;
		case 10: //移动王者给的金币
			_tempObj = new Effects_010(_goldNum);
			break;
		default:
			break;
		}

		if (_tempObj != null) {
			if (_isDeadEffect) {
				m_EffectUnderAry.add(_tempObj);
			} else {
				m_EffectTopAry.add(_tempObj);
			}
		}
	}

	public void UpDate() {
		UpDateObj(m_EffectUnderAry);
		UpDateObj(m_EffectTopAry);
	}

	protected void UpDateObj(ArrayList<EffectsBase> _tempAry)
	{
		if (_tempAry != null && _tempAry.size() > 0) {
			for (int i = 0; i < _tempAry.size();i++)
			{
				EffectsBase _tempObj = _tempAry.get(i);
				if (_tempObj != null)
				{
					_tempObj.Update();
					// An effect is dropped once m_IsFrameFinish is at or below zero or it leaves x
					// in (-20, 820) or y in (-20, 500); y = 500 is removed, y = 499 kept.
					if(_tempObj.m_IsFrameFinish <= 0  || _tempObj.m_x <= -20 || _tempObj.m_x >= 820 || _tempObj.m_y <= -20 || _tempObj.m_y >= 500 )
					{
						_tempAry.remove(i);
						// remove shifts the next element into slot i, so stepping back keeps that
						// element from missing its update this frame.
						i--;
					}
				}
			}
		}
	}

	public void Reset() {
		m_EffectUnderAry.clear();
		m_EffectTopAry.clear();
	}
}
