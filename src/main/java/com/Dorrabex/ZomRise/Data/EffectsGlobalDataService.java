/*
 * Draws the shared animated effects, each kept as one object registered in Kernel under a fixed
 * name, so every caller moves and draws the same instance. Each Paint method looks the name up; on
 * the first call it only creates and registers the effect, drawing nothing that frame, and later
 * calls move the object to the given point and paint it. The button-circle and gold-number effects
 * also advance inside Paint. The gold icon, blood, frost and fire effects need their Update method
 * called separately, which does nothing until the first Paint has registered the object.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.ZomRise.EffectsGlobal.Effects_BloodAni;
import com.Dorrabex.ZomRise.EffectsGlobal.Effects_BtnCircle;
import com.Dorrabex.ZomRise.EffectsGlobal.Effects_PlayGoldIcon;
import com.Dorrabex.ZomRise.EffectsGlobal.Effects_PlayGoldNum;
import com.Dorrabex.ZomRise.EffectsGlobal.Effects_fireAni;
import com.Dorrabex.ZomRise.EffectsGlobal.Effects_frostAni;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;

/**
 * 
 * @{ #Kernel 全局数据服务类
 * 
 */
public class EffectsGlobalDataService
{
	//切换按钮小圆圈的特效  
	/**
	 * 切换按钮特效图像小圆圈
	 */
	public void PaintBtnCircle(Graphics g,int _Type, float _x, float _y)
	{
		// _Type reaches the effect only when it is first created; later calls ignore it.
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_BtnCircle");
		if(tempObjectBase == null)
		{
			Kernel.AddObject(new Effects_BtnCircle(_Type, _x, _y), "Effects_BtnCircle");
		}
		else
		{
			// Position is set before painting, so the effect is drawn at this frame's point and
			// then advanced for the next one.
			tempObjectBase.SetPosXY(_x, _y);
			tempObjectBase.Paint(g);
			tempObjectBase.UpDate();
		}
	}
	
	// 金币、RMB 的特效数字播放
	/**
	 * 金币数字播放所见
	 */
	public void PaintPlayGoldNum(Graphics g, float _x, float _y)
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_PlayGoldNum");
		if(tempObjectBase == null)
		{
			Kernel.AddObject(new Effects_PlayGoldNum(_x, _y), "Effects_PlayGoldNum");
		}
		else
		{
			tempObjectBase.SetPosXY(_x, _y);
			tempObjectBase.Paint(g);
			tempObjectBase.UpDate();
		}
	}
	
	// Update和Paint分开调用
	/**
	 * 金币图片标显示里
	 */
	public void PaintPlayGoldIcon(Graphics g, float _x, float _y)
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_PlayGoldIcon");
		if(tempObjectBase == null)
		{
			Kernel.AddObject(new Effects_PlayGoldIcon(_x, _y), "Effects_PlayGoldIcon");
		}
		else
		{
			tempObjectBase.SetPosXY(_x, _y);
			// No UpDate here; UpdatePlayGoldIcon advances this instance, so skipping it freezes
			// the animation.
			tempObjectBase.Paint(g);
		}
	}
	
	public void UpdatePlayGoldIcon()
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_PlayGoldIcon");
		if (tempObjectBase != null)
		{
			tempObjectBase.UpDate();
		}
	}
	
	//采用用一个实例
	public void PaintBloodAni(Graphics g, float _x, float _y)
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_BloodAni");//Effects_BloodAni
		if(tempObjectBase == null)
		{
			Kernel.AddObject(new Effects_BloodAni(_x, _y), "Effects_BloodAni");
		}
		else
		{
			tempObjectBase.SetPosXY(_x, _y);
			tempObjectBase.Paint(g);
			
		}
	}
	
	public void  UpdateBloodAni()
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_BloodAni");//Effects_BloodAni
		if(tempObjectBase != null)
		{
			tempObjectBase.UpDate();
			
		}
	}
	
	
	//采用用一个实例
	public void PaintFrostAni(Graphics g, float _x, float _y)
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_frostAni");//Effects_frostAni
		if(tempObjectBase == null)
		{
			Kernel.AddObject(new Effects_frostAni(_x, _y), "Effects_frostAni");
		}
		else
		{
			tempObjectBase.SetPosXY(_x, _y);
			tempObjectBase.Paint(g);
			
		}
	}
	
	public void  UpdateFrostAni()
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_frostAni");//Effects_frostAni
		if(tempObjectBase != null)
		{
			tempObjectBase.UpDate();
			
		}
	}
	
	
	//采用用一个实例
	public void PaintFireAni(Graphics g, float _x, float _y)
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_fireAni");//Effects_fireAni
		if(tempObjectBase == null)
		{
			Kernel.AddObject(new Effects_fireAni(_x, _y), "Effects_fireAni");
		}
		else
		{
			tempObjectBase.SetPosXY(_x, _y);
			tempObjectBase.Paint(g);
			
		}
	}
	
	public void  UpdateFireAni()
	{
		ObjectBase tempObjectBase = Kernel.GetObject("Effects_fireAni");//Effects_fireAni
		if(tempObjectBase != null)
		{
			tempObjectBase.UpDate();
		}
	}
}
