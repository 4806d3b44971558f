/*
 * Stores one colour both as a packed ARGB int and as four float channels, where 1.0 stands for
 * 255. Every constructor and setter rewrites both forms together, and the single-channel setters
 * all go through the float setARGB. Add, sub, multiply and division build a new Colour from the
 * float channels and leave both operands unchanged.
 */
package com.og.DataTool;

/*
 * 仿 java color (argb)
 */
public class Colour {
	
	/**
	 * Alpha sits in the top byte, then red, green and blue; the default 0xffffffff is opaque
	 * white.
	 */
	public int m_nArgb;
	
	public  float  m_fAlpha;
	public  float  m_fRed;	
	public  float  m_fGreen;	
	public  float  m_fBlue;	
	
	public Colour() {
		m_nArgb = 0xffffffff;
		m_fAlpha = 1.0f;
		m_fRed = 1.0f;
		m_fGreen = 1.0f;
		m_fBlue = 1.0f;
	}
	
	public Colour(int nARGB) {
		m_nArgb = nARGB;
		
		// Shifting left drops the higher bytes and the unsigned shift right by 24 keeps one byte
		// as 0 to 255; for 0x80FF0000, alpha is 128/255 and red is 1.0.
		m_fAlpha = (( (m_nArgb<<0)>>>24)) / 255.0f;
		m_fRed = (( (m_nArgb<<8)>>>24)) / 255.0f;
		m_fGreen = (( (m_nArgb<<16)>>>24)) / 255.0f;
		m_fBlue = (( (m_nArgb<<24)>>>24)) / 255.0f;
	}
	
	public void Clone(Colour col) {
		m_nArgb = col.m_nArgb;
		m_fAlpha = col.m_fAlpha;
		m_fRed = col.m_fRed;
		m_fGreen = col.m_fGreen;
		m_fBlue = col.m_fBlue;
	}

	public Colour(int nAlpha, int nRed, int nGreen, int nBlue) {
		m_fAlpha = nAlpha / 255.0f;
		m_fRed = nRed / 255.0f;
		m_fGreen = nGreen / 255.0f;
		m_fBlue = nBlue / 255.0f;
		// Each channel is expected in 0 to 255, since values are ORed in without masking; 255, 0,
		// 128, 0 packs to 0xFF008000.
		m_nArgb = (nAlpha << 8 | nRed);
		m_nArgb = (m_nArgb << 8 | nGreen);
		m_nArgb = (m_nArgb << 8 | nBlue);
	}
	
	public Colour(float fAlpha, float fRed, float fGreen, float fBlue) {
		m_fAlpha = fAlpha;
		m_fRed = fRed;
		m_fGreen = fGreen;
		m_fBlue = fBlue;
		
		// Scales by 255 and truncates, so 0.5 gives 127, not 128; the floats are kept as given, so
		// the int form matches only for values in 0 to 1.
		int a = (int) (m_fAlpha * 255);
		int r = (int) (m_fRed * 255);
		int g = (int) (m_fGreen * 255);
		int b = (int) (m_fBlue * 255);
		m_nArgb = (a << 8 | r);
		m_nArgb = (m_nArgb << 8 | g);
		m_nArgb = (m_nArgb << 8 | b);
	}
	
	public float getAlpha() {
		return m_fAlpha;
	}
	
	public float getRed() {
		return m_fRed;
	}
	
	public float getGreen() {
		return m_fGreen;
	}
	
	public float getBlue() {
		return m_fBlue;
	}
	
	/**
	 * The int overloads divide by 255 and then rebuild every field through the float setARGB.
	 */
	public void setAlpha(int nAlpha) {
		setARGB(nAlpha / 255.0f, m_fRed, m_fGreen, m_fBlue);
	}
	
	public void setRed(int nRed) {
		setARGB(m_fAlpha, nRed / 255.0f, m_fGreen, m_fBlue);
	}

	public void setGreen(int nGreen) {
		setARGB(m_fAlpha, m_fRed, nGreen / 255.0f, m_fBlue);
	}
	
	public void setBlue(int nBlue) {
		setARGB(m_fAlpha, m_fRed, m_fGreen, nBlue / 255.0f);
	}
	
	public void setAlpha(float fAlpha) {
		setARGB(fAlpha, m_fRed, m_fGreen, m_fBlue);
	}
	
	public void setRed(float fRed) {
		setARGB(m_fAlpha, fRed, m_fGreen, m_fBlue);
	}

	public void setGreen(float fGreen) {
		setARGB(m_fAlpha, m_fRed, fGreen, m_fBlue);
	}
	
	public void setBlue(float fBlue) {
		setARGB(m_fAlpha, m_fRed, m_fGreen, fBlue);
	}
	
	public void setARGB(int nARGB) {
		m_nArgb = nARGB;
		
		m_fAlpha = (( (m_nArgb<<0)>>>24)) / 255.0f;
		m_fRed = (( (m_nArgb<<8)>>>24)) / 255.0f;
		m_fGreen = (( (m_nArgb<<16)>>>24)) / 255.0f;
		m_fBlue = (( (m_nArgb<<24)>>>24)) / 255.0f;
	}
	
	public void setARGB(int nAlpha, int nRed, int nGreen, int nBlue) {
		m_fAlpha = nAlpha / 255.0f;
		m_fRed = nRed / 255.0f;
		m_fGreen = nGreen / 255.0f;
		m_fBlue = nBlue / 255.0f;
		m_nArgb = (nAlpha << 8 | nRed);
		m_nArgb = (m_nArgb << 8 | nGreen);
		m_nArgb = (m_nArgb << 8 | nBlue);
	}
	
	public void setARGB(float fAlpha, float fRed, float fGreen, float fBlue) {
		m_fAlpha = fAlpha;
		m_fRed = fRed;
		m_fGreen = fGreen;
		m_fBlue = fBlue;
		
		int a = (int) (m_fAlpha * 255);
		int r = (int) (m_fRed * 255);
		int g = (int) (m_fGreen * 255);
		int b = (int) (m_fBlue * 255);
		m_nArgb = (a << 8 | r);
		m_nArgb = (m_nArgb << 8 | g);
		m_nArgb = (m_nArgb << 8 | b);
	}
	
	/**
	 * Channels are summed without clamping, so the floats can exceed 1.0.
	 */
	public Colour Add(Colour cColor) {
		return new Colour(m_fAlpha + cColor.m_fAlpha, m_fRed + cColor.m_fRed,
				m_fGreen + cColor.m_fGreen, m_fBlue + cColor.m_fBlue);
	}

	public Colour sub(Colour cColor) {
		return new Colour(m_fAlpha - cColor.m_fAlpha, m_fRed - cColor.m_fRed,
				m_fGreen - cColor.m_fGreen, m_fBlue - cColor.m_fBlue);
	}

	public Colour multiply(Colour cColor) {
		return new Colour(m_fAlpha * cColor.m_fAlpha, m_fRed * cColor.m_fRed,
				m_fGreen * cColor.m_fGreen, m_fBlue * cColor.m_fBlue);
	}

	/**
	 * A zero channel in the divisor gives an infinite or NaN float, by IEEE rules.
	 */
	public Colour division(Colour cColor) {
		return new Colour(m_fAlpha / cColor.m_fAlpha, m_fRed / cColor.m_fRed,
				m_fGreen / cColor.m_fGreen, m_fBlue / cColor.m_fBlue);
	}
	
	@Override
    public String toString() {
		return "alpha:" + m_fAlpha + "   red:" + m_fRed + "   green:" + m_fGreen + "   blue:" + m_fBlue + "     argb:" + m_nArgb;
	}
}
