/*
 * Holds the per-battle tallies (result, kills, gold earned, touch state, supplies, on-screen NPC
 * count, consecutive-hit streak, start time) and turns completed payment codes into in-game
 * rewards. A kill goes through SetAddKillNPCNum, which bumps the battle counters, credits
 * API.Store and records the kill per NPC type. getKindKillNPC, getTotalKillNPC and
 * setRestStoreKillNPCNum later read or rewrite those per-type records by walking the NPC table in
 * API.NPCXml. PricingPoint filters a billing code against the nineteen Define.BillingNumber values
 * and passes matches to PricingpayStatus. That method grants the purchase and, through the shared
 * _bBuySuccessTip flag, shows one success tip and sound.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.ZomRise.Logic.MapPassLabel;
import com.Dorrabex.ZomRise.Logic.SceneFightAward;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shop.LabelShopWeapon;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;
import com.og.Kernel.Kernel;

/**
 * 
 * @{ #Kernel 全局数据服务类
 * 
 */
public class CommonDataService
{
	/**
	 * Starts true in the constructor and after ResetillNPCNum; only setResult can make it false.
	 */
	private boolean m_Result;// 一场战斗结束后的结果
	private int m_killNPCNum;// 一场战斗里杀死的 NPC总数量
	/**
	 * Gold credited for kills in the current battle; reset to 0 by ResetillNPCNum and reported by
	 * both getSkillNPCGoldNum and getGoldNum.
	 */
	private int m_nGoldSkillNum;// 一场战斗里所得到的金币
	/**
	 * This field and the ones below it are plain get/set holders that ResetillNPCNum leaves
	 * unchanged, so a new battle keeps their old values unless they are set again.
	 */
	private int m_TouchStatus;//一场战斗中 触碰的状态
	private int m_RepetencyNum;//一场战斗中 补给的次数
	private int m_NPCHaveNum;//一场战斗中 当屏幕重所剩余的NPC数
	/**
	 * Grows by one per setContinuousStruck call and returns to 0 only through
	 * ResetContinuousStruck.
	 */
	private int m_ContinuousStruck;//一次 余手机连续打中 的NPC数
	private long m_StartFightTime;//进行一场战斗的开始时间
	
	/**
	 * Set by each granting branch of PricingpayStatus and cleared at its end, so it is false
	 * between purchases; a true value at the final check triggers the single tip and sound.
	 */
	protected boolean _bBuySuccessTip = false;
	protected int _nBuySuccessCount  = 0;
	
	/**
	 * Starts with a winning result and empty counters; the touch, supply, streak and start-time
	 * fields keep Java's default of zero.
	 */
	public CommonDataService()
	{
		setResult(true);
		setNPCHaveNum(0);
		m_nGoldSkillNum = 0;
		m_killNPCNum = 0;
		_bBuySuccessTip = false;
		_nBuySuccessCount = 0;
	}
	
	// 每次游戏开始后 重置杀死NPC的数量
	public void ResetillNPCNum()
	{
		// Restores only the result, kill count and gold tally, not the persistent per-type kill
		// records in API.Store.
		m_Result = true;
		m_nGoldSkillNum = 0;
		m_killNPCNum = 0;
	}
	
	//增加杀死NPC的数量
	public void SetAddKillNPCNum(NPCBase _NPCBase)
	{
		m_killNPCNum++;
		// The gold comes from the NPC itself; the store is credited with its absolute value while
		// the battle tally adds it as returned, e.g. 30 gold adds 30 to both.
		int _numGold = _NPCBase.GetDeadGoldNum();
		API.Store.ModifiyPlayMoney(Math.abs(_numGold));
		m_nGoldSkillNum += _numGold;
		
		NPCStruct _Struct = _NPCBase.m_NPCStruct;
		// An NPC without an NPCStruct still counts toward the battle totals but gets no per-type
		// record.
		if(_Struct != null)
		{
			// The record is keyed by both number and name, the same pair getKindKillNPC and
			// getTotalKillNPC read back.
			API.Store.setKillNPCData(_Struct.NPC_No, _Struct.NPC_Name,1);
		}
	}
	
	
	/**
	 * Looks up the NPC type by number and returns its stored kill count, or 0 when the number has
	 * no entry in the NPC table.
	 */
	public int getKindKillNPC(int _NPCNo)
	{
		NPCStruct _NPCStruct = API.NPCXml.GetNPCInfo(_NPCNo);
		if(_NPCStruct!=null)
		{
			return API.Store.getKillNPCData(_NPCStruct.NPC_No, _NPCStruct.NPC_Name);
		}
		return 0;
	}
	
