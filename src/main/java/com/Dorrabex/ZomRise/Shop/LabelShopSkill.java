/*
 * Builds the skill shop page: twelve skill table entries are split into three categories of four.
 * Each category is laid out on the same 2 x 2 grid, but its buttons are created beyond the
 * screen's right edge. The left and right arrows cycle m_nArrowIndex and call ChangeSelectState,
 * which records the previous and new category and sets a reset flag. On the next frame UpDate
 * consumes that flag: it moves the previous category back off screen and starts a slide that
 * brings the current category onto its grid positions. Tapping a skill button hands its stored
 * data to the purchase dialog.
 */
package com.Dorrabex.ZomRise.Shop;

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
import com.og.KernelControl.Button;

import java.util.ArrayList;

public class LabelShopSkill extends Layer implements Define
{	
	/**
	 * Category count; it bounds the arrow wrap, the container array and ChangeSelectState.
	 */
	private final int m_nConstAryLength;				// 分类的个数
	private int m_nLastIndex;								// 上一次显示的类型
	private int m_nCurIndex;									// 当前显示的类型
	/**
	 * Set by ChangeSelectState and by the arrows; UpDate clears it on the next frame and starts
	 * the slide in that same frame.
	 */
	private boolean m_bBolPosxyReset;					// 坐标的是否还原使用的标记位
	private int m_nArrowIndex;								// 箭头切换到的分类下标（0 1 2）
	
	/**
	 * The index is the category; each list holds that category's buttons in creation order, and
	 * the first button stands in for the whole group during the slide.
	 */
	private ArrayList< OGWindow >[] m_VecWinAry;		// 对象数据存储，三个分类的容器
	/**
	 * While this is true, arrow taps are ignored and the bought markers are hidden.
	 */
	private boolean m_bChildAniEvent;							// 点击切换循环按钮是否进入动画	的标记位
	private float m_fChildSpeedPosX;						// 当前切换按钮的移动速度

	public LabelShopSkill(float x, float y, float w, float h, float ax,
			float ay)
	{
		super(x, y, w, h, ax, ay);
		
		m_nConstAryLength = 3;								// 分类的个数
		m_nLastIndex = -1;										// 上一次显示的类型
		m_nCurIndex = -1;										// 当前显示的类型
		m_bBolPosxyReset = false;							// 坐标的是否还原使用的标记位
		m_nArrowIndex = 0;										// 箭头切换到的分类下标
				
		// 对象数据存储																								
		m_VecWinAry =  new ArrayList[m_nConstAryLength];		// 类型的容器大数组
		for( int i = 0; i != m_nConstAryLength; ++ i )
			m_VecWinAry[i] = new ArrayList<OGWindow>();											
		
		m_nCurIndex = 0;
		m_nLastIndex = 0;
		m_bChildAniEvent = false;
		m_fChildSpeedPosX = 0;
		lnitSkillLabel();			// 初始化技能选择图标
		lnitArrowLeftRight();		// 初始化左右箭头

	}
	/*********************************************************************
	 *	函数名称lnitArrowLeftRight	
	 *	函数功能：初始化左右箭头按钮，点击之后循环切换分类
	 *	参数：		无
	 *	返回值： 	无
	 *******************************************************************/
	public void lnitArrowLeftRight()
	{
		AddChild( new Button( Btn_Left_X, Btn_Left_Y, Kernel.GetImage("btn_arrow_left"), 0){
			public void Down(int handle) 
			{
				// Ignored while a slide runs, so the category cannot change mid-animation; going
				// left from 0 wraps to 2.
				if( m_bChildAniEvent == false)
				{
					m_nArrowIndex--;
					if( m_nArrowIndex < 0)
						m_nArrowIndex = m_nConstAryLength-1;			// 循环层级切换
					m_bBolPosxyReset = true;
					ChangeSelectState( m_nArrowIndex);		
					Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}//######################		
			}
		} );
		
		AddChild( new Button( Btn_Right_X, Btn_Right_Y, Kernel.GetImage("btn_arrow_left"), 180){
			public void Down(int handle) {
				if( m_bChildAniEvent == false)
				{
					// Going right from 2 wraps back to 0.
					m_nArrowIndex++;
					if( m_nArrowIndex >= m_nConstAryLength)
						m_nArrowIndex = 0;			// 循环层级切换
					m_bBolPosxyReset = true;	
					ChangeSelectState( m_nArrowIndex);
					Kernel.gameAudio.playSfx("SFX_Button_000_Click");
				}//#################					
			}
		} );
		
	}//####################
	
