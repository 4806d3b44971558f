/*
 * Base for a tree of windows that Kernel addresses by integer handles. Each frame, window_UpDate
 * merges a window's local NodeDate with its parent's merged data into d_realityDate and a
 * composite matrix. window_render then paints the window and its children in d_child order. Touch
 * input travels down from the root: d_touch_matrix maps it into each child's frame, children are
 * tried last to first, and d_child_focus records which child owns each touch id. Setters and
 * show/hide send numbered events up to the parent and down to running children, and may play
 * ComboActions whose end completes a show or hide.
 */
package com.og.Kernel;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.KeyEvent;

import com.og.Action.ActionDate;
import com.og.Action.ActionPlay;
import com.og.Action.ComboAction;
import com.og.Action.Move;
import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Matrix;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Vector2;
import com.og.vehicle.AudioEnum;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

public abstract class OGWindow implements EnumWindow,AudioEnum{
    /**
     * Static, so all windows share one value; DebugSetHandle sets it and DebugDrawSynPosXY reads
     * it to choose the window that follows the touch point in debug mode, and every window built
     * with the no-argument constructor resets it to -1.
     */
    protected static int m_nDebughandle;                    //Debug调试句柄
	public OGWindow d_father;           					//父亲,当为 NULL时是图层是一个根图层
	/**
	 * Local properties; every setter writes here and raises d_update so the next window_UpDate
	 * rebuilds d_realityDate, and d_date.state holds the 0/1/2 state managed by set_state.
	 */
	protected NodeDate  d_date;   								//节点的基础属性(本地)
	/**
	 * Colour channels and scale are multiplied with the father's merged values, angles are added,
	 * and position is mapped through the father's d_matrix.
	 */
	public NodeDate  d_realityDate;      					//通过合成以后的数据
	protected Vector2	 m_Size;   		    					//长宽
	public OG_Matrix d_matrix;      		 					//通过合成矩阵(父亲的矩阵*自己的矩阵)
	/**
	 * Built from the local d_date only, not the merged data, because coordinates handed down by a
	 * parent are already in that parent's local frame.
	 */
	public OG_Matrix d_touch_matrix;                			//Touch 转变入本地坐标系矩阵

	/**
	 * Sort key for seqencing: the lowest d_z ends up first in d_child, so it is painted first
	 * (underneath) and hit-tested last.
	 */
	protected float d_z;                            		//在兄弟图层中的深度
	/**
	 * Raised by AddChild and by a child's event 0; window_UpDate runs seqencing once and clears
	 * it.
	 */
	protected boolean d_sorting;       						//是否发送过排序信号
	protected boolean d_update;               						//是否需要更新合成数据
	public boolean d_show;                           			//显示隐藏标记
	/**
	 * While true, window_UpDate skips the whole subtree and clears d_render, so nothing below is
	 * updated or painted, and EventCallBack/EventCallBackBase do not descend into it.
	 */
	public boolean d_stop;                         	 			//为真时这个图片不做更新
	public boolean d_render;                          		//是否需要刷新
	public boolean d_pause;								//是否被暂停更新
	/**
	 * Guards Hide so its body runs once per hide; Show sets it back to true.
	 */
	protected boolean d_ishide;                 			//为真时可以执行隐藏
	/**
	 * Ids of ComboActions registered in the manager; set_show_action and set_hide_action keep the
	 * two ids distinct because window_Action_End tells them apart by id.
	 */
	protected int d_show_action_id;							// -1 为不动画
	protected int d_stop_action_id;							// -1 为不动画

	/**
	 * List order is paint order (first entry painted first) and is walked in reverse for input, so
	 * the last child is the topmost.
	 */
	protected Vector<Integer> d_child;						//当前缓冲区包含的子节点窗口的Handle集合
	/**
	 * Children currently in state 1; after a press, window_UpDate returns to state 0 any of them
	 * that holds no touch id.
	 */
	protected LinkedList<Integer> d_focus;					//记录焦点所在的子窗口Handle,允许多个子窗口焦点同时占据
	protected int d_max_point_count;        				//最多允许多少个手指同时点击
	/**
	 * Key is a touch id, value is the handle of the child that accepted the press with that id.
	 */
	protected HashMap<Integer,Integer>  d_child_focus;      // 记录窗口激活 索引就是Touch id
	protected int d_type;                           		//窗口类型
	protected Graphics d_g;									//用于绘制的渲染器绑定
	/**
	 * Touch ids this window currently holds; its size compared with d_max_point_count decides
	 * whether new presses are accepted.
	 */
	protected LinkedList<Integer> d_touch_id;         		//用于集合接收手指的Id
    /**
     * Set on every press; the next window_UpDate checks d_focus once and clears it.
     */
    protected boolean touchDown; 							//输入设备按下的标记（用于更新时检查子窗口焦点是否失活）
	protected ActionPlay d_action;                    		//每个窗口都拥有自己的ComboAction
	protected boolean d_isPlayActoin;                 		//是否在动画中
	protected boolean showRect;                       //显示包围矩		
	protected ObjectArray  ObjAryCustom;						//附带用户自定义的变量
	private boolean m_bIsSceneObj;    				//是否是Scene类型的标辨
	protected boolean m_bIsDelayedScene = false;
	/**
	 * Alternates across GotoScene calls while the loading switch is on: the first call routes
	 * through "SceneSwitchingLoading", and the next call goes to the real target.
	 */
	static boolean m_bSwitchReLoop = false;	//是否需要再来一次 默认false
	/**
	 * Together with st, forms a single timer shared by all windows and used by GotoSceneTimeTask:
	 * true means no start time has been taken yet.
	 */
	protected static boolean m_bbDelayedCtrl = true;
	protected static long st = 0L;
	

	/**
	 * Stays -1 until the window manager registers the window; AddChild(OGWindow) registers only
	 * windows that still hold -1.
	 */
	public int		m_nHandle    = -1;//图片的句柄	


	/**
	 * Matrices start as identity and d_update is true, so the first window_UpDate computes the
	 * merged data before the first render.
	 */
	public  OGWindow()
	{
		d_type=-1;
		d_father=null;
		d_date=new NodeDate();
		m_Size= new Vector2();
		d_realityDate=new NodeDate();

		d_child=new Vector<Integer>();
		d_focus=new LinkedList<Integer>();
		d_touch_id=new LinkedList<Integer>();
		d_child_focus=new HashMap<Integer, Integer>(10);

		d_matrix=new OG_Matrix();
		d_touch_matrix =new OG_Matrix();
		d_matrix.LoadIdentity();
		d_touch_matrix.LoadIdentity();

		d_update=true;
		d_show=true;
		d_stop=false;
		d_render=false;
		d_pause=false;
		d_ishide=true;
		d_show_action_id=-1;
		d_stop_action_id=-1;
		d_max_point_count=1;
		d_g=new Graphics(this);
		touchDown=false;
		d_action=new ActionPlay();
		d_isPlayActoin=false;
		
		 showRect    = false;

		 
		 m_nDebughandle = -1;
		 ObjAryCustom   = new ObjectArray();
		 ObjAryCustom.trimToSize();
		 m_bIsSceneObj  = false;
	}
	/**
	 * Unlike the no-argument constructor, this one leaves ObjAryCustom null and does not touch
	 * m_nDebughandle, which is why the custom-array methods check for null.
	 */
	public OGWindow(float width,float height,int type)
	{
		d_type=type;
		d_father=null;
		d_date=new NodeDate();
		m_Size= new Vector2(width,height);
		d_realityDate=new NodeDate();

		d_child=new Vector<Integer>();
		d_focus=new LinkedList<Integer>();
		d_touch_id=new LinkedList<Integer>();
		d_child_focus=new HashMap<Integer, Integer>(10);

		d_matrix=new OG_Matrix();
		d_touch_matrix =new OG_Matrix();
		d_matrix.LoadIdentity();
		d_touch_matrix.LoadIdentity();

		d_update=true;
		d_show=true;
		d_stop=false;
		d_render=false;
		d_pause=false;
		d_ishide=true;
		d_show_action_id=-1;
		d_stop_action_id=-1;
		d_max_point_count=1;

		d_g=new Graphics(this);
		touchDown=false;
		d_action=new ActionPlay();
		d_isPlayActoin=false;
		
		showRect    = false;
	}
/**
 * Hook drawn after Paint but before the bounds rectangle, the children and PaintOver; empty by
 * default.
 */
public void PaintMiddle(Graphics g){}
	
