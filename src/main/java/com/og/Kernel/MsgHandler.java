package com.og.Kernel;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Carries text messages from the game thread to the main thread. "exit_game" ends the game.
 */
public class MsgHandler extends Handler
{
	public MsgHandler()
	{
		super(Looper.getMainLooper());
	}

	public void SendMessage(String msg)
	{
		sendMessage(obtainMessage(0, msg));
	}

	@Override
	public void handleMessage(Message msg)
	{
		if ("exit_game".equals(msg.obj))
		{
			OGMainActivity.exit();
		}
	}
}
