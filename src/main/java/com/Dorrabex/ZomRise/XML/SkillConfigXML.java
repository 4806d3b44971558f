/*
 * Loads the SkillConfig table into a map keyed by row position, one SkillStruct per row with
 * image, tip image, item name, price, text and three float modifiers. GetSkillInfo returns the
 * stored record for a row, or null when the row does not exist. A missing table leaves the map
 * null.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

public class SkillConfigXML 
{
	private HashMap<Integer, SkillStruct> m_MapParamArg;
	
	public SkillConfigXML()
	{
		XmlParser tempXMLParser = Kernel.GetXml("SkillConfig");
		if(null == tempXMLParser)
		{
			return;
		}
		
		int _row = tempXMLParser.GetRow();
		
		m_MapParamArg = new HashMap<Integer, SkillStruct>(_row);
		
		// Columns are read by fixed position 0 to 8, so reordering the table's columns changes
		// which field each value lands in.
		for(int i=0; i<_row; ++i)
		{
			SkillStruct _SkillStruct = new SkillStruct();
			_SkillStruct.Skill_NO              = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 0));
			_SkillStruct.Skill_ImageName       = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 1));
			_SkillStruct.Skill_ImageTipName    = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 2));
			_SkillStruct.Skill_ItemName        = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 3));
			_SkillStruct.Skill_MoneyNum        = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 4));
			_SkillStruct.Skill_Text            = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 5));
			_SkillStruct.Skill_ATK 	           = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, 6));
			_SkillStruct.Skill_NPCMove         = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, 7));
			_SkillStruct.Skill_BulletMove      = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, 8));
			
			if(m_MapParamArg.containsKey(i))
			{
				OG_LOG.e("error  exist  _SkillStruct obj!!!!");
			}
			else
			{
				m_MapParamArg.put(i, _SkillStruct);
			}
		}
		
		Kernel.RemoveXml("SkillConfig");
	}
	
	public HashMap<Integer, SkillStruct> GetHashMap()
	{
		return m_MapParamArg!=null? m_MapParamArg:null;
	}
	
	public SkillStruct GetSkillInfo(int index)
	{
		SkillStruct _SkillStructNew = null;
		
		// Returns the shared stored record rather than a new one, so any change a caller makes is
		// seen by later lookups.
		if(m_MapParamArg.containsKey(index))
		{
			SkillStruct _SkillStruct = m_MapParamArg.get(index);
			if(_SkillStruct == null)
			{
				OG_LOG.e("not found _WeaponStruct:" + index);
			}
			else
			{
				_SkillStructNew = _SkillStruct;
			}
		}
		
		return _SkillStructNew;
	}
}
