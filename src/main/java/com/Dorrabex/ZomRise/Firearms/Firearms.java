/*
 * Creates the held weapon's sprite at a given position for one weapon type. Painting and per-frame
 * aiming come unchanged from the base class.
 */
package com.Dorrabex.ZomRise.Firearms;

import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Firearms extends FirearmsBase {
    public Firearms(float _x, float _y, int _type) {
        m_x = _x;
        m_y = _y;
        m_angle = 0;
        // The type number becomes text, so the sprite data and its image are both looked up under
        // one key: type 12 gives "gun_12".
        m_Name = "gun_" + Tools.ConvertString(_type);
        m_FirearmsSprite = new SpriteX(Kernel.GetSpx(m_Name));
        if (m_FirearmsSprite != null) {
            m_FirearmsSprite.setImage(Kernel.GetImage(m_Name));
            m_FirearmsSprite.setDelay(150);
            m_FirearmsSprite.setAction(action_index);
            m_FirearmsSprite.setVisible(true);
            m_FirearmsSprite.SetSpxDebug(true);
        }
    }

    public void Paint(Graphics g) {
        super.Paint(g);
    }

    public void UpDate() {
        super.UpDate();
    }
}
