/*
 * Registers named pairs of image and sprite directory lists, then loads or unloads every listed
 * directory through the kernel on request. AddAutoResourceArg must run before LoadAutoResourceArg
 * or RemoveAutoResourceArg for the same name; an unknown name is only logged. Removal unloads the
 * directories but keeps the registration, so the same name can be loaded again later, while a
 * second add under an existing name is rejected.
 */
package com.og.AutomaticResource;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;

import java.util.HashMap;

public class AutomaticResourceMgr
{
	/**
	 * Maps the caller's chosen name to its copied resource lists; 20 is only the starting
	 * capacity.
	 */
	protected HashMap<String,AutomaticResource> m_MapResourceStrObj =new HashMap<String,AutomaticResource>(20);

	// _customName为logic中使用的key 
	public boolean AddAutoResourceArg(ObjectArray objAryImageFile,ObjectArray objArySpriteFile,String _customName)
	{
		// bRet stays false for an empty or duplicate name; a duplicate is logged and the earlier
		// lists are kept.
		boolean bRet =false;
		if(!_customName.equals(""))
		{
			if(m_MapResourceStrObj.containsKey(_customName))
			{
				OG_LOG.e("error  exist  obj!!!!");
			}
			else
			{
				AutomaticResource tempArm= new AutomaticResource(objAryImageFile,objArySpriteFile);
				m_MapResourceStrObj.put(_customName, tempArm);
				bRet =true;
			}		
		}
		return bRet;
	}

	/**
	 * Returns true once the name is registered and found, even if some entries were skipped;
	 * entries that convert to an empty string are never passed to the kernel.
	 */
	public boolean LoadAutoResourceArg(String _customName)
	{
		boolean bRet =false;
		if(!_customName.equals(""))
		{
			if(!m_MapResourceStrObj.containsKey(_customName))
			{
				OG_LOG.e("error  exist _customName ref!!!!");
			}
			else
			{
				AutomaticResource tempArm =m_MapResourceStrObj.get(_customName);
				if(tempArm==null)
				{
					OG_LOG.e("error  exist _customName ref!!!!");
				}
				else
				{
					ObjectArray objAryImageFile =  tempArm.GetImageFileList();
					ObjectArray objArySpriteFile =  tempArm.GetSpriteFileList();
					if(objAryImageFile!=null)
					{
						for(int i=0; i!= objAryImageFile.length();i++)
						{
							String strParam =Tools.ConvertString(objAryImageFile.get(i));
							if(!strParam.equals(""))
							{
								Kernel.LoadImageForDir(strParam);
							}
						}
					}
					if(objArySpriteFile!=null)
					{
						for(int i=0; i!= objArySpriteFile.length();i++)
						{
							String strParam =Tools.ConvertString(objArySpriteFile.get(i));
							if(!strParam.equals(""))
							{
								Kernel.LoadSpxForDir(strParam);
							}
						}
					}
					bRet =true;
				}
			}

		}
		return bRet;
	}	
	/**
	 * Mirrors LoadAutoResourceArg using the kernel's delete calls, but leaves the registration in
	 * place and returns nothing.
	 */
	public void RemoveAutoResourceArg(String _customName)
	{
		if(!_customName.equals(""))
		{
			if(!m_MapResourceStrObj.containsKey(_customName))
			{
				OG_LOG.e("error  exist _customName ref!!!!");
			}
			else
			{
				AutomaticResource tempArm =m_MapResourceStrObj.get(_customName);
				if(tempArm==null)
				{
					OG_LOG.e("error  exist _customName ref!!!!");
				}
				else
				{
					ObjectArray objAryImageFile =  tempArm.GetImageFileList();
					ObjectArray objArySpriteFile =  tempArm.GetSpriteFileList();
					if(objAryImageFile!=null)
					{
						for(int i=0; i!= objAryImageFile.length();i++)
						{
							String strParam =Tools.ConvertString(objAryImageFile.get(i));
							if(!strParam.equals(""))
							{
								Kernel.DelImageForDir(strParam);
							}
						}
					}
					if(objArySpriteFile!=null)
					{
						for(int i=0; i!= objArySpriteFile.length();i++)
						{
							String strParam =Tools.ConvertString(objArySpriteFile.get(i));
							if(!strParam.equals(""))
							{
								Kernel.RemoveSpxForDir(strParam);
							}
						}
					}
				}

			}
	 }
	}				
}
