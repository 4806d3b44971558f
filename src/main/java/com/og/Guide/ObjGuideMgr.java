/*
 * Drives tutorial guides: callers register named screen rectangles, start a guide on one of them
 * with an arrow direction, and end it when a touch lands inside. Registering and starting are
 * refused for names that GuideRecord already marks as played, so a guide keeps being offered until
 * it is completed once. The active rectangle, name and direction live in fields that callers read
 * through the getters. StopGuide unregisters the name and persists its completion. AddGuide must
 * run before StartGuide for the same name.
 */
package com.og.Guide;

import android.graphics.RectF;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

import java.util.HashMap;

public class ObjGuideMgr implements EnumGuideDirection {
	
	protected boolean m_bGuideSelect = false;//引导动画开始
	protected boolean m_bShowGuideModle = true;//是否启用引导
	
	protected RectF m_RectFGuide = new RectF(); //当前引导指向的区域
	protected String m_StrCurGuideCustomName = "";//当前引导的对象名字
	protected GuideRecord m_GuideRecord = null;
	protected boolean m_bDebugGuide = false;
	protected int m_nArrowDirection = Arrow_DIREC_DOWN;
	/**
	 * Registered guide targets by name; the only removal in this class is in StopGuide.
	 */
	protected HashMap<String,RectF> m_MapRelObj = new HashMap<String,RectF>(1);
	
	public ObjGuideMgr(){
		m_GuideRecord = new GuideRecord();
		Reset();
	}
	
	/**
	 * Clears the active guide but leaves the registered targets in m_MapRelObj.
	 */
	protected void Reset(){
		m_bGuideSelect = false;
		m_RectFGuide = new RectF();
		m_StrCurGuideCustomName = "";	
		m_bShowGuideModle = true;
		m_bDebugGuide = false;
		m_nArrowDirection = Arrow_DIREC_DOWN;
	}
	
	//是否打开测试模式
	public void SetDebugGuide(boolean _state){
		m_bDebugGuide = _state;
	}
	public boolean GetDebugGuide(){
		return m_bDebugGuide;
	}
	
	//是否要显示新手引导
	public void SetLoginGuideModle(boolean _state){
		m_bShowGuideModle = _state;
	}
	public boolean GetLoginGuideModle(){
		return m_bShowGuideModle;
	}
	protected void SetGuideDirection(int _nDirection){
		m_nArrowDirection = _nDirection;
	}
	public int GetGuideDirection(){
		return m_nArrowDirection;
	}
	
	//设置当前引导的对象名字
	protected void SetCurGuideCustomName(String _customName){
		m_StrCurGuideCustomName = _customName;
	}
	public String GetCurGuideCustomName(){
		return m_StrCurGuideCustomName;
	}
	
	//设置引导打开
	protected void SetGuideState(boolean _state){
		// While guides are disabled the state is left unchanged, including the false that
		// StopGuide tries to set.
		if(GetLoginGuideModle() == true)
			m_bGuideSelect = _state;
	}
	//当前是否进入引导状态
	public boolean GetGuideState(){
		return m_bGuideSelect;
	}
	
	//按窗口名注册引导区域
	public boolean AddGuide(String _strWinName, String _customName){
		boolean _ret = false;
		// All three AddGuide overloads return false for an empty name, a name already played, or a
		// duplicate, which is also logged. They also reject a rectangle whose edge sum
		// Tools.CompareFloat matches with 0, such as a fresh RectF(), and the window overloads
		// reject a window that is not found.
		if(_customName.equals(""))
		{
			
		}
		else if(m_GuideRecord.GetStoreGuideState(_customName) == false)
		{
			if(m_MapRelObj.containsKey(_customName) == true)
			{
				OG_LOG.e("error  exist  obj!!!!");
			}
			else
			{
				OGWindow _win = Kernel.getWindow(_strWinName);
				if(_win != null)
				{
					RectF _rectf = _win.GetOGWindowRect();
					if(Tools.CompareFloat(_rectf.left+_rectf.top+_rectf.right+_rectf.bottom, 0) == false)
					{
						// Stores the object that GetOGWindowRect returned, exactly as returned.
						m_MapRelObj.put(_customName, _rectf);
						_ret = true;
					}	
				}
			}
		}
		
		return _ret;
	}
	public boolean AddGuide(int nHandle, String _customName){
		boolean _ret = false;
		if(_customName.equals(""))
		{
			
		}
		else if(m_GuideRecord.GetStoreGuideState(_customName) == false)
		{
			if(m_MapRelObj.containsKey(_customName) == true)
			{
				OG_LOG.e("error  exist  obj!!!!");
			}
			else
			{
				OGWindow _win = Kernel.getWindow(nHandle);
				if(_win != null)
				{
					RectF _rectf = _win.GetOGWindowRect();
					if(Tools.CompareFloat(_rectf.left+_rectf.top+_rectf.right+_rectf.bottom, 0) == false)
					{
						m_MapRelObj.put(_customName, _rectf);
						_ret = true;
					}	
				}
			}
		}
		
		return _ret;
	}
	