	/*********************************************************************
	 *	函数名称lnitSkillLabel	
	 *	函数功能：初始化类型图标
	 *	参数：		无
	 *	返回值： 	无
	 *******************************************************************/
	public void lnitSkillLabel()	
	{		
		// 计算辅助参数，代表按钮的X坐标与Y坐标的差距
		ObjectArray aryPosX = new ObjectArray();			// 存储按钮的X坐标数组
		ObjectArray aryPosY = new ObjectArray();			// 存储按钮的Y坐标数组
		
		// An origin of (310, 170) with steps of 230 in X and 130 in Y gives the slots (310,170),
		// (540,170), (310,300) and (540,300), filled row by row.
		float _Xpos = 310;
		float _Ypos = 170;
		float _XStep = 230;
		float _YStep = 130;
		for( int i = 0; i < 2;++ i)
		{
			for( int j = 0; j < 2;++ j)
			{
				float _xpos = _Xpos + j * _XStep;
				float _ypos = _Ypos + i * _YStep;
				aryPosX.add(_xpos);
				aryPosY.add(_ypos);
			}//##########################			
		}//###############			
		
		// Table rows 0 to 3 go to category 0, rows 4 to 7 to category 1, and rows 8 to 11 to
		// category 2; aryindex restarts at 0, so every category reuses the same four slots.
		for( int row = 0, aryindex = 0; row != 4 ; ++ row ,++aryindex )
		{
			float xpos = Tools.Convertfloat( aryPosX.get(aryindex) );
			float ypos = Tools.Convertfloat( aryPosY.get(aryindex) );
			SkillStruct _SkillStruct = API.Skillxml.GetSkillInfo( row );
			AddSkillLabel( 0, _SkillStruct, xpos, ypos );
		}//###################
		
		for( int row = 4, aryindex = 0; row != 8 ; ++ row ,++aryindex )
		{
			float xpos = Tools.Convertfloat( aryPosX.get(aryindex) );
			float ypos = Tools.Convertfloat( aryPosY.get(aryindex) );
			SkillStruct _SkillStruct = API.Skillxml.GetSkillInfo( row );
			AddSkillLabel( 1, _SkillStruct, xpos, ypos );
		}//###################
		
		for( int row = 8, aryindex = 0; row != 12 ; ++ row ,++aryindex )
		{
			float xpos = Tools.Convertfloat( aryPosX.get(aryindex) );
			float ypos = Tools.Convertfloat( aryPosY.get(aryindex) );
			SkillStruct _SkillStruct = API.Skillxml.GetSkillInfo( row );
			AddSkillLabel( 2, _SkillStruct, xpos, ypos );
		}//###################
			
		
		m_nCurIndex = 0;
		m_nLastIndex = 0;
		ChangeSelectState( m_nCurIndex );
	}//#######################################	
		
