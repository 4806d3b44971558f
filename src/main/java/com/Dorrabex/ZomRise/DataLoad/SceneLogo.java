/*
 * Splash sequence that loads every image in the "logo" asset folder in the constructor and shows
 * them one at a time, centred on a black screen. Each logo is faded by lowering the alpha of a
 * shared white tint. A frame counter drives a tick counter, and when the tick counter reaches 6
 * the next logo is shown at full alpha. After the last logo the images are released and control
 * passes to SceneLoading. If the folder cannot be listed or is empty, enter passes control to
 * SceneLoading at once.
 */
package com.Dorrabex.ZomRise.DataLoad;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.DataTool.Colour;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

import java.io.IOException;

public class SceneLogo extends Scene 
{
	private Image im[];
	/**
	 * A tick occurs every m_nTimeShow frames; with 1, every frame is a tick.
	 */
	private int m_nTimeShow=1;
	private String name[]=null;
	private int count=0;
	private Colour colour=new Colour(0xFFFFFF);
	private int m_nTimeStep=0;
	private float m_fAlpha=1.0f;
	private int m_nTimeCount=0;
	public SceneLogo() 
	{
		super("SceneLogo");
		Load();
	}
	public void Load()
	{
		try 
		{
			name=Kernel.GetActivity().getAssets().list("logo");
		} 
		catch (IOException e) 
		{
			name=null;
			e.printStackTrace();
		}
		
		if(name==null)
			return;
		im=new Image[name.length];
		for(int i=0;i<name.length;i++)
		{
			im[i]=Kernel.LoadImage("logo/"+name[i]);
		}
	}
	@Override
	public void init() 
	{
	}

	@Override
	public void enter() 
	{
		// Skips the splash when there are no logo files.
		if(name==null || name.length==0)
		{
			Kernel.GetScene("SceneLogo").Hide(false);
			Kernel.GetScene("SceneLoading").Show(true);
		}
		
	}

	@Override
	public void exit() 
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

	@Override
	public void Paint(Graphics g)
	{
		float _ScreenWidth = Kernel.GetScreenWidth( );	
		float _ScreenHeight = Kernel.GetScreenHeight( );			
		g.drawFillRect( new RectF( 0.0f , 0 , 
				_ScreenWidth ,_ScreenHeight ) , 0xFF000000 );
		
		// Once count passes the last logo, only the black fill is drawn.
		if(count<name.length)
		{
			Image image = im[count];
			g.drawImagef(image, _ScreenWidth/2f, _ScreenHeight/2f, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, colour.m_nArgb);
		}
		
	}

	@Override
	public void UpDate() 
	{
		m_nTimeStep++;
		if(m_nTimeStep%m_nTimeShow==0)
			m_nTimeCount++;
		// With m_nTimeShow at 1, the tick count reaches 6 on the sixth UpDate, so alpha falls only
		// five times by 0.003, to 0.985, before it resets.
		if(m_nTimeCount<6)
		{
			m_fAlpha=(float) (m_fAlpha-0.003);
			if(m_fAlpha<=0.0f)
				m_fAlpha=0.0f;
			colour.setAlpha(m_fAlpha);
		}
		else
		{
			m_nTimeCount=0;
			m_nTimeStep=0;
			m_fAlpha=1;
			colour.setAlpha(m_fAlpha);
			
			count++;
			// Leaves after the last logo, and only once count reaches the number of files listed.
			if(count >= name.length)
			{
				for(int i=0;i<name.length;i++)
				{
					Kernel.DelImage( name[i] );
				}
				Kernel.GetScene("SceneLogo").Hide(false);
				Kernel.GetScene("SceneLoading").Show(true);
			}
		}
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
}
