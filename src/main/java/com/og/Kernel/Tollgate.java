/*
 * An invisible touch region centred on the given point. A press plays the down action. A release
 * that follows a press with no movement sets found, and the next UpDate then calls Down with the
 * window handle, which subclasses override to react.
 */
package com.og.Kernel;

import android.view.KeyEvent;

public class Tollgate extends OGWindow
{
	protected int   action_down;
	protected int   action_up;
	protected boolean  down;
	protected boolean  move;
	protected boolean  found;

	
	public	Tollgate(float _x, float _y, float _width, float _height)
	{
		super();

		SetSize(_width, _height);

		action_down = ControlAction.m_nBtnDownAction;
		action_up = ControlAction.m_nBtnUpAction;

		down = false;
		move = false;

		found = false;
		
		setAnchor(_width / 2.0f, _height / 2.0f);
		setPosition(_x, _y);

	}

	public void Paint( Graphics g ){}

	/**
	 * Calls Down at most once per tap, then clears found.
	 */
	public void  UpDate()
	{
		if(found)
		{
			Down(m_nHandle);
			found = false;
		}
	}

	public void  Action_End(int id){}
	public void  This_Event(int Event){}
	public void  Father_Event(int Event){}
	public void Down(int handle){}

	public boolean  OnTouchPressed(int id, float x, float y)
	{
		if(action_down!=-1)
			play_action(action_down, 1.0f);
		
		down = true;

		return true;
	}
	
	public boolean  OnTouchMoved(int id, float x, float y)
	{
		move = true;
		return true;
	}
	
	/**
	 * Unlike Button, this makes no bounds check on the release point. The up action plays for any
	 * release that followed a press.
	 */
	public boolean OnTouchReleased(int id, float x, float y)
	{
		if(down)
		{
			// a press that was not dragged counts as a tap
			if(!move)
			{
			found = true;
			}
						
			if(action_up!=-1)
				play_action(action_up, 1.0f);
			
		}
		
		move = false;
		down = false;
		return true;
	}
	public boolean  KeyPressed(int key_code, KeyEvent event){return false;}
	public boolean   KeyReleased(int key_code, KeyEvent event){return  false;}
	
	/**
	 * Ids unknown to the combo action manager are ignored, and the previous action is kept.
	 */
	public void setDownAction(int id)
	{
		if(Kernel.GetComboActionMgr().contain(id))
			action_down = id;
	}
	
	public void setUpAction(int id)
	{
		if(Kernel.GetComboActionMgr().contain(id))
			action_up = id;
	}

	@Override
	public void Child_Event(int Event, int handle) {
		
	}

	@Override
	public void PaintOver(Graphics g) {
		
	}
}
