/*
 * Holds two lists of resource directory names, one for images and one for sprites. The two-list
 * constructor copies the elements into new lists, so later changes to the caller's lists don't
 * reach them. A null argument leaves that list empty.
 */
package com.og.AutomaticResource;

import com.og.DataTool.ObjectArray;

//自动加载资源包
public class AutomaticResource
{
	private ObjectArray m_objAryImageFile;
	private ObjectArray m_objArySpriteFile;
	public AutomaticResource()
	{
		m_objAryImageFile=new ObjectArray();
		m_objArySpriteFile=new ObjectArray();
	}
	public AutomaticResource(ObjectArray objAryImageFile,ObjectArray objArySpriteFile)
	{
		m_objAryImageFile=new ObjectArray();
		m_objArySpriteFile=new ObjectArray();
		m_objAryImageFile.Set(objAryImageFile);
		m_objArySpriteFile.Set(objArySpriteFile);
	}
	public ObjectArray GetImageFileList()
	{
		return m_objAryImageFile;
	}
	public ObjectArray GetSpriteFileList()
	{
		return m_objArySpriteFile;
	}
}
