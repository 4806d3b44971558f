package com.og.Kernel;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service started with the game; nothing binds to it.
 */
public class GameService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
