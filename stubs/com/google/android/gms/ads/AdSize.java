// Stand-in for the outside banner-ad SDK, which no registry here serves: it shows no ad.
package com.google.android.gms.ads;

public class AdSize
{
	public static final AdSize BANNER = new AdSize();
}
