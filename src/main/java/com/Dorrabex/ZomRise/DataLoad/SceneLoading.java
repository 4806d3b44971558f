/*
 * Startup loading scene that shows a background and a text image revealed a little more each
 * frame, while it steps the game's loading stages. init loads four images and resets the counters;
 * exit deletes whichever of them were loaded. Each UpDate first advances the text reveal and then
 * the progress value. Once progress reports ready, each frame calls MyMain.onLoading with 0, 1, 2
 * and so on. After the call with 8 the count is 9, and the store's first-run setup and map-pass
 * activation run. After the call with 11 the scene hides itself.
 */
package com.Dorrabex.ZomRise.DataLoad;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.MyMain;
import com.og.DataTool.OG_Rect;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class SceneLoading  extends Scene
{
	private Image 		m_ImageBg;
	private Image 		m_Imageload;
	private Image 		m_LaodText;
	private Image 		load_back;
	
	private  float 		m_fLoadStep;
	private  float 		m_LaodTextStep;
	private int m_nCount;
	/**
	 * The scene hides once the count exceeds this, that is, after twelve onLoading calls numbered
	 * 0 to 11.
	 */
	private final int m_nMaxCount = 11;
	public SceneLoading( ) 
	{
		super( "SceneLoading" );
	}
	@Override
	public void enter() 
	{
		
	}

	@Override
	public void exit() 
	{
		if(m_Imageload != null)	Kernel.DelImage( m_Imageload.GetName() );
		if(m_ImageBg != null)	Kernel.DelImage( m_ImageBg.GetName() );
		if(load_back != null)	Kernel.DelImage( load_back.GetName() );
		if(m_LaodText != null)	Kernel.DelImage( m_LaodText.GetName() );
	}

	@Override
	public void init() 
	{
		load_back = Kernel.LoadImage("loading.jpg");
		m_ImageBg = Kernel.LoadImage("load_bg.png");
		m_Imageload = Kernel.LoadImage("load_arrow.png");
		m_LaodText = Kernel.LoadImage("Laod_Text.png");
		m_nCount = 0;
		m_fLoadStep = 0;
		m_LaodTextStep = 183;
	}

	@Override
	public void Paint(Graphics g) 
	{
		// Nothing is drawn until init has loaded all four images.
		if( load_back == null || m_ImageBg == null || m_Imageload == null || m_LaodText ==null)
			return ;
		g.drawImagef(load_back,
				GetWidth()/2f,GetHeight()/2f, 0.5f, 0.5f,
				1.0f, 1.0f, 0.0f, -1);
		
		// The source width is m_LaodTextStep, so only the left part of the text image shows, and
		// that part widens each frame.
		OG_Rect srcRect1 = new OG_Rect( 0 , 0 , 
				m_LaodTextStep, 
				m_LaodText.GetHeight() );
		g.drawImagef(m_LaodText, srcRect1, 
				530f-250f, 680f-180f, 0, 0.5f, 1.0f, 1.0f, 0f, -1);
	}
	@Override
	public void UpDate() 
	{
		UpDateLoadingText();
		boolean _bLoadRes = UpDateLoadingSlip();
		if( _bLoadRes )
		{
			// The value before the increment is passed, so the first call receives 0.
			MyMain.onLoading(m_nCount++);
			if(9 == m_nCount && null != API.Store)
			{
				API.Store.FirstRunGameLnit();
				API.Store.DebugActivateAllMapPass();
			}
			if( m_nCount > m_nMaxCount )
				Hide(false);
		}
	}

	protected  boolean UpDateLoadingSlip()
	{
		boolean _bLoadRes = false;
		float fStepNum = 5.0f;
		// Without the arrow image progress never reports ready, and the loading stages never
		// advance.
		if( m_Imageload !=null)
		{
			float _loadImagWitdh = m_Imageload.GetWidth();
			// Ready triggers eleven steps early. With an arrow width of 100, a step of 45 gives 45
			// + 55 = 100 ≥ 100. From then on it stays ready, because the step only grows and is
			// then clamped.
			float _tempCanLoad = m_fLoadStep+11*fStepNum;
			if(_tempCanLoad >= _loadImagWitdh)
				_bLoadRes = true;
			
			m_fLoadStep += fStepNum;
			if(m_fLoadStep >= _loadImagWitdh)
			{
				m_fLoadStep = _loadImagWitdh;
				_bLoadRes = true;
			}
		}
		return _bLoadRes;
	}
	
	protected void UpDateLoadingText()
	{
		// The reveal grows by 2 pixels per frame and restarts at 183 once it reaches the full
		// width. The image is not null-checked here, so init must have run first.
		m_LaodTextStep +=2f;
		if(m_LaodTextStep >= m_LaodText.GetWidth())
			m_LaodTextStep =183;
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
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}
}
