/*
 * Shows each weapon the store reports as owned as an image button in two rows, and lets the player
 * slide the rows sideways so that one button lines up with a fixed frame at (170, 170). A touch
 * press saves every button's X. A touch move switches to drag state, so UpDate offsets the buttons
 * by the finger's travel. A release either opens the weapon tip dialog for a tapped button or
 * calls DragReleasedPro, which picks a button and starts the snapping slide run by
 * UpDateSltBtnAni. Buttons are looked up each time by name through Kernel.getWindow, using
 * m_vecTagBtnName, which is built in the same order as m_vecWeaponStruct.
 */
package com.Dorrabex.ZomRise.Shop;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGWindow;
import com.og.KernelControl.ShowImage;

import java.util.Vector;

public class BagWeaponLabel extends Layer implements Define
{
	/**
	 * Weapons kept after filtering in lnitWeaponSelectBtn, in the same order as the names in
	 * m_vecTagBtnName.
	 */
	private Vector<WeaponStruct> m_vecWeaponStruct;
	
	private int m_nCurIndex = -1;				// 当前选定的下标
	private float m_fPressXpos = 0.0f;				// 按压屏幕时的X坐标
	
	/**
	 * 0 is idle, 1 is the slide-to-frame animation run by UpDateSltBtnAni, and 2 is a finger drag;
	 * UpDate switches on this value.
	 */
	protected int m_nAniState = 0;		// 当前动画状态	
	
	private boolean m_bSelectBtnEvent;		// 是否进入了选择按钮的动画
	/**
	 * The sign gives the direction, with positive moving the buttons right; the magnitude grows by
	 * 3 each frame until the selected button reaches the frame.
	 */
	private float m_fSltSpeedPosX;			// 选择按钮的运动速度
	/**
	 * Set by any touch move; while it is true, a release ends the drag instead of counting as a
	 * tap.
	 */
	private boolean m_bDragMove;			// 用来判断是否按压移动的标记点
	private Vector<String> m_vecTagBtnName;		// 读表的控件名称
	/**
	 * Used as the loop bound in every method instead of the vector sizes; it stays 0 until the
	 * buttons are built, so CheckBagState is false until then.
	 */
	private int m_nConstAryLength;			// 读表初始化后按钮的个数
		
	public BagWeaponLabel(float x, float y, float w, float h, float ax, float ay)
	{
		super(x, y, w, h, ax, ay);
		
		m_nCurIndex = 0;
		m_bSelectBtnEvent = false;
		m_fSltSpeedPosX = 0.0f;
		m_fPressXpos = 0.0f;
		SetAniState(0);
		m_bDragMove = false;
		m_vecTagBtnName = new Vector<String>();
		m_vecWeaponStruct = new Vector<WeaponStruct>();
		
		lnitWeaponSelectBtn();		// 初始化选择分类武器的按钮
	}//#####################

