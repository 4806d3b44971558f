/*
 * Loads XML table files from the app's assets and keeps each parsed table in a map keyed by the
 * file name without its extension. In each file, the first config element is a header whose
 * attribute values name column types. Every later config element is a row whose attributes are
 * read by position, one per accepted header type. LoadXml pull-parses a file, gathering the header
 * and rows in shared member lists that ReadXmlBegin and ReadXmlEnd reset around each file, then
 * wraps them in an XmlParser and stores it. GetXml looks tables up and remembers the last name
 * found for EqualsXmlFileName.
 */
package com.og.XmlParse;

import android.content.res.AssetManager;
import android.util.Xml;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.ObjectArray;
import com.og.Kernel.Kernel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

//xml第一行为数据类型描述头，支持的数据类型"String""int""float""boolean""Rect"，其他数据类型解析时会报错


public class XmlParserMgr implements EnumXmlType {
	private String m_filename = "";
	private boolean m_bDataTypeHead = false;
	private HashMap<String,XmlParser> m_MapXmlCollection = null;
	private ArrayList<String> m_AryDataType =null;
	private ArrayList<ObjectArray> m_AryXmlObj = null;
	/**
	 * Only SetDebugXml changes this, and never in business versions.
	 */
	private boolean m_bDebugXml= false;
	public XmlParserMgr()
	{
		m_MapXmlCollection = new  HashMap<String,XmlParser>(10);
		m_AryDataType = new  ArrayList<String>();
		m_AryXmlObj = new ArrayList<ObjectArray>();
		m_filename = "";
	}
	public void SetDebugXml(boolean _bDebugXml)
	{
		if(!Kernel.GetIsBusinessVersions())
		{
			m_bDebugXml = _bDebugXml;
		}
	}
	public boolean GetDebugXml()
	{
		return m_bDebugXml;
	}

	
	/**
	 * Loads every entry of one asset directory whose name has a dot; entries without one, such as
	 * subfolders, are skipped and not searched. A listing error aborts the whole directory.
	 */
	public void LoadXmlForDir(String path)
	{
		if(path.equals(""))
		{
			return;
		}
		AssetManager am = Kernel.GetActivity().getAssets();
		String[] tmp = null;
		try {
			tmp = am.list(path);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}		
		for(int i=0;i<tmp.length;i++)
		{
			if(tmp[i].indexOf(".")!=-1)
			{
				LoadXml(path+"/"+tmp[i]);
			}
		}		
	}

	public void LoadXml(String path)
	{
		if(path.equals(""))
		{
			OG_LOG.w("LoadXml Failed, path="+ path +" already exist!!!!");
			return;
		}
		// The key is the file name minus its directory and last extension, e.g. "cfg/level.xml"
		// gives "level". A name with no dot makes substring throw, which LoadXmlForDir avoids by
		// passing only dotted names.
		String strName = path.substring(path.lastIndexOf("/") + 1);
		strName = strName.substring(0, strName.lastIndexOf("."));
		// An already loaded name is kept unchanged; ReLoadXml is the way to replace it.
		if (m_MapXmlCollection.containsKey(strName))
		{
			OG_LOG.w("LoadXml Failed, path="+ path +" already exist!!!!");
			return;
		}
		// The stream is closed however the parse ends.
		try (InputStream is = Kernel.GetActivity().getAssets().open(path))
		{			
			if( is != null)
			{
				XmlPullParser parser = Xml.newPullParser();		
				parser.setInput(is,"UTF-8");			
				int eventType = parser.getEventType();				
				// Header and row lists are member fields, so they must be emptied before each
				// file.
				ReadXmlBegin();					
				while(XmlPullParser.END_DOCUMENT != eventType)
				{
					switch (eventType)
					{
						case XmlPullParser.START_DOCUMENT:
						{										
							break;
						}
						case XmlPullParser.START_TAG:
						{

							boolean _bStag = true;
							if (parser == null)
							{
								OG_LOG.e("ImageXmlParser Parser XML error!!!!");
							}
							String _tempname = parser.getName();
							// Only config elements carry data; any other tag, including a
							// differently named root, is logged and skipped.
							if (!_tempname.equals("config"))
							{
								OG_LOG.e("ImageXmlParser Parser XML error!!!!");
								_bStag = false;
							}
							if (_bStag)
							{
								// The first config seen becomes the header, and m_bDataTypeHead
								// then routes every later one to the row branch.
								if (!m_bDataTypeHead)
								{
									int _nAtbCount = parser.getAttributeCount();
									for (int paramIndex = 0; paramIndex != _nAtbCount; paramIndex++)
									{
										String _StrType = parser.getAttributeValue(paramIndex);
										if (!_StrType.equals("String") && !_StrType.equals("int") && !_StrType.equals("float") && !_StrType.equals("boolean") && !_StrType.equals("Rect"))
										{									
											OG_LOG.e("ImageXmlParser Parser XML error Its unknown DataType!!!!");
										} else
											m_AryDataType.add(_StrType);
									}
									m_bDataTypeHead = true;
								}
								else
								{
									ObjectArray _AryColObject = new ObjectArray();
									// Row attributes are read by index, so a row needs at least as
									// many attributes as the header accepted types; extra
									// attributes are ignored.
									for (int paramIndex = 0; paramIndex != m_AryDataType.size(); paramIndex++)
									{

										String _value = parser.getAttributeValue(paramIndex);
										String _datatype = m_AryDataType.get(paramIndex);
										if (!_datatype.equals("String") && !_datatype.equals("int") && !_datatype.equals("float") && !_datatype.equals("boolean") && !_datatype.equals("Rect"))
										{
											OG_LOG.e("ImageXmlParser Parser XML error Its unknown DataType!!!!");
										} 
										else
											_AryColObject.add(_value);
									}
									// Rows that produced no values are not stored.
									if (_AryColObject.size() > 0)
									{
										m_AryXmlObj.add(_AryColObject);
									}
								}
							}
							break;
						}
						case XmlPullParser.END_TAG:
						{
							break;
						}
						case XmlPullParser.TEXT:
						{	
							break;
						}
					}
					eventType = parser.next();
				}
				// The table is built before ReadXmlEnd clears the shared lists.
				XmlParser _StXmlParser = new XmlParser(m_AryDataType, m_AryXmlObj);					
				AddXml(_StXmlParser, strName);										
				ReadXmlEnd();
			}
			else
			{
				OG_LOG.e("ImageXmlParser InputStream XML error = " + path);
			}
		}
		catch (Exception e)
		{
			// Any parse or I/O failure is only printed, and no table is stored for that file.
			e.printStackTrace();
		}
	}
	
