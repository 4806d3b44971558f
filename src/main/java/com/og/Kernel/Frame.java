/*
 * Groups several FrameDef drawing entries under one shared time value; entries are appended and
 * later read back by index.
 */
package com.og.Kernel;

import com.og.DataTool.Vector2;

import java.util.Vector;

public class Frame {
	public int m_nTime;
	/**
	 * Counts the entries added. Within this class only the constructor and AddFrame append, so it
	 * matches the list's size.
	 */
	public int m_nSize;
	protected Vector< FrameDef > m_vecFrameDef = new Vector<  FrameDef >();
	
	public Frame(){
		m_nTime = 0;
		m_nSize = 0;
	}
	public Frame( Image im, Vector2 pos,  Vector2 anchor, Vector2 scale, int colour, float angle, int time){
		m_vecFrameDef.add(new FrameDef( im,pos,anchor,scale,colour,angle ) );
		m_nTime = time;
		m_nSize ++;
	}
	
	public void AddFrame(Image im,Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle ){
		m_vecFrameDef.add(new FrameDef(im,pos,anchor,scale,colour,angle));
		m_nSize ++;
	}
	
	public void setTime( int time  )
	{
		m_nTime = time;
	}
	
	public FrameDef getFrame( int n ){
		// Valid indices run from 0 to m_nSize - 1; any other index throws from Vector.get.
		return m_vecFrameDef.get(n);
	}
}
