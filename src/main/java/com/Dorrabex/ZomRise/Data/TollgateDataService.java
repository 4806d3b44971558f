package com.Dorrabex.ZomRise.Data;

/**
 * The map (0..3) and pass (0..19) picked on MapPass, read by the fight.
 */
public class TollgateDataService
{
	private int m_MapID;
	private int m_TollgateIndex;

	public int getMapID()
	{
		return m_MapID;
	}

	public void setMapID(int _MapID)
	{
		m_MapID = _MapID;
	}

	public int getTollgateIndex()
	{
		return m_TollgateIndex;
	}

	public void setTollgateIndex(int _TollgateIndex)
	{
		m_TollgateIndex = _TollgateIndex;
	}
}