	//true已经玩过了 false没玩过
	public boolean GetStoreGuideState(String _customName){
		return m_GuideRecord.GetStoreGuideState(_customName);
	}
	
	//按矩形注册引导区域
	public boolean AddGuide(RectF _rectf, String _customName){
		boolean _ret = false;
		if(_customName.equals(""))
		{
			
		}
		else if(m_GuideRecord.GetStoreGuideState(_customName) == false)
		{
			if(m_MapRelObj.containsKey(_customName) == true)
			{
				OG_LOG.e("error  exist  obj!!!!");
			}
			else
			{
				if(Tools.CompareFloat(_rectf.left+_rectf.top+_rectf.right+_rectf.bottom, 0) == false)
				{
					m_MapRelObj.put(_customName, _rectf);
					_ret = true;
				}	
			}
		}
		
		return _ret;
	}
	
	//开始引导
	public boolean StartGuide(String _customName, int nDirection){
		boolean _ret = false;
		// A start needs guides enabled, a non-empty and unplayed name, and a registered rectangle;
		// a missing registration is logged and returns false.
		if(GetLoginGuideModle() == false)
		{
			
		}
		else
		{
			if(_customName.equals(""))
			{
				
			}
			else if(m_GuideRecord.GetStoreGuideState(_customName))
			{
				
			}
			else if(m_MapRelObj .containsKey(_customName) == false)
			{
				OG_LOG.e("not found CustomName:"+_customName);
			}
			else
			{
				RectF tempRectF = m_MapRelObj.get(_customName);
				if(tempRectF == null)
				{	
					OG_LOG.e("not found CustomName:"+_customName);
				}
				else
				{
					// set() copies the coordinates into m_RectFGuide, so the active area is a
					// separate object from the map entry.
					SetGuideRectF(tempRectF);
					SetCurGuideCustomName(_customName);
					SetGuideDirection(nDirection);
					SetGuideState(true);
					_ret = true;
				}
			}
		}
		return _ret;
	}

	//设置引导矩形
	protected void SetGuideRectF(RectF src){
		m_RectFGuide.set(src);
	}
	//获取引导矩形
	public RectF GetGuideRectF(){
		// Returns the live field, not a copy, so changing it moves the active hit area.
		return this.m_RectFGuide;
	}
	
	//检测是否点到了，点到了停止
	public boolean IntersectGuidePro(float xpos, float ypos){
		boolean _ret = false;
		// With guide rect (100,200,300,400), a touch at (150,250) stops the guide and returns
		// true; a touch at (50,250) returns false and the guide continues.
		if(m_RectFGuide.contains(xpos, ypos))
		{
			StopGuide();
			_ret = true;
		}
		else
		{
			
		}
		return _ret;
	}
	
	public boolean FindGuide(String _customName){
		return m_MapRelObj.containsKey(_customName);
	}
	
	/**
	 * Acts only when a current name is set and still registered. It then unregisters the name,
	 * resets the rect, name and arrow to their defaults, marks the name played in the store and
	 * clears the guide state.
	 */
	public void StopGuide(){
		String _customName = GetCurGuideCustomName();
		if(_customName.equals("") == false)
		{
			if(m_MapRelObj.containsKey(_customName) == true)
			{
				RectF tempRectF = m_MapRelObj.get(_customName);
				if(tempRectF != null)
				{
					m_MapRelObj.remove(_customName);
					SetGuideRectF(new RectF());
					SetCurGuideCustomName("");
					SetGuideDirection(Arrow_DIREC_DOWN);
					m_GuideRecord.ModifiyStoreGuideState(_customName, true);
					SetGuideState(false);
				}
			}
		}
	}
	
    //设置持久化存储状态
    public boolean setGuideStoreState(String _strKeyValue, boolean _state){
    	// Writes straight to the store without touching the registered targets or the active
    	// guide; in guide debug mode nothing is written.
    	return m_GuideRecord.ModifiyStoreGuideState(_strKeyValue, _state);
    }
}
