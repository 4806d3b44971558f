/*
 * Loads the RepetencyConfig table into RepetencyStruct records keyed by row position and looks
 * them up by an ID plus an index within that ID. The map stays null when the table is missing.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

public class RepetencyConfigXML {
private HashMap<Integer, RepetencyStruct> m_MapParamArg;
	
	public RepetencyConfigXML()
	{
		XmlParser tempXMLParser = Kernel.GetXml("RepetencyConfig");
		if(null == tempXMLParser)
		{
			return;
		}
		
		int _row = tempXMLParser.GetRow();
		
		m_MapParamArg = new HashMap<Integer, RepetencyStruct>(_row);
		
		for(int i=0; i<_row; ++i)
		{
			RepetencyStruct _RepetencyStruct = new RepetencyStruct();
			_RepetencyStruct.No   = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 0));
			_RepetencyStruct.Name = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 1));
			_RepetencyStruct.MapName = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 2));
			_RepetencyStruct.Value = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, 3));
			_RepetencyStruct.First  = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 4));
			_RepetencyStruct.Second = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 5));
			_RepetencyStruct.RoleHP = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, 6));
			if(m_MapParamArg.containsKey(i))
			{
				OG_LOG.e("error  exist  _RepetencyStruct obj!!!!");
			}
			else
			{
				m_MapParamArg.put(i, _RepetencyStruct);
			}
		}
		
		Kernel.RemoveXml("RepetencyConfig");
	}
	
	public HashMap<Integer, RepetencyStruct> GetHashMap()
	{
		return m_MapParamArg!=null? m_MapParamArg:null;
	}
	
	public RepetencyStruct GetRepetencyInfo(int _ID, int _Index)
	{
		RepetencyStruct _RepetencyStructNew = null;
		
		int _index = FormatIndex(_ID, _Index);
		// A negative computed key or a key past the last row yields null. A hit returns the stored
		// instance itself, so changes a caller makes show up in later lookups.
		if(_index >= 0 && m_MapParamArg.containsKey(_index))
		{
			RepetencyStruct _RepetencyStruct = m_MapParamArg.get(_index);	
			if(_RepetencyStruct == null)
			{
				OG_LOG.e("not found _BulletStruct:" + _index);
			}
			else
			{
				_RepetencyStructNew = _RepetencyStruct;
			}
		}	
		return _RepetencyStructNew;
	}
	
	private int FormatIndex(int _ID, int _Index)
	{
		// Splits the rows into blocks of size/4 per ID. With 40 rows each ID spans 10, so ID 2
		// with index 3 maps to row 23. Integer division drops leftover rows, so 42 rows still give
		// blocks of 10.
		return (m_MapParamArg.size()/4)*_ID + _Index;
	}
}
