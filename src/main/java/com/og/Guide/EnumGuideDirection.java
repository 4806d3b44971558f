/*
 * Integer codes 0 to 3 for the guide arrow's direction; ObjGuideMgr stores one and defaults to
 * down.
 */
package com.og.Guide;

public interface EnumGuideDirection  
{
	/** 箭头方向:左 */
    public static final int Arrow_DIREC_LEFT = 0;
    /** 箭头方向:右 */
    public static final int Arrow_DIREC_RIGHT = 1;
    /** 箭头方向:上 */
    public static final int Arrow_DIREC_UP = 2;    
    /** 箭头方向:下 */
    public static final int Arrow_DIREC_DOWN = 3;
}
