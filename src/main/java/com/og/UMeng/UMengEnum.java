/*
 * Defines integer codes in two groups told apart by prefix, PayChannels and BonusTrigger, as
 * interface constants so implementing classes can use them unqualified.
 */
package com.og.UMeng;

public interface UMengEnum
{
	public static final int PayChannels_APPSTORE = 1;
	public static final int PayChannels_ZHIFUBAO = 2;
	public static final int PayChannels_WANGYIN = 3;
	public static final int PayChannels_CAIFUTONG = 4;
	public static final int PayChannels_YIDONG = 5;
	public static final int PayChannels_LIANTONG = 6;
	public static final int PayChannels_DIANXIN = 7;
	public static final int PayChannels_PAYPAL = 8;
	/**
	 * Codes are not contiguous: this group runs 1 to 8 and then jumps to 21, as the BonusTrigger
	 * group does after 3.
	 */
	public static final int PayChannels_WANDOUJIA = 21;
	
	public static final int BonusTrigger_WANJIAZENGSONG = 1;
	public static final int BonusTrigger_KAIFASHANGZENGSONG = 2;
	public static final int BonusTrigger_YOUXIJIANGLI = 3;
	public static final int BonusTrigger_BOSSFROM = 21;
}