	//---------------------------------------隶属本窗口的OGObject管理的相关接口--------------------------------------------------//
	/**
	*@ param: _tempObjectBase-需要加入OGObject管理器的OGObject
	*@          _customName-加入的OGObject名称,为空时不加入
	*/
	protected boolean AddObject(ObjectBase _tempObjectBase,String _customName){
		
		// An empty name returns false without reaching Kernel; a null name throws
		// NullPointerException from equals.
		if(_customName.equals(""))
			return false;
		
		return Kernel.AddObject(_tempObjectBase, _customName);
	}
	
    /**
	*@ param: _customName-需要从OGObject管理器中移除的OGObject名称
	*/
	protected void RemoveObject(String _customName){
		
		if(_customName.equals(""))
			return;
		
		Kernel.RemoveObject(_customName);
	}
	
	/**
	 * Looks the object up by name in Kernel and paints it with this window's own Graphics, so it
	 * uses this window's transform.
	 */
	protected void PaintObject(String _customName){
		if(_customName.equals(""))
			return;
		
		ObjectBase tempObjectBase = Kernel.GetObject(_customName);
		if(tempObjectBase !=null)
		tempObjectBase.Paint(d_g);
			
	}
	/**
	*@ param: _objectAry-需要绘制的OGObject集合
	*/
	public void PaintObject(Vector<ObjectBase> _objectAry){
		// A null vector or null entries are skipped; objects are painted in vector order, so later
		// entries are drawn over earlier ones.
		if(_objectAry != null)
		{
			for(int i = 0;i < _objectAry.size();i++)
			{
				ObjectBase tempObjectBase = _objectAry.get(i);
				if(tempObjectBase !=null)
				{
					tempObjectBase.Paint(d_g);
				}
			}
		}
		else
		{
			return;
		}
	}
	
	protected void UpDateObject(String _customName){
		
		if(_customName.equals(""))
			return;
		
		ObjectBase tempObjectBase = Kernel.GetObject(_customName);
		if(tempObjectBase !=null)
			tempObjectBase.UpDate();
	}
   
	/**
	*@ param: _objectAry-需要更新的OGObject集合
	*/
	public void UpDateObject(Vector<ObjectBase> _objectAry){
		if(_objectAry != null)
		{
			for(int i = 0;i < _objectAry.size();i++)
			{
				ObjectBase tempObjectBase = _objectAry.get(i);
				if(tempObjectBase !=null)
					tempObjectBase.UpDate();
			}
			return;
		}
		else
		{
			return;
		}
	}

	//---------------------------------------隶属本窗口的OGObject管理的相关接口--------------------------------------------------//
	//***********************************显示系列***************************************//
	public void Show(boolean is_play_action)
	{
		if(!is_play_action)
		{
		if(!d_show)
		{
			
			d_show=true;
			d_pause=false;
			d_stop=false;
			d_update=true;
			d_ishide=true;
			EventCallBack(13);
			This_Event(13);
			EventCallBack(10);
   		    This_Event(10);
		}
		}else
		{
			
			// Without a show action id the animated request falls back to the immediate path.
			if(!d_show&&d_show_action_id!=-1)
			{
				d_pause=false;
				d_stop=false;
				d_update=true;
				d_ishide=true;
				EventCallBack(13);
                This_Event(13);
				play_action(d_show_action_id,1.0f);
			}else
			Show(false);
		}
		
	}
	/**
	 * The immediate path stops and hides the window. If the window is active (state 1), it drops
	 * touch ownership and sends 7, then fires 9 and 12. The animated path leaves d_stop false so
	 * the hide action stays visible, and window_Action_End sets d_stop and fires 12 when the
	 * action finishes.
	 */
	public void Hide(boolean is_play_action)
	{
		if(!is_play_action)
		{
		if(d_ishide)
		{
			d_stop=true;
			d_show=false;
			d_update=true;
			if(d_date.state==1)
			{
				d_child_focus.clear();
				d_touch_id.clear();
				d_date.state=0;
				EventCallBack(7);
			}
			d_ishide=false;
			EventCallBack(9);
			This_Event(9);
			EventCallBack(12);
			This_Event(12);
		}
		}else
		{
			if(d_ishide&&d_stop_action_id!=-1)
			{
				d_show=false;
				d_update=true;
				play_action(d_stop_action_id,1.0f);
				if(d_date.state==1)
    			{
					d_child_focus.clear();
				    d_touch_id.clear();
    			    d_date.state=0;
    			    EventCallBack(7);
    			}
			    d_ishide=false;
			    EventCallBack(9);
			    This_Event(9);
			}else
			Hide(false);
		}
		
	}
	
	/**
	 * An id of -1 is ignored and keeps the previous action. An id unknown to the manager, or equal
	 * to the hide action, is logged and rejected.
	 */
	public void set_show_action(int id)
	{
		if(id!=-1)
		{
			if(Kernel.GetComboActionMgr().contain(id))
			{
				if(d_stop_action_id!=id)
				d_show_action_id=id;
				else
				{
					OG_LOG.e("NULL repeat!!!!");
				}
			}else
			{
				OG_LOG.e("NULL ComobAction!!!!");
			}	
		}
	}
	/**
	 * Mirrors set_show_action: the id must exist in the manager and differ from the show action
	 * id.
	 */
	public void set_hide_action(int id)
	{
		if(id!=-1)
		{
			if(Kernel.GetComboActionMgr().contain(id))
			{
				if(d_show_action_id!=id)
				d_stop_action_id=id;
				else
				{
					OG_LOG.e("NULL repeat!!!!");
				}
		    }else
		    {
			   OG_LOG.e("NULL ComobAction!!!!");
		    }	
		}
		
	}
	
	
	
