/*
 * Scrolling strip of child windows laid out one per interval along a horizontal or vertical axis
 * and shifted back by the offset cx or cy. A press records one pointer and its time, and moves
 * drag the offset directly. The release turns the average drag speed into a fling whose
 * deceleration has the opposite sign. Each UpDate advances the offset, stops when speed nears zero
 * and springs back through setPos when the offset leaves 0 to interval*length minus the window
 * size; the update flag makes UpDatePos reposition every child after any change.
 */
package com.og.Kernel;

import android.view.KeyEvent;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;

import java.util.Vector;

public class Slide extends OGWindow {
	public static final int DIRECTION_HORIZONTAL = 0;  //水平滑动方式
	public static final int DIRECTION_VERTICAL= 1;    //垂直滑动方式
			
			
	protected float cy=0;   //中心y坐标
	/**
	 * Despite the comment, cx and cy act as scroll offsets: every child is placed that far back
	 * along the axis.
	 */
	protected float cx=0;   //中心x坐标
	protected float interval=0;  //间隔
	protected int direction = DIRECTION_HORIZONTAL;               //方向
	protected int length = 0;    //长度
	protected float vi = 0.004f;            //加速度
	protected float error = 0.02f;          //速度误差
	protected boolean move = false;      //是否滑动中
	protected float speed;            //速度
	protected float temp_vi;          //临时加速度
	protected boolean record;   //是否记录控件移动信息
	protected int record_id;  //记录信息
	protected float down_pos;   //按下点位置
	protected float last_pos ;  //最后点击位置
	protected long  down_time ;  //按下时间 
	protected boolean update;     //更新
	
	protected Vector<OGWindow>  m_VecWin = new Vector<OGWindow>();   //滑动条的窗口向量
	@Override
	public void Paint(Graphics g) {
	
	}
	/**
	 * 更新滚动信息
	 */
	@Override
	public void UpDate() {
		if(move){
			int lastTime = OGMainActivity.lastTime();
			// Offset and size along the sliding direction.
			float c = direction==DIRECTION_HORIZONTAL ? cx : cy;
			float size = direction==DIRECTION_HORIZONTAL ? this.GetWidth() : this.GetHeight();
			if(temp_vi>0)
			{
				if(speed>=-error)
				{
					move=false;
					OG_LOG.e("   "+interval+"    "+length+"     "+c);
					// The far end is interval*length minus the size. For example, interval 100, 5
					// items and size 300 give a maximum offset of 200. Beyond it, setPos springs
					// back and move stays true.
					if(c>interval*length-size)
					{
						move = true;
						this.setPos(interval*length-size);
					}
				}
				// Past the far end the deceleration is tripled once; after tripling it no longer
				// equals vi, so this does not repeat.
				if(c>interval*length-size&&temp_vi==vi)
				{
					temp_vi*=3;
				}
			}else{
				if(speed<=error)
				{
					move=false;
					if(c<0)
					{
						move = true;
						this.setPos(0);
					}
				}
				if(temp_vi==-vi)
				{
					temp_vi*=3;
				}
			}
			switch(direction)
			{
			case DIRECTION_HORIZONTAL:{
				cx-=OG_Math.getOne_x(speed,lastTime,temp_vi);
			}break;
			case DIRECTION_VERTICAL:{
				cy -=OG_Math.getOne_x(speed,lastTime,temp_vi);
			}break;
			}
			// Speed changes linearly with elapsed time, e.g. speed 2 with temp_vi -0.004 over a
			// lastTime of 16 becomes 1.936.
			speed+=temp_vi*lastTime;
			update = true;
		}
		if(update)
		{
			this.UpDatePos();
			update=false;
		}
	}

	public  void UpDatePos()
	{
		for(int i=0;i<m_VecWin.size();i++)
		{
			OGWindow win = m_VecWin.get(i);
			if(win!=null){
				switch(direction)
				{
				case DIRECTION_HORIZONTAL:
				{
					// Child i is centred at i*interval+interval/2 minus the offset, so with
					// interval 100 child 2 sits at 250 when cx is 0 and at 100 when cx is 150; the
					// cross axis is centred.
					win.setPosition(i*interval+interval/2-cx, this.GetHeight()/2);
				}break;
				case DIRECTION_VERTICAL:
				{
					win.setPosition(this.GetWidth()/2, i*interval+interval/2-cy);
				}break;
				}
			
			}
		}
	}
	
