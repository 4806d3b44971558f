/*
 * A plain OGWindow that only places itself: the constructor sets position, then size, then anchor,
 * and every callback is left empty, with the touch and key handlers returning false.
 */
package com.og.Kernel;

import android.view.KeyEvent;

/**
 *            一个图层
 * Description: 可以理解为继承Windows的model
 */
public class Layer extends OGWindow
{
    /** 以 位置、大小 和 锚点 来构造一个 Layer */
    public Layer(float x,float y,float w,float h,float ax,float ay)
    {
        setPosition(x , y);
        SetSize(w, h);
        setAnchorf(ax, ay);
    }

    @Override
    public void Paint(Graphics g) {}

    @Override
    public void UpDate() { }

    /** 当Window中 有 事件发生（被Windows发消息） 处理事件*/
    @Override
    public void This_Event(int event) {}

    /** 当Child中 ,有 事件发生（被Windows发消息） 处理事件  */
    @Override
    public void Child_Event(int event, int window_handle) {}

    @Override
    public void Action_End(int nAction) {}

    @Override
    public void Father_Event(int event) {}

    @Override
    public void PaintOver(Graphics g) {}

    /**
     * All five input handlers do nothing but return false.
     */
    @Override
    public boolean OnTouchPressed(int id,float x, float y) {return false;};

    @Override
    public boolean OnTouchMoved(int id,float x, float y) {return false;};

    @Override
    public boolean OnTouchReleased(int id,float x, float y) {return false;};

    /**键盘按下时处理，如在菜单键，返键等*/
    @Override
    public boolean KeyPressed(int keyCode, KeyEvent event) {return false;}

    /**键盘放开时处理，如在菜单键，返键等*/
    @Override
    public boolean KeyReleased(int keyCode, KeyEvent event) {return false;}
}
