/*
 * Plays a frame sequence over time and draws its current frame. play() picks the first frame (or
 * the last when playing backwards) and starts a timer owned by this instance. UpDate() must be
 * called regularly: once that timer runs out, it skips as many frames as the overrun covers and
 * restarts the timer for the remainder. At the end of a round it applies the play mode and then
 * calls playOver() and playEnd(). Paint() and Paintf() draw every piece of m_Frame through one
 * transform built from the call's position, anchor, scale and rotation.
 */
package com.og.Kernel;

import com.og.DataTool.Colour;
import com.og.DataTool.OG_Matrix;
import com.og.DataTool.Vector2;

public  class FrameAnimation
{

/*
 * 1.可以在没有设置帧序列的情况下调用 play() stop() 等操作, 此时不会播放任何内容。
 * 
 * 2.playOver() 与 playEnd() 可以在子类中覆盖使用, 在一轮动画播放完毕时依次调用。
*/

    /************************ 参数 ***********************/
    //播放模式
    public static final int MODE_ONCE = 0; //只播放一次
    public static final int MODE_ONCE_BEGIN = 1; //只播放一次,然后停在第一帧
    public static final int MODE_ONCE_END = 2;   //只播放一次,然后停在最后一帧
    public static final int MODE_LOOP = 3; //一直循环播放
    /**
     * Ping-pong mode: at each end UpDate reverses m_bPositive and continues from the neighbouring
     * frame, so the end frame is not shown twice in a row.
     */
    public static final int MODE_LOOP_ = 4; //反复循环播放
    
    /************************ 变量 ***********************/
    protected Frame m_Frame = null; //当前播放的帧
    protected FrameSequence m_FS = null; //所要播放的序列
    
    /**
     * Index of m_Frame within m_FS. UpDate starts searching from the frame after it (or before it
     * when reversed).
     */
    protected int m_nFrameId = 0; //当前播放的帧在序列中的索引
    /**
     * One timer per instance, requested when the object is built. play, Pause, resume, stop,
     * UpDate and isPlaying all act on this ID until release() returns it.
     */
    protected int m_nTimerId = Kernel.GetTimerMgr().request_timer();
    
    protected int m_nMode = MODE_LOOP;

    /**
     * UpDate reads this on every call, so changing it mid-round turns the direction at the next
     * frame change.
     */
    protected boolean m_bPositive = true; //【正序】播放or【逆序】播放
    /**
     * Passed to the timer on every start, so a new speed applies from the next frame change or
     * play().
     */
    protected float m_fSpeed = 1.0f;
    
    /**
     * Scratch objects that Paint reuses on each call instead of creating new ones.
     */
    protected OG_Matrix m_MatrixMat = new OG_Matrix();
    protected Vector2 m_vec2Multiply = new Vector2();
    protected Colour m_Colour = new Colour();
    
    /************************ 方法 ***********************/
    public FrameAnimation() {
    }
    
    /**
    * 设置动画播放的模式 
    * @param _mode: MODE_ONCE / MODE_ONCE_BEGIN / MODE_ONCE_END / MODE_LOOP / MODE_LOOP_
    */ 
    public void setMode(int _mode){
    	// Read only when a round ends in UpDate. Values outside the five constants leave the frame
    	// and timer as they were at that point.
    	m_nMode = _mode;
    }
    
    
    /**
    * 设置该动画播放的速度 
    * @param _speed: 速度倍率
    */ 
    public void setSpeed(float _speed){
    	m_fSpeed = _speed;
    }
    
    //************************************************************************************
    
    public void play(){ // 从头播放(逆序时从末帧开始)
    	/**
    	* 如果所需要播放的帧序列没有设置!!或者没有序列帧!!
    	* 则取消计时并清空当前帧
    	*/
    	if(m_FS == null || m_FS.getLength() == 0) {  
    		// With nothing to play, the timer is cancelled and the frame cleared, so Paint draws
    		// nothing and isPlaying reflects the cancelled timer.
    		Kernel.GetTimerMgr().timer_cancel(m_nTimerId);
    		m_Frame = null;
    		m_nFrameId = 0;
			return;
		}
    	
    	
    	
    	if(m_bPositive) {
            m_nFrameId = 0;
            m_Frame = m_FS.get(m_nFrameId); //初始化动画帧为序列帧中的首帧 --正序
        } else {
        	m_nFrameId = m_FS.getLength() - 1;
        	m_Frame = m_FS.get(m_nFrameId); //初始化动画帧为序列帧中的末帧 --逆序
		}
    	
        // The timer counts down the first frame's own time, scaled by m_fSpeed.
        Kernel.GetTimerMgr().timer_start(m_nTimerId, m_Frame.m_nTime, m_fSpeed);
	}
    
    
    public void playFrameSequence(int id) {
    	setFrameSequence(Kernel.GetFrameMgr().getFrameSequence(id));
        play();
    }
    