	/*********************************************************************
	 *	函数名称lnitWeaponSelectBtn	
	 *	函数功能：初始化选择分类武器的按钮
	 *	参数：		无
	 *	返回值： 	无
	 *******************************************************************/
	public void lnitWeaponSelectBtn()	
	{
		m_vecWeaponStruct.clear();

		// Walks indices from 0 to the map size minus one and keeps only non-null entries whose
		// image name the store marks as owned.
		for (int i = 0; i < API.WeaponXml.GetHashMap().size(); i++) {
			WeaponStruct _WeaponStruct = API.WeaponXml.GetWeaponInfo(i);
			if (_WeaponStruct != null && API.Store.GetStoreShopWeaponState(_WeaponStruct.Weapon_ImageName)) {
				m_vecWeaponStruct.add(_WeaponStruct);
			}
		}
		// The frame and the first button of the first row share (170, 170), and buttons in a row
		// are 250 apart.
		float _tempMidPosX = 170;
		float _tempMidPosY = 170;
		float _tempXpos = _tempMidPosX;
		float _tempYpos = _tempMidPosY;
		m_vecTagBtnName.clear();

		int _size = m_vecWeaponStruct.size();
		for (int i = 0; i < _size; i++) {
			WeaponStruct _WeaponStruct = m_vecWeaponStruct.get(i);
			int hang = 0;
			// hang is the first-row count, the size divided by 2 and rounded up; for example 5
			// weapons give hang 3, so indexes 0 to 2 sit at x 170, 420 and 670 on y 170, and
			// indexes 3 and 4 sit at x 170 and 420 on y 340.
			if (_size % 2 == 0) {
				hang = _size / 2;
			} else {
				hang = (_size / 2) + 1;
			}
			float _newXpos = 0;
			float _newYpos = 0;
			if (i < hang) {
				_newXpos = _tempXpos + i * 250;
				_newYpos = _tempYpos;
			} else {
				int index = i - hang;
				_newXpos = _tempXpos + index * 250;
				_newYpos = _tempYpos * 2;
			}
			// 创建按钮对象
			ShowImage _tempTagbtn = new ShowImage(_newXpos, _newYpos,
					Kernel.GetImage(_WeaponStruct.Weapon_ImageName));
			// 初始化按钮对象，记录名称，便于查找
			String _tagName = "LabelBag_" + _WeaponStruct.Weapon_ImageName;
			// Later methods find this button only through this name and Kernel.getWindow, so the
			// list index is the button's index everywhere.
			m_vecTagBtnName.add(_tagName);
			// 清缓冲数据
			_tempTagbtn.ClearCustom();
			// 数据存储，记录X坐标、武器编号与提示图名称
			_tempTagbtn.AddCustom(_newXpos, _WeaponStruct.Weapon_No,
					_WeaponStruct.Weapon_ImageTipName);
			// 将控件加入子窗口
			AddChild(_tempTagbtn, _tagName);
		}
		Image _tempIm = Kernel.GetImage("weapon_bg");
		// 获取当前初始化控件的个数
		m_nConstAryLength = m_vecTagBtnName.size();
		// 如果背包有武器则生成中间的大框图
		if (CheckBagState() == true) {
			AddChild(new ShowImage(_tempMidPosX, _tempMidPosY, _tempIm),
					"LabelBag_mid");
			OGWindow _midWin = Kernel.getWindow("LabelBag_mid");
			if (_midWin != null) {
				_midWin.Hide(false);
			}
			// Index 0 exists because CheckBagState confirmed at least one button; this button is
			// laid out at the frame's own X, so the slide started next normally has no distance to
			// cover.
			ShowImage _firstTagbtn = (ShowImage) Kernel.getWindow(m_vecTagBtnName.get(0));
			_firstTagbtn.setState(1);
			m_nCurIndex = 0;
			ChangeSelectState(m_nCurIndex);

		}

	}//#######################
	
	/*********************************************************************
	 *	函数名称CheckBagState	
	 *	函数功能：通过检测读表之后的容器变量，判断玩家有无武器
	 *	参数：		无
	 *	返回值： 	背包中有武器返回true，否则返回false
	 *******************************************************************/
	public boolean CheckBagState()
	{	
		return m_nConstAryLength > 0;
	}//#######################################
	
	/*********************************************************************
	 *	函数名称ChangeSelectState	
	 *	函数功能：切换当前被选择的按钮对象
	 *	参数：		_nIndex 要切换到的下标
	 *	返回值： 	始终返回false
	 *******************************************************************/
	private boolean ChangeSelectState(int _nIndex)
	{
		// An out-of-range index, such as the -1 that HitRect returns on a miss, leaves the
		// selection and all positions unchanged.
		if( _nIndex >= 0 && _nIndex < m_nConstAryLength )
		{
			m_nCurIndex = _nIndex;			
			// 移动到当前被选择的按钮位置
			ProMoveDirection( m_vecTagBtnName.get( _nIndex) );									
		}
		return false;
	}
	
