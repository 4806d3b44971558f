/*
 * Transition scene shown between other scenes. It paints a background, a spark effect, a randomly
 * chosen tip image from Define.SwitchingLoading and a rotating icon, then moves to the scene named
 * in its first custom value. Progress grows by 10 per frame up to the screen width. Once full,
 * every frame increments a counter, and when the counter reaches 9 the target scene is entered.
 * For example, with a width of 1280 progress is full on frame 128, and the switch happens on frame
 * 136. Event 13 resets progress and picks a new tip so the scene can be reused for each switch;
 * event 12 removes the object named "ObjEffect_2".
 */
package com.Dorrabex.ZomRise.DataLoad;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.EffectsGlobal.Effects_LoadSpark;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;
import com.og.Kernel.ObjectBase;
import com.og.Kernel.Scene;

/**
 * 场景切换加载SCENE
 */
public class SceneSwitchingLoading extends Scene
{
	private float m_fLoadStep;
	private  int m_nCount;
	private int m_nStrAryIndex = 0;
	private float m_fAniRotate = 0.0f;
	public SceneSwitchingLoading() 
	{
		super( "SceneSwitchingLoading" );
	}
	@Override
	public void init() 
	{
		Reset();
	}

	/**
	 * 随机一个展示内容
	 */
	protected int RandomStrIndex()
	{
		// Paint indexes Define.SwitchingLoading with the result, so the result must stay within
		// that array.
		return Tools.rand(0,Define.SwitchingLoading.length-1);
	}
	
	/**
	 * 重置Laod进度跟计时数据
	 */
	protected void Reset()
	{
		m_nCount = 0;
		m_fLoadStep = 0;
		m_nStrAryIndex = 0;
		m_fAniRotate = 0.0f;
	}
	
	@Override
	public void Paint(Graphics g)
	{
		float _ScreenWidth = Kernel.GetScreenWidth( );	
		float _ScreenHeight = Kernel.GetScreenHeight( );			
		g.drawFillRect( new RectF( 0.0f , 0 , 
				_ScreenWidth ,_ScreenHeight ) , 0xFF000000 );

		g.drawImagef("SwitchingLoadingBg", 
				Kernel.GetScreenWidth()/2.0f, Kernel.GetScreenHeight()/2.0f
				,0.5f, 0.5f
				,  1.0f, 1.0f
				, 0.0f
				, -1);
		
		PaintEffect( g );
		//提示语
		g.drawImage(Define.SwitchingLoading[m_nStrAryIndex], 50.0f, 50.0f);
		
		float _LauX = 400.0f;
		float _LauY = 392.0f;
		g.drawImagef("load_tip_angle", _LauX, _LauY
				,0.5f,0.5f,1.0f,1.0f,m_fAniRotate, -1 
				);
		// Rotation is scaled by OGMainActivity.lastTime() rather than counted per frame. The
		// modulo keeps the angle below 360 once it passes 360; for example, 361.5 becomes 1.5.
		m_fAniRotate = (float)(m_fAniRotate + 0.205*OGMainActivity.lastTime());
		if(m_fAniRotate > 360)
			m_fAniRotate = m_fAniRotate%360.0f;
	}
	
	/**
	 * 绘制加载粒子特效，未创建时先添加
	 * @param g
	 */
	protected void PaintEffect( Graphics g )
	{
		if( g != null)
		{
			ObjectBase tempObjectBase = Kernel.GetObject("Effects_101");
			// The first paint only creates and adds the effect; it is drawn directly here from the
			// next paint on.
			if( tempObjectBase == null )
	        {
				Effects_LoadSpark _LoadSpark =  new Effects_LoadSpark(15);
	        	AddObject( _LoadSpark , "Effects_101");
	        }
        	else
        	{
        		tempObjectBase.Paint(g);
        	}
		}
	}
	
	@Override
	public void UpDate() 
	{
		boolean _bLoadRes = UpDateLoadingSlip();
		if( _bLoadRes )
		{
			m_nCount++;
			// The test is for exactly 9, and the counter keeps rising after it, so the switch is
			// attempted only once until Reset runs.
			if(9 == m_nCount)
			{
				ProSwitchNextSceneLoad();
			}
		}
	}
	
	/**
	 * 转到下一个场景
	 */
	protected void ProSwitchNextSceneLoad()
	{
		Object _tempObj = GetCustom( 0 );
		String _strSceneName = Tools.ConvertString(_tempObj);
		// An empty name, or a name with no registered scene, leaves this scene showing with no
		// retry, because the counter has already passed 9.
		if( !_strSceneName.equals("")  )
		{
			Scene _tempScene = Kernel.GetScene( _strSceneName);
			if(_tempScene != null)
			{
				GotoScene(_strSceneName);
			}
		}
	}
	
	@Override
	public void This_Event(int event) 
	{
		// Base handling runs before this scene's own event cases.
		super.This_Event(event);
		switch(event)
		{
		case 12:
			RemoveObject("ObjEffect_2");
			break;
		case 13:
			Reset();
			m_nStrAryIndex = RandomStrIndex();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * 更新滑条
	 */
	protected  boolean UpDateLoadingSlip()
	{
		boolean _bLoadRes = false;
		float fStepNum = 10.0f;
		float _loadImagWitdh = Kernel.GetScreenWidth();
		
		m_fLoadStep += fStepNum;
		if(m_fLoadStep >= _loadImagWitdh)
		{
			m_fLoadStep = _loadImagWitdh;
			_bLoadRes = true;
		}
		return _bLoadRes;
	}
	
	@Override
	public void Action_End(int id) 
	{
		
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) 
	{
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event)
	{
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) 
	{
		return false;
	}

	@Override
	public void PaintOver(Graphics g) 
	{
		
	}

	@Override
	public void exit() 
	{
	}

	@Override
	public void enter() 
	{
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}
}