	//***************************节点的基础属性(本地)修改*******************************************
	public void SetPosX(float x)								//设置位移
	{
		// Every position, size and depth setter raises d_update and fires event 0; the parent
		// answers event 0 by raising d_sorting, so its children are re-sorted by d_z.
		d_update=true;
		d_date.pos.V1=x;
		EventCallBack(0);
		This_Event(0);
	}
	public void SetPosY(float y)							//设置位移
	{
		d_update=true;
		d_date.pos.V2=y;
        EventCallBack(0);
        This_Event(0);
	}
	public void SetPosZ(float z)
	{
		d_update=true;
		d_z = z;
		EventCallBack(0);	
		This_Event(0);
	}
	public void setPosition(float x, float y){
		d_update=true;
		d_date.pos.V1=x;
		d_date.pos.V2=y;
		EventCallBack(0);	
		This_Event(0);
	}
	public void SetSize(float width,float height)						//设置长宽
	{
		d_update=true;
		m_Size.V1=width;
		m_Size.V2=height;
		EventCallBack(0);
		This_Event(0);
	}
	public void setScale(float w,float h)
	{
		d_update=true;
		d_date.scale.V1 = w;
		d_date.scale.V2 = h;
		EventCallBack(2);
		This_Event(2);
	}
	public void setAnchor(float x,float y)
	{
		d_update=true;
		d_date.anchor.V1 = x;
		d_date.anchor.V2 = y;
		EventCallBack(3);
		This_Event(3);
	}
	/**
	 * Anchor as a fraction of the current size: a 200x100 window with (0.5, 0.5) gets anchor (100,
	 * 50). A later SetSize does not move it.
	 */
	public void setAnchorf(float x,float y)
	{
		d_update=true;
		d_date.anchor.V1 = (GetWidth()*x);
		d_date.anchor.V2 = (GetHeight()*y);
		EventCallBack(3);
		This_Event(3);
	}
	public float getAngle()
	{
		return d_date.angle;
	}
	public void setAngle(float angle)
	{
		d_update=true;
		d_date.angle=angle;
		EventCallBack(1);
		This_Event(1);
	}
	/**
	 * Recomputes the merged colour at once instead of waiting for update_realityDate, multiplying
	 * each channel by the father's merged colour; alpha 0.5 under a father with alpha 0.8 gives
	 * 0.4.
	 */
	public void setColour(Colour colour)
	{
		d_date.colour.setARGB(colour.m_fAlpha, colour.m_fRed, colour.m_fGreen, colour.m_fBlue);
		if(d_father!=null)
		{
			Colour col=d_father.d_realityDate.colour;
			d_realityDate.colour.setARGB(d_date.colour.m_fAlpha*col.m_fAlpha,d_date.colour.m_fRed*col.m_fRed,d_date.colour.m_fGreen*col.m_fGreen,d_date.colour.m_fBlue*col.m_fBlue);
		}else
		{
			d_realityDate.colour.setARGB(d_date.colour.m_nArgb);
		}
		EventCallBack(4);
		This_Event(4);
	}
	// *****************************节点的基础属性(本地)修改**********************************************	
	
	
	//***************************节点的基础属性(本地)Get*******************************************

	public PointF GetPosXY()
	{
		return new PointF(GetPosX(),GetPosY());
	}

	public float GetPosX()
	{
		return d_date.pos.V1;
	}

	public float GetPosY()
	{
		return d_date.pos.V2;
	}

	public float GetPosZ()
	{
		return d_z;
	}

	public float GetWidth()
	{
		 return m_Size.V1;
	}

	public float GetHeight()
	{
		return  m_Size.V2;
	}
	/**
	 * Returns the live m_Size, so a caller that changes it alters the window without raising
	 * d_update; scale() and anchor() return copies instead.
	 */
	public Vector2 size()
	{
		return m_Size;
	}
	public Vector2 scale()
	{
		return new Vector2(d_date.scale);
	}
	public Vector2 anchor()
	{
		return new Vector2(d_date.anchor);
	}
	public int colour()
	{
		return d_date.colour.m_nArgb;
	}
	public float alpha()
	{
		return d_date.colour.m_fAlpha;
	}
	//***************************节点的基础属性(本地)Get*******************************************

	public  int GetHandle()
	{
		return m_nHandle;
	}
	public int state()
	{
		return d_date.state;
	}
	public OGWindow GetFather()
	{
		return d_father;
	}

	//最多允许多少个手指同时点击
	public void setMaxTouchCount(int count)
	{
		d_max_point_count=count;
	}



	public void setPause()
	{
		d_pause=true;
	}
	/**
	 * Besides clearing pause, it makes this window's handle the Kernel's current scene.
	 */
	public void setResume()
	{
		d_pause=false;
		Kernel.SetCurScene(GetHandle());
	}




	//***************************************************************************
	//***************************************************************************
	public void window_render()//渲染一次
	{
		// d_render is true only when the last window_UpDate ran with d_stop false. Children are
		// painted after this window's Paint and PaintMiddle and before PaintOver, so PaintOver
		// lands on top of the whole subtree.
		if(d_render)
		{
			Paint(d_g);
			PaintMiddle(d_g);
			if(showRect)
			{
				d_g.drawRect(new RectF(0, 0, GetWidth()-1, GetHeight()-1));//画包围矩形
			}
			for(int i=0;i<d_child.size();++i)
			{
				Kernel.getWindow(d_child.get(i)).window_render();
				// Runs once per child; each run redraws the debug touch readout and, in debug
				// mode, moves the debug window.
				DebugMoveControl();//功能移动控制器
			}
			PaintOver(d_g);//上
		}
	}
	//一定要谨记子节点的地位和属性归属是独立于父亲之外的
	public void window_UpDate()
	{
		// Order matters: logic, then the action (whose setters raise d_update), then merging, then
		// sorting, then children. This way the values changed this frame are merged before the
		// children read them and before rendering.
		if(!d_stop)                  //停止时不做更新
		{
			// Active children that no longer hold a touch id, for example because the finger was
			// released outside them, are returned to state 0 once per press.
			if(touchDown)
			{
				Iterator<Integer> itr=d_focus.iterator();
				while(itr.hasNext())
				{
					OGWindow window=Kernel.getWindow(itr.next());
					if(window!=null)
					{
						if(window.d_touch_id.size()==0)
						{
							window.set_state(0);
						}
					}
				}
				touchDown=false;
			}
			if(d_show)
			{
				if(!d_pause)            //暂停中一般暂停逻辑更新
				{
					UpDate();
                    // Runs in every shown, unpaused window's update, not only in scenes; the
                    // delayed switch ends on the call where GotoSceneTimeTask reports that it hid
                    // the previous scene.
                    Scene _curScene = Kernel.GetCurrentScene();
                    if(_curScene != null){
                        if(_curScene.GetDelayedSceneState())
                        {
                            if(_curScene.GotoSceneTimeTask()){
                                //本场景初始化完毕 set 延迟模式解除
                                _curScene.SetDelayedSceneState(false);
                            }
                        }
                    }
				}
			}
			
			if(d_isPlayActoin)
			{
				d_action.UpDate();
				// The final frame is still applied when isPlay turns false, so the window ends
				// exactly on the action's last values before window_Action_End runs.
				if(d_action.isPlay())
				{
					update_actoin(d_action.getActionDate(),d_action.getComboAction());
				}else
				{
					update_actoin(d_action.getActionDate(),d_action.getComboAction());
					d_isPlayActoin=false;
					window_Action_End(d_action.getComboAction().getID());//调用动画播放完后的逻辑
				}
			}
			
			if(d_update)//如果数据更新
			{
				// The parent has already merged before this call, because a parent updates before
				// looping over its children, so d_father's merged data is current here.
				update_realityDate();
				d_update=false;
			}

			if(d_sorting)//子节点如果深度变化了
			{
				seqencing();
				d_sorting=false;
			}

			if(!d_pause)//暂停中一般暂停子节点逻辑更新
			{
				for(int i=0;i<d_child.size();++i)
				{
					OGWindow _win=Kernel.getWindow(d_child.get(i));
					if(_win!=null)
					_win.window_UpDate();
				}
			}

			d_render=true;          //重绘标记
		}else
		{
			d_render=false;
		}
	}


	/**
	 * A running action is first jumped to its end. finishAction calls Action_End directly, not
	 * window_Action_End, so a replaced show or hide does not set d_show or d_stop.
	 */
	public void play_action( int id,float speed ){//参数为动画集合的ID号,这个由程序员保证唯一化,必须在调用前保证正确
		ComboAction ca = Kernel.GetComboActionMgr().getComobAction(id);
		if(ca!=null)
		{
			if(d_isPlayActoin)
			{
				finishAction();
			}
			d_isPlayActoin=true;
			d_action.setComboAction(Kernel.GetComboActionMgr().getComobAction(id));
			d_action.play(speed);
		}else
		{
			OG_LOG.w("NULL ComobAction!!! ID = "+id);
		}
	}
	/**
	 * This overload swaps in the new action without finishing one that is already running.
	 */
	public void play_action(ComboAction ca,float speed)
	{
		if(ca!=null)
		{
			d_isPlayActoin=true;
			d_action.setComboAction(ca);
			d_action.play(speed);
		}
	}
	/**
	 * Each call creates a new ComboAction with a single Move from the current local position to
	 * (x, y) over time, and plays it through play() without a speed.
	 */
	public void play_Move(float x,float y, int time){
		d_isPlayActoin=true;
		ComboAction ca=Kernel.GetComboActionMgr().create(false);
		ca.AddAction(Move.To(GetPosX(), GetPosY(), x,y, time,0));
		d_action.setComboAction(ca);
		d_action.play();
	}
	