	/*********************************************************************
	 *	函数名称AddSkillLabel	
	 *	函数功能：创建技能按钮（初始位于屏幕右侧之外），并存入对应分类的容器
	 *	参数：		_nIndex 分类下标；_SkillStruct 技能数据；xpos、ypos 显示坐标
	 *	返回值： 	按钮的句柄
	 *******************************************************************/
	public int AddSkillLabel( int _nIndex, SkillStruct _SkillStruct, float xpos, float ypos)
	{		
		// Buttons start one screen width to the right of their slot; for example, on an 800-wide
		// screen a slot at 310 begins at 1110.
		float _ofstNewPosX = Kernel.GetScreenWidth() + xpos; 
		Button _tempBtn = new Button( _ofstNewPosX, ypos , Kernel.GetImage(_SkillStruct.Skill_ImageName ) ){
			public void Down(int handle) 
			{
				// The tapped button's whole custom array goes to the dialog unchanged.
				ObjectArray _objAry = Kernel.getWindow( handle ).GetCustomArray();
				Kernel.GetScene( "DialogSkillBuy" ).CopyCustomArray(_objAry);											
				Kernel.GetScene( "GameMall" ).ShowScene( "DialogSkillBuy" );
				Kernel.gameAudio.playSfx( "SFX_Button_002_Equip" );		
			}
		};
		int _hand = AddChild( _tempBtn );
		_tempBtn.ClearCustom();		
		// 获取该技能是否已购买
		boolean is_buy = API.Store.GetStoreShopSkillState(_SkillStruct.Skill_ImageName);
		_tempBtn.ClearCustom();	
		// Custom slots: 0 is the grid X, 1 the off-screen X, 2 the image name, 3 the tip image
		// name, 4 the money value, 5 the text, 6 the bought flag and 7 the child handle; slots 0,
		// 1 and 6 are read by the slide and marker code.
		_tempBtn.AddCustom(xpos, _ofstNewPosX, _SkillStruct.Skill_ImageName, _SkillStruct.Skill_ImageTipName, _SkillStruct.Skill_MoneyNum, _SkillStruct.Skill_Text, is_buy, _hand );
		
		// A category outside 0 to 2 still gets a child button but is not tracked, so that button
		// never slides or shows a bought marker.
		if( _nIndex < m_nConstAryLength )
		{			
			// 容器存储
			m_VecWinAry[_nIndex].add( _tempBtn );
		}//#################
		
		return _hand;
	}//####################
	
	/*********************************************************************
	 *	函数名称ChangeSelectState	
	 *	函数功能：切换当前被选择的按钮对象
	 *	参数：		_nIndex 要切换到的下标
	 *	返回值： 	始终返回false
	 *******************************************************************/
	private boolean ChangeSelectState( int _nIndex )
	{
		if( _nIndex >= 0 && _nIndex < m_nConstAryLength)
		{
			// The old category is kept so that UpDate can send its buttons back off screen.
			m_nLastIndex = m_nCurIndex;
			m_nCurIndex = _nIndex;
			m_bBolPosxyReset = true;
		}//###########################
		return false;
	}//#########################################
	
	public void Paint(Graphics g)
	{
		// Passes a 1-based page number and the category count; m_nArrowIndex matches m_nCurIndex
		// because the arrows pass it to ChangeSelectState.
		int Currindex = m_nArrowIndex + 1;
		API.Clutter.PaintDoubleShow( g, Currindex, m_nConstAryLength,730,63,0 );		// 重绘文字索引
	}
	public void PaintOver(Graphics g)
	{
		PaintBuyOver(g);
		PaintTipSkillFromShow( g );
	}//###################
	
	/*********************************************************************
	 *	函数名称PaintBuyOver	
	 *	函数功能：
	 *  绘制的是已经购买过的标记
	 *	参数：		g 画笔
	 *	返回值： 	无
	 *******************************************************************/
	public void PaintBuyOver( Graphics g )
	{
		// Markers are drawn only after the slide ends, at each bought button's current position;
		// slot 6 holds the purchase state read when the button was built.
		if( m_bChildAniEvent == false )
		{
			Image _tempim = Kernel.GetImage("shop_ym");
			if( _tempim != null )
			{
				ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
				for( int j= 0; j < _vecCurWin.size(); ++ j )
				{
					OGWindow win = _vecCurWin.get(j);
					if( win!= null )
					{
						boolean is_buy = Tools.ConvertBoolean(win.GetCustom( 6 ));
						if( is_buy)
						{
							float _x = win.GetPosX();
							float _y = win.GetPosY();
							g.drawImagef( _tempim, _x, _y, 0.5f, 0.5f, 0.5f, 0.5f, 0, 0xFFFFFFFF);
						}//#################
					}//#################
				}//###############						
			}//##########################
		}//##################				
	}//#######################
	
