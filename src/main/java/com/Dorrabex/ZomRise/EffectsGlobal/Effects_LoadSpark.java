/*
 * Scatters a given number of "Bg_effect_blood" images at random screen points. The points are
 * picked once in the constructor by GetRandPointF and kept in m_AryParamList. Paint draws every
 * point each frame, while UpDate changes nothing, so the marks stay in place for the object's
 * life.
 */
package com.Dorrabex.ZomRise.EffectsGlobal;

import android.graphics.PointF;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;

import java.util.ArrayList;

public class Effects_LoadSpark extends ObjectBase
{
	//血渍的个数
	protected int m_nRandNum = 0;
	//点数组
	protected ArrayList<PointF> m_AryParamList = null;
	
	public Effects_LoadSpark(int _randNum){
		m_nRandNum = _randNum;
		m_AryParamList = new ArrayList<PointF>();
		
		// A count of 0 gives null, which the check below turns into an empty list; a negative
		// count gives an empty list because the loop never runs.
		ArrayList<PointF> tempAryList = GetRandPointF(m_nRandNum);
		m_AryParamList.clear();
		if(tempAryList!=null){
			m_AryParamList.addAll(tempAryList);
		}
	}
	
	//随机取N个点
	protected ArrayList<PointF> GetRandPointF(int _randNum){
		ArrayList<PointF> tempAryList = new ArrayList<PointF>();
		tempAryList.clear();
		if(_randNum==0){
			tempAryList = null;
		}else if(tempAryList!=null){
			float _PointX = 0;
			float _pointY = 0; 
			for(int i=0;i<_randNum;i++){
				// Each point takes x from 0 to the screen width and y from 0 to the screen height
				// via Tools.rand, with the screen size cast to int.
				_PointX = Tools.rand(0, (int)Kernel.GetScreenWidth());
				_pointY = Tools.rand(0, (int)Kernel.GetScreenHeight());
				tempAryList.add(new PointF(_PointX,_pointY));
			}
		}
		return tempAryList;		
	}
	
	@Override
	protected void Reset() {
	}

	@Override
	public void Paint(Graphics g) {
		// The list is protected and could be nulled elsewhere; a null list draws nothing.
		ArrayList<PointF> tempAryList = m_AryParamList;
		if(tempAryList!=null){
			for(int i=0;i<tempAryList.size();i++){
				PointF tempPointF = tempAryList.get(i);
				float _PointX = tempPointF.x;
				float _pointY = tempPointF.y; 
				
				g.drawImagef(Kernel.GetImage("Bg_effect_blood"), 
						_PointX, _pointY, 0.5f, 0.5f, 
						1,1,0, 0xffffffff);
			}	
		}else{
			return;
		}
	}

	@Override
	public void UpDate() {
	}

	@Override
	public boolean CollidesCheck(ObjectBase _ObjectBase) {
		return false;
	}
}
