/*
 * Shows the purchased skills as a horizontal strip of image buttons over a dimmed screen, and lets
 * the player drag or tap through them. Buttons are built once from the skill table, spaced 195
 * apart from the screen centre, and are looked up again by the names kept in m_vecTagBtnName. A
 * press records each button's start position, a move switches to drag state 2 where UpDate shifts
 * the strip with the finger, and a release either opens the tips dialog for a tapped button or
 * snaps a button to the centre marker in state 1. Every handler does nothing while no skill is
 * owned.
 */
package com.Dorrabex.ZomRise.Shop;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.ShowImage;

import java.util.Vector;

public class BagSkillLabel extends Layer implements Define
{
    
	/**
	 * Number of owned skill buttons; every index loop and bounds check uses this value.
	 */
	private int m_nConstAryLength;
	
	private final float m_fTagBtnPosXStep = 195;
	
	/**
	 * Index of the button being moved to the centre; ChangeSelectState stores only values from 0
	 * to m_nConstAryLength - 1.
	 */
	private int m_nCurIndex = -1;
	/**
	 * Finger x at press time; the drag offset is the current touch x minus this.
	 */
	private float m_fPressXpos = 0;
	
	/**
	 * UpDate reads 1 as the snap animation and 2 as dragging; any other value does nothing.
	 */
	protected int m_nAniState = 0;
	
	/**
	 * While true, UpDateSltBtnAni keeps moving the strip by m_fSltSpeedPosX, whose sign gives the
	 * direction.
	 */
	private boolean m_bSelectBtnEvent;
	private float m_fSltSpeedPosX;
	
	/**
	 * Set by any touch move; on release it decides between a tap and a drag.
	 */
	private boolean m_bDragMove;
	
	private Vector<String> m_vecTagBtnName;
	
	public BagSkillLabel(float x, float y, float w, float h, float ax, float ay)
	{
		super(x, y, w, h, ax, ay);
		
		m_nCurIndex = 0;//player select index
		
		m_bSelectBtnEvent = false;
		
		m_fSltSpeedPosX = 0;
		
		m_fPressXpos = 0;
		SetAniState(0);
		
		m_bDragMove = false;
				
		m_vecTagBtnName = new Vector<String>();
		
		lnitSkillSelectBtn();		
	}
	
	public void lnitSkillSelectBtn()
	{
		Image _tempIm = Kernel.GetImage("skill_bg");
		
		float _tempMidPosX = Kernel.GetScreenWidth()/2.0f;
		float _tempMidPosY = 200;
		
		float _tempXpos = _tempMidPosX;
		float _tempYpos = _tempMidPosY;
		 
		m_vecTagBtnName.clear();
		
		int posindex = 0;
		// Skills that are not bought are skipped and posindex advances only for bought ones, so
		// buttons stay contiguous: three bought skills on a 1280 wide screen sit at x 640, 835 and
		// 1030.
		for(int i = 0; i < API.Skillxml.GetHashMap().size(); i++)
		{
			SkillStruct _SkillStruct = API.Skillxml.GetSkillInfo(i);
			
			boolean is_buy = API.Store.GetStoreShopSkillState(_SkillStruct.Skill_ImageName);
			
			if(is_buy)
			{
				float _newXpos = _tempXpos + posindex*m_fTagBtnPosXStep;
				posindex++;
				ShowImage _tempTagbtn = new ShowImage(_newXpos,_tempYpos,Kernel.GetImage(_SkillStruct.Skill_ItemName));
				String _str0 = "LabelSkill_" + _SkillStruct.Skill_ItemName;
				m_vecTagBtnName.add(_str0);
				
				_tempTagbtn.ClearCustom();
				// Custom slot 0 holds the button x and is rewritten on each press as the drag
				// origin; the remaining slots are sent to the tips dialog on a tap.
				_tempTagbtn.AddCustom(_newXpos,_SkillStruct.Skill_NO, _SkillStruct.Skill_ImageTipName, _SkillStruct.Skill_ItemName);
				
				AddChild(_tempTagbtn, _str0);
			}
		}
		
		m_nConstAryLength = m_vecTagBtnName.size();
		
		// Only with at least one button: adds the centre marker, calls Hide(false) on it, sets the
		// first button's state to 1 and snaps it.
		if(CheckBagState())
		{
			AddChild(new ShowImage(_tempMidPosX,_tempMidPosY,_tempIm), "LabelSkill_mid");
			OGWindow _midWin = Kernel.getWindow("LabelSkill_mid");
			if(_midWin != null)
				_midWin.Hide(false);
			
			((ShowImage)Kernel.getWindow(m_vecTagBtnName.get(0))).setState(1);
			
			// Button 0 already sits at the marker x, so ProMoveDirection picks speed -3, and the
			// first animation frame finds it at the centre and stops with no movement.
			m_nCurIndex = 0;
			ChangeSelectState(m_nCurIndex);			
		}
	}
	
