/*
 * Loads the WeaponConfig table from the kernel once, at construction, turning each row into a
 * WeaponStruct keyed by its row index, and then asks the kernel to drop the parsed XML. After
 * that, GetWeaponInfo and GetHashMap read only this map. If the kernel has no WeaponConfig table
 * at construction, the map stays null and every lookup returns null.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

public class WeaponConfigXML
{
    
	/**
	 * Keyed by row index starting at 0, not by Weapon_No; null when no table was found.
	 */
	private HashMap<Integer,WeaponStruct> m_MapParamArg;

	 public  WeaponConfigXML()
	 {	
		 XmlParser tempXMLParser = Kernel.GetXml("WeaponConfig");
		if(tempXMLParser!=null)
		{
			int _row =  tempXMLParser.GetRow();
		    // Sized to the row count, since one entry per row is expected.
		    m_MapParamArg =new HashMap<Integer,WeaponStruct>(_row);
		  		  
		  for(int i=0;i<_row;i++)					 
		  {
			  WeaponStruct _BulletStruct=new WeaponStruct();
			  _BulletStruct.Weapon_No          =Tools.ConvertInt(     tempXMLParser.GetXmlSection(i,0));//编号
			  _BulletStruct.Weapon_VecAty       = Tools.ConvertInt(     tempXMLParser.GetXmlSection(i,1));//属性
			  _BulletStruct.Weapon_Name          = Tools.ConvertString(  tempXMLParser.GetXmlSection(i,2));
			  _BulletStruct.Weapon_ImageName     = Tools.ConvertString(   tempXMLParser.GetXmlSection(i,3));//image
			  _BulletStruct.Weapon_ImageTipName = Tools.ConvertString(   tempXMLParser.GetXmlSection(i,4));//image
			  _BulletStruct.Weapon_MoneyNum      = Tools.ConvertInt(     tempXMLParser.GetXmlSection(i,5));//金钱
			  
			  _BulletStruct.Weapon_posX    =  Tools.Convertfloat(tempXMLParser.GetXmlSection(i,6));
			  _BulletStruct.Weapon_posY   =  Tools.Convertfloat(tempXMLParser.GetXmlSection(i,7));
			  _BulletStruct.Weapon_text  =  Tools.ConvertString(tempXMLParser.GetXmlSection(i,8));
			  _BulletStruct.Weapon_itemName  =  Tools.ConvertString(tempXMLParser.GetXmlSection(i,9));
			  _BulletStruct.Bullet_IntervalTime  =  Tools.ConvertInt(tempXMLParser.GetXmlSection(i,10));
			  _BulletStruct.Bullet_HitType  =  Tools.ConvertInt(tempXMLParser.GetXmlSection(i,11));
			  _BulletStruct.Bullet_Attack  =  Tools.Convertfloat(tempXMLParser.GetXmlSection(i,12));//攻击力
			  _BulletStruct.Bullet_MoveSpeed  = Tools.Convertfloat( tempXMLParser.GetXmlSection(i,13));//移动速度
			  _BulletStruct.Bullet_SpriteXName  = Tools.ConvertString(tempXMLParser.GetXmlSection(i,14));//动画tips
			  _BulletStruct.Bullet_IconName  = Tools.ConvertString(tempXMLParser.GetXmlSection(i,15));//动画icon
			  _BulletStruct.Bullet_ConsumeMoneyNum  = Tools.ConvertInt(tempXMLParser.GetXmlSection(i,16));//消耗金钱
			  _BulletStruct.Bullet_ShootNum  = Tools.ConvertInt(tempXMLParser.GetXmlSection(i,17));//数量
			  
				if (m_MapParamArg.containsKey(i))
				{
					OG_LOG.e("error  exist  BulletStruct obj!!!!");
				} else
				{
					m_MapParamArg.put(i, _BulletStruct);
				}
		  }
		  //xml不用后，可以释放
		  Kernel.RemoveXml("WeaponConfig");
		}		  
	 }
	 
	 public HashMap<Integer,WeaponStruct> GetHashMap()
	    {
	    	return m_MapParamArg !=null? m_MapParamArg :null;
	    }
	 /**
	  * _No is matched against the row index, so the first row is 0 whatever its Weapon_No column
	  * holds; returns null when the key is absent or no table was loaded.
	  */
	 public WeaponStruct GetWeaponInfo(int _No)
	    {
	    	WeaponStruct _BulletStruct =null;
			if (m_MapParamArg != null && m_MapParamArg.containsKey(_No))
			{
				 _BulletStruct = m_MapParamArg.get(_No);
				if (_BulletStruct == null)
				{
					OG_LOG.e("not found _BulletStruct:" + _No);
					return null;
				} 	
			} 
			return _BulletStruct;
	    }
}