    public void playFrameSequence(FrameSequence fs) {
        setFrameSequence(fs);
        play();
    }
    
    public void setFrameSequence(int id) {
    	setFrameSequence(Kernel.GetFrameMgr().getFrameSequence(id));
    }
    
	public void setFrameSequence(FrameSequence fs) {
		// A null or empty sequence only clears the current frame and keeps the previous m_FS.
		// Nothing is started here; play() must follow.
		if(fs == null || fs.getLength() == 0){
			m_Frame = null;
			m_nFrameId = 0;
			return;
		}
		
        m_FS = fs;
    }
    
    public void Pause(){
    	// The current frame is kept, so Paint keeps drawing it while the timer is paused.
    	Kernel.GetTimerMgr().timer_pause(m_nTimerId);
    }
    
    public void stop(){
    	Kernel.GetTimerMgr().timer_cancel(m_nTimerId); 
    	
    	m_Frame = null;
		m_nFrameId = 0;
    }
    
    public void resume(){
    	Kernel.GetTimerMgr().timer_resume(m_nTimerId);
    }
    
    /**
     * Pieces are drawn in index order, so later pieces of a frame paint over earlier ones. Each
     * piece's offset goes through the anchor shift, scale, rotation and move to (x, y). Its own
     * scale, angle and colour are combined with the ones passed in.
     */
    public void Paint(Graphics g, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate, int colour){
    	//防止在未设置帧就调用paint的问题.
    	if(m_Frame != null){
            // The matrix is rebuilt from identity on every call, so nothing carries over between
            // calls.
            m_MatrixMat.LoadIdentity(); //设置一个单位矩阵
            m_MatrixMat.Translate(-anchor_x,-anchor_y); //按锚点平移
            
            m_MatrixMat.Scale(scale_x, scale_y); //缩放
            m_MatrixMat.Rotate(rotate); //旋转
            m_MatrixMat.Translate(x, y); //平移到绘制位置
            
            for(int i = 0; i < m_Frame.m_nSize; i++) {
            	m_vec2Multiply.V1 = m_Frame.getFrame(i).d_pos.V1; 	//帧中一块小图的坐标 --- x
            	m_vec2Multiply.V2 = m_Frame.getFrame(i).d_pos.V2; 	//帧中一块小图的坐标 --- y
            	
            	// Transforms the piece's offset in place, with the same vector as input and
            	// output.
            	m_MatrixMat.Multiply(m_MatrixMat, m_vec2Multiply, m_vec2Multiply); //把小图坐标变换到屏幕坐标
            	
            	m_Colour.setARGB(colour);
            	// The call's colour is multiplied channel by channel with the piece's own colour.
            	m_Colour.setARGB(m_Colour.m_fAlpha*m_Frame.getFrame(i).m_Colour.m_fAlpha, 
            					m_Colour.m_fRed*m_Frame.getFrame(i).m_Colour.m_fRed, 
            					m_Colour.m_fGreen*m_Frame.getFrame(i).m_Colour.m_fGreen, 
            					m_Colour.m_fBlue*m_Frame.getFrame(i).m_Colour.m_fBlue);
            	
            	// Only the offset goes through the matrix. The piece's own scale is multiplied by
            	// the call's scale, and its angle is added to the call's rotation.
            	g.drawImage(m_Frame.getFrame(i).d_im, m_vec2Multiply.V1, m_vec2Multiply.V2, 
            			m_Frame.getFrame(i).m_vec2Anchor.V1, m_Frame.getFrame(i).m_vec2Anchor.V2, 
            			m_Frame.getFrame(i).d_scale.V1*scale_x, m_Frame.getFrame(i).d_scale.V2*scale_y, 
            			m_Frame.getFrame(i).d_angle + rotate, m_Colour.m_nArgb);
    		}
		}
    }
    
    
    public void Paintf(Graphics g, float x, float y, float anchor_x, float anchor_y, float scale_x, float scale_y, float rotate, int colour){
		if(m_FS != null){
			// Here the anchor is a fraction of the sequence size. With size.V1 = 64, anchor_x 0.5
			// becomes 32 pixels before Paint is called.
			Paint(g, x, y, anchor_x*m_FS.size.V1, anchor_y*m_FS.size.V2, scale_x, scale_y, rotate, colour);
		}
	}
    
    
    public void UpDate(){
    	OGTimerMgr tm = Kernel.GetTimerMgr();
    	// Nothing happens until the current frame's time has run out.
    	if(tm.timer_isOvertime(m_nTimerId)){
    		int overtime = tm.timer_getOvertime(m_nTimerId);
    		int n = 0;
    		boolean isSelect = false;
    		if(m_bPositive) { //正序播放
	            // Walks forward, adding the times of skipped frames into n until a frame covers
	            // the overrun. For example, an overrun of 150 with next frames of 100 and 80: 100
	            // fails, n becomes 100, 80+100 ≥ 150 selects the second frame, and the timer
	            // restarts with 80-(150-100) = 30.
	            for(int i = m_nFrameId+1; i < m_FS.getLength(); i++){
	            	Frame temp = m_FS.get(i);
	            	if(temp.m_nTime + n >= overtime){
	            		m_Frame = temp;
	            		m_nFrameId = i;
	            		isSelect = true;
	            		tm.timer_start(m_nTimerId, temp.m_nTime - (overtime - n), m_fSpeed);
	            		break;
	            	}
	            	n += temp.m_nTime;
	            }
    		} else { //逆序播放
    			// Same search as the forward case, walking toward index 0.
    			for(int i = m_nFrameId-1; i >= 0; i--){
	            	Frame temp = m_FS.get(i);
	            	if(temp.m_nTime + n >= overtime){
	            		m_Frame = temp;
	            		m_nFrameId = i;
	            		isSelect = true;
	            		tm.timer_start(m_nTimerId, temp.m_nTime - (overtime - n), m_fSpeed);
	            		break;
	            	}
	            	n += temp.m_nTime;
	            }
    		}
    		
    		//一个动画播放完毕
    		if(!isSelect){   
    			switch(m_nMode){
    			case MODE_ONCE: //播放一次,什么也不显示
    				m_Frame = null;
    				m_nFrameId = 0;
    				tm.timer_cancel(m_nTimerId); //取消该播放任务
    				break;
    			case MODE_ONCE_BEGIN: //播放一次,只显示第一帧
    				m_nFrameId = 0;
    				m_Frame = m_FS.get(0);
    				tm.timer_cancel(m_nTimerId); //取消该播放任务
    				break;
    			case MODE_ONCE_END: //播放一次,只显示最后一帧
    				m_nFrameId = m_FS.getLength() - 1;
    				m_Frame = m_FS.get(m_nFrameId);
    				tm.timer_cancel(m_nTimerId); //取消该播放任务
    				break;
    			// The loop restarts at its first frame with that frame's full time. Any remaining
    			// overrun is dropped.
    			case MODE_LOOP: //循环播放
    				if(m_bPositive) {
	    				m_Frame = m_FS.get(0); //正序
	    				m_nFrameId = 0;
	    				tm.timer_start(m_nTimerId, m_Frame.m_nTime, m_fSpeed);
    				}else {
    					m_nFrameId = m_FS.getLength() - 1;
    					m_Frame = m_FS.get(m_nFrameId); //逆序
	    				tm.timer_start(m_nTimerId, m_Frame.m_nTime, m_fSpeed);
					}
    				break;
    			case MODE_LOOP_: //反复循环播放
    				if(m_bPositive) {
    					m_bPositive = false; //正序播放完毕,进入逆序
    					// A one-frame sequence has no neighbour, so it stays on index 0.
    					if(m_FS.getLength() > 1){
    						m_Frame = m_FS.get(m_FS.getLength()-2);
    						m_nFrameId = m_FS.getLength()-2;
    					} else {
    						m_Frame = m_FS.get(m_FS.getLength()-1);
    						m_nFrameId = m_FS.getLength()-1;
						}
						tm.timer_start(m_nTimerId, m_Frame.m_nTime, m_fSpeed);
					} else {
						m_bPositive = true; //逆序播放完毕，进入正序
						if(m_FS.getLength() > 1){
							m_Frame = m_FS.get(1);
							m_nFrameId = 1;
						} else {
							m_Frame = m_FS.get(0);
							m_nFrameId = 0;
						}
						tm.timer_start(m_nTimerId, m_Frame.m_nTime, m_fSpeed);
					}
    				break;
    			default:
    				break;
    			}
    			// Both callbacks run at the end of every round in every mode, including each loop
    			// and each turn of the ping-pong mode.
    			playOver(m_FS);
    			
    			//传入播放完毕的帧序列名字
    			playEnd(m_FS.m_StrName);
    		}
    	}
    }
    
    public int getPlayId(){ //获取当前播放的帧序列ID
    	// Returns -1 while no sequence has been set.
    	return (m_FS != null ? m_FS.getId() : -1);
    }
    
    //一轮动画播放完毕时回调, 子类可覆盖
	public void playOver(FrameSequence fs){}
    
    //在 playOver() 之后回调, 参数为帧序列名字, 子类可覆盖
    public void playEnd(String name){}
    
    public boolean isPlaying() {
    	// Reflects the timer state, so it returns false after a once-mode ends, after stop() and
    	// after an empty play().
    	return Kernel.GetTimerMgr().timer_isRun(m_nTimerId);
    }
    
    //动画播放逻辑 正序播放还是 逆序播放， true:逆序 ，false:正序 ，默认正序播放
    public void setBacktrack(boolean backtrack) {
        m_bPositive = !backtrack;
    }
    
    public void release(){
    	// Gives the timer obtained at construction back to the timer manager.
    	Kernel.GetTimerMgr().release_timer(m_nTimerId);
    }
}
