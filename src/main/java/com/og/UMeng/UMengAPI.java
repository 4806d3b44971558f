/*
 * Holds one shared GameAnalyticsHome instance, created when the class loads, for callers to reach
 * statically.
 */
package com.og.UMeng;

public class UMengAPI
{
	public static final GameAnalyticsHome gameAnalyticsHome = new GameAnalyticsHome();
}
