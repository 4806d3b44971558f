/*
 * Draws the guide arrow image at its anchor plus a bouncing offset, rotated according to its
 * direction value m_ntype. The constructor sets m_ntype, and GuideAniManager sets it again on
 * every paint. m_vx and m_vy hold that offset, not a velocity. Update advances the offset and
 * picks the angle, and paint reads both. GuideAniManager paints before it updates, so the first
 * visible frame uses angle 0 whatever the direction.
 */
package com.Dorrabex.ZomRise.Guide;

import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;

 public class ObjGuideAni extends ObjectBase implements EnumGuide {

	/** 箭头显示动画ax移动的最大距离 */
	protected final float m_fEndAniX;
	/** 箭头显示动画ay移动的最大距离 */
	protected final float m_fEndAniY;
	protected float m_fAngle = 0.0f;

	protected final float m_fvxSpeedX;
	protected final float m_fvxSpeedY;

	/**
	 * The bounce limit of 25 and the step of 0.8 are the same for every instance; only the
	 * direction and the anchor come from the caller.
	 */
	public ObjGuideAni(int _arrow_direc, float _x, float _y) {
		super();
		m_fEndAniX = 25;
		m_fEndAniY = 25;
		m_fvxSpeedX = 0.8f;
		m_fvxSpeedY = 0.8f;
		m_ntype = _arrow_direc;
		m_pos_x = _x;
		m_pos_y = _y;
	}

	@Override
	protected void Reset() {

	}

	@Override
	public void UpDate() {
		// The offset moves 0.8 per update in the arrow's direction and snaps back to 0 at 25, so
		// each bounce takes 32 updates (0.8 x 32 = 25.6). The offset across the arrow stays 0.
		switch (m_ntype) {
		case 0:
			m_vy = 0;
			m_vx += m_fvxSpeedX;
			if (m_vx >= m_fEndAniX) {
				m_vx = 0;
			}
			break;
		case 1:
			m_vy = 0;
			m_vx -= m_fvxSpeedX;
			if (m_vx <= -m_fEndAniX) {
				m_vx = 0;
			}
			break;
		case 2:
			m_vx = 0;
			m_vy -= m_fvxSpeedY;
			if (m_vy <= -m_fEndAniY) {
				m_vy = 0;
			}
			break;
		case 3:
			m_vx = 0;
			m_vy += m_fvxSpeedY;
			if (m_vy >= m_fEndAniY) {
				m_vy = 0;
			}
			break;

		default:
			break;
		}
		// The angle is recomputed on every update, so a direction changed through SetType turns
		// the arrow on the next update.
		switch (m_ntype) {
		case 0:
			m_fAngle = 90;
			break;
		case 1:
			m_fAngle = -90;
			break;
		case 2:
			m_fAngle = 180;
			break;
		case 3:
			m_fAngle = 0;
			break;

		default:
			break;
		}
	}

	@Override
	public void Paint(Graphics g) {
		PaintGuideArrow(g);
	}

	@Override
	public boolean CollidesCheck(ObjectBase _ObjectBase) {

		return false;
	}

	protected void PaintGuideArrow(Graphics g) {
		// The image is fetched by name on every paint, and the offset is added to the anchor only
		// for drawing, so the stored position stays the anchor.
		Image image = Kernel.GetImage("lead_arrow");
		g.drawImagef(image, m_pos_x + m_vx, m_pos_y + m_vy, 0.5f, 0.5f, 1, 1,
				m_fAngle, -1);
	}

}