	public void PaintTipSkillFromShow( Graphics g )
	{
		float _ScreenWidth = Kernel.GetScreenWidth();
		g.drawImagef( Kernel.GetImage("tip_Skill_shop_show"), 
				_ScreenWidth / 2, 463, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
	}//#######################
	
	
	public void UpDate()
	{
		if( m_bBolPosxyReset == true)
		{
			m_bBolPosxyReset = false;
			m_bChildAniEvent = true;
			m_fChildSpeedPosX = -15;			// 当前归位的速度值
			
			ResetCHildTypePosX();
		}//######################	
		UpDateChildTypeAni();
	}//###########################################
	
	/*********************************************************************
	 *	函数名称UpDateChildTypeAni	
	 *	函数功能：每次点击箭头切换都是实质是一个位置的切换的动画效果
	 *	参数：		无
	 *	返回值： 	无
	 *******************************************************************/
	public void UpDateChildTypeAni()
	{
		if( m_bChildAniEvent == true)
		{
			// 用来设置多速运动的速度
			m_fChildSpeedPosX += -5;
				
			float _ofstModiflyX = 0;			// 修正的位置偏移量			
			float _ShowPosX = GetChildLnitPosX( m_nCurIndex);		// 获取起始的显示位置（X，Y点时没有偏移的）
			float _CurPosX = GetChildCurrentPosX( m_nCurIndex);	// 获取当前的显示位置
			// The test uses the first button's next position; if it would reach or pass its grid
			// X, the remaining gap is used instead. For example, grid X 310, current 330 and speed
			// -25 give 305, so an offset of -20 with speed 0 moves every button exactly onto its
			// slot.
			if( (m_fChildSpeedPosX + _CurPosX) <= _ShowPosX )
			{
				_ofstModiflyX = _ShowPosX - _CurPosX;
				m_fChildSpeedPosX = 0;
				m_bChildAniEvent = false;
			}//##########################
			// 移动当前分类的所有按钮
			ArrayList<OGWindow> _vecCurWin = m_VecWinAry[m_nCurIndex];
			for( int j= 0; j < _vecCurWin.size(); ++ j )
			{
				OGWindow win = _vecCurWin.get(j);
				if( win!= null )
				{
					win.SetPosX( win.GetPosX() + m_fChildSpeedPosX + _ofstModiflyX );													
				}//#################
			}//###############					
		}//###########################
	}//#######################
	
	public void ResetCHildTypePosX()
	{
		// Puts the previous category back at slot 1, its off-screen X; on the first call previous
		// and current are both 0, so category 0 stays off screen and then slides in.
		if( m_nLastIndex != -1 )
		{
			ArrayList<OGWindow> _vecLastWin = m_VecWinAry[m_nLastIndex];
			for( int j= 0; j < _vecLastWin.size(); ++ j )
			{
				OGWindow win = _vecLastWin.get(j);
				if( win!= null )
				{
					win.SetPosX( Tools.Convertfloat(win.GetCustom(1)) );										
				}//#################
			}//###############					
		}//###########################
	}//#######################
	
	/*********************************************************************
	 *	函数名称GetChildLnitPosX	 
	 *	函数功能：获取指定分类首个按钮的初始显示X坐标
	 *	参数：		_index 要切换到的索引下标		
	 *	返回值： 	当前的初始化X坐标
	 *******************************************************************/
	public float GetChildLnitPosX( int _index )
	{		
		// Reads slot 0 of the first button; get(0) needs a non-empty category, and lnitSkillLabel
		// adds four buttons to each.
		ArrayList<OGWindow> _vecWin = m_VecWinAry[_index];
		OGWindow win = _vecWin.get(0);		// 获取初始化的
		return win != null ? Tools.Convertfloat( win.GetCustom( 0 )) : 0.0f;
	}//#################
	
	public float GetChildCurrentPosX( int _index )
	{
		OGWindow win = m_VecWinAry[_index].get(0);
		return win != null ? win.GetPosX() : 0;
	}

	/**
	 * Touches are not handled here; choices go through the Button Down callbacks.
	 */
	public boolean OnTouchPressed(int id, float x, float y) {	
		return false;
	}

	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}
	
	public void Action_End(int id){}

	public void This_Event(int event){
		switch (event) {
		default:
			break;
		}
	}

	public void Child_Event(int event, int handle){}
	public void Father_Event(int event){}
	
	public boolean KeyPressed(int keyCode, KeyEvent event) { return false;	}
	public boolean KeyReleased(int keyCode, KeyEvent event) { return false; }

}
