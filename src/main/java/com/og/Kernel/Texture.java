/*
 * Wraps one OpenGL ES 1.1 texture object on the shared Kernel.GL context. Each constructor first
 * creates and configures the GL texture, then may allocate empty storage or upload a bitmap.
 * Allocated storage is rounded up to power-of-two sides, so m_Size (image pixels) and d_texSize
 * (allocated pixels) can differ. d_texelScaling holds the reciprocal of d_texSize.
 */
package com.og.Kernel;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.Vector2;

import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL11;

public class Texture 
{

	
	 int  m_Texture;
	 Vector2 m_Size;
	 
	 /**
	  * Stays 1,1 until updateTexelScaling runs; for a 128-wide texture it becomes 1/128.
	  */
	 Vector2  d_texelScaling;
	 Vector2	d_texSize;
	 String d_name;
	 
	public Texture()
	{
		
		m_Size = new Vector2(0.0f,0.0f);
		m_Texture = 0;
		d_texelScaling = new Vector2(1.0f,1.0f);
		d_texSize = new Vector2(0.0f,0.0f);

		generateGLTexture();
		
	}
	public Texture(Vector2 _vec)
	{
		
		m_Size = new Vector2(_vec);
		m_Texture = 0;
		d_texelScaling = new Vector2(1.0f,1.0f);
		d_texSize = new Vector2(0.0f,0.0f);

		generateGLTexture();
		setTextureSize(_vec);
		updateTexelScaling();

	}
	public Texture(Bitmap im)
	{
		m_Size = new Vector2(0.0f,0.0f);
		m_Texture = 0;
		d_texelScaling = new Vector2(1.0f,1.0f);
		d_texSize = new Vector2(0.0f,0.0f);

        generateGLTexture();
		setTexture(im);
		
	}
	/**
	 * Allocates empty RGBA storage rounded up to powers of two, so 100x60 becomes 128x64. Texel
	 * scaling is not updated here.
	 */
	public void setTextureSize(Vector2 _vec)
	{
		d_texSize.V1 = getNextPowerOf2((int) _vec.V1);  
		d_texSize.V2 = getNextPowerOf2((int)_vec.V2); 
		Kernel.GL.glBindTexture(GL11.GL_TEXTURE_2D, m_Texture);
        Kernel.GL.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA,
        		(int)d_texSize.V1, (int)d_texSize.V2, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, null);
	}
	
	
	/**
	 * The bitmap is recycled at the end, so the caller must not use it again. A null bitmap is
	 * logged and changes nothing.
	 */
	public void setTexture(Bitmap im)
	{
		if( im == null )
		{
			OG_LOG.e(100,"ERROR im = NULL!!");
			return;
		}
		m_Size.V2 = im.getHeight();
		m_Size.V1 = im.getWidth();

		d_texSize.V1 = getNextPowerOf2((int) m_Size.V1);  
		d_texSize.V2 = getNextPowerOf2((int)m_Size.V2); 
				
		Kernel.GL.glBindTexture(GL11.GL_TEXTURE_2D, m_Texture);
       if (d_texSize.V1 != m_Size.V1 ||d_texSize.V2 != m_Size.V2)
       {
    	   // allocate a power-of-two texture, then upload the bitmap into its corner
    	   int _enumValue = GL11.GL_RGBA;
    	   int _enumType = GL11.GL_UNSIGNED_BYTE;
   		   Bitmap.Config _enumConfig = im.getConfig();

    	   
   		// The storage format must match what texSubImage2D derives from the bitmap. Configs other
   		// than RGB_565 and ARGB_4444 use RGBA bytes.
   		if (_enumConfig == Bitmap.Config.RGB_565)
   		{
   			_enumValue = GL11.GL_RGB;
   			_enumType = GL11.GL_UNSIGNED_SHORT_5_6_5;
   		}
   		else if (_enumConfig == Bitmap.Config.ARGB_4444)
   		{
   			_enumValue = GL11.GL_RGBA;
   			_enumType = GL11.GL_UNSIGNED_SHORT_4_4_4_4;
   		}
   		
   		
   		Kernel.GL.glTexImage2D (GL11.GL_TEXTURE_2D, 0, _enumValue, (int)d_texSize.V1, (int)d_texSize.V2, 0, 
					_enumValue, _enumType, null);
       
			GLUtils.texSubImage2D(GL11.GL_TEXTURE_2D, 0, 0, 0, im);

       }
       else 
       {
           GLUtils.texImage2D(GL11.GL_TEXTURE_2D, 0, im, 0);
      
       }
	   im.recycle();

       updateTexelScaling();
	}

	/**
	 * Copies into the existing storage at offset x,y without resizing, recycling or rescaling. The
	 * bitmap must fit inside d_texSize.
	 */
	public void setTexture(Bitmap im,int x,int y)
	{
		if( im == null )
		{
			OG_LOG.e(100,"ERROR im = NULL!!");
			return;
		}
	
		Kernel.GL.glBindTexture(GL11.GL_TEXTURE_2D, m_Texture);
			GLUtils.texSubImage2D(GL11.GL_TEXTURE_2D, 0, x, y, im);
	}

	/**
	 * Parameters apply to whichever texture is bound, so binding comes first, and the new texture
	 * stays bound. The env mode is texture-unit state shared by all textures.
	 */
	public void generateGLTexture()
	{
		IntBuffer buf = IntBuffer.allocate(1);
		Kernel.GL.glGenTextures(1, buf);
		int tex_id = buf.get();	
		 Kernel.GL.glBindTexture(GL11.GL_TEXTURE_2D, tex_id);
        // set texture parameters to control interpolation and wrap modes.
        Kernel.GL.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        Kernel.GL.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        Kernel.GL.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP_TO_EDGE);
        Kernel.GL.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_CLAMP_TO_EDGE);
        Kernel.GL.glTexEnvf(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
        m_Texture = tex_id;
	}

	public void updateTexelScaling()
	{
		d_texelScaling.V1 = 1 / d_texSize.V1;
		d_texelScaling.V2 = 1 / d_texSize.V2;
	}
	
	
	/**
	 * Doubles from 1 until it reaches value: 100 gives 128, 64 gives 64, and 0 gives 1.
	 */
	int getNextPowerOf2(int value) 
	{
	    int result = 1;
	    while (result < value) 
	    { 
	        result = result << 1; 
	    }
	    return result;
	} 
		
}