	public boolean CheckBagState()
	{
		return m_nConstAryLength>0;
	}
	
	/**
	 * Out-of-range indexes, such as the -1 HitRect returns on a miss, are ignored; the return
	 * value is always false.
	 */
	private boolean ChangeSelectState(int _nIndex)
	{
		if(_nIndex >= 0 && _nIndex < m_nConstAryLength)
		{			
			m_nCurIndex = _nIndex;
			ProMoveDirection(m_vecTagBtnName.get(_nIndex));
		}
		
		return false;
	}
	
	@Override
	public void Paint(Graphics g)
	{
		float _ScreenWidth = Kernel.GetScreenWidth();
    	float _ScreenHeight = Kernel.GetScreenHeight();
    	
    	// Covers the whole screen with a translucent dark fill behind the buttons.
    	g.drawFillRect(new RectF(0,0,_ScreenWidth,_ScreenHeight), 0xCF000000);
	}

	@Override
	public void Action_End(int id)
	{
	}
	
	@Override
	public void PaintOver(Graphics g)
	{
	}
	@Override
	public void UpDate()
	{
		if(CheckBagState())
		{
			switch(GetAniState())
			{
				case 1:
				{
					UpDateSltBtnAni();					
					break;
				}
				case 2:
				{
					if(m_bDragMove)
					{
						// Each button goes to its press-time x plus the finger offset, so the
						// strip follows the finger without adding up per-frame steps.
						float _ofstModiflyX = 0;
						float _touchX = Kernel.GetTouchInfo().x;
						float _ftagDragOfstX = _touchX - m_fPressXpos;
						for(int i = 0; i < m_nConstAryLength; i++)
						{
							OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
							
							if(_win != null)
							{
								float _tagbtn_x = Tools.Convertfloat(_win.GetCustom(0));
								_win.SetPosX(_tagbtn_x + _ftagDragOfstX + _ofstModiflyX);
							}
						}
					}
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}
	
	public float GetMidPosX()
	{
		OGWindow _midWin = Kernel.getWindow("LabelSkill_mid");
		return _midWin==null?0:_midWin.GetPosX();
	}
	
	public float GetMidPosY()
	{
		OGWindow _midWin = Kernel.getWindow("LabelSkill_mid");
		return _midWin==null?0:_midWin.GetPosY();
	}
	
	/**
	 * Moves the whole strip one frame toward the centre; returns true only on the frame the
	 * selected button reaches the marker.
	 */
	public boolean UpDateSltBtnAni()
	{
		if(!m_bSelectBtnEvent)
		{
			return false;
		}
		else
		{
			// Speed grows by 3 in its own direction each frame, so after ProMoveDirection sets -3
			// the frames move by -6, -9, -12 and so on.
			if(m_fSltSpeedPosX < 0)
			{
				m_fSltSpeedPosX += -3.0f;
			}
			else
			{
				m_fSltSpeedPosX += 3.0f;
			}
		}		
		
		OGWindow _selectWin = null;
		float _ofstModiflyX = 0;
		
		_selectWin = Kernel.getWindow(m_vecTagBtnName.get(m_nCurIndex));
		if(_selectWin == null)
			return false;
		float _selectXpos = _selectWin.GetPosX();
		
		float _midPosX = GetMidPosX();
		
		// Once the selected button reaches or passes the marker, speed drops to 0 and the
		// correction puts it exactly on it: at x 645 moving left with the marker at 640, every
		// button shifts by -5.
		if(m_fSltSpeedPosX < 0)
		{
			if(_selectXpos <= _midPosX)
			{
				_ofstModiflyX = _midPosX - _selectXpos;
				m_fSltSpeedPosX = 0;
				m_bSelectBtnEvent = false;
			}
		}
		else
		{
			if(_selectXpos >= _midPosX)
			{
				_ofstModiflyX = _midPosX - _selectXpos;
				m_fSltSpeedPosX = 0;
				m_bSelectBtnEvent = false;
			}
		}
		
		// Every button moves by the same amount, which keeps the 195 spacing.
		for(int i = 0; i < m_nConstAryLength; i++)
		{
			OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
			if(_win != null)
			{			
				_win.SetPosX(_win.GetPosX() + m_fSltSpeedPosX + _ofstModiflyX);
			}
		}
		
		return !m_bSelectBtnEvent;
	}
	
	/**
	 * Starts the snap: a button left of the marker moves the strip right at +3, any other button
	 * moves it left at -3.
	 */
	public void ProMoveDirection(String _customName)//中心位置按钮uiID
	{
		OGWindow _Win = Kernel.getWindow(_customName);
		if(_Win != null)
		{
			float _posX0 = _Win.GetPosX();
			float _posX1 = GetMidPosX();
			
			if(_posX0 < _posX1)
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = 3.0f;
				SetAniState(1);
			}
			else
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = -3.0f;
				SetAniState(1);
			}
		}
	}
	
	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		if(CheckBagState())
		{
			// Saves each button's current x into custom slot 0 as the base for drag offsets in
			// UpDate.
			m_fPressXpos = x;
			for(int i = 0; i < m_nConstAryLength; i++)
			{
				OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
				
				if(_win != null)
				{
					float _xpos = _win.GetPosX();
					_win.SetCustom(0,_xpos);
				}
			}
		}
		return false;
	}
	
	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		if(CheckBagState())
		{
			m_bDragMove = true;
			SetAniState(2);
		}
		