	public int getTotalKillNPC()
	{
		int _allnum = 0;
		// Treats NPC numbers as 0 to size-1 of the NPC map; a number with no entry yields null and
		// is skipped, so types 0, 1 and 2 holding 4, 0 and 7 kills total 11.
		for(int i=0; i<API.NPCXml.GetHashMap().size(); i++)
		{
			NPCStruct _NPCStruct = API.NPCXml.GetNPCInfo(i);
			if(_NPCStruct!=null)
			{
				int num = API.Store.getKillNPCData(_NPCStruct.NPC_No, _NPCStruct.NPC_Name);
				_allnum+=num;
			}
		}
		return _allnum;
	}
	
	/**
	 * Walks the same 0 to size-1 range as getTotalKillNPC and, for each known type, passes the
	 * negated current count to setKillNPCData, e.g. a stored 7 is passed as -7.
	 */
	public void setRestStoreKillNPCNum()
	{
		for(int i=0; i<API.NPCXml.GetHashMap().size(); i++)
		{
			NPCStruct _NPCStruct = API.NPCXml.GetNPCInfo(i);
			if(_NPCStruct!=null)
			{
				int num = API.Store.getKillNPCData(_NPCStruct.NPC_No, _NPCStruct.NPC_Name);
				API.Store.setKillNPCData(_NPCStruct.NPC_No, _NPCStruct.NPC_Name, -num);
			}
		}
	}
	
	
	//得到杀死NPC的数量
	public int getKillNPCNum()
	{
		return m_killNPCNum;
	}
	
	//得到杀死NPC 所得的金币数量
	public int getSkillNPCGoldNum()
	{
		return m_nGoldSkillNum;
	}
	
	//获取总共金币数
	public int  getGoldNum()
	{
		// Same value as getSkillNPCGoldNum: gold from kills in this battle, not the player's
		// stored money.
		return getSkillNPCGoldNum();
	}
	
	//得到这场战斗最后的结果
	public boolean  getResult()
	{
		return m_Result;
	}
	
	//设置这场战斗的结果
	public void setResult(boolean result)
	{
		m_Result = result;
	}
	
	//获取战斗中 触碰的状态
	public int  getTouchStatus()
	{
		return m_TouchStatus;
	}
	
	//设置 战斗中触碰的状态
	public void  setTouchStatus(int TouchStatus)
	{
		m_TouchStatus = TouchStatus;
	}
	
	//获取战斗中 得到的补给的次数
	public int getRepetencyNum()
	{
		return m_RepetencyNum;
	}
	
	//设置战斗中 得到的补给的次数
	public void setRepetencyNum(int RepetencyNum)
	{
		m_RepetencyNum = RepetencyNum;
	}
	
	
	//战斗中 当屏幕中所剩除的NPC数量
	public int getNPCHaveNum()
	{
		return m_NPCHaveNum;
	}
	
	//战斗中 当屏幕中所剩除的NPC数量
	public void setNPCHaveNum(int NPCNum)
	{
		m_NPCHaveNum = NPCNum;
	}
	
	//得到一次 手机连续打中 的NPC数
	public int getContinuousStruck()
	{
		return m_ContinuousStruck;
	}
	
	//添加一次手机连续打中的NPC数
	public void setContinuousStruck()
	{
		// Despite the setter name this takes no argument and raises the streak by one.
		m_ContinuousStruck++;
	}
	
	//重置 手机连续打中的NPC数
	public void  ResetContinuousStruck()
	{
		m_ContinuousStruck = 0;
	}
	
	//获取进行一场战斗的开始时间
	public long getStartFightTime()
	{
		return m_StartFightTime; 
	}
	
	//设置进行一场战斗的开始时间
	public void setStartFightTime(long Time)
	{
		m_StartFightTime = Time;
	}
	
