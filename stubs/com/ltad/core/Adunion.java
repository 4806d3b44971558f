// Stand-in for the outside interstitial-ad SDK, which no registry here serves: it shows no ad.
package com.ltad.core;

import android.app.Activity;

public class Adunion
{
	public static final int IAD_TYPE_GAMESTART = 0;
	public static final int IAD_TYPE_GAMEEXIT = 1;
	public static final int IAD_TYPE_GAMEPAUSE = 2;
	public static final int IAD_TYPE_GAMEGIFT = 3;

	private static Adunion instance;

	public static Adunion getInstance(Activity activity)
	{
		if (instance == null)
			instance = new Adunion();
		return instance;
	}

	public void preloadInterstitialAd()
	{
	}

	public void showInterstitialAd(int type)
	{
	}
}
