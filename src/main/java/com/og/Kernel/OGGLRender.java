package com.og.Kernel;

import android.opengl.GLU;

import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.OG_Math;
import com.og.DataTool.OG_Matrix;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Tools;
import com.og.DataTool.Vector2;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

//The rendering class, it wraps all the openGL rendering calls.
public class OGGLRender {
    public static final int BM_NONE      = 0; //Use NONE mode(Blend by destination alpha).
    public static final int BM_NORMAL    = 1; //Use standard mixture mode(Use general use graphics).
    public static final int BM_PARTICLE  = 2; //Use particle mixed mode(Use particle effects).
    public static final int BM_COPY      = 3; //Use COPY mode(Not transparent drawing).

    /**
     * Shared instance, created on the first call to getSingleton.
     */
    protected static OGGLRender glrender = null;

    /**
     * Scratch colour that each draw call overwrites from its ARGB argument.
     */
    protected Colour  m_Colour      = new Colour(); // the colour and alpha value used for drawing

    public static OGGLRender getSingleton() {
        if (OGGLRender.glrender != null) {
            return OGGLRender.glrender;
        } else {
            OGGLRender.glrender = new OGGLRender();
            return OGGLRender.glrender;
        }
    }

    /**
     * Sets fixed GL state for the new context. It does nothing when Kernel.GL is null.
     */
    public void glCreated() {
        try {
            if (Kernel.GL != null) {
                Kernel.GL.glEnable(GL10.GL_TEXTURE_2D);                      // Enable texture mapping
                Kernel.GL.glShadeModel(GL10.GL_SMOOTH);                      // Enable smoothing of color
                Kernel.GL.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);                // Black background
                Kernel.GL.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);   // Nice perspective
                // A source factor of ONE expects premultiplied colour. This is the same function
                // as BM_NORMAL, and the image draws premultiply RGB by alpha to match it.
                Kernel.GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
                Kernel.GL.glEnable(GL10.GL_BLEND);                           // Enable blending
                Kernel.GL.glDisable(GL10.GL_DEPTH_TEST);
                Kernel.GL.glDisable(GL10.GL_DITHER);                         // Disable dithering
                Kernel.GL.glEnable(GL10.GL_ALPHA_TEST);
                // Fragments whose alpha is not above 0.004 are dropped, so transparent texels
                // write nothing even with blending on.
                Kernel.GL.glAlphaFunc(GL10.GL_GREATER, 0.004f);
            }
        } catch (Exception e) {
            OG_LOG.e("OGGLRender  throw new Exception");
        }
    }

    /**
     * width and height size the viewport in pixels, while bufWidth and bufHeight set the
     * coordinate range used for drawing. For example, a 480x800 buffer on a 720x1200 viewport
     * scales every unit by 1.5.
     */
    public void Changed(int width, int height, int bufWidth, int bufHeight) {
        try {
            if (Kernel.GL != null) {
                Kernel.GL.glViewport(0,0, width,height);                   // Specify the coordinates
                Kernel.GL.glMatrixMode(GL10.GL_PROJECTION);                // Selected projection matrix
                Kernel.GL.glLoadIdentity();                                // Reset projection matrix
                // The view transform is multiplied into the projection before glOrthof, so
                // swapping these two calls changes how all drawing is oriented.
                GLU.gluLookAt(Kernel.GL, 0, 0, -1, 0, 0, 0, 0, -1, -1);

                Kernel.GL.glOrthof(0,bufWidth, 0,bufHeight, -2000,2000);                            // Orthographic projection over the buffer size
                Kernel.GL.glMatrixMode(GL10.GL_MODELVIEW);                 // Selected the model look matrix
                Kernel.GL.glLoadIdentity();
            }
        } catch (Exception e) {
            OG_LOG.e("OGGLRender  throw new Exception");
        }
    }

    /**
     *  Rendering  a Image
     *  @param im       Image class object pointers.
     *  @param matrix   matrix transfer.
     *  @param colour   The image color and alpha value.
     */
    public void drawImage(Image im, OG_Matrix matrix, int colour)
    {
        if (im != null) {
            try {
                m_Colour.setARGB(colour);
                // Vertices are transformed on the CPU by matrix below, so the modelview is reset
                // to identity.
                Kernel.GL.glLoadIdentity();
                // The vertices are xyz triples; only x and y go through the matrix, z stays 0.
                float[] bmp = new float[18];
                Vector2 bmpTmp = new Vector2();
                for (int i = 0; i < 18; i += 3) {
                    matrix.Multiply(matrix, new Vector2(im.m_TriggerBuffer.get(i), im.m_TriggerBuffer.get(i + 1)), bmpTmp);
                    bmp[i]   = bmpTmp.V1;
                    bmp[i+1] = bmpTmp.V2;
                }
                FloatBuffer bmpbuffer = Tools.floatToBuffer(bmp);
                // RGB is premultiplied by alpha to match the ONE, ONE_MINUS_SRC_ALPHA blend. With
                // glColor4f channels in 0..1, colour 0x80FF0000 gives about (0.5, 0, 0, 0.5).
                Kernel.GL.glColor4f(m_Colour.m_fRed*m_Colour.m_fAlpha, m_Colour.m_fGreen*m_Colour.m_fAlpha, m_Colour.m_fBlue*m_Colour.m_fAlpha, m_Colour.m_fAlpha);
                Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, bmpbuffer);
                Kernel.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.m_TexCoords);
                Kernel.GL.glBindTexture(GL10.GL_TEXTURE_2D, im.GetTexture().m_Texture);
                Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
               bmpbuffer.clear();
            } catch (Exception e) {
                OG_LOG.e("OGGLRender  throw new Exception");
            }
        }
    }

    /**
     *  Rendering  a Image
     *  @param im          Image class object pointers.
     *  @param x           x Coordinates.
     *  @param y           y Coordinates.
     *  @param anchor_x    x Anchor point coordinates of the rotated image.
     *  @param anchor_y    y Anchor point coordinates of the rotated image.
     *  @param ratio_x     x Scaling ratio.
     *  @param ratio_y     y Scaling ratio.
     *  @param rotate      Image rotation angle.
     *  @param colour      The image color and alpha value.
     */
    public void drawImage(Image im, float x, float y, float anchor_x, float anchor_y, float ratio_x, float ratio_y, float rotate, int colour)
    {
        if (im != null) {
            try {
                m_Colour.setARGB(colour);
                Kernel.GL.glLoadIdentity();
                // GL post-multiplies, so vertices get these steps in reverse: shift by the anchor,
                // scale, rotate about z, then move to (x, y). The anchor therefore lands exactly
                // on (x, y) and is the pivot for both rotation and scale.
                Kernel.GL.glTranslatef(x, y, 0);
                Kernel.GL.glRotatef(rotate, 0, 0, 1);
                Kernel.GL.glScalef(ratio_x, ratio_y, 0);
                Kernel.GL.glTranslatef(-anchor_x, -anchor_y, 0.0f);
                Kernel.GL.glColor4f(m_Colour.m_fRed*m_Colour.m_fAlpha, m_Colour.m_fGreen*m_Colour.m_fAlpha, m_Colour.m_fBlue*m_Colour.m_fAlpha, m_Colour.m_fAlpha);
                Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, im.m_TriggerBuffer);
                Kernel.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, im.m_TexCoords);
                Kernel.GL.glBindTexture(GL10.GL_TEXTURE_2D, im.GetTexture().m_Texture);
                // Six vertices make the two triangles of the image quad.
                Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
           } catch (Exception e) {
               OG_LOG.e("OGGLRender  throw new Exception");
           }
        }
    }


	/**<pre>
	* Drawing a framed image
	* rec - rectangular frame, only the part of the image's texture within this range is drawn.
	* Where: x, y     represent the coordinates in screen space.
	*        anchor_x anchor_y represent the coordinates of the rotation center in image space.</pre>
	*/
	public void drawImage(Image im, OG_Rect rec, float x, float y, float anchor_x, float anchor_y, float ratio_x, float ratio_y, float rotate, int colour)
	{
        if (im != null) {
        try {
            m_Colour.setARGB(colour);
            Kernel.GL.glLoadIdentity();

            Kernel.GL.glTranslatef(x, y, 0);
            Kernel.GL.glRotatef(rotate, 0, 0, 1);
            Kernel.GL.glScalef(ratio_x, ratio_y, 0);
            Kernel.GL.glTranslatef(-anchor_x, -anchor_y, 0.0f);
            Vector2 size = new Vector2();
            FloatBuffer m_TriggerBuffer;

            // Size of the source rectangle in image pixels. The quad spans (0,0) to this size, so
            // anchor_x and anchor_y are measured from the rectangle's top-left corner.
            size.V1 = rec.d_right-rec.d_left;
            size.V2 = rec.d_bottom-rec.d_top;
            // Local y=0 pairs with texture row top and y=size.V2 with bottom, so the texture's top
            // edge lands on y=0.
            float[] bmp = {
                    0,            size.V2, 0,
                    0,            0,       0,
                    size.V1, size.V2, 0,
                    size.V1, size.V2, 0,
                    0,            0,       0,
                    size.V1, 0,       0
            };
            m_TriggerBuffer = Tools.floatToBuffer(bmp);

            Texture texture = im.GetTexture();

            // Calculates the UV coordinates, Y axis flip
            float left = texture.d_texelScaling.V1*(im.m_vec2Position.V1 + rec.d_left);
            // rec is offset by the image's own position inside the texture, then scaled into
            // texture units. For example, with d_texelScaling.V1 of 1/256, an image at x=64 and
            // rec.d_left=16, left is 80/256 = 0.3125.
            float top  = texture.d_texelScaling.V2*(im.m_vec2Position.V2 + rec.d_top);
            float right = left+texture.d_texelScaling.V1*size.V1;
            float buttom = top+texture.d_texelScaling.V2*size.V2;

            FloatBuffer m_TexCoords = Tools.floatToBuffer(
                        new float[] { left,  buttom,
                                      left,  top,
                                      right, buttom,
                                      right, buttom,
                                      left,  top,
                                      right, top});

            Kernel.GL.glColor4f(m_Colour.m_fRed*m_Colour.m_fAlpha, m_Colour.m_fGreen*m_Colour.m_fAlpha, m_Colour.m_fBlue*m_Colour.m_fAlpha, m_Colour.m_fAlpha);
            Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, m_TriggerBuffer);
            Kernel.GL.glTexCoordPointer(2, GL10.GL_FLOAT, 0, m_TexCoords);
            Kernel.GL.glBindTexture(GL10.GL_TEXTURE_2D, im.GetTexture().m_Texture);
            Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
        }
        catch (Exception e){
            OG_LOG.e("OGGLRender  throw new Exception");
        }
	   }
	}

    /**
     *  Drawing line
     *  @param x1      Represent the coordinates of the first point of the X.
     *  @param y1      Represent the coordinates of the first point of the Y.
     *  @param x2      Represent the coordinates of the second point of the X.
     *  @param y2      Represent the coordinates of the second point of the Y.
     *  @param width   Line width.
     *  @param colour  The image color and alpha value.
     */
    public void drawLine(float x1, float y1, float x2, float y2, float width, int colour) {
        try {
            m_Colour.setARGB(colour);
            // Texturing is switched off for the untextured line and switched back on at the end,
            // because glCreated leaves it enabled and the image draws rely on it.
            Kernel.GL.glDisable(GL10.GL_TEXTURE_2D);
            Kernel.GL.glLoadIdentity();
            FloatBuffer d_triggerBuffer = Tools.floatToBuffer(new float[] {
                    x1,y1,0,
                    x2,y2,0});

            // RGB is passed without multiplying by alpha, unlike the image draws.
            Kernel.GL.glColor4f(m_Colour.m_fRed, m_Colour.m_fGreen, m_Colour.m_fBlue, m_Colour.m_fAlpha);
            Kernel.GL.glLineWidth(width);
            Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, d_triggerBuffer);
            Kernel.GL.glDrawArrays(GL10.GL_LINE_STRIP, 0, 2);
            Kernel.GL.glEnable(GL10.GL_TEXTURE_2D);
        } catch (Exception e) {
            OG_LOG.e("OGGLRender  throw new Exception");
        }
    }

    /**
     *  Drawing rectangle
     *  @param x1      Diamond first coordinate X.
     *  @param y1      Diamond first coordinate Y.
     *  @param x2      Diamond second coordinate X.
     *  @param y2      Diamond second coordinate Y.
     *  @param x3      Diamond third coordinate X.
     *  @param y3      Diamond third coordinate Y.
     *  @param x4      Diamond quadrilateral coordinate X.
     *  @param y4      Diamond quadrilateral coordinate Y.
     *  @param colour  The image color and alpha value.
     */
    public void drawRect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, int colour) {
        try {
            m_Colour.setARGB(colour);
            Kernel.GL.glLoadIdentity();
            // Texturing is disabled for a flat fill and re-enabled after the draw.
            Kernel.GL.glDisable(GL10.GL_TEXTURE_2D);
            Kernel.GL.glColor4f(m_Colour.m_fRed, m_Colour.m_fGreen, m_Colour.m_fBlue, m_Colour.m_fAlpha);
            // The triangles are (1,2,3) and (3,2,4), so points 2 and 3 form the shared diagonal
            // and point 4 must sit opposite point 1. For example, pass top-left, top-right,
            // bottom-left, bottom-right.
            FloatBuffer m_TriggerBuffer = Tools.floatToBuffer(new float[] {
                    x1, y1, 0,
                    x2, y2, 0,
                    x3, y3, 0,
                    x3, y3, 0,
                    x2, y2, 0,
                    x4, y4, 0});

            Kernel.GL.glVertexPointer(3, GL10.GL_FLOAT, 0, m_TriggerBuffer);
            Kernel.GL.glDrawArrays(GL10.GL_TRIANGLES, 0, 6);
            Kernel.GL.glEnable(GL10.GL_TEXTURE_2D);
        } catch (Exception e) {
            OG_LOG.e("OGGLRender  throw new Exception");
        }
    }

    /**
     *  Drawing circle
     *  @param x        Center X Coordinates.
     *  @param y        Y center coordinate.
     *  @param radius   The radius of the circle.
     *  @param section  The number of the arc;
     *  @param width    Arc line width.
     *  @param colour   The color of the arc.
     */
    public void drawCircle(float x, float y, float radius, int section, float width, int colour) {
        // Approximates the circle with section line segments, one drawLine call each. A section of
        // zero or less draws nothing.
        float cos, sin, aux_x, a_x, aux_y, a_y, aux_xx, aux_yy;
        int i;

        cos    = 0.0f;
        sin    = 0.0f;

        for (i = 0; i < section; i++) {
            try {
                aux_x        = ((float) Math.cos(OG_Math.DegToRad(cos))) * radius + x;
                a_x          = aux_x;
                aux_y        = ((float) -Math.sin(OG_Math.DegToRad(sin))) * radius + y;
                a_y          = aux_y;
                // Each step advances by 360/section degrees. With section=8 that is 45 degrees, so
                // the last segment ends at 360 and meets the first point. The negated sine makes
                // growing angles move toward smaller y.
                cos          = cos + (360.0f / section);
                sin          = sin + (360.0f / section);
                aux_xx       = ((float) Math.cos(OG_Math.DegToRad(cos))) * radius + x;
                aux_x        = aux_xx;
                aux_yy       = ((float) -Math.sin(OG_Math.DegToRad(sin))) * radius + y;
                aux_y        = aux_yy;
                Kernel.Render().drawLine(a_x, a_y, aux_x, aux_y, width, colour);
            } catch (Exception e) {
                OG_LOG.e("OGGLRender  throw new Exception");
                // After the first failure the rest of the circle is skipped.
                break;
            }
        }
    }

    /**
     *  Frame area clipping
     ****  Parameter Description: Defined in rectangular coordinate coordinates
     *  @param x  Rectangular box left-x axis.
     *  @param y  To rectangular box left-sitting the y-axis.
     *  @param w  Rectangle width.
     *  @param h  Rectangle height.
     */
    public void Scissor(int x, int y, int w, int h) {
        try {
            // The box is given in drawing units with y growing downward. glScissor wants window
            // pixels from the bottom-left, so the box is scaled and flipped. For example, with
            // height scale 1.5, screen height 1200, y=100 and h=200: height=300 and
            // ay=1200-150-300=750.
            int width  = (int) (w * OGMainActivity.m_fWidthScale);
            int height = (int) (h * OGMainActivity.m_fHeightScale);
            int ax     = (int) (x * OGMainActivity.m_fWidthScale);
            int ay     = (int) (OGMainActivity.m_fScrnHeight - y * OGMainActivity.m_fHeightScale - height);
            // Clipping stays on for all later draws until DisableScissor is called.
            Kernel.GL.glEnable(GL10.GL_SCISSOR_TEST);
            Kernel.GL.glScissor(ax, ay, width, height);
        } catch (Exception e) {
            OG_LOG.e("OGGLRender  throw new Exception");
        }
    }

    /**
     *  Disable the frame clipping command.
     */
    public void DisableScissor() {
        try {
            Kernel.GL.glDisable(GL10.GL_SCISSOR_TEST);
        } catch (Exception e) {
            OG_LOG.e("OGGLRender  throw new Exception");
        }
    }

    /**
     *  Graphics blend mode settings
     *  Description: The settings to deal with the mixed object
     *  @param mode Render mode，BM_NONE, BM_NORMAL, BM_PARTICLE or BM_COPY.
    */
    public void setBlend(int mode) {
        try {
            // Every supported mode returns. Any other value reaches the log and leaves the current
            // blend function unchanged.
            switch (mode) {
            case BM_NONE:
                // Weights the source by the destination alpha.
                Kernel.GL.glBlendFunc(GL10.GL_DST_ALPHA, GL10.GL_ONE_MINUS_DST_ALPHA);
                return;

            case BM_NORMAL:
                Kernel.GL.glBlendFunc(GL10.GL_ONE,GL10.GL_ONE_MINUS_SRC_ALPHA);
                return;

            case BM_PARTICLE:
                // Additive blend: the source is scaled by its alpha and added to what is already
                // drawn.
                Kernel.GL.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE);
                return;

            case BM_COPY:
                // Writes the source over the destination, ignoring alpha.
                Kernel.GL.glBlendFunc(GL10.GL_ONE,GL10.GL_ZERO);
                return;
            }
            OG_LOG.e("SetBlendMode: mode is not supported! mode: "+mode);
        } catch (Exception e) {
            OG_LOG.e("OGGLRender  throw new Exception");
        }
    }

}