	@Override
	public void Action_End(int action) {
		
	}

	@Override
	public void This_Event(int event) {
			
	}

	@Override
	public void Child_Event(int event, int handel) {
		
	}

	@Override
	public void Father_Event(int event) {
		
	}

	@Override
	public boolean OnTouchPressed(int touchID, float x, float y) {
		// Only the first pointer is tracked; further presses are ignored until that pointer is
		// released.
		if(!record){
			record = true;
			record_id = touchID;
			down_time= Kernel.GetSysTimeMillis();
			if(direction==DIRECTION_HORIZONTAL){
				down_pos = x;
				last_pos = x;
			}else{
				down_pos = y;
				last_pos = y;
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int touchID, float x, float y) {
		if(!record)
		{
			record = true;
			record_id = touchID;
			down_time= Kernel.GetSysTimeMillis();
			if(direction==DIRECTION_HORIZONTAL){
				down_pos = x;
				last_pos = x;
				
			}else{
				down_pos = y;
				last_pos = y;
			}
		}	
			//中途移动
		else if(record_id==touchID)
		{
			if(direction==DIRECTION_HORIZONTAL)
			{
				// The offset moves against the finger, so dragging right by 10 lowers cx by 10 and
				// shifts the children right by 10.
				this.cx-=(x-last_pos);
				update = true;
				last_pos = x;
			}else{
				this.cy-=(y-last_pos);
				update = true;
				last_pos = y;
			}
		}
		
	
		return false;
	}

	@Override
	public boolean OnTouchReleased(int touchID, float x, float y) {
		if(record&&record_id==touchID ){
			if(direction==DIRECTION_HORIZONTAL){
				float pos = x-down_pos; //滑动距离
				// Speed is average travel per millisecond since the press, counting at least one
				// millisecond, and the deceleration takes the opposite sign.
				speed =pos/Math.max(1, Kernel.GetSysTimeMillis()-down_time);
				OG_LOG.e(""+speed);
				// E.g. 200 units right in 100 ms gives speed 2 and temp_vi -vi, so the speed
				// decays toward zero.
				if(pos>0){
					temp_vi = -vi;
				}else{
					temp_vi = vi;
				}
			}
			else{
				float pos = y-down_pos; //滑动距离
				speed =pos/Math.max(1, Kernel.GetSysTimeMillis()-down_time);
				OG_LOG.e(""+speed);
				if(pos>0){
					temp_vi = -vi;
				}else{
					temp_vi = vi;
				}
			}
			move=true;
			record=false;
		}
		return false;
	}

	@Override
	public boolean KeyPressed(int nKeyCode, KeyEvent key) {
		return false;
	}

	@Override
	public boolean KeyReleased(int nKeyCode, KeyEvent key) {
		return false;
	}

	@Override
	public void PaintOver(Graphics g) {
		
	}
	
	/**
	 * 设置间隔
	 * @param interval 设置间隔的定义
	 */
	public void setInterval(float interval)
	{
		this.interval= interval;
		this.update=true;
	}

	/**
	 * 添加窗口元素 
	 * @param _win 添加的窗口元素控件
	 */
	public  void AddWindow(OGWindow _win, int pos){
		// Windows that already have a father are ignored; pos sets only the first placement, and
		// UpDatePos later places each window by its index in m_VecWin using the current interval.
		if(_win.GetFather()==null){
			_win.setAnchorf(0.5f, 0.5f);
			AddChild(_win);
			m_VecWin.add(_win);
			switch(direction)
			{
				case DIRECTION_HORIZONTAL: 
				{
					_win.setPosition(pos*interval+interval/2-cx, this.GetHeight()/2);
				}break;
				case DIRECTION_VERTICAL:
				{
					_win.setPosition(this.GetWidth()/2, pos*interval+interval/2-cy);
				}break;
			}
			length = m_VecWin.size();
		}
	}
	
	public void setPos(float x)
	{
		// n is the distance from the current offset to the target; OG_Math derives acceleration
		// and speed from it with the constant 300, and since move stays set UpDate then animates
		// the offset toward x.
		float  n= (direction==DIRECTION_HORIZONTAL ? cx : cy)-x;
		temp_vi=-OG_Math.getOne_a(0, n, 300);
		speed=-OG_Math.get_vf(0, temp_vi, 300);
	}
	
	
}
