/*
 * Turns a rectangle cut from a texture into draw-ready data: a quad of two triangles (six
 * vertices, three floats each) spanning 0..width and 0..height from the origin, plus six matching
 * UV pairs, both packed by Tools.floatToBuffer. The first constructor gets UVs by dividing pixel
 * coordinates by the texture size and then clamps them. The other two multiply by the texture's
 * d_texelScaling instead. Two constructors take the texture from the owning Imageset; the third
 * takes one directly and leaves the Imageset null.
 */
package com.og.Kernel;

import com.og.DataTool.Tools;
import com.og.DataTool.Vector2;
import com.og.DataTool.Vector4;

import java.nio.FloatBuffer;

/**
 *          图片 Image
 *
 * Description:
 *          Image 具备固定特质：
 *              1, Name
 *              2, 基准点（主要用于切图的时候）
 *              3, 父Imageset
 *              4, 模型对应的纹理坐标
 */
public class Image
{
    protected String		m_StrName;
    protected Imageset		m_Imageset;

    protected Vector2		m_Vec2Size;		//图片宽高
    /**
     * Top-left corner of the cut region in texture pixels; it only feeds the UV maths, since the
     * vertices always start at 0,0.
     */
    public Vector2		    m_vec2Position;	//左上角坐标

    /**
     * Public so that Imageset.againLoadTexture can point every image at a reloaded texture.
     */
    public Texture          m_Texture;
    public FloatBuffer	 	m_TriggerBuffer;//顶点区
    public FloatBuffer      m_TexCoords;    //纹理坐标

    /**
     * Description: 由纹理像素尺寸计算 UV，并限制在 0~1 之内
     * @param name
     * @param position  图片左上角的位置
     * @param _vec2     图片宽高
     * @param imageset
     */
    public Image(String name,Vector2 position,Vector2 _vec2,Imageset imageset){
        m_StrName   = name;
        m_vec2Position = new Vector2(position);
        m_Vec2Size = new Vector2(_vec2);

        // Two triangles, (0,h)(0,0)(w,h) and (w,h)(0,0)(w,0), share the diagonal from (0,0) to
        // (w,h); z is always 0.
        float [] pos =
                {
                        0, _vec2.V2, 0,
                        0, 0, 0,
                        _vec2.V1, _vec2.V2, 0,
                        _vec2.V1, _vec2.V2, 0,
                        0, 0, 0,
                        _vec2.V1, 0, 0
                };
        m_TriggerBuffer = Tools.floatToBuffer(pos);
        m_Texture =  imageset.GetTexture();

        //计算纹理坐标
        float s = position.V1 / m_Texture.d_texSize.V1;
        // Example: a region at (64,32) sized 32x32 on a 256x128 texture gives s=0.25, t=0.25,
        // r=0.375, q=0.5.
        float t = position.V2 / m_Texture.d_texSize.V2;
        float r = s + _vec2.V1 / m_Texture.d_texSize.V1;
        float q = t + _vec2.V2 / m_Texture.d_texSize.V2;
        //容错处理
        if( s < 0) s = 0;
        // r and q are computed before this clamp, so clamping s or t does not move the far edge: a
        // region at x=-16 with width 32 on a 256-wide texture ends up with s=0 and r=0.0625.
        if( t < 0) t = 0;
        if( r > 1) r = 1;
        if( q > 1) q = 1;
        // Order follows the vertex array: (s,q) for (0,h), (s,t) for (0,0), (r,q) for (w,h), (r,t)
        // for (w,0), so texture row t lands on vertex y=0.
        float texCoords[] =
                {
                        s, q,
                        s, t,
                        r, q,
                        r, q,
                        s, t,
                        r, t
                };
        m_TexCoords = Tools.floatToBuffer(texCoords);
        m_Imageset = imageset;
    }

    /**
     * Description: 由 Imageset 的纹理按 texelScaling 切图
     * @param name
     * @param vec4  Vector4 参数 ( 左上角xy,宽高 )
     * @param imageset
     */
    public Image(String name,Vector4 vec4, Imageset imageset){
        float x = vec4.V1,y=vec4.V2,w=vec4.V3,h=vec4.V4;
        m_StrName   = name;
        m_vec2Position = new Vector2(x,y);
        m_Vec2Size = new Vector2(w,h);

        float [] pos =
        {
                    0, h, 0,
                    0, 0, 0,
                    w, h, 0,
                    w, h, 0,
                    0, 0, 0,
                    w, 0, 0
        };
        m_TriggerBuffer = Tools.floatToBuffer(pos);
        m_Texture =  imageset.GetTexture();

        //计算纹理坐标
        float s = x * m_Texture.d_texelScaling.V1;
        // Nothing is clamped here; each UV is exactly the pixel value times d_texelScaling.
        float t = y * m_Texture.d_texelScaling.V2;
        float r = s + w * m_Texture.d_texelScaling.V1 ;
        float q = t + h * m_Texture.d_texelScaling.V2 ;

        float texCoords[] =
        {
                    s, q,
                    s, t,
                    r, q,
                    r, q,
                    s, t,
                    r, t
        };
        m_TexCoords = Tools.floatToBuffer(texCoords);
        m_Imageset = imageset;
    }

    /**
     *              为编辑器量身打造
     * Description: 由传入纹理切图
     * @param name
     * @param vec4  Vector4 参数 ( 左上角xy,宽高 )
     * @param tex   被切的纹理
     */
    public Image(String name,Vector4 vec4, Texture tex){
        float x = vec4.V1,y=vec4.V2,w=vec4.V3,h=vec4.V4;
        m_StrName   = name;
        m_vec2Position = new Vector2(x,y);
        m_Vec2Size = new Vector2(w,h);

        float [] pos =
                {
                        0, h, 0,
                        0, 0, 0,
                        w, h, 0,
                        w, h, 0,
                        0, 0, 0,
                        w, 0, 0
                };
        m_TriggerBuffer = Tools.floatToBuffer(pos);
        m_Texture =  tex;

        //计算纹理坐标
        float s = x * m_Texture.d_texelScaling.V1;
        float t = y * m_Texture.d_texelScaling.V2;
        float r = s + w * m_Texture.d_texelScaling.V1 ;
        float q = t + h * m_Texture.d_texelScaling.V2 ;

        float texCoords[] =
                {
                        s, q,
                        s, t,
                        r, q,
                        r, q,
                        s, t,
                        r, t
                };
        m_TexCoords = Tools.floatToBuffer(texCoords);
        //此构造不归属任何 Imageset
        m_Imageset = null;
    }

    /** 获得 Image名 */
    public String GetName(){ return m_StrName;};

    /** 获得 自己的Texture */
    public Texture GetTexture(){ return m_Texture;};

    /** 获得 所属Imageset */
    public Imageset GetImageset(){ return m_Imageset;};

    /** 获得 Image宽 */
    public float GetWidth(){ return m_Vec2Size.V1;};

    /** 获得 Image高 */
    public float GetHeight(){ return m_Vec2Size.V2;};

    /** 获得 Image宽&高 */
    public Vector2 GetWidth_Height(){ return m_Vec2Size;};
}
