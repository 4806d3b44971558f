/*
 * Abstract base for game objects, holding a type, hit points, position, velocity, a SpriteX and an
 * action index behind plain accessors; subclasses supply collision, painting, update and reset.
 */
package com.og.Kernel;

import android.graphics.PointF;

import com.og.DataTool.InterValTime;
import com.og.spx.SpriteX;

public abstract class ObjectBase extends InterValTime  {
    protected int m_ntype;
    protected int m_hp;
    protected float m_pos_x;
    protected float m_pos_y;
    protected float m_vx;
    protected float m_vy;
    protected SpriteX m_Sprite;
    protected int action_index;// 动作索引
    
    public void SetHp(int _nhp) {
        m_hp = _nhp;
    }
    
    public int GetHp() {
        return m_hp;
    }
    
    public float GetPosX() {
        return m_pos_x;
    }
    
    public void SetPosX(float _pos_x) {
        m_pos_x = _pos_x;
    }
    
    public float GetPosY() {
        return m_pos_y;
    }
    
    public void SetPosY(float _pos_y) {
        m_pos_y = _pos_y;
    }
    
    public void SetVX(float vx) {
        m_vx = vx;
    }
    
    public void SetVY(float vy) {
        m_vy = vy;
    }
    
    public float GetVX() {
        return m_vx;
    }
    
    public float GetVY() {
        return m_vy;
    }
    
    /**
     * Returns a new PointF on each call, so changing it does not change the object's velocity;
     * GetPosXY does the same for position.
     */
    public PointF GetVX_VY() {
        return new PointF(m_vx, m_vy);
    }
    
    public void SetPosXY(float _pos_x, float _pos_y) {
        m_pos_x = _pos_x;
        m_pos_y = _pos_y;
    }
    
    public PointF GetPosXY() {
        return new PointF(m_pos_x, m_pos_y);
    }
    
    public void SetType(int _ntype) {
        m_ntype = _ntype;
    }
    
    public int GetType() {
        return m_ntype;
    }
   
    //碰撞
    public abstract boolean CollidesCheck(ObjectBase o);// 碰撞测试
    
    // 绘制 物体
    public abstract void Paint(Graphics g);// 绘制物体
    
    // UpDate
    public abstract void UpDate();// 更新数据
    
    // 去除那些 不同父类 有不同的东西
    protected abstract void Reset();// 去除那些 不同父类 有不同的东西
    
    public SpriteX GetSpriteX() {
        return m_Sprite;
    }
    
}
