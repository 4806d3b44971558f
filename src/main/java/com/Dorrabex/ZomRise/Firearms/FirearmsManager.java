/*
 * Keeps at most one weapon sprite and forwards paint and update to it when one exists. Create
 * builds a new weapon only when the type differs from the stored one. A repeat call with the same
 * type keeps the existing weapon and ignores the new position.
 */
package com.Dorrabex.ZomRise.Firearms;

import com.og.Kernel.Graphics;

public class FirearmsManager {
    private FirearmsBase m_FirearmsBase;
    private int _CurrFirearLV = 0;

    public void Paint(Graphics g) {
        if (m_FirearmsBase != null) {
            m_FirearmsBase.Paint(g);
        }
    }

    public void Create(int type, float _x, float _y) {
        // The stored type starts at 0, so a first Create with type 0 skips Reset but still builds,
        // because no weapon exists yet.
        if (type != _CurrFirearLV) {
            Reset();
        }
        if (m_FirearmsBase == null) {
            _CurrFirearLV = type;
            m_FirearmsBase = new Firearms(_x, _y, type);
        }
    }

    public void Reset() {
        if (m_FirearmsBase != null) {
            m_FirearmsBase = null;
        }
    }

    public void UpDate() {
        if (m_FirearmsBase != null) {
            m_FirearmsBase.UpDate();
        }
    }
}
