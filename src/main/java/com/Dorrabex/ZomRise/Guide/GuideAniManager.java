/*
 * While the guide is active, each paint places one arrow object beside the kernel's guide
 * rectangle, on the side the guide direction selects. The first call only registers the arrow
 * under "ObjGuide" and does not draw it here. Later calls move it, set its direction, draw it and
 * then advance its bounce.
 */
package com.Dorrabex.ZomRise.Guide;

import android.graphics.RectF;

import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.ObjectBase;

public class GuideAniManager implements EnumGuide {

	public static void PaintGuideTip(Graphics g) {
		if (g == null)
			return;
		if (!Kernel.GetGuideState()) {
			return;
		}
		float _offsetX = 20.0f;
		float _offsetY = 45.0f;
		RectF tempRectF = Kernel.GetGuideRectF();
		float left = tempRectF.left;
		float top = tempRectF.top;
		float right = tempRectF.right;
		float bottom = tempRectF.bottom;
		float fAnchorX = left + (Math.abs(right - left) / 2.0f);
		float fAnchorY = top + (Math.abs(bottom - top) / 2.0f);
		float _xpos = 0.0f;
		float _ypos = 0.0f;
		int _arrow_direc = Kernel.GetGuideDirection();
		// Direction 0 puts the arrow 20 right of the rectangle and 1 puts it 20 left, both 5 above
		// its vertical middle. 2 puts it 45 below and 3 puts it 45 above, both horizontally
		// centred. For the rect (100,200)-(160,240) with direction 0 the result is (180,215). Any
		// other value leaves (0,0).
		switch (_arrow_direc) {
		case 0:
			_xpos = right + _offsetX;
			_ypos = fAnchorY - 5;
			break;
		case 1:
			_xpos = left - _offsetX;
			_ypos = fAnchorY - 5;
			break;
		case 2:
			_xpos = fAnchorX;
			_ypos = bottom + _offsetY;
			break;
		case 3:
			_xpos = fAnchorX;
			_ypos = top - _offsetY;
			break;

		default:
			break;
		}
		ObjectBase tempObjectBase = Kernel.GetObject("ObjGuide");
		if (tempObjectBase == null) {
			Kernel.AddObject(new ObjGuideAni(_arrow_direc, _xpos, _ypos),
					"ObjGuide");
		} else {
			tempObjectBase.SetPosXY(_xpos, _ypos);
			tempObjectBase.SetType(_arrow_direc);
			tempObjectBase.Paint(g);
			tempObjectBase.UpDate();
		}

	}
}
