/*
 * Loads the TaskConfig table into TaskStruct records keyed by row position and returns them by
 * that position, or null for an absent row. A missing table leaves the map null.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.XML.Struct.TaskStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

public class TaskConfigXML {
private HashMap<Integer, TaskStruct> m_MapParamArg;
	
	public TaskConfigXML()
	{
		XmlParser tempXMLParser = Kernel.GetXml("TaskConfig");
		if(null == tempXMLParser)
		{
			return;
		}
		
		int _row = tempXMLParser.GetRow();
		
		m_MapParamArg = new HashMap<Integer, TaskStruct>(_row);
		
		for(int i=0; i<_row; ++i)
		{
			TaskStruct _TaskStruct = new TaskStruct();
			_TaskStruct.Task_No         = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 0));
			_TaskStruct.Task_Name 	   = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 1));
			// The award type, award count and kill count columns each hold several values
			// separated by '/', which are split into parallel string arrays; "1/2/3" becomes three
			// entries. String.split drops trailing empty pieces, so "1/2/" yields two.
			_TaskStruct.Task_AwardType      = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 2)).split("/");
			_TaskStruct.Task_AwardNum       = Tools.ConvertString(tempXMLParser.GetXmlSection(i,3)).split("/");
			_TaskStruct.Task_KillNum        = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 4)).split("/");
			
			if(m_MapParamArg.containsKey(i))
			{
				OG_LOG.e("error  exist  _TaskStruct obj!!!!");
			}
			else
			{
				m_MapParamArg.put(i, _TaskStruct);
			}
		}
		
		Kernel.RemoveXml("TaskConfig");
	}
	
	public HashMap<Integer, TaskStruct> GetHashMap()
	{
		return m_MapParamArg!=null? m_MapParamArg:null;
	}
	
	public TaskStruct GetTaskInfo(int index)
	{
		TaskStruct _TaskStructNew = null;
		
		// The returned record is the stored instance, shared with every other caller.
		if(m_MapParamArg.containsKey(index))
		{
			TaskStruct _TaskStruct = m_MapParamArg.get(index);
			if(_TaskStruct == null)
			{
				OG_LOG.e("not found _WeaponStruct:" + index);
			}
			else
			{
				_TaskStructNew = _TaskStruct;
			}
		}	
		
		return _TaskStructNew;
	}
}
