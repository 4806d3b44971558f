package com.og.DataTool;

/**
 * 2-D affine matrix: x' = a*x + c*y + tx, y' = b*x + d*y + ty. Translate, Scale and Rotate each
 * act after the steps already in the matrix.
 */
public class OG_Matrix
{
	float a, b, c, d, tx, ty;

	public OG_Matrix()
	{
		LoadIdentity();
	}

	public void LoadIdentity()
	{
		a = d = 1;
		b = c = tx = ty = 0;
	}

	public void Translate(float dx, float dy)
	{
		tx += dx;
		ty += dy;
	}

	public void Scale(float sx, float sy)
	{
		a *= sx;
		c *= sx;
		tx *= sx;
		b *= sy;
		d *= sy;
		ty *= sy;
	}

	/** Turns by deg degrees the way glRotatef(deg, 0, 0, 1) does. */
	public void Rotate(float deg)
	{
		double rad = OG_Math.DegToRad(deg);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float na = cos * a - sin * b, nc = cos * c - sin * d, ntx = cos * tx - sin * ty;
		b = sin * a + cos * b;
		d = sin * c + cos * d;
		ty = sin * tx + cos * ty;
		a = na;
		c = nc;
		tx = ntx;
	}

	/** Writes m applied to in into out; in and out may be the same object. */
	public void Multiply(OG_Matrix m, Vector2 in, Vector2 out)
	{
		float x = m.a * in.V1 + m.c * in.V2 + m.tx;
		float y = m.b * in.V1 + m.d * in.V2 + m.ty;
		out.V1 = x;
		out.V2 = y;
	}
}