	public void play_Move(float begin_x,float begin_y,float end_x,float end_y, int time){
		d_isPlayActoin=true;
		ComboAction ca=Kernel.GetComboActionMgr().create(false);
		ca.AddAction(Move.To(begin_x, begin_y, end_x,end_y, time,0));
		d_action.setComboAction(ca);
		d_action.play();
	}

	/**
	 * Only the show and hide ids complete a state change; any other id goes straight to
	 * Action_End.
	 */
	void window_Action_End(int id)//动画播放完后的处理
	{
		if(id==d_show_action_id)
		{
			d_show=true;
			d_update=true;
			EventCallBack(10);
			This_Event(10);
		}else if(id==d_stop_action_id)
		{
			d_stop=true;
			EventCallBack(12);
			This_Event(12);
		}
		Action_End(id);
	}

	/**
	 * Each flag set on the combo selects a setter, so an animated property also raises d_update
	 * and fires its usual event every frame.
	 */
	void update_actoin(ActionDate ad,ComboAction ca)//将动画数据应用到窗口属性
	{
		if(ca.isMove())
		{
			setPosition(ad.m_vec2Move.V1, ad.m_vec2Move.V2);
		}
		if(ca.isAnchor())
		{
			setAnchor(ad.m_vec2Anchor.V1, ad.m_vec2Anchor.V2);
		}
		if(ca.isScale())
		{
			setScale(ad.m_vec2Scale.V1, ad.m_vec2Scale.V2);
		}
		if(ca.isRotate())
		{
			setAngle(ad.m_fRotate);
		}
		if(ca.isColor())
		{
			setColour(ad.m_Colour);
		}
	}

	/**
	 * Example: a father with merged scale (2, 2) and a child with local scale (0.5, 1) give merged
	 * (1, 2); a merged father angle of 30 plus a local 15 gives 45. A root window copies its local
	 * data unchanged.
	 */
	public void update_realityDate()//与父亲的数据合成
	{
		if(d_father!=null)
		{
			OGWindow father=d_father;
			Colour col=father.d_realityDate.colour;
			Vector2 vec=father.d_realityDate.scale;
			d_realityDate.colour.setARGB(d_date.colour.m_fAlpha*col.m_fAlpha,d_date.colour.m_fRed*col.m_fRed,d_date.colour.m_fGreen*col.m_fGreen,d_date.colour.m_fBlue*col.m_fBlue);
			d_realityDate.angle=father.d_realityDate.angle+d_date.angle;
			d_realityDate.scale.V1=vec.V1*d_date.scale.V1;
			d_realityDate.scale.V2=vec.V2*d_date.scale.V2;
			father.d_matrix.Multiply(father.d_matrix, d_date.pos, d_realityDate.pos);
		}else
		{
			d_realityDate.colour.setARGB(d_date.colour.m_nArgb);
			d_realityDate.angle=d_date.angle;
			d_realityDate.scale.SetVector2(d_date.scale);
			d_realityDate.pos.SetVector2(d_date.pos);
		}
		d_realityDate.anchor.SetVector2(d_date.anchor);
		update_matrix();
	}

	public void update_matrix()//重建合成矩阵与Touch矩阵
	{
		// Built from the anchor offset, scale, rotation and merged position, so the anchor point
		// is the one placed at the merged position.
		d_matrix.LoadIdentity();
		d_matrix.Translate(-d_realityDate.anchor.V1, -d_realityDate.anchor.V2);
		d_matrix.Scale(d_realityDate.scale.V1, d_realityDate.scale.V2);
		d_matrix.Rotate(d_realityDate.angle);
		d_matrix.Translate(d_realityDate.pos.V1, d_realityDate.pos.V2);
		// Undoes only the local position, angle, scale and anchor in reverse order, mapping
		// parent-frame coordinates into this window's own frame.
		d_touch_matrix.LoadIdentity();
		d_touch_matrix.Translate(-d_date.pos.V1, -d_date.pos.V2);
		d_touch_matrix.Rotate(-d_date.angle);
		d_touch_matrix.Scale(1.0f/d_date.scale.V1, 1.0f/d_date.scale.V2);
		d_touch_matrix.Translate(d_date.anchor.V1, d_date.anchor.V2);
	}

	public boolean window_touch_pressed(int id,float x,float y)// 激活
	{
			// A press is refused when the window is locked (state 2), hidden, paused, or already
			// holding d_max_point_count ids; with the default count of 1, a second finger is
			// rejected while the first is down.
			if(d_date.state!=2&&d_show&&d_touch_id.size()<d_max_point_count&&!d_pause)
			{
				Vector2 vec=touc_transition(x,y);

				// Children are tried topmost first. The first child that contains the point and
				// accepts the press joins d_focus, becomes active and owns the id, and this window
				// also records the id so later moves reach it.
				for(int i=d_child.size()-1;i>=0;--i)//在子图层中扫描触控器
				{
					OGWindow win=Kernel.getWindow(d_child.get(i));
					if(win.collision(vec.V1, vec.V2))
					{
						if(win.window_touch_pressed(id,vec.V1, vec.V2))
						{
							if(!find_focus(d_child.get(i)))
							{
								d_focus.add(d_child.get(i));//激活子节点的 父节点的  "激活" 状态的添加
							}
							if(win.d_date.state==0)
							{
								win.set_state(1);
							}
							d_child_focus.put(id, d_child.get(i));//记录保存每个触控器的状态 由哪个子窗口控件来操作
							d_touch_id.add(id);//向本层对象   添加剥离广播过来的控制器的id
							
							touchDown=true;
							return true;
						}
					}
				}
				

				// No child took the press, so this window's own handler decides, and the id is
				// kept only if the handler accepts it.
				boolean z=OnTouchPressed(id,vec.V1,vec.V2);
				if(z)
				{
					d_touch_id.add(id);//向本层对象   添加剥离广播过来的控制器的id
				}
				touchDown=true;
				return z;
			}else{
				return false;
			}	
	}

	public boolean window_touch_moved(int id,float x,float y)// 移动
	{
			// The owning child gets the move first, even if the finger has left its bounds. The
			// other children are then hit-tested, and this window's handler runs only if none of
			// them consumes the move.
			if(d_date.state!=2&&d_show&&isExistId(id)&&!d_pause)
			{
		
				Vector2 vec=touc_transition(x,y);
				int focus_handle=-1;
				if(d_child_focus.containsKey(id))//如果该触版id是位于子控件时
				{
		
					focus_handle=d_child_focus.get(id);//获取该触控id控制的窗口
					OGWindow window=Kernel.getWindow(focus_handle);
					if(window!=null)
					{
						if(window.window_touch_moved(id,vec.V1,vec.V2))//是否成功的点击
						{
							return true;
						}
					}
				}
		
				//分发给其他子窗口
				for(int i=d_child.size()-1;i>=0;--i)
				{
					OGWindow win=Kernel.getWindow(d_child.get(i));
					if(win.GetHandle()!=focus_handle)
					{
		
						if(win.collision(vec.V1,vec.V2))
						{
							if(win.window_touch_moved(id,vec.V1,vec.V2))
							{
								return true;
							}
							
						}
					}
				}
				return OnTouchMoved(id,vec.V1,vec.V2);//如果各个子窗口触控事件都无法理解的情况下就原地返回
			}else{
				return false;
			}	
	}


