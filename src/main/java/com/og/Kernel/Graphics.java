/*
 * Wraps the renderer returned by Kernel.Render() so that drawing happens relative to a window.
 * Each image call maps its point through the window's d_matrix, multiplies the scale by
 * d_realityDate.scale, adds d_realityDate.angle to the rotation and multiplies every colour
 * channel by d_realityDate.colour before handing off. The String overloads look an image up with
 * Kernel.GetImage and forward to the Image overloads, doing nothing when the lookup returns null.
 * The number methods split an integer into decimal digits in a shared scratch buffer and draw one
 * glyph per digit from the image's imageset. The scratch vector, colour and digit buffer are
 * reused across calls, so an instance should not be driven from two threads at once.
 */
package com.og.Kernel;

import android.graphics.RectF;

import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Vector2;

/**
 * 画图接口封装类，对外展示OpenGL的封装
 * @class Graphics
 */
public class Graphics {
	/**
	 * Owning window. Its d_matrix and d_realityDate scale, angle and colour are read on every
	 * call, so changing them affects the next draw.
	 */
	protected OGWindow	m_Window;
	/**
	 * Scratch digit buffer, filled least significant digit first. Ten slots hold every digit of
	 * any non-negative int, because the largest int has ten digits.
	 */
	protected int[]		m_nNumTableAry;
	/**
	 * Count of valid entries in m_nNumTableAry from the last digit split. It is at least one after
	 * a split, because zero still yields one digit.
	 */
	protected int		m_nNumCnt;
	/**
	 * Reusable point that receives the transformed position, so no allocation happens per draw.
	 * Each call overwrites it.
	 */
	protected Vector2	m_vec2Temp;
	/**
	 * Reusable colour that holds the caller's colour tinted by the window colour. Its m_nArgb is
	 * the value that reaches the renderer.
	 */
	protected Colour	m_Colour;

	/**
	 * Keeps the window reference and creates the scratch objects once for every later draw to
	 * reuse.
	 */
	public Graphics(OGWindow win)
	{
		m_Window = win;
		m_vec2Temp = new Vector2();
		m_Colour = new Colour();
		m_nNumTableAry = new int[10];
		m_nNumCnt = 0;
	}

