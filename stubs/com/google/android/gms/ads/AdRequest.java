// Stand-in for the outside banner-ad SDK, which no registry here serves: it shows no ad.
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
