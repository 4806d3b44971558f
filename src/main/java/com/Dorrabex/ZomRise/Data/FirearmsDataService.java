/*
 * Keeps the number of the currently selected firearm and switches between the weapons the store
 * reports as bought. Storing a number also asks the firearms manager to create that weapon at the
 * horizontal centre of the screen, at the screen height. Owned weapons are found by walking the
 * weapon table by index from 0 to its size minus one and keeping entries whose image name the
 * store marks as bought. The list order therefore follows table order, and next/previous switching
 * wraps around in that order.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.Kernel.Kernel;

import java.util.ArrayList;

public class FirearmsDataService 
{
	
	private int m_CurrentWeaponNo;//当前枪械武器NO
		
	public int getSelectCurrentWeaponNo() 
	{
		return m_CurrentWeaponNo;
	}
	
	public void setSelectCurrentWeaponNo( int _No ) 
	{
		m_CurrentWeaponNo = _No;
		// The number is read back through API.Firearms rather than taken from _No, so the created
		// weapon matches the stored one when API.Firearms refers to this object.
		API.FirearmsManager.Create( API
				.Firearms.getSelectCurrentWeaponNo(), Kernel.GetScreenWidth()/2.0f ,  Kernel.GetScreenHeight());
	}
		
	//判断当前拥有的武器数量
	public int GetHaveWeaponNum()
	{
		int m_CurrentFirearmsNum = 0;
		// Same walk and test as GetWeaponList, so this count always equals that list's size.
		for(int i =0; i< API.WeaponXml.GetHashMap().size();i++)
		{
			WeaponStruct _WeaponStruct = 	API.WeaponXml.GetWeaponInfo(i);
			boolean is_buy = API.Store.GetStoreShopWeaponState(_WeaponStruct.Weapon_ImageName);
			if(is_buy)
			{
				m_CurrentFirearmsNum++;
			}
		}
		return m_CurrentFirearmsNum;
	}
	
	public ArrayList<WeaponStruct> GetWeaponList()
	{
		ArrayList<WeaponStruct> _info = new ArrayList<WeaponStruct>();
		for(int i =0; i< API.WeaponXml.GetHashMap().size();i++)
		{
			WeaponStruct _WeaponStruct = 	API.WeaponXml.GetWeaponInfo(i);
			boolean is_buy = API.Store.GetStoreShopWeaponState(_WeaponStruct.Weapon_ImageName);
			if(is_buy)
			{
				_info.add(_WeaponStruct);
			}
		}
		return _info;
	}
	
	
	/**
	 * 武器切换方法
	 * @param _bool true 切换到下一把武器，false 切换到上一把武器
	 */
	public void SwapFirearmGun( boolean _bool )
	{
		//@1 点击有效，当枪械数量只有1个时
		if(GetHaveWeaponNum()<=1)
		{
			// With zero or one owned weapon nothing is switched and only the tip is shown.
			API.Clutter.StartTips("error_noWeapon_tip", 30);
		}else//多于1个枪械时
		{
			//@1 获取所有拥有的枪械
			ArrayList<WeaponStruct> _Info = GetWeaponList();
			//@2 获取当前选择枪械
			int _CurrWeaponNo = getSelectCurrentWeaponNo();
			//@3 判断当前选择枪械武器编号在列表中位置，对其位置+1或者-1，设置指定位置枪械为当前选择枪械
			if(_Info != null)
			{
				for(int i =0; i<_Info.size();i++)
				{
					// Example with three owned weapons: current at i=2 and _bool true gives 3 > 2,
					// so it wraps to index 0; current at i=0 and _bool false wraps to _size=2. If
					// the current number is not in the list, nothing changes.
					if(_CurrWeaponNo == _Info.get(i).Weapon_No)
					{
						int _index = 0;
						int _size = _Info.size()-1;
						if( _bool == true ) 
						{
							if(i+1 > _size) 
							{
								_index = 0;
							}else{
								_index = i+1;
							}
						}else{
							if(i-1 < 0){
								_index = _size;
							}else{
								_index = i-1;
							}
						}
						setSelectCurrentWeaponNo( _Info.get(_index).Weapon_No );
						
					}
				}
			}
		}
	}
	
	/**
	 * 武器切换方法
	 * @param _WeaponNo 目标武器编号
	 */
	public void SwapFirearmGun( int _WeaponNo )
	{
    	if( getSelectCurrentWeaponNo() != _WeaponNo )
    	{
    		// _WeaponNo is used as the table lookup key, and the stored number comes from the
    		// entry found.
    		WeaponStruct _WeaponStruct = 	API.WeaponXml.GetWeaponInfo(_WeaponNo);
        	if(_WeaponStruct != null )
        	{
        		setSelectCurrentWeaponNo(_WeaponStruct.Weapon_No);
            }
    	}
	}
	
}