	/**
	 * 参考drawImage(Image im,float x,float y,float anchor_x,float anchor_y,float scale_x
	 * ,float scale_y,float rotate,int colour)
	 * @param _strImageName
	 * @param x
	 * @param y
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate
	 * @param colour
	 */
	public void drawImage(String _strImageName,float x,float y,float anchor_x,float anchor_y,
			float scale_x,float scale_y,float rotate,int colour)
	{
        // Looks the image up by name. A null result means nothing is drawn and nothing is logged.
        Image im = Kernel.GetImage(_strImageName);
        if(im!=null)
        {
        	drawImage(im,x,y,anchor_x,anchor_y,scale_x,scale_y,rotate,colour);
        }
	}
	/**
	 * 在矩阵坐标x,y上画图。锚点anchor,缩放scale,旋转角度rotate,颜色colour
	 * @param im
	 * @param x
	 * @param y
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate
	 * @param colour
	 */
	public void drawImage(Image im,float x,float y,float anchor_x,float anchor_y,
			float scale_x,float scale_y,float rotate,int colour)
	{
		if(im==null)	
        	return ;
		try {
            // Loads the local point into the scratch vector and transforms it in place through the
            // window matrix, using the same object as both source and destination.
            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
            
            // Caller scale is multiplied by the window scale; for example, 2 against a window
            // scale of 0.5 gives 1.
            float _fScaleV1 = scale_x * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale_y * m_Window.d_realityDate.scale.V2;
            
            Colour c = m_Window.d_realityDate.colour;
            
            // Decodes the int colour first, then overwrites each channel with its product against
            // the matching window channel. With colour -1 (all bits set) the result is just the
            // window colour.
            m_Colour.setARGB(colour);
            m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);
		    // Rotation adds up: the window angle is added to the caller's angle before rendering.
		    Kernel.Render().drawImage(im, m_vec2Temp.V1, m_vec2Temp.V2, anchor_x, anchor_y,
		    		_fScaleV1, _fScaleV2, rotate + m_Window.d_realityDate.angle,m_Colour.m_nArgb);            
        }
        catch (Exception e) {
            // Any failure in the transform or the render drops this draw and logs only a fixed
            // message, without the exception's details.
            OG_LOG.e("Graphics " + " throw new Exception");
        }
	}
	
	/**
	 * 参考drawImagef(Image im,float x,float y,float anchor_x,float anchor_y,float scale_x
	 * ,float scale_y,float rotate,int colour)
	 * @param _strImageName
	 * @param x
	 * @param y
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate
	 * @param colour
	 */
	public void drawImagef(String _strImageName,float x,float y,float anchor_x,float anchor_y,
			float scale_x,float scale_y,float rotate,int colour)
	{
        // Name-lookup counterpart of drawImagef; it skips silently when the image is missing.
        Image im = Kernel.GetImage(_strImageName);
        if(im!=null)
        {
        	drawImagef(im,x,y,anchor_x,anchor_y,scale_x,scale_y,rotate,colour);
        }
	}
	/**
	 * 参考drawImage(Image im,float x,float y,float anchor_x,float anchor_y,float scale_x
	 * ,float scale_y,float rotate,int colour)<br>
	 * drawImagef,anchor随图片资源的大小缩放。
	 * @param im
	 * @param x
	 * @param y
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate
	 * @param colour
	 */
	public void drawImagef(Image im,float x,float y,float anchor_x,float anchor_y,float scale_x
			,float scale_y,float rotate,int colour)
	{
		if(im==null)	
        	return ;
		try {
            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
            
            float _fScaleV1 = scale_x * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale_y * m_Window.d_realityDate.scale.V2;
            
            Colour c = m_Window.d_realityDate.colour;
            
            m_Colour.setARGB(colour);
            m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);
		    // Unlike drawImage, the anchors here are fractions of the image size. Anchor 0.5, 0.5
		    // on a 64 by 32 image becomes 32, 16.
		    Kernel.Render().drawImage(im, m_vec2Temp.V1, m_vec2Temp.V2,
		    		anchor_x* im.GetWidth() , anchor_y* im.GetHeight(),_fScaleV1, _fScaleV2, 
		    		rotate + m_Window.d_realityDate.angle,m_Colour.m_nArgb);            
        }
        catch (Exception e) {
            OG_LOG.e("Graphics " + " throw new Exception");
        }
	}
	
	/**
	 * 参考drawImage(Image im,OG_Rect rec,float x,float y,float anchor_x,float anchor_y,
	 * float scale_x,float scale_y,float rotate,int colour)
	 * @param _strImageName
	 * @param rec
	 * @param x
	 * @param y
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate
	 * @param colour
	 */
	public void drawImage(String _strImageName,OG_Rect rec,float x,float y,float anchor_x,float anchor_y,
			float scale_x,float scale_y,float rotate,int colour)
	{
        Image im = Kernel.GetImage(_strImageName);
        if(im!=null)
        {
        	drawImage(im,rec,x,y,anchor_x,anchor_y,scale_x,scale_y,rotate,colour);
        }
	}
	/**
	 * 绘图，只绘制im中rec指定的区域
	 * @param im
	 * @param rec			相对im的绘制区域
	 * @param x
	 * @param y				本矩阵坐标
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate		degrees
	 * @param colour
	 */
	public void drawImage(Image im,OG_Rect rec,float x,float y,float anchor_x,float anchor_y,
			float scale_x,float scale_y,float rotate,int colour)
	{
		if(im==null)	
        	return ;
        try {   		
            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);            

            float _fScaleV1 = scale_x * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale_y * m_Window.d_realityDate.scale.V2;
            
            Colour c = m_Window.d_realityDate.colour;
            
            m_Colour.setARGB(colour);
            m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);

		    // The rec sub-region is passed through unchanged; only position, scale, rotation and
		    // colour are adjusted.
		    Kernel.Render().drawImage(im,rec, m_vec2Temp.V1, m_vec2Temp.V2, anchor_x, anchor_y,
		    		_fScaleV1, _fScaleV2, rotate + m_Window.d_realityDate.angle, m_Colour.m_nArgb);            
        }
        catch (Exception e) {
            OG_LOG.e("Graphics " + " throw new Exception");
        }
	}
	/**
	 * 参考drawImage(Image im,OG_Rect rec,float x,float y,float anchor_x,float anchor_y,
	 * float scale_x,float scale_y,float rotate,int colour)<br>
	 * anchor随rec的大小缩放。
	 * @param im
	 * @param rec
	 * @param x
	 * @param y
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate
	 * @param colour
	 */
	public void drawImagef(Image im,OG_Rect rec,float x,float y,float anchor_x,float anchor_y,
			float scale_x,float scale_y,float rotate,int colour)
	{
		if(im==null)	
        	return ;
        try {   		
            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);            

            float _fScaleV1 = scale_x * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale_y * m_Window.d_realityDate.scale.V2;
            
            Colour c = m_Window.d_realityDate.colour;
            
            m_Colour.setARGB(colour);
            m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);

		    // Anchors scale by the rec size rather than the whole image, so 0.5 on a rec 20 wide
		    // gives 10.
		    Kernel.Render().drawImage(im,rec, m_vec2Temp.V1, m_vec2Temp.V2, 
		    		anchor_x * rec.GetWidth() , anchor_y * rec.GetHeight() ,
		    		_fScaleV1, _fScaleV2, rotate + m_Window.d_realityDate.angle, m_Colour.m_nArgb);            
        }
        catch (Exception e) {
            OG_LOG.e("Graphics " + " throw new Exception");
        }
	}
	
	/**
	 * 在矩阵坐标x,y上画图，锚点0,0，不缩放，不旋转，白色
	 * @param im
	 * @param x
	 * @param y
	 */
	public void drawImage(Image im,float x,float y)
	{
		// Defaults are anchor at the origin, scale 1 and no rotation. Colour -1 is 0xFFFFFFFF, so
		// after tinting only the window colour remains.
		drawImage(im, x, y, 0,0, 1, 1, 0, -1);
	}
	
	/**
	 * Name-lookup variant of the three-argument draw; it skips silently when the image is missing.
	 */
	public void drawImage(String _strImageName,float x,float y)
	{
        Image im = Kernel.GetImage(_strImageName);
        if(im!=null)
        {
        	drawImage(im, x, y);
        }
	}
	
	/**
	 * 参考 drawImage(Image im,Vector2 vec,Vector2 anchor,Vector2 scale,float rotate,Colour colour)
	 * @param _strImageName
	 * @param vec
	 * @param anchor
	 * @param scale
	 * @param rotate
	 * @param colour
	 */
	public void drawImage(String _strImageName,Vector2 vec,Vector2 anchor,Vector2 scale,float rotate,Colour colour)
	{
        Image im = Kernel.GetImage(_strImageName);
        if(im!=null)
        {
        	drawImage(im, vec, anchor, scale, rotate, colour);
        }
	}
	/**
	 * 在矩阵坐标vec上画图。锚点anchor（图像有效内相对坐标),缩放scale,旋转角度rotate,颜色colour
	 * @param im
	 * @param vec
	 * @param anchor
	 * @param scale
	 * @param rotate
	 * @param colour
	 */
	public void drawImage(Image im,Vector2 vec,Vector2 anchor,Vector2 scale,float rotate,Colour colour)
	{
		if(im==null)	
        	return ;
        try {
        	// The caller's vec is only read. The transformed result lands in m_vec2Temp.
        	m_Window.d_matrix.Multiply(m_Window.d_matrix, vec, m_vec2Temp);
            
            float _fScaleV1 = scale.V1 * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale.V2 * m_Window.d_realityDate.scale.V2;          
            
            Colour c = m_Window.d_realityDate.colour;
            
            // Only the float channels of colour are used, so no int decode step is needed as in
            // the int-colour overloads.
            m_Colour.setARGB(colour.m_fAlpha * c.m_fAlpha, colour.m_fRed * c.m_fRed, colour.m_fGreen * c.m_fGreen, colour.m_fBlue * c.m_fBlue);
		    Kernel.Render().drawImage(im, m_vec2Temp.V1, m_vec2Temp.V2, anchor.V1, anchor.V2,
		    		_fScaleV1, _fScaleV2, rotate + m_Window.d_realityDate.angle, m_Colour.m_nArgb);
        }
        catch (Exception e) {
            OG_LOG.e("Graphics " + " throw new Exception");
        }
	}
	/**
	 * 参考drawImage(Image im,OG_Rect rect,Vector2 vec,Vector2 anchor,Vector2 scale,float rotate,Colour colour)
	 * @param _strImageName
	 * @param rect
	 * @param vec
	 * @param anchor
	 * @param scale
	 * @param rotate
	 * @param colour
	 */
	public void drawImage(String _strImageName,OG_Rect rect,Vector2 vec,Vector2 anchor,Vector2 scale,float rotate,Colour colour)
	{
        Image im = Kernel.GetImage(_strImageName);
        if(im!=null)
        {
        	drawImage(im, rect, vec, anchor, scale, rotate, colour);
        }
	}
	/**
	 * 在矩阵坐标vec上画图。锚点anchor（图像有效内相对坐标),缩放scale,旋转角度rotate,颜色colour
	 * @param im
	 * @param rect		相对im的绘制区域
	 * @param vec
	 * @param anchor
	 * @param scale
	 * @param rotate
	 * @param colour
	 */	public void drawImage(Image im,OG_Rect rect,Vector2 vec,Vector2 anchor,Vector2 scale,float rotate,Colour colour)
    {
		if(im==null)	
        	return ;
        try {
            // Same flow as the Vector2 overload above, with rect passed through as the sub-region
            // of im.
            m_Window.d_matrix.Multiply(m_Window.d_matrix, vec, m_vec2Temp);
            
            float _fScaleV1 = scale.V1 * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale.V2 * m_Window.d_realityDate.scale.V2;          
            
            Colour c = m_Window.d_realityDate.colour;
            
            m_Colour.setARGB(colour.m_fAlpha * c.m_fAlpha, colour.m_fRed * c.m_fRed, colour.m_fGreen * c.m_fGreen, colour.m_fBlue * c.m_fBlue);
		    Kernel.Render().drawImage(im, rect, m_vec2Temp.V1, m_vec2Temp.V2, anchor.V1, anchor.V2,
		    		_fScaleV1, _fScaleV2, rotate + m_Window.d_realityDate.angle, m_Colour.m_nArgb);
        }
        catch (Exception e) {
            OG_LOG.e("Graphics " + " throw new Exception");
        }
    }
	/**
	 * 画图,线段
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param width
	 * @param colour
	 */
	public void drawLine(float x1,float y1,float x2,float y2,float width,Colour colour)
	{
		try
		{
			// Two fresh vectors are allocated because both endpoints must be held at once, and the
			// single scratch vector holds only one.
			Vector2 temp1 =new  Vector2(x1,y1);
			Vector2 temp2 = new Vector2(x2,y2);
			// Endpoints are transformed by the window matrix, but unlike the image calls, no
			// window scale or angle is applied. The line width goes through as given.
			m_Window.d_matrix.Multiply(m_Window.d_matrix, temp1, temp1);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, temp2, temp2);
			Colour c = m_Window.d_realityDate.colour;
			m_Colour.setARGB(colour.m_fAlpha * c.m_fAlpha, colour.m_fRed * c.m_fRed, colour.m_fGreen * c.m_fGreen, colour.m_fBlue * c.m_fBlue);
			
			Kernel.Render().drawLine(temp1.V1, temp1.V2, temp2.V1, temp2.V2, width, m_Colour.m_nArgb);
		}
		catch (Exception e) 
		{
			OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	/**
	 * 画矩形，四个顶点
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param x3
	 * @param y3
	 * @param x4
	 * @param y4
	 * @param colour
	 */
	public void drawRect(float x1,float y1,float x2,float y2,float x3,float y3,float x4,float y4,int colour)
	{
		try
		{
			// Four corners are needed at once, so each one gets its own vector and is transformed
			// by the window matrix only.
			Vector2 temp1 =new  Vector2(x1,y1);
			Vector2 temp2 = new Vector2(x2,y2);
			Vector2 temp3 = new Vector2(x3,y3);
			Vector2 temp4 = new Vector2(x4,y4);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, temp1, temp1);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, temp2, temp2);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, temp3, temp3);
			m_Window.d_matrix.Multiply(m_Window.d_matrix, temp4, temp4);
			Colour c = m_Window.d_realityDate.colour;
			m_Colour.setARGB(colour);
			m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);
			
			Kernel.Render().drawRect(temp1.V1, temp1.V2,temp2.V1, temp2.V2,temp3.V1, temp3.V2,temp4.V1, temp4.V2, m_Colour.m_nArgb);
		}
		catch (Exception e) 
		{
			OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	/**
	 * 填充矩形，坐标为负时不绘制
	 * @param _rect
	 * @param colour
	 */
	public void drawFillRect(RectF _rect,int colour)
	{
		try
		{
			float x1 = _rect.left;
			float y1 = _rect.top;
			float x2 = _rect.right;
			float y2 = _rect.bottom;
			
			// Any negative coordinate skips the draw entirely instead of clipping; for example, a
			// left edge of -1 draws nothing.
			if(x1<0||y1<0||x2<0||y2<0)
			{
				return ;
			}
			// Corners are passed in the order top-left, top-right, bottom-left, bottom-right, not
			// around the perimeter.
			drawRect(x1, y1, x2, y1, x1, y2, x2, y2,colour);
		}
		catch (Exception e) 
		{
			OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	/**
	 * 矩形轮廓
	 * @param _rect
	 */
	public void drawRect(RectF _rect)
	{
		try
		{
			float x1 = _rect.left;
			float y1 = _rect.top;
			float x2 = _rect.right;
			float y2 = _rect.bottom;
			
			if(x1<0||y1<0||x2<0||y2<0)
			{
				return ;
			}
			
			// The outline is four lines one unit wide in the fixed colour 0xFFFF0000. Each
			// drawLine call applies the window matrix and tint itself.
			drawLine(x1, y1, x2, y1,1,new Colour(0xFFFF0000));
			drawLine(x2, y1, x2, y2,1,new Colour(0xFFFF0000));
			drawLine(x1, y1, x1, y2,1,new Colour(0xFFFF0000));
			drawLine(x1, y2, x2, y2,1,new Colour(0xFFFF0000));
		}
		catch (Exception e) 
		{
			OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	
	/**
	 * 参考drawNumber(Image im,float x,float y,float anchor_x,float anchor_y,float scale_x
	 * ,float scale_y,float rotate,int number,float interval,int colour)
	 * @param _strImageName
	 * @param x
	 * @param y
	 * @param anchor_x
	 * @param anchor_y
	 * @param scale_x
	 * @param scale_y
	 * @param rotate
	 * @param number
	 * @param interval
	 * @param colour
	 */
	public void drawNumber(String _strImageName,float x,float y,float anchor_x,float anchor_y,float scale_x,
			float scale_y,float rotate,int number,float interval,int colour)
	{
        Image im = Kernel.GetImage(_strImageName);
        if(im!=null)
        {
			drawNumber(im, x, y, anchor_x, anchor_y, scale_x, scale_y, rotate, number, interval, colour);
        }
	}
	
	/**
	 * 画两个数字，中间用im2分隔
	 * @param im
	 * @param im2
	 * @param x
	 * @param y
	 * @param nNumFirst
	 * @param nNumSecond
	 * @param _fDvalueInterval
	 */
	public void drawNumberDoubleShow(Image im,Image im2,float x,float y,int nNumFirst,int nNumSecond
			,float _fDvalueInterval)
	{
		// Layout values are fixed here. Because anchor_x is 0, the total-width term in every
		// anchor formula below is zero, so glyph positions depend only on the index times the
		// pitch.
		float anchor_x = 0f;
		float anchor_y = 0.5f;
		float scale_x = 1f;
		float scale_y = 1f;
		float rotate = 0f;
		float interval = 1f;
		int colour = 0xFFFFFFFF;
		
		// Negative input is rejected up front, because the remainder-based digit split below would
		// produce negative digits for it.
		if(nNumFirst<0||nNumSecond<0)
		{
			return ;
		}
		if(im==null||im2==null)
		{
			return;//数字图集资源 未设置 不做处理
		}
		try
		{
        	// Digit glyphs come from the imageset that owns im. im itself is treated as a strip of
        	// ten glyphs, so each glyph is a tenth of its width.
        	Imageset imset = im.GetImageset();
        	if(imset==null)
        	{
        		return ;
        	}
        	float _fNumWidth = im.GetWidth()/10f;
        	int num = nNumFirst;
        	m_nNumCnt = 0;
        	// A do-while is used so that zero still produces one digit. For example, 305 fills the
        	// buffer with 5, 0, 3 and sets m_nNumCnt to 3.
        	do
        	{
        		m_nNumTableAry[m_nNumCnt] = num % 10;
        		num/=10;
        		m_nNumCnt++;
        	}while(num!=0);

            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
                        
            float _fScaleV1 = scale_x * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale_y * m_Window.d_realityDate.scale.V2;
            
            Colour c = m_Window.d_realityDate.colour;
            
            m_Colour.setARGB(colour);
            m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);
            
            int i =0;
       		// Digits are read back from the end of the buffer so the most significant one is drawn
       		// first. The glyph for digit d is imageset image d+1.
       		for(;i<m_nNumCnt;i++)
         	{
         		num = m_nNumTableAry[m_nNumCnt-1-i];		    		    
   		    	// The anchor x moves back one pitch (glyph width plus interval) per digit. With a
   		    	// glyph 10 wide and interval 1, the digits get anchors 0, -11, -22, spacing them a
   		    	// pitch apart.
   		    	Kernel.Render().drawImage(imset.GetImage(num+1), m_vec2Temp.V1, m_vec2Temp.V2, 
   		    		( m_nNumCnt * ( _fNumWidth + interval ) - interval ) * anchor_x - i * ( _fNumWidth + interval ) ,
   		    		im.GetHeight() * anchor_y,
   		    		_fScaleV1, _fScaleV2, m_Window.d_realityDate.angle + rotate, m_Colour.m_nArgb);
     		
         	}
   		    // The separator is drawn after the loop, when i equals the first number's digit count.
   		    // So im2 takes the next pitch slot and is also shifted by _fDvalueInterval in x.
   		    Kernel.Render().drawImage(im2, m_vec2Temp.V1 + _fDvalueInterval, m_vec2Temp.V2, 
   		    		
   		    		( m_nNumCnt *  ( _fNumWidth + interval ) - interval ) * anchor_x -  i *  ( _fNumWidth + interval ),
   		    		im.GetHeight() * anchor_y,
   		    		
   		    		_fScaleV1, _fScaleV2, m_Window.d_realityDate.angle + rotate, m_Colour.m_nArgb);
   		    // The buffer and count are reused for the second number, overwriting the first
   		    // number's digits, which have already been drawn.
   		    m_nNumCnt = 0;
   		    num = nNumSecond;
        	do
        	{
        		m_nNumTableAry[m_nNumCnt] = num % 10;
        		num/=10;
        		m_nNumCnt++;
        	}while(num!=0);
        	// 第二个数字从分隔图之后一位开始排列
        	 for(int j=0;j<m_nNumCnt;j++,i++)
         	{
         		num = m_nNumTableAry[m_nNumCnt-1-j];
   		    	// i keeps counting on from the first number, and the extra +1 skips the
   		    	// separator's slot. For example, a first number 12 and a second number 7 put the 7
   		    	// at pitch index 3, also shifted by twice _fDvalueInterval.
   		    	Kernel.Render().drawImage(imset.GetImage(num+1), m_vec2Temp.V1 + 2*_fDvalueInterval, m_vec2Temp.V2, 
   		    		
   		    	((m_nNumCnt*(_fNumWidth + interval)-interval)*anchor_x-(i+1)*(_fNumWidth + interval)) ,
   		    	im.GetHeight() * anchor_y,		    			    		
   		    		_fScaleV1, _fScaleV2, m_Window.d_realityDate.angle + rotate, m_Colour.m_nArgb);
         	}
		}
		catch (Exception e)
		{
            OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	
	/**
	 * 先画im2，再在其后偏移处画数字
	 * @param im
	 * @param im2
	 * @param x
	 * @param y
	 * @param nNum
	 * @param _fXDvalue
	 * @param _fYDvalue
	 */
	public void drawNumberLineDetach(Image im,Image im2,float x,float y,int nNum
			,float _fXDvalue,float _fYDvalue)
	{
		// Uses the same fixed layout as drawNumberDoubleShow, where anchor_x 0 makes every anchor
		// depend only on the pitch index.
		float anchor_x = 0f;
		float anchor_y = 0.5f;
		float scale_x = 1f;
		float scale_y = 1f;
		float rotate = 0f;
		float interval = 1f;
		int colour = 0xFFFFFFFF;
		
		if(nNum<0)
		{
			return ;
		}
		if(im==null||im2==null)
		{
			return;//数字图集资源 未设置 不做处理
		}
		try
		{
        	Imageset imset = im.GetImageset();
        	// A missing imageset ends the call silently, since digit glyphs cannot be fetched
        	// without it.
        	if(imset==null)
        	{
        		return ;
        	}
        	float _fNumWidth = im.GetWidth()/10f;
        	int num = nNum;
        	m_nNumCnt = 0;
        	do
        	{
        		m_nNumTableAry[m_nNumCnt] = num % 10;
        		num/=10;
        		m_nNumCnt++;
        	}while(num!=0);

            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
                        
            float _fScaleV1 = scale_x * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale_y * m_Window.d_realityDate.scale.V2;
            
            Colour c = m_Window.d_realityDate.colour;
            
            m_Colour.setARGB(colour);
            m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);
            
            int i =0;
   		    // im2 is drawn first, at index 0, which with anchor_x 0 means an anchor x of zero at
   		    // the transformed point.
   		    Kernel.Render().drawImage(im2, m_vec2Temp.V1, m_vec2Temp.V2, 
   		    		( m_nNumCnt * (_fNumWidth + interval) - interval ) * anchor_x - i * (_fNumWidth + interval) , im.GetHeight() * anchor_y,
   		    		_fScaleV1, _fScaleV2, rotate + m_Window.d_realityDate.angle, m_Colour.m_nArgb);
       		
       		for(;i<m_nNumCnt;i++)
         	{
         		num = m_nNumTableAry[m_nNumCnt-1-i];		    		    
   		    	// Each digit goes to pitch index i+1, one slot past im2, and the whole run is
   		    	// shifted by twice the given x and y offsets. For example, 42 with a glyph 10 wide
   		    	// and interval 1 gives anchors -11 and -22.
   		    	Kernel.Render().drawImage(imset.GetImage(num+1), m_vec2Temp.V1 + 2*_fXDvalue, m_vec2Temp.V2 + 2*_fYDvalue, 
   		    		( m_nNumCnt * ( _fNumWidth + interval ) - interval ) * anchor_x - ( i+1 ) * ( _fNumWidth + interval ) , im.GetHeight() * anchor_y,
   		    		_fScaleV1, _fScaleV2, m_Window.d_realityDate.angle + rotate, m_Colour.m_nArgb);
         	}
		}
		catch (Exception e)
		{
            OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	
	/**
	 * Draws number as one glyph per decimal digit. anchor_x is a fraction of the whole run width
	 * and anchor_y a fraction of im's height. With 3 digits, glyph width 10 and interval 1, the
	 * run width is 3*11-1=32, so anchor_x 0.5 gives anchors 16, 5 and -6.
	 */
	public void drawNumber(Image im,float x,float y,float anchor_x,float anchor_y,float scale_x
			,float scale_y,float rotate,final int number,float interval,int colour)
	{
		if(im==null)	
        {
        	return ;
        }
        try {
        	Imageset imset = im.GetImageset();
        	if(imset==null)
        	{
        		return ;
        	}
        	// Glyph width is a tenth of im's width, matching a strip of ten digit glyphs.
        	float _fNumWidth = im.GetWidth()/10f;
        	int num = number;
        	m_nNumCnt = 0;
        	// Splits the number into digits, least significant first, into the shared buffer.
        	do
        	{
        		m_nNumTableAry[m_nNumCnt] = num % 10;
        		num/=10;
        		m_nNumCnt++;
        	}while(num!=0);

            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
                        
            float _fScaleV1 = scale_x * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = scale_y * m_Window.d_realityDate.scale.V2;
            
            Colour c = m_Window.d_realityDate.colour;
            
            m_Colour.setARGB(colour);
            m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);
            
   		    for(int i=0;i<m_nNumCnt;i++)
         	{
         		num = m_nNumTableAry[m_nNumCnt-1-i];		    		    
   		    	// The glyph index is the digit plus one, so digit 0 uses imageset image 1.
   		    	Kernel.Render().drawImage(imset.GetImage(num+1), m_vec2Temp.V1, m_vec2Temp.V2, 
   		    		( m_nNumCnt * (_fNumWidth  + interval) - interval ) * anchor_x - i * (_fNumWidth + interval) , im.GetHeight() * anchor_y,
   		    		_fScaleV1, _fScaleV2, m_Window.d_realityDate.angle + rotate, m_Colour.m_nArgb);
         	}
		}
        catch (Exception e) {
            OG_LOG.e("Graphics " + " throw new Exception");
        }
	}
	/**
	 * 画圆，x,y圆心点，radius半径，section 段数量，每段将使用线段连接，section越大越平滑，
	 * width线宽，colour颜色
	 * @param x
	 * @param y
	 * @param radius
	 * @param section
	 * @param width
	 * @param colour
	 */
	public void drawCircle(float x,float y,float radius,int section,float width,int colour)
	{
		try
		{
			// Centre and radius are passed to the renderer directly. Only the colour is tinted; no
			// window matrix, scale or angle is applied.
			float angle = 0f;
			Colour c = m_Window.d_realityDate.colour;
			m_Colour.setARGB(colour);
			m_Colour.setARGB(m_Colour.m_fAlpha * c.m_fAlpha, m_Colour.m_fRed * c.m_fRed, m_Colour.m_fGreen * c.m_fGreen, m_Colour.m_fBlue * c.m_fBlue);

			// Each pass draws one chord from the current angle to the next, stepping 360/section
			// degrees. Arguments evaluate left to right, so the first point uses the old angle and
			// the update inside the third argument feeds the fourth. With section 4 and radius 10,
			// the chords join (x+10,y), (x,y-10), (x-10,y) and (x,y+10). A section of 0 or less
			// draws nothing.
			for(int i=0;i<section;i++)
			{
				Kernel.Render().drawLine((float)Math.cos(OG_Math.DegToRad(angle)) * radius + x,
			    		(float)-Math.sin( OG_Math.DegToRad(angle)) * radius + y,
			    		(float)Math.cos( OG_Math.DegToRad(angle += 360f/(float)section)) * radius + x,
			    		(float)-Math.sin(OG_Math.DegToRad(angle)) * radius + y,
			    		width, m_Colour.m_nArgb);
			}
		}
		catch (Exception e)
		{
            OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	/**
	 * Sets a clip region. The origin goes through the window matrix and the width and height are
	 * multiplied by the window scale, then all four are truncated to int; for example, w 100 at
	 * scale 1.5 gives 150. The window angle is not applied.
	 */
	public void Scissor(int x,int y,int w,int h)
	{
		try
		{
            m_vec2Temp.V1 = x;
            m_vec2Temp.V2 = y;
            m_Window.d_matrix.Multiply(m_Window.d_matrix, m_vec2Temp, m_vec2Temp);
            
            float _fScaleV1 = w * m_Window.d_realityDate.scale.V1;
            float _fScaleV2 = h * m_Window.d_realityDate.scale.V2;		
			Kernel.Render().Scissor((int)m_vec2Temp.V1,(int)m_vec2Temp.V2,(int)_fScaleV1,(int)_fScaleV2);
		}
		catch (Exception e)
		{
            OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	
	/**
	 * Clears the clip region set through Scissor at the renderer.
	 */
	public void DisableScissor()
	{
		try
		{
			Kernel.Render().DisableScissor();
		}
		catch (Exception e)
		{
            OG_LOG.e("Graphics " + " throw new Exception");
		}
	}
	
	/**
	 * Forwards the mode straight to the renderer. Unlike the drawing methods, any exception thrown
	 * here is not caught.
	 */
	public void setBlend(int mode)
	{
		Kernel.Render().setBlend(mode);
	}
}
