/*
 * Accepts level progress, payment, purchase, item use and bonus events through overloaded methods,
 * and every method body is empty, so calls record nothing and return at once.
 */
package com.og.UMeng;

public class GameAnalyticsHome {
	public void startLevel(final String string)
	{
	}
	public void failLevel(final String string)
	{
	}
	public void finishLevel(final String string )
	{
	}
	public void pay(final double cash, final double coin, final int source)
	{
	}
	public void pay(final double cash, final String item, final int amount,final double price,final int source)
	{
	}
	public void buy(final String string, final int typeNum, final double price)
	{
	}
	public void use(final String string, final int typeNum, final double price)
	{
	}
	public void bonus(final double coin, final int source)
	{
	}
	public void bonus(final String string,final int typeNum,final double price, final int source)
	{
	}
}