	//抬起：先从触控器id数组中踢出该id,再分发给子窗口
	public boolean window_touch_Released(int id,float x,float y)//抬起
	{
			// The id is dropped here before forwarding, so the count and isExistId are already
			// correct for any press that arrives during the release handlers.
			if(d_date.state!=2&&d_show&&isExistId(id)&&!d_pause)
			{
				//先将该id从数组中踢掉
				for(Iterator<Integer> itr=d_touch_id.iterator();itr.hasNext();)
				{
					if(itr.next()==id)//检测本层的触控器列表 用于激活与消退的判断
					{
						itr.remove();
						break;
					}
				}
		
				Vector2 vec=touc_transition(x,y);
				int focus_handle=-1;
		
				if(d_child_focus.containsKey(id))//如果该触版id是位于子控件时
				{
					focus_handle=d_child_focus.get(id);//获取该触控id控制的窗口
					// Ownership is removed before the owner is called, so a failed release is not
					// retried on that child through the ownership path.
					d_child_focus.remove(id);
		
					OGWindow window=Kernel.getWindow(focus_handle);  //是否成功的点击
					if(window!=null)
					{
						if(window.window_touch_Released(id,vec.V1,vec.V2))
						{
							return true;
						}
					}
				}
		
		
				for(int i=d_child.size()-1;i>=0;--i)
				{
					OGWindow win=Kernel.getWindow(d_child.get(i)); //抬起
					if(win.GetHandle()!=focus_handle)
					{
						if(win.collision(vec.V1,vec.V2))
						{
							if(win.window_touch_Released(id,vec.V1,vec.V2))
							{
								return true;
							}
						}
					}
				}
				return OnTouchReleased(id,vec.V1,vec.V2);
			}else{
				return false;
			}	
	}                        
	public boolean window_key_pressed(int keyCode,KeyEvent event)
	{
			// Keys skip hit-testing and pause checks: every shown, unlocked child is offered the
			// key, topmost first, and the first one that consumes it ends the search.
			if(d_date.state!=2&&d_show) 
			{
				for(int i=d_child.size()-1;i>=0;--i)
				{
					if(Kernel.getWindow(d_child.get(i)).window_key_pressed(keyCode,event))
					{
						return true;
					}
				}
				return KeyPressed(keyCode,event); 
			}else{
				return false;
			}	
	}
	public boolean window_key_released(int keyCode,KeyEvent event)
	{
			if(d_date.state!=2&&d_show)
			{
				for(int i=d_child.size()-1;i>=0;--i)
				{
					if(Kernel.getWindow(d_child.get(i)).window_key_released(keyCode,event))
					{
						return true;
					}
				}
				return KeyReleased(keyCode,event);
			}else{
				return false;
			}	
	}


	public boolean isExistId(int id )
	{
			// Below capacity any id passes, even one never pressed here; at capacity only held ids
			// pass. With a maximum of 2 holding {3}, id 7 passes; holding {3, 5}, id 7 fails and
			// id 5 passes.
			if( d_touch_id.size() >= d_max_point_count)//控制器id多于最大控制器数时，检查新的touch id在不在控制器id中，有则能处理新的id，否则不能
			{
				for(Iterator<Integer> itr = d_touch_id.iterator();itr.hasNext();)
				{
					if(id == itr.next())//检测本层的触控器列表 用于激活与消退的判断
					{
						return true;
					}
				}
				return false; 
			}
			else//控制器还允许多点操作
			{
				return true;
			}
	}

public abstract void Paint(Graphics g);
public abstract void PaintOver(Graphics g);
public abstract void UpDate();
public abstract boolean KeyPressed(int keyCode,KeyEvent event);
public abstract boolean KeyReleased(int keyCode,KeyEvent event);
public abstract boolean OnTouchPressed(int id,float x,float y);
public abstract boolean OnTouchMoved(int id,float x,float y);
public abstract boolean OnTouchReleased(int id,float x,float y);
public abstract void This_Event(int event);
public abstract void Father_Event(int event);
public abstract void Child_Event(int event,int _Handle);
public abstract void Action_End(int id);
	public Vector2 touc_transition(float x,float y)
	{
		// Maps a point in the parent's frame into this window's frame; a new vector is returned on
		// each call.
		Vector2 vec=new Vector2(x,y);
		d_touch_matrix.Multiply(d_touch_matrix, new Vector2(x,y),vec);
		return vec;
	}

	public boolean collision(float x,float y)
	{
		      Vector2 temp=touc_transition(x,y);
		      // The hit box is (0, 0) to (width, height) in local coordinates, edges included, so
		      // scale, angle and anchor are honoured through the touch matrix.
		      return (temp.V1 <=m_Size.V1&&temp.V1>=0) &&(temp.V2<=m_Size.V2&&temp.V2>=0);
	}

	public void AddPoint(int id,int _Handle)                    //设置拥有者的Id
	{ 
		d_child_focus.put(id, _Handle);                       //哈希表添加
	}

	public void set_state(int state)
	{
		// A request for the current state does nothing. Leaving state 1 for 0 or 2 first sends 7
		// through EventCallBackBase on this window itself, which reaches its running children and
		// its own Father_Event, and clears the touch bookkeeping. Going from 2 to 1 fires no
		// event.
		if(state!=d_date.state)
		{
			switch(state)
			{
			case 0:                 //普通状态
			{
				if(d_date.state==1)
				{
					EventCallBackBase(7);
					d_child_focus.clear();
					d_touch_id.clear();
				}
				EventCallBack(5);
				This_Event(5);
			}
			break;
			case 1:                   //激活状态
			{
				if(d_date.state==0)
				{
					EventCallBack(6);
					This_Event(6);
				}
			}
			break;
			case 2:                   //锁定状态
			{
				if(d_date.state==1)
				{
					EventCallBackBase(7);
					d_child_focus.clear();
					d_touch_id.clear();
				}
				EventCallBack(8);
				This_Event(8);
			}
			break;
			}
			d_date.state=state;
			d_update=true;
		}
	}
	public void seqencing()
	{
		// Swap sort into ascending d_z; a swap happens only on a strictly greater value, so
		// children with equal d_z never move relative to each other.
		for(int i=0;i<d_child.size();++i)
		{
			for(int j=i+1;j<d_child.size();++j)
			{
				if(Kernel.getWindow(d_child.get(i)).d_z>Kernel.GetWindowMgr().getWindow(d_child.get(j)).d_z)
				{
					int temp=d_child.get(i);
					d_child.set(i, d_child.get(j));
					d_child.set(j, temp);
				}
			}
		}
	}

	public void focus_remove(int _Handle)//从本窗口单位注销一个子窗口
	{
		         // Only the first match is removed; focus_Add never inserts duplicates, so one
		         // match is enough.
		         for(Iterator<Integer> itr=d_focus.iterator();itr.hasNext();)
		         {
			               if(_Handle==itr.next())
			               {
				                   itr.remove();
				                   break;
			               }
		         }
	}
	public void focus_Add(int _Handle)//从本窗口单位插入一个记录子窗口
	{
		          if(!find_focus(_Handle))
		          {
			                 d_focus.add(_Handle);
		          }
	}
	public boolean find_focus(int _Handle)
	{
		         for(Iterator<Integer> itr=d_focus.iterator();itr.hasNext();)
		          {
			                if(itr.next()==_Handle)
			                {
				                   return true;
			                }
		         }
		         return false;
	}