	public void Paint(Graphics g) 
	{
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 0xcf000000);
		DebugDrawTouchInfoXY();
	}

	public void PaintOver(Graphics g) 
	{
		
	}

	public void UpDate() 
	{
		if (CheckBagState() == true) {
			switch (GetAniState()) {
			// Slide state: runs every frame; once UpDateSltBtnAni reports the button is on the
			// frame, it returns at once until a new slide starts.
			case 1:
				UpDateSltBtnAni();
				break;
			case 2:
				// Each button is placed at the X it had at press time (custom slot 0) plus the
				// finger's travel; for example, pressed at 400 with the finger now at 350 gives
				// -50, so a button saved at 420 is placed at 370. Measuring from the saved base
				// keeps the offset from adding up across frames.
				if (m_bDragMove == true) {// 如果当前处于滑动采集触屏的时候
					float _ofstModiflyX = 0; // 需要修正按钮位置超界时的修正距离
					// 采集当前触屏的X坐标
					float _touchX = Kernel.GetTouchInfo().x;
					// 计算当前X的偏移量
					float _ftagDragOfstX = _touchX - m_fPressXpos;
					for (int i = 0; i < m_nConstAryLength; i++) {
						// 获取当前对象
						OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
						if (_win != null) {
							float _tagbtn_x = Tools.Convertfloat(_win.GetCustom(0));
							_win.SetPosX(_tagbtn_x + _ftagDragOfstX + _ofstModiflyX);
						}
					}
				}
				break;
			case 0:
				break;

			}
		}
	}

	public float GetMidPosX() {
		OGWindow _midWin = Kernel.getWindow("LabelBag_mid");
		// Returns 0 when the frame was never created, that is, when the bag is empty.
		return _midWin == null ? 0 : _midWin.GetPosX();
	}
	
	public float GetMidPosY() {
		OGWindow _midWin = Kernel.getWindow("LabelBag_mid");
		return _midWin == null ? 0 : _midWin.GetPosY();
	}
	/*********************************************************************
	 *	函数名称UpDateSltBtnAni	
	 *	函数功能： 点击切换循环按钮的动画过程
	 *	参数：		无
	 *	返回值： 	当前的动画是否完成的标志
	 *******************************************************************/
	public boolean UpDateSltBtnAni()
	{
		// Returns false without moving anything while no slide is active.
		if( m_bSelectBtnEvent == false)
		{
			return false;
		}//######################
		// 用来设置多速运动的速度
		if( m_fSltSpeedPosX < 0)
			m_fSltSpeedPosX += -3;
		else
			m_fSltSpeedPosX += 3;
		
		float _ofstModiflyX = 0;			// 修正的位置偏移量
		// 实例按钮对象
		OGWindow _selectWin = Kernel.getWindow( m_vecTagBtnName.get(m_nCurIndex) );
		if( _selectWin != null )
		{
			float _selectXpos = _selectWin.GetPosX();		
			float _midPosX = GetMidPosX();
			// The test uses the position before this frame's move, so the button can overshoot by
			// one frame and is pulled back on the next. With the frame at 170 and speed 9, the
			// button goes from 165 to 174; the next frame sees 174 >= 170, sets the offset to -4
			// and the speed to 0, and every button shifts by -4 so it lands exactly on 170.
			if( m_fSltSpeedPosX < 0)
			{
				if( _selectXpos <= _midPosX ){
					_ofstModiflyX = _midPosX - _selectXpos;
					m_fSltSpeedPosX = 0;
					m_bSelectBtnEvent	 = false;
				}
					
			}//######################
			else
			{
				if( _selectXpos >= _midPosX ){
					_ofstModiflyX = _midPosX - _selectXpos;
					m_fSltSpeedPosX = 0;
					m_bSelectBtnEvent	 = false;	
				}
			}//##########################
			// 遍历列表内控件运动
			for( int i = 0; i < m_nConstAryLength; ++ i )
			{
				OGWindow _win = Kernel.getWindow( m_vecTagBtnName.get(i) );
				if( _win != null )
				{
					_win.SetPosX( _win.GetPosX() + m_fSltSpeedPosX + _ofstModiflyX );							
				}//######################
			}//###########################
		}//###########################
		return !m_bSelectBtnEvent;
	}//################################
	
	/**
	 * 根据当前被选择按钮相对中点的位置，确定移动方向并启动选择动画
	 * @param _customName 被选择按钮的控件名称
	 */
	public void ProMoveDirection( String _customName )
	{
		OGWindow _Win = Kernel.getWindow(_customName);
		if( _Win != null )
		{
			// A button left of the frame means the rows must move right (+3); at or right of the
			// frame they move left (-3). A button exactly on the frame takes the left branch, and
			// the first update then snaps with zero offset.
			float _posX0 = _Win.GetPosX( );
			float _posX1 = GetMidPosX();
			if( _posX0 < _posX1 )
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = 3;
				SetAniState( 1 );
			}//######################
			else
			{
				m_bSelectBtnEvent = true;
				m_fSltSpeedPosX = -3;	
				SetAniState( 1 );
			}//###########################
		}//##############################								
	}//################

	public boolean OnTouchPressed(int id, float x, float y) {
		if (CheckBagState() == true) {
			m_fPressXpos = x; // 记录按下是的触碰X坐标
			// Overwrites the layout X in custom slot 0 with each button's current X, so the drag
			// in UpDate measures from where the buttons were at press time.
			for (int i = 0; i < m_nConstAryLength; i++) {
				// 获取当前按钮对象
				OGWindow _win = Kernel.getWindow(m_vecTagBtnName.get(i));
				if (_win != null) {
					float _xpos = _win.GetPosX();
					_win.SetCustom(0, _xpos);
				}
			}
		}
		return false;
	}//############

	public boolean OnTouchMoved(int id, float x, float y) {
		// 如果是处于按压的拖拽修改状态下
		if (CheckBagState() == true) {
			// Any move, however small, turns the gesture into a drag, so the following release is
			// not treated as a tap.
			m_bDragMove = true;
			SetAniState(2);
		}
		return false;
	}//###########################

	public boolean OnTouchReleased(int id, float x, float y) 
	{
		if( CheckBagState() == true)
		{			
			m_fPressXpos = 0;			// 清零触碰时按到的X坐标
			// 不在按钮移动的状态下
			if( m_bDragMove == false )
			{
				// Tap without a drag: after slot 0 is removed, the dialog receives the weapon
				// number and tip image name as slots 0 and 1, while the button keeps its own
				// array.
				int _nHitIndex = HitRect( x, y );
				if( _nHitIndex >= 0 )
				{
					OGWindow _win = Kernel.getWindow( m_vecTagBtnName.get(_nHitIndex) );
					if( _win != null )
					{
						// 将当前数据拷贝一份进行数据层的修改
						ObjectArray _objAry = _win.GetCustomArray();
						ObjectArray _tempAry = new ObjectArray(_objAry);
						_tempAry.remove( 0 );			// 去除坐标X
						Kernel.GetScene("DialogWeaponTips").CopyCustomArray(_tempAry);											
						Kernel.GetScene("SceneBagWeapon").ShowScene("DialogWeaponTips");
						Kernel.gameAudio.playSfx("SFX_Button_002_Equip");
					}//#################################
				}//################################
			}//########################
			else
			{
				//	当前处于移动按钮的状态，此时需要将当前中心点的按钮移动到指定的正确的位置
				SetAniState(1);
				// If DragReleasedPro finds no button, state 1 stays idle, because UpDateSltBtnAni
				// only moves buttons while a slide is active.
				m_bDragMove = false;
				DragReleasedPro();
			}//#############################
		}//##########################################
		return false;
	}//##########################
	
	/*********************************************************************
	 *	函数名称DragReleasedPro	 
	 *	函数功能： 拖拽释放后，选出中点处的按钮并将其移动到中点
	 *	
	 *	参数：		无			
	 *	返回值： 	// 无返回值
	 *******************************************************************/
	public void DragReleasedPro()
	{
		boolean _bCheckIndex = false;
		float _hitX = 0;										// 计算碰撞用的X坐标
		float _mid_x = GetMidPosX( );			// 获取当前中点X坐标设置
		float _mid_y = GetMidPosY( );			// 获取当前中点Y坐标设置
		// The body runs exactly once; the two checks cover a first row dragged entirely past the
		// frame in either direction.
		do{
			// 最右侧的按钮是否已移到中点的左侧		
			if( !_bCheckIndex)
			{
				// The first row, which the mid lies on, holds the first (count + 1) / 2 buttons.
				OGWindow _winRight = Kernel.getWindow( m_vecTagBtnName.get((m_nConstAryLength + 1) / 2 - 1) );
				// For example, this gives index 2 for 5 weapons and index 1 for 4.
				if( _winRight == null ) return;
				float _selectXpos = _winRight.GetPosX();
				// The whole row was dragged left past the mid, so its last button is picked
				// instead of leaving the mid empty.
				if( _selectXpos <= _mid_x )
				{
					_hitX = _selectXpos;
					_bCheckIndex = true;
				}//###################
			}//#################
			// 最左侧的按钮是否已移到中点的右侧
			if( !_bCheckIndex)
			{
				OGWindow _winLeft = Kernel.getWindow( m_vecTagBtnName.get(0) );
				if( _winLeft == null ) return;
				float _selectXpos = _winLeft.GetPosX();
				// If the row was dragged right until its first button is at or past the frame, the
				// first button is chosen.
				if( _selectXpos >= _mid_x )
				{
					_hitX = _selectXpos;
					_bCheckIndex = true;
				}//###################
			}//#################
		}while( false );
		if( _bCheckIndex )
		{			
			// The chosen button's own X with the frame's Y is used as the probe point, so HitRect
			// lands on that button.
			int _nHitIndex = HitRect( _hitX, _mid_y );
			ChangeSelectState( _nHitIndex );
		}//################################
		else
		{
			// 选择位于中点处的按钮
			int _nHitIndex = HitRect( _mid_x, _mid_y );
			// When no button covers the frame's centre, HitRect returns -1 and the buttons stay
			// where the drag left them.
			ChangeSelectState( _nHitIndex );
		}//######################
	}//################################
	
	/*********************************************************************
	 *	函数名称HitRect	
	 *	函数功能：检测坐标落在哪一个按钮上
	 *	参数：		x 按下时的X坐标
	 *				y 按下时的Y坐标
	 *	返回值： 	一个整型值，代表当前按下了哪一个值，如果为-1，则表示没有按到任何一个按钮
	 *******************************************************************/
	public int HitRect( float x, float y )
	{
		// Each rectangle is centred on the window position; for example, a button at x 420 that is
		// 200 wide spans 320 to 520.
		int _hitIndex = -1;										// 检测碰撞的返回值
		int _TempGridIndex = -1;
		for( int i = 0; i < m_nConstAryLength; ++ i )
		{
			OGWindow _win = Kernel.getWindow( m_vecTagBtnName.get(i) );			
			if( _win != null )
			{
				float _Width = _win.GetWidth();
				float _Height = _win.GetHeight();
				float _posX = _win.GetPosX();
				float _posY = _win.GetPosY();
				float Left = _posX - _Width / 2;
				float top = _posY - _Height / 2;
				float right = Left + _Width;
				float bottom = top + _Height;
				RectF _rectf = new RectF(Left,top,right,bottom);
				// The counter advances only for windows that are found, so the returned index
				// matches m_vecTagBtnName only when every button exists.
				++ _TempGridIndex;
				// The first button that contains the point wins.
				if( _rectf.contains(x, y) == true )
				{
					_hitIndex = _TempGridIndex;
					break;
				}//############################					
			}//#########################
		}//##############################
		
		return _hitIndex;
	}
	
	/*********************************************************************
	 *	函数名称：	SetAniState	
	 *	函数功能：	动作更换函数
	 *	参数：		_nAniState	新的动画状态			
	 *	返回值： 	// 无返回值
	 *******************************************************************/
	public void SetAniState( int _nAniState ) {m_nAniState = _nAniState;};
	
	/*********************************************************************
	 *	函数名称:	GetAniState	
	 *	函数功能:	获取当前动画状态
	 *	参数：		无			
	 *	返回值： 	当前的动画状态
	 *******************************************************************/	
	public int GetAniState() { return m_nAniState;};
	public void Action_End(int id){}
	public void This_Event(int event) {}
	public void Child_Event(int event, int handle) {}
	public void Father_Event(int event) {}
	public boolean KeyPressed(int keyCode, KeyEvent event) { return false;}
	public boolean KeyReleased(int keyCode, KeyEvent event) { return false;}		
}
