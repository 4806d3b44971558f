package com.og.Kernel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.Vector2;

import java.util.ArrayList;

/**
 * All texts share one Imageset named "NameImageset". Each text takes one row of the texture,
 * `height` pixels tall.
 */
public class OGTextMgr {
    // 单例
    protected static OGTextMgr m_OGTextMgr = null;
    public static OGTextMgr GetSingleton() {
        if (m_OGTextMgr == null) {
            m_OGTextMgr = new OGTextMgr();
        }
        return m_OGTextMgr;
    }
    
    Bitmap bitmap;              // 画布位图
    Canvas m_Canvas;            // 画布
    Paint Paint;                // 画笔
    float ascent;               // 水平线和基线之间的距离
    float descent;              // 基线和水平线之间的距离:
    Imageset imset = null;      // 自定义图集
    float top;
    float bottom;
    float height;               // 画笔高度
    float width;                // 画笔宽度
    Texture texture;            // 纹理
    ArrayList<String> m_AryListName;    // 记录已保存的 Text
    ArrayList<Integer> m_AryListDel;    // 记录被删除的 Text 所在的位置
    int nameLength;
    int length;
    protected Vector2 size = new Vector2();
    
    public OGTextMgr() {
        this.Paint = new Paint();
        m_AryListName = new ArrayList<String>(20);
        m_AryListDel = new ArrayList<Integer>(20);
        Paint.setAntiAlias(true); // 设置画笔抗锯齿
        Paint.setFakeBoldText(true); // 设置为伪粗体文本，设置是否为粗体文字
        nameLength = 4;
        length = 10;
    }
    
    // 存储自定义 Text
    public void Add(String str_name) {
        // A duplicate name is ignored, so loading the same text twice returns the image already
        // created.
        for (int i = 0; i < m_AryListName.size(); i++) {
            if (m_AryListName.get(i).equals(str_name)) { return; }
        }
        AddTexture(str_name);
        // A text that found no free row has no image and is not listed.
        if (GetImage(str_name) != null) { m_AryListName.add(str_name); }
    }
    
    // 删除自定义
    public void Del(String str_name) {
        for (int i = 0; i < m_AryListName.size(); i++) {
            if (m_AryListName.get(i).equals(str_name)) {
                // The freed row, read from the text's image, is queued so that AddTexture reuses it
                // before appending.
                m_AryListDel.add(Math.round(imset.GetImage(str_name).m_vec2Position.V2 / height));
                m_AryListName.remove(i);
                // The shared texture goes with the last text; the next LoadText makes a new one.
                if (m_AryListName.isEmpty()) { Kernel.DelImage("NameImageset"); }
                imset.DeleteImage(str_name);
                break;
            }
        }
    }
    
    // 添加贴图
    public void AddTexture(String str_name) {
        int i=0;
        m_Canvas.drawText(str_name, 0, width, Paint);
        // The texture is written and the image cut only while another full row fits. For example,
        // with size.V2 = 512 and height = 32, rows 0 to 15 fit.
        if (size.V2 - m_AryListName.size() * height >= height) {
            if(m_AryListDel.size()==0){
                // 将位图写入纹理
                texture.setTexture(bitmap, 0, (int) (m_AryListName.size() * height));
                i=m_AryListName.size();
            }else{
                // The earliest freed row is reused first.
                texture.setTexture(bitmap, 0, (int) (m_AryListDel.get(0) * height));
                i=m_AryListDel.get(0);
                m_AryListDel.remove(0);
            }
            imset.CreateImage(str_name, 0, height * i, nameLength * width, height);
        }
        // Clears the strip to transparent so the next text is drawn onto an empty bitmap.
        bitmap.eraseColor(0x00ffffff);
    }
    
    // 获取自定义 Image
    public Image GetImage(String str_name) {
        if (imset != null) { return imset.GetImage(str_name); }
        return null;
    }
    
    // 设置画笔尺寸
    public void SetSize(float size) {
        Paint.setTextSize(size);
        Paint.FontMetrics fm = Paint.getFontMetrics();
//        fm.top 是指坐标为(0,baseline+top)的点,在所有文本最上层的上面。
//        fm.ascent 是指坐标为（0，baseline+ascent）的点,在所有文本最上层的下边。
//        fm.descent 是指坐标为(0,baseline+descent)的点,在所有文本的最下层的上面。
//        fm.bottom 是指坐标为(0,baseline+bottom)的点,在所有文本最下层的下面。
        top = fm.top;
        ascent = fm.ascent;
        descent = fm.descent;
        bottom = fm.bottom;
        width = size;
        // The row height spans from top to bottom, covering every glyph in the font.
        height = fm.bottom - fm.top;
    }
    
    /** 输出所有 name*/
    public void LogName() {
        for (int j = 0; j < m_AryListName.size(); j++) {
            OG_LOG.e(m_AryListName.get(j));
        }
    }
    
    /** 绘制文字纹理*/
    public Image LoadText(String _Text,int nSize, int _color) {
        // Empty text or a size of zero or less returns null.
        if (!_Text.equals("") && 0 < nSize) {
            SetSize(nSize);                     // 设置 文字大小
            Paint.setColor(_color);             // 设置 文字颜色
            nameLength = _Text.length();        // 设置 文字长度
            float _vWidth = width * nameLength; // 设置 纹理宽度
            float _vHeight = length * height;   // 设置 纹理高度
            // 纹理宽高设置为 2的幂
            float _v1 = OG_Math.getNextPowerOf2(_vWidth);
            float _v2 = 512;
            // The texture height is at least 512 and grows to hold `length` rows.
            if (OG_Math.getNextPowerOf2(_vHeight) >= 512) {
                _v2 = OG_Math.getNextPowerOf2(_vHeight);
            } else {
                _v2 = 512;
            }
            size.V1 = _v1;
            size.V2 = _v2;
            // The bitmap holds only one line; AddTexture copies it into the texture at the row
            // offset.
            bitmap = Bitmap.createBitmap((int) _v1,(int) height, Bitmap.Config.ARGB_8888);
            m_Canvas = new Canvas(bitmap);
            // The first text makes the texture and image set; later texts take further rows of it.
            if (Kernel.GetImageMgr().GetImageset("NameImageset") == null) {
                texture = new Texture(size);
                imset = Kernel.GetImageMgr().CreateImageset("NameImageset", texture,(int)size.V1,(int) size.V2);
            }
            Add(_Text);           
            return GetImage(_Text);
        }
        return null;
    }
    
    /** 释放文字纹理 */
    public void DelText(String _Text) {
        if (!_Text.equals("")) {
            Del(_Text);
        }
    }
}
