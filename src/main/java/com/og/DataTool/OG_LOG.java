package com.og.DataTool;

import android.util.Log;

import com.og.Kernel.Kernel;

/**
 * Engine log under the tag "debug"; it prints only while Kernel.GetIsShowLog() is true.
 */
public class OG_LOG
{
	static final String TAG = "debug";

	public static void e(String msg)
	{
		if (Kernel.GetIsShowLog())
			Log.e(TAG, msg);
	}

	/** The code is written in front of the message. */
	public static void e(int code, String msg)
	{
		e(code + " " + msg);
	}

	public static void w(String msg)
	{
		if (Kernel.GetIsShowLog())
			Log.w(TAG, msg);
	}

	public static void v(String msg)
	{
		if (Kernel.GetIsShowLog())
			Log.v(TAG, msg);
	}
}