	public void ReLoadXml(String path)
	{
		if(path.equals(""))
		{
			OG_LOG.w("LoadXml Failed, path="+path+" already exist!!!!");
			return;
		}
		String strName = path.substring(path.lastIndexOf("/") + 1);
		strName = strName.substring(0, strName.lastIndexOf("."));
		
		// Drops the old table first so LoadXml's duplicate check lets the fresh copy in.
		if(m_MapXmlCollection.containsKey(strName))
		{
			RemoveXml(strName);
		}
		LoadXml(path);		
	}

	protected void ReadXmlBegin()
	{
		m_AryXmlObj.clear();
		m_AryDataType.clear();
		m_bDataTypeHead = false;
	}

	protected void ReadXmlEnd()
	{
		m_AryXmlObj.clear();
		m_AryDataType.clear();
		m_bDataTypeHead = false;
	}

	/**
	 * An empty name is refused; an existing name is overwritten after a warning.
	 */
	protected boolean AddXml(XmlParser _obj, String _xmlName)
	{
		if(_xmlName.equals(""))
		{
			return false;
		}		
		if (m_MapXmlCollection.containsKey(_xmlName))
		{
			OG_LOG.w("m_MapXmlCollection _xmlName: " + _xmlName + " already exist!!!!");
		}
		m_MapXmlCollection.put(_xmlName, _obj);
		return true;
	}

	
	public XmlParser GetXml(String _xmlName)
	{
		XmlParser _obj = null;
		if(m_MapXmlCollection.containsKey(_xmlName))
		{
			_obj = m_MapXmlCollection.get(_xmlName);
			if(_obj ==null)
			{
				OG_LOG.e("not found CustomName:" + _xmlName);
				return null;
			}
			else
			{
				// Records the last successful lookup for EqualsXmlFileName.
				m_filename = _xmlName;
				return _obj;
			}
		}
		else
		{
			return null;
		}		
	}
	
	public boolean EqualsXmlFileName(String _filename)
	{
		return (m_filename.equals(_filename));
	}
	
	/**
	 * Names not in the map are ignored.
	 */
	public void RemoveXml(String _xmlName)
	{
		if(m_MapXmlCollection.containsKey(_xmlName))
		{
			XmlParser _obj = m_MapXmlCollection.get(_xmlName);
			if(_obj ==null)
			{
				return;
			}
			else
			{
				m_MapXmlCollection.remove(_xmlName);
				return;
			}
		}
		else
		{
			return;
		}			
	}
}