		return false;
	}
	
	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		if(CheckBagState())
		{
			m_fPressXpos = 0;
			// A release with no move is a tap: the hit button's custom data without slot 0 is
			// copied into the DialogSkillTips scene, which SceneBagSkill then shows.
			if(!m_bDragMove)
			{
				int _nHitIndex = HitRect(x,y);
				if(_nHitIndex >= 0)
				{											
					OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(_nHitIndex));
					if(_win != null)
					{
						ObjectArray _objAry = _win.GetCustomArray();
						ObjectArray _tempAry = new ObjectArray(_objAry);
						_tempAry.remove(0);
						Kernel.GetScene("DialogSkillTips").ClearCustom();
						Kernel.GetScene("DialogSkillTips").CopyCustomArray(_tempAry);
						Kernel.GetScene("SceneBagSkill").ShowScene("DialogSkillTips");	
						Kernel.gameAudio.playSfx("SFX_Button_002_Equip");		
					}
				}				
			}
			else
			{
				// State 1 is set even if DragReleasedPro finds no button; then m_bSelectBtnEvent
				// stays false, unless a snap is still running, and the strip rests where it was
				// dropped.
				SetAniState(1);
				m_bDragMove = false;
				DragReleasedPro();
			}
		}
		
		return false;
	}
	
	/**
	 * After a drag, picks the button to snap: the last button if it is at or left of the marker,
	 * else the first if it is at or right of it, else the button under the marker.
	 */
	public void DragReleasedPro()
	{
		boolean _bCheckIndex = false;
		float _hitX = 0;
		
		float _mid_x = GetMidPosX();
		float _mid_y = GetMidPosY();
		
		
		if(!_bCheckIndex)
		{
			OGWindow _winRight = Kernel.getWindow(m_vecTagBtnName.get(m_nConstAryLength-1));					
			if(_winRight == null)
			{
				return;
			}
			float _selectXpos = _winRight.GetPosX();
			if(_selectXpos <= _mid_x)
			{
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}			
		}
		if(!_bCheckIndex)
		{
			OGWindow _winLeft = Kernel.getWindow(m_vecTagBtnName.get(0));					
			if(_winLeft == null)
			{
				return;
			}
			float _selectXpos = _winLeft.GetPosX();
			if(_selectXpos >= _mid_x)
			{
				_hitX = _selectXpos;
				_bCheckIndex = true;
			}
		}
		if(_bCheckIndex)
		{
			int _nHitIndex = HitRect(_hitX,_mid_y);
			ChangeSelectState(_nHitIndex);	
		}
		else
		{
			// If no button covers the marker, HitRect gives -1 and ChangeSelectState leaves the
			// selection as it is.
			int _nHitIndex = HitRect(_mid_x,_mid_y);
			ChangeSelectState(_nHitIndex);
		}		
	}
	
	/**
	 * Returns the index of the first button whose rectangle contains the point, or -1; the counter
	 * advances only for windows that are found.
	 */
	public int HitRect(float x,float y)
	{
		int _hitIndex = -1;
		float Left, top, right, bottom;
		float _Width,_Height, _posX, _posY;
		
		int _TempGridIndex = -1;
		for(int i = 0; i < m_nConstAryLength; i++)
		{
			OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
			
			if(_win != null)
			{
				_Width = _win.GetWidth();
				_Height = _win.GetHeight();
				_posX = _win.GetPosX();
				_posY = _win.GetPosY();
				
				// The window position is taken as its centre: x 640 with width 100 gives left 590
				// and right 690.
				Left = _posX - _Width / 2;
				top = _posY - _Height / 2;
				right = Left + _Width;
				bottom = top + _Height;
				
				RectF _rectf = new RectF(Left,top,right,bottom);
				_TempGridIndex++;
				if(_rectf.contains(x, y))
				{
					_hitIndex = _TempGridIndex;
					return _hitIndex;
				}			
			}
		}
		
		return _hitIndex;
	}
	
	public void SetAniState(int _nAniState)
	{
		m_nAniState = _nAniState;
	}
	
	public int GetAniState()
	{
		return m_nAniState;
	}
	
	@Override
    public void This_Event(int event)
    {
    }
	
	@Override
    public void Child_Event(int event,int handle)
    {
    }
	
	@Override
	public void Father_Event(int event)
	{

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
	
	
}
