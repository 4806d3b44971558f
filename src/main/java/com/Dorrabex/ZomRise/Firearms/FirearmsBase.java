/*
 * Holds the shared state of a held weapon sprite. Each update moves the sprite to its stored
 * position and turns it toward the aim point. Paint draws with the angle the last update computed,
 * so a paint before any update uses the angle the constructor set.
 */
package com.Dorrabex.ZomRise.Firearms;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.spx.SpriteX;

public abstract class FirearmsBase {
    public float m_x;
    public float m_y;
    public float m_w;
    public float m_h;
    public float m_angle;
    public String m_Name;
    public SpriteX m_FirearmsSprite;
    public int action_index = 0;


    public void Paint(Graphics g) {
        if (m_FirearmsSprite != null) {
            m_FirearmsSprite.Paint(g, m_angle, 0.5f, 1);
        }
    }

    public void UpDate() {
        if (m_FirearmsSprite != null) {
            m_FirearmsSprite.setPosition(m_x, m_y);
            // The animation is put back to frame 0 on every update while the touch status is
            // released.
            if (API.Common.getTouchStatus() == Define.MouseTouch_Released) {
                m_FirearmsSprite.setFrame(0);
            }
            // The angle runs from the role's point toward the stored aim point, which FightLayer
            // holds at screen centre until the first press.
            m_angle = Tools.GetRotateAngel(API.Role.getRolePointXY(), API.Role.getTempMouseXY());
            m_FirearmsSprite.UpDate();
        }
    }
}