	//----------------------------------------以上是游戏数据参数------------------------------------------------
	//paySDK
	public void PricingPoint(String _BillingIndex)
	{
		// Only the codes "001" to "019" reach PricingpayStatus, always with results true; any
		// other string is ignored, and a null code throws NullPointerException at the first equals
		// call.
		if(_BillingIndex.equals(Define.BillingNumber_001)||
			_BillingIndex.equals(Define.BillingNumber_002)||
			_BillingIndex.equals(Define.BillingNumber_003)||
			_BillingIndex.equals(Define.BillingNumber_004)||
			_BillingIndex.equals(Define.BillingNumber_005)||
			_BillingIndex.equals(Define.BillingNumber_006)||
			_BillingIndex.equals(Define.BillingNumber_007)||
			_BillingIndex.equals(Define.BillingNumber_008)||
			_BillingIndex.equals(Define.BillingNumber_009)||
			_BillingIndex.equals(Define.BillingNumber_010)||
			_BillingIndex.equals(Define.BillingNumber_011)||
			_BillingIndex.equals(Define.BillingNumber_012)||
			_BillingIndex.equals(Define.BillingNumber_013)||
			_BillingIndex.equals(Define.BillingNumber_014)||
			_BillingIndex.equals(Define.BillingNumber_015)||
			_BillingIndex.equals(Define.BillingNumber_016)||
			_BillingIndex.equals(Define.BillingNumber_017)||
			_BillingIndex.equals(Define.BillingNumber_018)||
			_BillingIndex.equals(Define.BillingNumber_019))
		{
			PricingpayStatus(true,_BillingIndex);
		}
	}
	