		public  void EventCallBackBase(int event)
	{
		
		// Running children hear the event before this window does, depth-first, and stopped
		// subtrees are skipped. Events 5, 7, 8 and 9 also drop all touch ownership, so a hidden or
		// locked window holds no fingers.
		for(int i=0;i<d_child.size();++i)
		{
			OGWindow win=Kernel.getWindow(d_child.get(i));
			if(!win.d_stop)
			{
				win.EventCallBackBase(event);
			}
		}
	    Father_Event(event);
		switch(event)
		{
		case 0:            //位置/尺寸
		{
			d_update=true;
		}
		break;
		case 1:            //旋转
		{
			d_update=true;
		}
		break;
		case 2:             //缩放
		{
			d_update=true;
		}
		break;
		case 3:            //锚点
		{
			d_update=true;
		}
		break;
		case 4:             //改变颜色
		{
			d_update=true;
		}
		break;
		case 5:            // 普通状态
		{
			d_update=true;
		    d_child_focus.clear();
		    d_touch_id.clear();
		}
		break;
		case 6:         //获得焦点
		{
			d_update=true;
		}
		break;
		case 7:        //失去焦点
		{
			d_update=true;
		    d_child_focus.clear();
		    d_touch_id.clear();
		}
		break;
		case 8:        //锁住
		{
			d_update=true;
		    d_child_focus.clear();
		    d_touch_id.clear();
		}
		break;
		case 9:        //开始隐藏
		{
			d_update=true;
		    d_child_focus.clear();
		    d_touch_id.clear();
		}
		break;
		case 10:        //显示
		{
			d_update=true;
		}
		break;
		case 11:         //被删除
		{
			//删除本窗口
			Kernel.GetWindowMgr().removeWindow(m_nHandle);
		}
		break;
		case 12:        //隐藏完成 立即结束正在播放的显示/隐藏动画
			// A running show or hide action is ended at once: the immediate Show or Hide is
			// applied first, and finishAction then jumps the action to its last frame.
			if(this.isPlayActoin())
			{

               if(this.d_action.getComboAction().getID()==this.d_show_action_id)
               {
				    this.Show(false);
			   }else if(this.d_action.getComboAction().getID()==this.d_stop_action_id)
			   {
				    this.Hide(false);
			   }
               this.finishAction();
				
			}
		    break;
		}
	}

	public void EventCallBackChild(int event,int _Handle)                //窗口属性整理 用于子节点的回调
	{
		// The subclass hook runs before the bookkeeping: 0 requests re-sorting, 6 and 7 keep
		// d_focus in line with the children's states, and 11 drops the first matching handle from
		// d_child.
		Child_Event(event,_Handle);
		switch(event)
		{
		case 0: d_sorting=true;               //子节点位置变化 需要重新排序
		break;
		case 6: focus_Add(_Handle);      // get_focus 获得焦点
		break;
		case 7: focus_remove(_Handle);  // lose_focus 失去焦点
		break;

		case 11:                          //收到移除子节点的消息

				for(int i=0;i<d_child.size();++i)
		{
			if(d_child.get(i)==_Handle)
			{
				d_child.remove(i);
				break;
			}
		}
		break;
		}
	}

	public void EventCallBack(int event)								 //窗口属性整理       用于和父节点的互动性 
	{
		
		// Goes only one level up, because EventCallBackChild does not forward further, but down
		// through all running descendants.
		if(d_father!=null)
		{
			d_father.EventCallBackChild(event,m_nHandle);
		}

		for(int i=0;i<d_child.size();++i)
		{
			OGWindow win=Kernel.getWindow(d_child.get(i));
			if(!win.d_stop)
			{
				win.EventCallBackBase(event);
			}
		}
	}
	public void AddChild(int _Handle)
	{
			OGWindow win=Kernel.getWindow(_Handle);
			// Only a registered window with no father is accepted; d_sorting puts the new child
			// into its d_z position on the next update.
			if(win!=null&&win.d_father==null)
				{
					win.d_father=this;
					d_child.add(_Handle);
					d_sorting=true;
				}else
				{
					OG_LOG.e("Add Child fail!!!");
				}
	}
	//添加一个子控件 返回该控件的句柄
	public Integer AddChild(OGWindow win){
		// An unregistered window (handle -1) is registered first so it has a handle to store; the
		// return value is that handle, or -1 when the window is null or already has a father.
		Integer Handle = -1;
		if(win != null && win.GetFather() == null){
				if(win.GetHandle() == -1){
					Kernel.GetWindowMgr().AddWindow(win);//加入窗口管理器
				}
				Handle = win.GetHandle();
				d_child.add(Handle);//窗口收纳箱中收纳对应的

				win.d_father = this;//子窗口的父亲设为本窗口
				d_sorting = true;
			}else{
				Handle = -1;
				OG_LOG.e("Add Child fail!!!");
			}
		
		return Handle;
	}
	/**以指定名称添加一个子控件 返回该控件的句柄
	*@ param: win-子节点控件
	*		  _customName-子节点控件的名称
	*/
	public Integer AddChild(OGWindow win,String _customName){
		
		Integer Handle = -1;
		if(win != null && win.GetFather() == null){
				// Same as AddChild(OGWindow), but the window is registered under _customName; a
				// window that is already registered keeps its existing name.
				if(win.GetHandle() == -1){
					Kernel.GetWindowMgr().AddWindow(win, _customName);//以名称加入窗口管理器
				}
				Handle = win.GetHandle();
				d_child.add(Handle);//窗口收纳箱中收纳对应的
				
				win.d_father = this;//子窗口的父亲设为本窗口
				d_sorting = true;
			}else{
				Handle = -1;
				OG_LOG.e("Add Child fail!!!");
			}
			return Handle;
	}


	public boolean SetLayTop(OGWindow _win)
	{
				// Moves the child to the end of d_child, so it is painted last and tried first for
				// input. Adding before removing keeps index i valid. A later seqencing pass
				// reorders by d_z again when the values differ.
				if(_win!=null&&_win.GetFather()==this)
				{
					int temphandle=_win.GetHandle();
					for(int i=0;i<d_child.size();++i)
					{
						if(d_child.get(i)==temphandle)
						{
							d_child.add(temphandle);
							d_child.remove(i);
							return true;
						}
					}
				}
				return false;
	}

	public boolean SetLayTop(int _handle)
	{
			OGWindow _win=Kernel.getWindow(_handle);
			if(_win!=null&&_win.GetFather()==this)
			{
				return SetLayTop(_win);
			}
			return false;
	}


	public boolean SetLayUnder(OGWindow _win)
	{
			if(_win!=null&&_win.GetFather()==this)
			{
				int temphandle=_win.GetHandle();
				int _Uindex=-1;
				for(int i=0;i<d_child.size();++i)
				{
					if(d_child.get(i)==temphandle)
					{
						_Uindex=i;
						break;
					}
				}

				if(_Uindex<0)
					return false;

				// Inserting at 0 shifts the old entry one place: in [4, 7, 9], moving 9 (index 2)
				// gives [9, 4, 7, 9], and removing index 3 leaves [9, 4, 7].
				d_child.insertElementAt(temphandle, 0);
				d_child.remove(_Uindex+1);
				return true;
			}
			return false;
	}
	public boolean SetLayUnder(int _handle)
	{
			OGWindow _win=Kernel.getWindow(_handle);
			if(_win!=null&&_win.GetFather()==this)
			{
				return SetLayUnder(_win);
			}
			return false;
	}

	public void HideAllNodeWindow()
	{
		// Affects direct children only and hides each of them immediately, without playing its
		// hide action.
		Iterator<Integer> itr= d_child.iterator();
		while(itr.hasNext())
		{
			OGWindow window=Kernel.getWindow(itr.next());
			if(window!=null)
			{
				window.Hide(false);
			}
		}
	}

	public void ShowAllNodeWindow()
	{
		Iterator<Integer> itr= d_child.iterator();
		while(itr.hasNext())
		{
			OGWindow window=Kernel.getWindow(itr.next());
			if(window!=null)
			{
				window.Show(false);
			}
		}
	}
	
	public void HideHandleNode(Vector<Integer> _vecHandle){
		// The handles may belong to any window, not only children; each unknown handle is skipped.
		if(_vecHandle != null&& _vecHandle.size() > 0){
			for(int i = 0;i < _vecHandle.size();i++)
			{
				OGWindow win = Kernel.getWindow(_vecHandle.get(i));
				if(win != null)
					win.Hide(false);
			}
		}
		return;
	}
	
