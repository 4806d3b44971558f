package com.og.Kernel;

import android.graphics.RectF;

import com.og.DataTool.Colour;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Vector2;

/**
 * Drawing contract for the renderer. Most image calls come in pairs that take either an Image or
 * an image name.
 */
abstract class AbstractGraphics {

/**
* 混合设置
* @param nMode
* BLEND_MODE_NONE		无混合
* BLEND_MODE_ADD		加色凝合   推荐
* BLEND_MODE_ADDBKA		加色凝合   较亮
* BLEND_MODE_NORMOR		正常混合
* BLEND_MODE_ALPHAINVERT	混合透明色相反的效果   透明色绘制 白色
*/
public abstract void	 setBlend(int nMode);

/**
* 绘制矩形
* 
* @param rect
*/
public abstract void drawRect(RectF rect);
/**
* 绘制矩形，带缩放，角度，色彩
* 
* @param x
* @param y
* @param width
* @param height
* @param lineWidth 线宽
* @param centerx 中心水平方向偏移值
* @param centery 中心垂直方向偏移值
* @param angle 旋转角度
* @param colour
*/
public abstract void drawRect(float x, float y,float width, float height,	float lineWidth,	float centerx,	float centery,	float angle,int colour);

/**
* 绘制直线
* 
* @param x1 直线起点x坐标
* @param y1 直线起点y坐标
* @param x2 直线终点x坐标
* @param y2 直线终点y坐标
* @param lineWidth 直线宽度
* @param colour 色彩
*/
public abstract void drawLine(float x1, float y1, float x2, float y2,float lineWidth, Colour colour);
/**
* 绘制实心矩形
* 
* @param rect 矩形
* @param colour 色彩
*/
public abstract void drawFillRect(RectF rect, int colour);

/**
* 绘制缩放图片
* 
* @param Image 图片
* @param x 绘制位置x坐标
* @param y 绘制位置y坐标
* @param width 绘制大小
* @param height 绘制大小
* @param srcX 相对于原图片x坐标
* @param srcY 相对于原图片y坐标
* @param srcWidth 相对于原图片宽度
* @param colour 色彩
*/
public abstract void drawImage(Image image, float x, float y, float width,float height, float srcX, float srcY,float srcWidth, int colour);
/**
 * Same parameters as the Image overload above, with the image given by name.
 */
public abstract void drawImage(String imageName, float x, float y, float width,float height, float srcX, float srcY,float srcWidth, int colour);

/**
* 绘制原始图片
* 
* @param Image 图片
* @param srcRect 原图片的哪部分绘制
* @param x 绘制位置x坐标
* @param y 绘制位置y坐标
* @param width 绘制大小
* @param height 绘制大小
* @param scaleX 缩放x
* @param scaleY 缩放y
* @param angle 旋转角度
* @param colour 色彩
*/
public abstract void drawImage(Image image, OG_Rect srcRect, float x, float y, float width,
float height, float scaleX, float scaleY,
float angle, int colour);
/**
 * Name form of the source-rect overload with scale and angle.
 */
public abstract void drawImage(String imageName, OG_Rect srcRect, float x, float y, float width,
float height, float scaleX, float scaleY,
float angle, int colour);

/**
 * Source-rect overload that takes position, anchor and scale as Vector2 and the colour as a Colour
 * object.
 */
public abstract void drawImage(Image image, OG_Rect srcRect, Vector2 position,
Vector2 anchor, Vector2 scale, float angle,
Colour colour);
public abstract void drawImage(String imageName, OG_Rect srcRect, Vector2 position,
Vector2 anchor, Vector2 scale, float angle,
Colour colour);

/**
* 绘制原始图片
* 
* @param Image 图片
* @param position 位置
* @param anchor 锚点
* @param scale 缩放
* @param angle 旋转角度
* @param colour 色彩
*/
public abstract void drawImage(Image image, Vector2 position, Vector2 anchor, Vector2 scale, float angle, Colour colour);
/**
 * Name form of the Vector2 overload without a source rect.
 */
public abstract void drawImage(String imageName, Vector2 position, Vector2 anchor, Vector2 scale, float angle, Colour colour);


/**
* 绘制原始图片
* 
* @param Image 图片
* @param x
* @param y
*/
public abstract void drawImage(Image image, float x, float y);

public abstract void  drawCircle( float x, float y, float radius, int colour, float lineWidth, int segments );

/**
* 绘制原始图片
* 
* @param Image 图片
* @param x 绘制位置x坐标
* @param y 绘制位置y坐标
* @param width 绘制大小
* @param height 绘制大小
* @param srcX 相对于原图片x坐标
* @param srcY 相对于原图片y坐标
* @param srcWidth 相对于原图片宽度
* @param colour 色彩
*/
public abstract void  drawImagef(Image image, float x, float y, float width,float height, float srcX, float srcY,float srcWidth, int colour);
/**
 * drawImagef variant with a source rect, a centre offset and a rotation angle instead of srcX,
 * srcY and srcWidth.
 */
public abstract void  drawImagef(Image image, OG_Rect srcRect,float x, float y, float width, float height, float centerx,float centery, float angle, int colour);
/**
 * Name form of the first drawImagef overload.
 */
public abstract void  drawImagef(String imageName, float x, float y, float width,float height, float srcX, float srcY,float srcWidth, int colour);

public abstract void drawNumberDoubleShow( Image image, Image image2,	float centerx, float centery, int changhenght, int intersection,float value );

/**
* 按比率绘制图片
* 
* @param image
* 图片
* @param x
* 绘制位置x坐标
* @param y
* 绘制位置y坐标
* @param width
* 绘制大小
* @param height
* 绘制大小
* @param scaleX
* 缩放x
* @param scaleY
* 缩放y
* @param output 按此缩放值缩放后绘制一次图形
* @param intersection 相交值
* @param angle 旋转角度
* @param colour 色彩
*/
public abstract void drawNumber( Image image,float x, float y, float width, float height,float scaleX, float scaleY, 
float output, int intersection, float angle, int colour);
/**
 * Name form of drawNumber; same parameters otherwise.
 */
public abstract void drawNumber( String imageName,float x, float y, float width, float height,float scaleX, float scaleY, 
		float output, int intersection, float angle, int colour);

/**
* 裁剪区域
* 
* @param x 剪刀x坐标
* @param y 剪刀y坐标
* @param width 剪刀宽度
* @param height 剪刀高度
*/
public abstract void Scissor(int x, int y, int width, int height);
/**
* 关闭裁剪
*/
public abstract void DisableScissor();
/**
* 图片分割（一分为二分割）画数字的方法
* @param image 绘制数字的图片结构体
* @param imageAfter 绘制在容器后面需要用到的图片
* @param x 绘制位置x坐标
* @param y 绘制位置y坐标
* @param Align 对齐方式
* @param interval 间隔
* @param angle 旋转角度
*/
public abstract void drawNumberLineDetach(Image image, Image imageAfter, float x, float y,int Align, float interval, float angle );
}