	/**
	 * Does nothing when results is false. Each code grants its reward through API.Store or an open
	 * UI window, and every granting branch sets _bBuySuccessTip for the check at the end.
	 */
	public void PricingpayStatus(boolean results,String _BillingIndex)
	{
		if(results)
		{
			if(_BillingIndex.equals(Define.BillingNumber_001))
			{
				//解锁地图关卡  0 地图的第一关 和第二关 
				MapPassLabel tempLabelMap = (MapPassLabel)Kernel.getWindow("MapPassLabel");
				// When the map-pass window is open it performs the unlock; otherwise the
				// fight-award scene, if present, updates the store by hand.
				if(tempLabelMap!=null)
				{
					tempLabelMap.UnLociMapPassIndex(0, 2);
					_bBuySuccessTip = true;
				}
				else
				{
					SceneFightAward tempSceneFightAward = (SceneFightAward)Kernel.GetScene("SceneFightAward");
					if(tempSceneFightAward != null)
					{
						boolean _state1 = API.Store.GetStoreMapPassState(0, 1);
						// Pass 2 of map 0 is marked cleared only when pass 1 is already cleared
						// and pass 2 is not yet set.
						if(_state1)
						{
							boolean _state2 = API.Store.GetStoreMapPassState(0, 2);
							if(!_state2)
							{
								API.Store.ModifiyStoreMapPassState(0, 2, true);
							}
						}
						// After the store update the award data is reprocessed and the scene moves
						// on to map selection.
						tempSceneFightAward.ProAwardData();
						tempSceneFightAward.ProGotoSelectMap(false);
						_bBuySuccessTip = true;
					}
				}
				
				// Runs after whichever branch above ran, or neither, so the bonus of 2000 gold and
				// 1 fire, 2 frost and 3 blood uses is granted only when pass 2 of map 0 reads as
				// cleared in the store.
				boolean state = API.Store.GetStoreMapPassState(0, 2);
				if(state)
				{
					_bBuySuccessTip = true;
					
					API.Store.ModifiyPlayMoney(Define.Activate_MAP_AWARD_NUM[0]);
					
					API.Store.ModifiyUseSkillFire(Define.Activate_MAP_AWARD_NUM[1]);
					API.Store.ModifiyUseSkillFrost(Define.Activate_MAP_AWARD_NUM[2]);
					API.Store.ModifiyUseSkillBlood(Define.Activate_MAP_AWARD_NUM[3]);
				}
			}
			else if(_BillingIndex.equals(Define.BillingNumber_002))
			{
				// Gold packs: codes 002, 003 and 004 credit WPayGlodNum[0], [1] and [2], that is
				// 5000, 8000 and 15000 gold.
				_bBuySuccessTip = true;
				// 5000（gold）->￥  4(RMB)
				API.Store.ModifiyPlayMoney(Define.WPayGlodNum[0]);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_003))
			{
				_bBuySuccessTip = true;
				// 8000（gold）->￥  6(RMB)
				API.Store.ModifiyPlayMoney(Define.WPayGlodNum[1]);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_004))
			{
				_bBuySuccessTip = true;
				// 15000（gold）->￥  10(RMB)
				API.Store.ModifiyPlayMoney(Define.WPayGlodNum[2]);
			}
			//sakeshop  --Fire
			else if(_BillingIndex.equals(Define.BillingNumber_005))
			{
				//Fice8s & give1
				_bBuySuccessTip = true;
				// The count is bought plus bonus uses of the same tier: fire tier 0 gives 8 + 1 =
				// 9 uses, tier 1 gives 12 + 3 = 15, tier 2 gives 20 + 6 = 26.
				int _num = Define.SkillFire_BuyNum[0] + Define.SkillFire_GiveNum[0];
				API.Store.ModifiyUseSkillFire(_num);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_006))
			{
				//Fice12s & give3
				_bBuySuccessTip = true;
				int _num = Define.SkillFire_BuyNum[1] + Define.SkillFire_GiveNum[1];
				API.Store.ModifiyUseSkillFire(_num);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_007))
			{
				//Fice20s & give6
				_bBuySuccessTip = true;
				int _num = Define.SkillFire_BuyNum[2] + Define.SkillFire_GiveNum[2];
				API.Store.ModifiyUseSkillFire(_num);
			}
			//sakeshop  --Frost
			else if(_BillingIndex.equals(Define.BillingNumber_008))
			{
				//Frost10s & give2
				_bBuySuccessTip = true;
				// Frost tiers give 10 + 2 = 12, 20 + 5 = 25 and 30 + 9 = 39 uses.
				int _num = Define.SkillFrost_BuyNum[0] + Define.SkillFrost_GiveNum[0];
				API.Store.ModifiyUseSkillFrost(_num);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_009))
			{
				//Frost20s & give5
				_bBuySuccessTip = true;
				int _num = Define.SkillFrost_BuyNum[1] + Define.SkillFrost_GiveNum[1];
				API.Store.ModifiyUseSkillFrost(_num);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_010))
			{
				//Frost30s & give9
				_bBuySuccessTip = true;
				int _num = Define.SkillFrost_BuyNum[2] + Define.SkillFrost_GiveNum[2];
				API.Store.ModifiyUseSkillFrost(_num);
			}
			//sakeshop  --Blood
			else if(_BillingIndex.equals(Define.BillingNumber_011))
			{
				//Blood10s & give3
				_bBuySuccessTip = true;
				// Blood tiers give 10 + 3 = 13, 20 + 7 = 27 and 30 + 12 = 42 uses.
				int _num = Define.SkillBlood_BuyNum[0] + Define.SkillBlood_GiveNum[0];
				API.Store.ModifiyUseSkillBlood(_num);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_012))
			{
				//Blood20s & give7
				_bBuySuccessTip = true;
				int _num = Define.SkillBlood_BuyNum[1] + Define.SkillBlood_GiveNum[1];
				API.Store.ModifiyUseSkillBlood(_num);
			}
			else if(_BillingIndex.equals(Define.BillingNumber_013))
			{
				//Blood30s & give12
				_bBuySuccessTip = true;
				int _num = Define.SkillBlood_BuyNum[2] + Define.SkillBlood_GiveNum[2];
				API.Store.ModifiyUseSkillBlood(_num);
			}
			// 武器购买，修改武器可见状态
			else if(_BillingIndex.equals(Define.BillingNumber_014) || _BillingIndex.equals(Define.BillingNumber_015) || _BillingIndex.equals(Define.BillingNumber_016)
					|| _BillingIndex.equals(Define.BillingNumber_017) || _BillingIndex.equals(Define.BillingNumber_018) || _BillingIndex.equals(Define.BillingNumber_019))
			{
				// Weapon codes 014 to 019 all take this one path; if the weapon-shop window is not
				// open nothing is granted and no tip is shown.
				LabelShopWeapon _tempLabelShopWeapon = (LabelShopWeapon)Kernel.getWindow("LabelShopWeapon");
				if (_tempLabelShopWeapon != null)
				{
					_bBuySuccessTip = true;
					_tempLabelShopWeapon.ProUnLockBtnPress();
				}				
			}
			
			if(_bBuySuccessTip)
			{
				// Cleared before the tip so the next purchase starts from false.
				_bBuySuccessTip = false;
				
				API.Clutter.StartTips("buy_success", 60);
				Kernel.gameAudio.playSfx("SFX_CostGold");
			}
		}
	}
}