	public void ShowHandleNode(Vector<Integer> _vecHandle){
		if(_vecHandle != null&& _vecHandle.size() > 0){
			for(int i = 0;i < _vecHandle.size();i++)
			{
				OGWindow win = Kernel.getWindow(_vecHandle.get(i));
				if(win != null)
					win.Show(false);
			}
		}
		return;
	}

	public int length()
	{
		return d_child.size();
	}

	/**
	 * The index is a position in paint order, not a handle.
	 */
	public OGWindow getIndexChild(int index)
	{
		return Kernel.getWindow(d_child.get(index));
	}

	void finishAction()//将当前动画直接跳到结束状态
	{
		// Evaluates the current combo at delay plus duration and applies that last frame, so a
		// combo must already be set; Action_End runs but window_Action_End does not.
		ComboAction ca=d_action.getComboAction();
		ca.UpDate(ca.getDelay()+ca.getDuration(), d_action.getActionDate());
		update_actoin(d_action.getActionDate(),d_action.getComboAction());
		d_isPlayActoin=false;
		Action_End(ca.getID());
	}

	public boolean isPlayActoin()
	{
		return d_isPlayActoin;
	}

public void showAABB(boolean show)
{
	showRect = show;
}
public void removeChild(int _Handle)
{
	OGWindow win = Kernel.getWindow(_Handle);
		if(win!=null)
		{
			// The child is reset to state 0 first, so its touch bookkeeping is cleared and its
			// event 5 reaches this window while it is still the father. It is then detached but
			// stays registered in the window manager.
			if(win.GetFather()==this)
			for(int i=0;i<d_child.size();++i)
			{
				if(d_child.get(i)==win.GetHandle())
				{
					if(win.state()==1)
					{
						win.set_state(0);
					}
					win.d_father=null;
					d_child.remove(i);
					break;
				}
			}
		}
}

//父亲删除所有的子节点
public void removeChild()
{
	
				 // The last child is removed from the manager on each pass and the size is
				 // re-read, so the loop stops only once removeWindow has taken each handle out of
				 // d_child.
				 if(d_child!=null)
				 {
						int nSize = d_child.size();
						while(nSize > 0)
						{
							int _tempHandle = d_child.get(nSize-1);
							Kernel.GetWindowMgr().removeWindow(_tempHandle);
							nSize = d_child.size();//迭代队列.始终是最后一个
						}  
				}
				return ;
}
public void setType(int type)
{
	d_type=type;
}
public int type()
{
	return d_type;
}



/*	概述 : 把下一个场景的名字交给切换加载场景
 *  参数 :  @Aspect : name-场景的字符串id
 *  返回值 : 切换加载场景与下一个场景都存在时为true
 */
protected boolean SwitchSceneLoadState(String name)
{
	// Both scenes must exist. The loading scene's custom array is reset to hold only the target
	// name, which that scene reads back.
	Scene _switchScene = Kernel.GetScene("SceneSwitchingLoading");
	Scene _nextScene = Kernel.GetScene(name);
	if(_switchScene != null && _nextScene != null)
	{
		_switchScene.ClearCustom();
		_switchScene.AddCustom(name);//切换场景的时候 注意 名字必须匹配 
		return true;
	}
	return false;
}

public void GotoScene(String name){
	// With the loading switch on, the first call shows "SceneSwitchingLoading", carrying the name,
	// and sets the flag; when that scene later calls GotoScene(name), the flag is reset and the
	// real scene is shown. With the switch off, the flag is cleared. In both cases the current
	// scene is stored as the last scene, and the next scene is shown in delayed mode so its own
	// update hides the previous one.
	if(!name.equals(""))
	{
		Scene _curScene = Kernel.GetCurrentScene();
		Scene _nextScene = Kernel.GetScene(name);
		if(_curScene != null && _nextScene != null)
		{
			//判定 是否开启强切场景loading进度
			if(Kernel.GetSwitchSceneLoad())
			{
				if(!m_bSwitchReLoop)
				{
					//根据名字获取场景
					Scene _tempScene=Kernel.GetScene("SceneSwitchingLoading");
					if(_tempScene != null){
						_tempScene.ClearCustom();
						_tempScene.AddCustom(name);																					//切换场景的时候 注意 名字必须匹配
						_nextScene=_tempScene;
						m_bSwitchReLoop = true;
					}
				}else{
					m_bSwitchReLoop = false;//重置状态
				}
			}else{
				if(m_bSwitchReLoop){
					m_bSwitchReLoop = false;//强制设置
				}
			}
			// 记录当前场景,由下一个场景的延迟任务将其隐藏
			Kernel.SetLastScene(_curScene.GetHandle());//缓存起来
			_nextScene.SetDelayedSceneState(true);
			_nextScene.Show(false);
		}
	}
}

protected boolean GotoSceneTimeTask()
{
        //设置延迟捕捉标记
	if(m_bbDelayedCtrl)
	{
		// The first call only records the start time. A later call, once more than 5 ms have
		// passed, hides the last scene, resets the shared timer and returns true, so a switch
		// always takes at least two updates.
		st = Kernel.GetSysTimeMillis();
		m_bbDelayedCtrl = false;
	}
	else
	{
		long _nCurTime = Kernel.GetSysTimeMillis();
		if(_nCurTime - st > 5L)
		{
			//执行切换
			Scene _lastScene = Kernel.GetLastScene();
			if(_lastScene != null)
			{
				_lastScene.Hide(false);
			}
			st = 0l;
			m_bbDelayedCtrl = true;
			return true;
	    }
	}
	return false;
}

public void ShowScene(String name){
	if(!name.equals(""))
	{
		Scene _curScene = Kernel.GetCurrentScene();
		Scene _nextScene = Kernel.GetScene(name);
		if(_curScene != null && _nextScene != null)
		{
			// The current scene is paused but stays shown, so the named scene is shown over it.
			_curScene.pause();
			_curScene.setPause();
			_nextScene.Show(false);
		}
	}
}

public void Back2Scene(String name){
	if(!name.equals(""))
	{
		Scene _curScene = Kernel.GetCurrentScene();
		Scene _nextScene = Kernel.GetScene(name);
		if(_curScene != null && _nextScene != null)
		{
			// setResume also makes the named scene the Kernel's current scene.
			_curScene.Hide(false);
			_nextScene.setResume();
			_nextScene.resume();
		}
	}
}

protected void SetDelayedSceneState(boolean _bIsDelayedScene)
{
	m_bIsDelayedScene = _bIsDelayedScene;
}

protected boolean GetDelayedSceneState(){
	return m_bIsDelayedScene;
}
static public void DebugSetHandle( int _nHandle )								// -1 取消句柄 否则在未注册时注册句柄
{
	// Outside debug mode it does nothing. A value of -1 clears the handle; any other value is
	// taken only when no handle is set, so the first registration wins.
	if(Kernel.GetDebug())                                                          //调试模式下 才会有用处
	{
		if(_nHandle == -1)
		{
			m_nDebughandle = _nHandle;
		}
		else if( DebugGetHandle() == -1 )
		{
			m_nDebughandle = _nHandle;
		}
	}
}
static public int DebugGetHandle()
{
	if (!Kernel.GetDebug())
	{
		return -1;
	} 
	else
	{
		return m_nDebughandle;
	}
}
public void DebugDrawTouchInfoXY()
{
	if(Kernel.GetDebug())
	{
		float x = Kernel.GetTouchInfo().x;
		float y = Kernel.GetTouchInfo().y;
		DrawTouchInfoXY( 0, 100, x, y );
	}
}
public void DebugDrawSynPosXY()
{
	if(Kernel.GetDebug())
	{
		
		int _nHandle =   DebugGetHandle();
		// Each call moves the registered window to the last touch point in its parent's frame and
		// draws the coordinates.
		if( _nHandle  >= 0 )
		{
			OGWindow win  =  Kernel.getWindow(_nHandle);
			if(win != null){
				float x = Kernel.GetTouchInfo().x;
				float y = Kernel.GetTouchInfo().y;
                win.setPosition(x, y);
				DrawTouchInfoXY( 0, 100, x, y );
			}
		}
	}
}
public void DebugMoveControl()
{
	if(Kernel.GetDebug())
	{
		DebugDrawTouchInfoXY();
		DebugDrawSynPosXY();
	}
}                             
public void DrawTouchInfoXY(float Xpos,float Ypos,float x,float y ){
	if(Kernel.GetDebug()){
		 Image _tempim = Kernel.GetImage("touchNum");
		 if(_tempim != null)
		 {
			 // X is drawn at (Xpos, Ypos) and y one "touchNum" image height below it; both are
			 // truncated to int, and nothing is drawn if that image is missing.
			 float _TempYPos = Ypos + _tempim.GetHeight();
			 d_g.drawNumber("touchNum", Xpos, Ypos,
					 0.f, 0.f, 1, 1,0,(int) x, 1.f, 0xFFFFFFFF);
			 d_g.drawNumber("touchNum", Xpos, _TempYPos,
					 0.f, 0.f, 1, 1,0,(int) y, 1.f, 0xFFFFFFFF);
		 }
	}
} 

public void ClearCustom(){
	if(ObjAryCustom != null){
		ObjAryCustom.clear();
	}
}

public void AddCustom(Object... args){
	if(args != null&& ObjAryCustom != null){
		// Arguments are appended in order, then storage is trimmed to the new size.
		for(int i = 0;i != args.length;i++)
		{
			ObjAryCustom.add(args[i]);
		}
		ObjAryCustom.trimToSize();
	}
}

public void SetCustom(int index,Object obj){
	// Indices outside 0 to size-1 are ignored, so a missing slot is never created.
	if(ObjAryCustom != null&&index < ObjAryCustom.size() && index >= 0){
	ObjAryCustom.set(index, obj);
	}
    return;
}

/*	概述 : 根据索引移除指定的用户自定义Obj变量对象
 *  参数 :  @Aspect : index-ObjAryCustom数组索引
 *  
 */
public void RemoveCustom(int index){
	if(ObjAryCustom != null&&index < ObjAryCustom.size() && index >= 0){
		ObjAryCustom.remove(index);
	}
	return;
}

/*	概述 : 判定两个索引中间的元素移除
 *  参数 :  @Aspect : fromIndex-ObjAryCustom数组索引start
 *  toIndex-ObjAryCustom数组索引end
 *  
 */
public void RemoveRangeCustom(int fromIndex,int toIndex){
	// Both bounds may equal the size, and fromIndex must not exceed toIndex; any other range is
	// ignored.
	if(ObjAryCustom != null&&fromIndex <= ObjAryCustom.size() && fromIndex >= 0&&
			toIndex <= ObjAryCustom.size() && toIndex >= 0
			&&fromIndex <= toIndex){
		ObjAryCustom.removeRange(fromIndex, toIndex);
	}

	return;
}
/*	概述 : 移除从fromIndex开始到末尾的元素
 *  参数 :  @Aspect : fromIndex-ObjAryCustom数组索引start
 *  
 */
public void RemoveRangeCustom(int fromIndex){
	// Removes every entry from fromIndex to the end; fromIndex may equal the size.
	if(ObjAryCustom != null&& fromIndex <= ObjAryCustom.size() && fromIndex >= 0){
		//删除fromIndex及其后面所有的obj
		int toIndex = ObjAryCustom.size();
		if(fromIndex <= toIndex){
			ObjAryCustom.removeRange(fromIndex, toIndex);
		}
	}

	return;
}



public Object GetCustom(int index){
	Object returnObj = null;
	if(ObjAryCustom != null&&index < ObjAryCustom.size() && index >= 0){
	returnObj = ObjAryCustom.get(index);
	}
	return returnObj;
}

public void CopyCustomArray( ObjectArray _objAry ){
	// Cleared first, so the result replaces the current contents rather than appending to them.
	ClearCustom();
	if(ObjAryCustom != null && _objAry != null){
	ObjAryCustom.addAll(_objAry);
	ObjAryCustom.trimToSize();
	}
}
/*	概述 : 把_objAry的元素追加到AryCustom后面
 *  参数 :  @Aspect : _objAry-需要追加的Object数组
 *  
 */
public void StrCatCustomArray( ObjectArray _objAry ){
	if(ObjAryCustom != null && _objAry != null){
	ObjAryCustom.addAll(_objAry);
	ObjAryCustom.trimToSize();
	}
}




public ObjectArray GetCustomArray(){
	return ObjAryCustom != null?ObjAryCustom:null;
}



public int GetCustomLength(){
	// Returns -1 when the array is null, which happens for windows built with the sized
	// constructor.
	return ObjAryCustom != null?ObjAryCustom.length():-1;
}

