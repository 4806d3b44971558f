/*
 * Holds one piece of a frame: its image, offset, anchor, scale, tint colour and rotation angle.
 */
package com.og.Kernel;

import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

class FrameDef //帧描述单元
{
	public Image d_im; 						//小块图像
	public Vector2 d_pos; 					//动画图像中小块图像的坐标
	public Vector2 m_vec2Anchor; 			//小块图像的锚点
	public Vector2 d_scale; 				//小块图像的缩放值
	public Colour m_Colour;//小块图像的混色
	public float d_angle; 					//小块图像的旋转角度
	
	/**
	 * New Vector2 objects are built from pos, anchor and scale rather than keeping the caller's,
	 * while the image is kept by reference.
	 */
	public FrameDef(Image im, Vector2 pos, Vector2 anchor, Vector2 scale, int colour, float angle){
		d_im = im; //保存小图指向
		d_pos = new Vector2(pos); //拷贝位置
		m_vec2Anchor = new Vector2(anchor); //拷贝锚点
		d_scale = new Vector2(scale); //拷贝缩放值
		m_Colour = new Colour(colour);
		d_angle = angle;
	}
}
