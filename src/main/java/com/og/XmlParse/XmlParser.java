package com.og.XmlParse;

import com.og.DataTool.ObjectArray;

import java.util.ArrayList;

/**
 * One loaded XML table: the column types and one row of raw attribute strings per config tag.
 */
public class XmlParser
{
	protected ArrayList<String> m_AryDataType;
	protected ArrayList<ObjectArray> m_AryRow;

	/** Both lists are copied, since XmlParserMgr clears its own right after. */
	public XmlParser(ArrayList<String> types, ArrayList<ObjectArray> rows)
	{
		m_AryDataType = new ArrayList<String>(types);
		m_AryRow = new ArrayList<ObjectArray>(rows);
	}

	public int GetRow()
	{
		return m_AryRow.size();
	}

	/** The raw string at row, col, or null when either is out of range. */
	public Object GetXmlSection(int row, int col)
	{
		if (row < 0 || row >= m_AryRow.size())
			return null;
		ObjectArray cols = m_AryRow.get(row);
		if (col < 0 || col >= cols.size())
			return null;
		return cols.get(col);
	}
}