	public Graphics GetGraphics()
	{
		return d_g;
	}

	protected void SetActivateSceneMark()
	{
	    m_bIsSceneObj = true;   
	}
	public boolean IsScene()
	{
	    return m_bIsSceneObj;
	}

	public RectF GetOGWindowRect( String _strName ){
		 // An empty name yields a zero rectangle; a null name throws NullPointerException from
		 // equals.
		 if (_strName.equals("") )
		 {
			  return new RectF(0.0f, 0.0f, 0.0f, 0.0f);     
		 }

		 OGWindow _win = Kernel.getWindow(_strName);                                         // 根据名字 获取相应的图层
		 if(_win != null)
		 {
			 float _Width   = _win.GetWidth();
			 float _Height  = _win.GetHeight();
			 float _posX    = _win.GetPosX();
			 float _posY    = _win.GetPosY();
			  // The local position is treated as the centre: position (100, 50) with size 40x20
			  // gives (80, 40, 120, 60). Scale, angle, anchor and merged data are ignored.
			  float Left = _posX - _Width/2;
		      float top = _posY - _Height/2;
		      float right = Left + _Width;
		      float bottom = top + _Height;
		      return new RectF(Left, top, right,  bottom);                                                          
		 }
		 return new RectF(0.0f, 0.0f, 0.0f, 0.0f);
	}
	public RectF GetOGWindowRect( int _Handle ){
		 OGWindow _win = Kernel.getWindow(_Handle);                                                 // 根据句柄 获取相应的图层
		 if(_win != null)
		 {     
			 float _Width   = _win.GetWidth();
			 float _Height  = _win.GetHeight();
			 float _posX    = _win.GetPosX();
			 float _posY    = _win.GetPosY();   
			 float Left = _posX - _Width/2;
		      float top = _posY - _Height/2;
		      float right = Left + _Width;
		      float bottom = top + _Height;
		      return new RectF(Left, top, right,  bottom);                                                          
		 }
		 return new RectF(0.0f, 0.0f, 0.0f, 0.0f);     
	}

	public RectF GetOGWindowRect( ){
		 // A window marked as a scene returns a zero rectangle; any other window uses its own
		 // local position and size, centred as in the named overload.
		 if ( IsScene() )                                                               //场景返回空矩形
		 {
		  return new RectF(0.0f, 0.0f, 0.0f, 0.0f);     
		 }
			 float _Width   = GetWidth();
			 float _Height  = GetHeight();
			 float _posX    = GetPosX();
			 float _posY    = GetPosY();
			  float Left = _posX - _Width/2;
		      float top = _posY - _Height/2;
		      float right = Left + _Width;
		      float bottom = top + _Height;
		      return new RectF(Left, top, right,  bottom);                                                          
	}


	/*	概述 :  获取目标图层下的子图层个数 在循环时候 不用再检测是否为null
	* 
	*/
	
	public int GetChildNum(){
		
		return d_child != null ? d_child.size() : 0;
	}

}
