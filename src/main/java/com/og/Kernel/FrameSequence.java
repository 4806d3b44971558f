package com.og.Kernel;

import com.og.DataTool.Vector2;

import java.util.Vector;

public  class FrameSequence
{
	/************************ 变量 ***********************/
	protected Vector<Frame> m_VecSequence = new Vector<Frame>(); //该帧队列由Frame数据单元组成
	
	public int m_nID = -1; //序列ID
	
	/**
	 * Sum of every time passed to the AddFrame methods, in milliseconds.
	 */
	protected int m_nTime = 0; //该帧队列系列的播放总时间
	
	public String m_StrName; //该帧队列系列的名字
	
	public Vector2 size; //该帧序列动画图像的尺寸
	
	/************************ 方法 ***********************/
	public FrameSequence(){
		m_StrName = "";
		size = new Vector2();
	}
	
	public FrameSequence(String _name){
		m_StrName = _name;
		size = new Vector2();
	}
	
	public FrameSequence(String _name, float width, float height){
		m_StrName = _name;
		size = new Vector2(width, height);
	}
	
	/**
	* 获取帧序列ID 
	*/
	public int getId(){
		return m_nID;
	}
	
	/**
	 * 往该帧序列内添加帧动画数据单元。 
	 * @param m_nTime :这些帧的总播放时间, 平均分给每一帧
	 * @param im :Frame动画的帧图像, 可变量的长度数组
	 */
	public void AddFrame(int m_nTime, Image... im){
		// The split uses integer division: 100 ms over 3 images gives 33 each, yet 100 is added to
		// the total. Null images are skipped but still count in the divisor. An empty array throws
		// ArithmeticException.
		if(im == null) return; //如果图像帧队列不存在,则返回
		
		int average_time = m_nTime/im.length; //每帧播放时间,采用平均时间
		for(int i = 0; i < im.length; i++){
			if(im[i] == null) continue; //剔除一些非可用图片
			//im,定位坐标,锚点坐标（0，0）,缩放（1.0，1.0）,颜色（-1）,播放时间单位：毫秒
			m_VecSequence.add(new Frame(im[i],new Vector2(0,0), new Vector2(0,0), new Vector2(1.0f,1.0f),-1, 0, average_time));
		}
		this.m_nTime += m_nTime;
	}
	
	/**
	 * 往该帧动画序列内添加单独的一帧动画。 
	 * @param im :动画图, x：定位X坐标, y:定位Y坐标, m_nTime:播放时间单位：毫秒
	 */
	public void AddFrame(Image im, float x, float y, int m_nTime){
		if(im == null) return;
		//im,定位坐标,锚点坐标（0，0）,缩放（1.0，1.0）,颜色（-1）,播放时间单位：毫秒
		m_VecSequence.add(new Frame(im, new Vector2(x, y), new Vector2(0,0), new Vector2(1.0f,1.0f),-1, 0, m_nTime));
		this.m_nTime += m_nTime;
	}
	
	/**
	 * 往该帧动画序列内添加单独的一帧动画。 
	 * @param im :动画图
	 *  锚点 anchor: 图像的定位点
	 *  缩放 scale:
	 *  colour: 混合颜色
	 *  angle:  旋转角度
	 */
	public void AddFrame(Image im, Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle, int m_nTime){
		if(im == null) return;
		m_VecSequence.add(new Frame(im, pos, anchor, scale, colour, angle, m_nTime));
		this.m_nTime += m_nTime;
	}
	
	/**
	 * 往该帧动画序列内添加单独的一帧动画, 锚点按图像宽高的比例给出。 
	 * @param im :动画图
	 * */
	public void AddFramef(Image im, Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle, int m_nTime){
		if(im == null) return;
		
		// A copy of the anchor is scaled, so the caller's vector is left as it was: 0.5 on a
		// 64-pixel-wide image becomes 32.
		anchor = new Vector2(anchor);
		anchor.V1 = anchor.V1*im.GetWidth();
		anchor.V2 = anchor.V2*im.GetHeight();
		
		m_VecSequence.add(new Frame(im, pos, anchor, scale, colour, angle, m_nTime));
		this.m_nTime += m_nTime;
	}
	
	/**
	 * 给一个帧动画加一幅图像。 
	 * @param index :帧索引
	 * */
	public void AddFrameImage(Image im, Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle, int index){
		if(im == null) return;
		// An index past the end is ignored; a negative one throws from Vector.get.
		if(index < m_VecSequence.size())
			m_VecSequence.get(index).AddFrame(im, pos, anchor, scale, colour, angle);
	}
	
	public int getTime(){
		return m_nTime;
	}
	
	public int getLength(){
		return m_VecSequence.size();
	}
	
	/**
	 * Out-of-range indices return null rather than throwing.
	 */
	public Frame get(int index){
		return (index < m_VecSequence.size() && index > -1 ? m_VecSequence.get(index) : null);
	}
}
