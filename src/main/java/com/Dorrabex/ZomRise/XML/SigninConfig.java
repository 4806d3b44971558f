/*
 * Loads the SigninConfig table into SigninStruct records keyed by row position and returns them by
 * that position. If the table is missing, the map stays null and GetHashMap returns null.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.XML.Struct.SigninStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

public class SigninConfig {
	private HashMap<Integer, SigninStruct> m_MapParamArg;
	
	public SigninConfig()
	{
		XmlParser tempXMLParser = Kernel.GetXml("SigninConfig");
		if(null == tempXMLParser)
		{
			return;
		}
		
		int _row = tempXMLParser.GetRow();
		
		// Keys are row positions, not the Signin_No column.
		m_MapParamArg = new HashMap<Integer, SigninStruct>(_row);
		
		for(int i=0; i<_row; ++i)
		{
			SigninStruct _SigninStruct = new SigninStruct();
			_SigninStruct.Signin_No        = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 0));
			_SigninStruct.Signin_Name 	   = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 1));
			_SigninStruct.Signin_Type      = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 2));
			_SigninStruct.Signin_Num       = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 3));
			
			if(m_MapParamArg.containsKey(i))
			{
				OG_LOG.e("error  exist  _SigninStruct obj!!!!");
			}
			else
			{
				m_MapParamArg.put(i, _SigninStruct);
			}
		}
		
		Kernel.RemoveXml("SigninConfig");
	}
	
	public HashMap<Integer, SigninStruct> GetHashMap()
	{
		return m_MapParamArg!=null? m_MapParamArg:null;
	}
	
	public SigninStruct GetSigninInfo(int index)
	{
		SigninStruct _SigninStructNew = null;
		
		// An index outside 0 to rows-1 returns null. A hit returns the stored instance itself, so
		// callers share it and can change it.
		if(m_MapParamArg.containsKey(index))
		{
			SigninStruct _SigninStruct = m_MapParamArg.get(index);
			if(_SigninStruct == null)
			{
				OG_LOG.e("not found _WeaponStruct:" + index);
			}
			else
			{
				_SigninStructNew = _SigninStruct;
			}
		}	
		
		return _SigninStructNew;
	}
}
