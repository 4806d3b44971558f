/*
 * Keeps the game's saved player data in named SimpleStore records opened through Kernel.OpenStore:
 * one-shot first-time flags, skill charges, shop purchase flags, map pass unlocks, money, level
 * ratings, sign-in, kill and task counts. Most store fields start null, are opened by whichever
 * method first needs them, and are then reused; if opening fails, the method returns false, 0 or
 * null. Many getters write a default back when a key is missing or not positive, so reading also
 * initialises the record. Money is kept as two int keys whose sum is the balance, and a static
 * timer decides when part of it moves from one key to the other. Writes use fastPut* calls, and
 * only ClearStore calls commit.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.ObjectArray;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.Store.SimpleStore;

/**
 * Each instance has its own opened stores and activation cache, but the money timer fields are
 * static and shared by every instance.
 */
public class StoreDataService
{

	/**
	 * Timer state for GetMixUpMoneyRandTime. The flag is false when no interval is running, and
	 * lastTimeMoney holds the Kernel.GetSysTimeMillis value taken when the current interval began.
	 */
	protected static boolean _bIntlMillisMoney = false;
	protected static long lastTimeMoney = 0L;
	/**
	 * Reassigned on every ClearStore call rather than reused, since each call may name a different
	 * record.
	 */
	private SimpleStore clearStore = null;
	private SimpleStore firstRunStore = null;
	private SimpleStore firstGotoFightStore = null;
	private SimpleStore fightSkillStore = null;
	private SimpleStore shopWeaponStore = null;
	private SimpleStore shopSkillStore = null;
	private SimpleStore mapPassStore = null;
	private SimpleStore playMoneyStore = null;
	private SimpleStore firstSigninStore = null;
	private SimpleStore tollgateStore = null;
	private SimpleStore signinDataStore = null;
	private SimpleStore playerSignInStore = null;
	private SimpleStore killNpcStore = null;
	private SimpleStore taskDayStore = null;
	private SimpleStore taskDayStatusStore = null;
	/**
	 * Cache of the last automatic pass activation as (success, map index, pass index). The values
	 * (false, -1, -1) mean no activation is pending.
	 */
	private ObjectArray m_objActivateMapPassAry = new ObjectArray(Boolean.valueOf(false), Integer.valueOf(-1),
			Integer.valueOf(-1));

	// 清除数据
	public boolean ClearStore(String _strRecordName)
	{
		// An empty name returns false without opening a store. A null name throws here because
		// equals is called on it.
		if (!_strRecordName.equals(""))
		{
			clearStore = Kernel.OpenStore(_strRecordName);
			if (clearStore != null)
			{
				clearStore.clear();
				// Returns commit's result, so the caller learns whether the cleared record was
				// actually persisted.
				return clearStore.commit();
			}
		}
		return false;
	}

	// 首次运行游戏初始化
	public boolean FirstRunGameLnit()
	{
		// IsFirstRunGame clears its flag as it reads it, so this body runs at most once per saved
		// profile, and later calls return false straight away.
		boolean isFirstStart = IsFirstRunGame();
		if (!isFirstStart) { return false; }
		if (Kernel.GetIsBusinessVersions())
		{
			// 商务版
			FirstStartGiveLnitWeapon(5);
			// Called only for its side effect: on first play it seeds the starting money, which is
			// 0 in the business version and 9999999 otherwise.
			GetPlayMoney();

			// These calls add to the existing counts rather than set them, so the charges start at
			// 2 each only if the skill keys were still empty.
			ModifiyUseSkillFire(2);
			ModifiyUseSkillFrost(2);
			ModifiyUseSkillBlood(2);
		}
		else
		{
			// 普通版
			FirstStartGiveLnitWeapon(5);
			GetPlayMoney();

			ModifiyUseSkillFire(99);
			ModifiyUseSkillFrost(99);
			ModifiyUseSkillBlood(99);
		}
		return true;
	}

	// 首次赠送主角一把初始武器
	public boolean FirstStartGiveLnitWeapon(int _Index)
	{
		boolean result = true;
		// The weapon is looked up by index in the weapon XML data. Its Weapon_ImageName is the
		// shop key, so the gift is recorded exactly like a purchase.
		WeaponStruct _WeaponStruct = API.WeaponXml.GetWeaponInfo(_Index);
		if (_WeaponStruct != null)
		{
			ModifiyStoreShopWeaponState(_WeaponStruct.Weapon_ImageName, true);
		}
		else
		{
			result = false;
		}
		return result;
	}

	// 是否首次运行游戏
	public boolean IsFirstRunGame()
	{
		boolean result = false;
		if (firstRunStore == null)
		{
			firstRunStore = Kernel.OpenStore("first_run_record");
		}
		if (firstRunStore != null)
		{
			// A missing key reads as true, so the first call on a fresh store returns true and
			// immediately stores false. Every later call returns false.
			boolean isFirst = firstRunStore.getBoolean("FirstRun", true);
			if (isFirst)
			{
				firstRunStore.fastPutBoolean("FirstRun", false);
				result = true;
			}
		}
		return result;
	}

	// 是否首次进入战斗场景
	public boolean IsFirstGotoFightScene()
	{
		boolean result = false;
		if (firstGotoFightStore == null)
		{
			firstGotoFightStore = Kernel.OpenStore("first_goto_fight_record");
		}
		if (firstGotoFightStore != null)
		{
			// Same one-shot pattern as IsFirstRunGame, with its own record, so the two flags are
			// consumed independently.
			boolean isFirst = firstGotoFightStore.getBoolean("FirstGotoFight", true);
			if (isFirst)
			{
				firstGotoFightStore.fastPutBoolean("FirstGotoFight", false);
				result = true;
			}
		}
		return result;
	}

	// 是否首次签到
	public boolean IsFirstSignin()
	{
		boolean result = false;
		if (firstSigninStore == null)
		{
			firstSigninStore = Kernel.OpenStore("first_signin");
		}
		if (firstSigninStore != null)
		{
			// Same one-shot pattern. The store name and the key are both first_signin.
			boolean isFirst = firstSigninStore.getBoolean("first_signin", true);
			if (isFirst)
			{
				firstSigninStore.fastPutBoolean("first_signin", false);
				result = true;
			}
		}
		return result;
	}

	public int GetUseSkillFire()
	{
		if (fightSkillStore == null)
		{
			fightSkillStore = Kernel.OpenStore("fight_skill_record");
		}
		if (fightSkillStore == null) { return 0; }
		String _strSkill_key = "SKILLSTORE_KEY_Fire";
		// A missing or negative count is written back as 0 and then re-read. This clamps a stored
		// -3 to 0 and also creates the key on first access.
		int _skillnum = fightSkillStore.getInt(_strSkill_key, 0);
		if (_skillnum <= 0)
		{
			fightSkillStore.fastPutInt(_strSkill_key, 0);
		}
		return fightSkillStore.getInt(_strSkill_key, 0);
	}

	public boolean ModifiyUseSkillFire(int _nModifiyNum)
	{
		boolean result = false;
		if (fightSkillStore == null)
		{
			fightSkillStore = Kernel.OpenStore("fight_skill_record");
		}
		if (fightSkillStore != null)
		{
			String _strSkill_key = "SKILLSTORE_KEY_Fire";
			int _tempNum = fightSkillStore.getInt(_strSkill_key, 0);
			// Adds the delta to the stored count. A negative delta spends charges, e.g. 1 + (-2) =
			// -1, which is rejected, and then nothing is written and the method returns false. A
			// sum that wraps past Integer.MAX_VALUE turns negative and is rejected the same way.
			_tempNum += _nModifiyNum;
			if (_tempNum >= 0)
			{
				result = fightSkillStore.fastPutInt(_strSkill_key, _tempNum);
			}
		}
		return result;
	}

	public int GetUseSkillFrost()
	{
		if (fightSkillStore == null)
		{
			fightSkillStore = Kernel.OpenStore("fight_skill_record");
		}
		if (fightSkillStore == null) { return 0; }
		String _strSkill_key = "SKILLSTORE_KEY_Frost";
		// Same clamp-to-zero read as GetUseSkillFire, applied to the frost key.
		int _skillnum = fightSkillStore.getInt(_strSkill_key, 0);
		if (_skillnum <= 0)
		{
			fightSkillStore.fastPutInt(_strSkill_key, 0);
		}
		return fightSkillStore.getInt(_strSkill_key, 0);
	}

	public boolean ModifiyUseSkillFrost(int _nModifiyNum)
	{
		boolean result = false;
		if (fightSkillStore == null)
		{
			fightSkillStore = Kernel.OpenStore("fight_skill_record");
		}
		if (fightSkillStore != null)
		{
			String _strSkill_key = "SKILLSTORE_KEY_Frost";
			int _tempNum = fightSkillStore.getInt(_strSkill_key, 0);
			// Same delta rule as ModifiyUseSkillFire: a total below zero leaves the stored value
			// unchanged and returns false.
			_tempNum += _nModifiyNum;
			if (_tempNum >= 0)
			{
				result = fightSkillStore.fastPutInt(_strSkill_key, _tempNum);
			}
		}
		return result;
	}

	public int GetUseSkillBlood()
	{
		if (fightSkillStore == null)
		{
			fightSkillStore = Kernel.OpenStore("fight_skill_record");
		}
		if (fightSkillStore == null) { return 0; }
		String _strSkill_key = "SKILLSTORE_KEY_Blood";
		// Same clamp-to-zero read, applied to the blood key.
		int _skillnum = fightSkillStore.getInt(_strSkill_key, 0);
		if (_skillnum <= 0)
		{
			fightSkillStore.fastPutInt(_strSkill_key, 0);
		}
		return fightSkillStore.getInt(_strSkill_key, 0);
	}

	public boolean ModifiyUseSkillBlood(int _nModifiyNum)
	{
		boolean result = false;
		if (fightSkillStore == null)
		{
			fightSkillStore = Kernel.OpenStore("fight_skill_record");
		}
		if (fightSkillStore != null)
		{
			String _strSkill_key = "SKILLSTORE_KEY_Blood";
			int _tempNum = fightSkillStore.getInt(_strSkill_key, 0);
			// Same delta rule as the other skills, applied to the blood key.
			_tempNum += _nModifiyNum;
			if (_tempNum >= 0)
			{
				result = fightSkillStore.fastPutInt(_strSkill_key, _tempNum);
			}
		}
		return result;
	}

	// 获取商店武器状态
	public boolean GetStoreShopWeaponState(String _strName)
	{
		if (_strName.equals("")) { return false; }
		if (shopWeaponStore == null)
		{
			shopWeaponStore = Kernel.OpenStore("shop_weapon_record");
		}
		if (shopWeaponStore == null) { return false; }
		boolean result = false;
		// Each item uses two keys. The name maps to itself as a marker that the item has been
		// seen, and name + "state" holds the bought flag.
		String _tempStr = shopWeaponStore.getString(_strName, "");
		String _stkey = _strName + "state";
		// The first query for an unseen name registers it as not bought and returns false. The
		// stored flag is read only once the marker exists.
		if (_tempStr.equals(""))
		{
			shopWeaponStore.fastPutString(_strName, _strName);
			shopWeaponStore.fastPutBoolean(_stkey, false);
		}
		else
		{
			result = shopWeaponStore.getBoolean(_stkey, false);
		}
		return result;
	}

	// 修改商店武器状态
	public boolean ModifiyStoreShopWeaponState(String _strName, boolean is_buy)
	{
		if (_strName.equals("")) { return false; }
		if (shopWeaponStore == null)
		{
			shopWeaponStore = Kernel.OpenStore("shop_weapon_record");
		}
		if (shopWeaponStore == null) { return false; }
		String _stkey = _strName + "state";
		// The marker is rewritten as well, so a later GetStoreShopWeaponState finds it and reads
		// the flag instead of resetting it to false.
		shopWeaponStore.fastPutString(_strName, _strName);
		return shopWeaponStore.fastPutBoolean(_stkey, is_buy);
	}

	// 获取商店技能状态
	public boolean GetStoreShopSkillState(String _strName)
	{
		if (_strName.equals("")) { return false; }
		if (shopSkillStore == null)
		{
			shopSkillStore = Kernel.OpenStore("shop_skill_record");
		}
		if (shopSkillStore == null) { return false; }
		boolean result = false;
		// Same marker-plus-state scheme as the weapon shop, kept in a separate record, so a skill
		// and a weapon with the same name do not collide.
		String _tempStr = shopSkillStore.getString(_strName, "");
		String _stkey = _strName + "state";
		if (_tempStr.equals(""))
		{
			shopSkillStore.fastPutString(_strName, _strName);
			shopSkillStore.fastPutBoolean(_stkey, false);
		}
		else
		{
			result = shopSkillStore.getBoolean(_stkey, false);
		}
		return result;
	}

	// 修改商店技能状态
	public boolean ModifiyStoreShopSkillState(String _strName, boolean is_buy)
	{
		if (_strName.equals("")) { return false; }
		if (shopSkillStore == null)
		{
			shopSkillStore = Kernel.OpenStore("shop_skill_record");
		}
		if (shopSkillStore == null) { return false; }
		String _stkey = _strName + "state";
		// Writing the marker here keeps the getter from overwriting the bought flag on its next
		// read.
		shopSkillStore.fastPutString(_strName, _strName);
		return shopSkillStore.fastPutBoolean(_stkey, is_buy);
	}

	// 获取每关激活状态
	public boolean GetStoreMapPassState(int _mapIndex, int _passIndex)
	{
		// The map index selects a name from Define.STOREMAPNAME. Out-of-range indexes and empty
		// names return false before the store is touched.
		if ((_mapIndex < 0) || (_mapIndex >= Define.STOREMAPNAME.length)) { return false; }
		String _strName = Define.STOREMAPNAME[_mapIndex];
		if (_strName.equals("")) { return false; }
		if (mapPassStore == null)
		{
			mapPassStore = Kernel.OpenStore("map_pass_record");
		}
		if (mapPassStore == null) { return false; }
		boolean result = false;
		String _tempStr = mapPassStore.getString(_strName, "");
		// The pass key is the map name, then "_pass", then the pass index as converted by
		// Tools.ConvertInt. The map name alone serves as the seen marker, so one marker covers
		// every pass of that map.
		String _stkey = _strName + "_pass" + Tools.ConvertInt(_passIndex);
		// If the map's marker is missing, this pass is stored as locked and false is returned,
		// even if an earlier write had set a key for it.
		if (_tempStr.equals(""))
		{
			mapPassStore.fastPutString(_strName, _strName);
			mapPassStore.fastPutBoolean(_stkey, false);
		}
		else
		{
			result = mapPassStore.getBoolean(_stkey, false);
		}
		return result;
	}

	// 修改每关激活状态
	public boolean ModifiyStoreMapPassState(int _mapIndex, int _passIndex, boolean _isActivate)
	{
		if ((_mapIndex < 0) || (_mapIndex >= Define.STOREMAPNAME.length)) { return false; }
		String _strName = Define.STOREMAPNAME[_mapIndex];
		if (_strName.equals("")) { return false; }
		if (mapPassStore == null)
		{
			mapPassStore = Kernel.OpenStore("map_pass_record");
		}
		if (mapPassStore == null) { return false; }
		// The pass index is not range-checked here, so any int produces a key.
		String _stkey = _strName + "_pass" + Tools.ConvertInt(_passIndex);
		mapPassStore.fastPutString(_strName, _strName);
		return mapPassStore.fastPutBoolean(_stkey, _isActivate);
	}

	// 自动设置下一关状态
	public boolean AutoActivateNextMapPassState(int _mapIndex, int _passIndex, boolean _isActivate)
	{
		// The original indexes are kept because _mapIndex may be advanced below, while the unlock
		// check must look at the pass just finished.
		int _lastMapIndex = _mapIndex;
		int _lastPassIndex = _passIndex;
		if ((_mapIndex < 0) || (_mapIndex >= Define.STOREMAPNAME.length)) { return false; }
		if ((_passIndex < 0) || (_passIndex >= Define.MAP_PASS_NUM)) { return false; }
		int nextPassIndex = _passIndex + 1;
		// Rolls over to pass 0 of the next map after the last pass. If MAP_PASS_NUM were 10, (2,
		// 9) would become (3, 0). On the last map the rollover index fails the range check and
		// nothing is unlocked.
		if (nextPassIndex >= Define.MAP_PASS_NUM)
		{
			_mapIndex += 1;
			nextPassIndex = 0;
			if ((_mapIndex < 0) || (_mapIndex >= Define.STOREMAPNAME.length)) { return false; }
		}
		// The next pass is unlocked only if the current one is already active. This read can also
		// register the current map's marker as a side effect.
		boolean _bStateActivate = GetStoreMapPassState(_lastMapIndex, _lastPassIndex);
		if (!_bStateActivate) { return false; }

		boolean _result = ModifiyStoreMapPassState(_mapIndex, nextPassIndex, _isActivate);
		// The outcome and target indexes are cached even when the write failed, so a reader can
		// tell a failed unlock from no unlock at all.
		SetTempSaveActivateMapPassIndex(new ObjectArray(Boolean.valueOf(_result), Integer.valueOf(_mapIndex),
				Integer.valueOf(nextPassIndex)));
		return _result;
	}

	// 设置缓存激活的关卡索引
	public void SetTempSaveActivateMapPassIndex(ObjectArray _objAry)
	{
		if (m_objActivateMapPassAry == null)
		{
			m_objActivateMapPassAry = new ObjectArray(_objAry);
		}
		else
		{
			// Replaces the cache contents in place instead of storing the caller's array.
			m_objActivateMapPassAry.clear();
			m_objActivateMapPassAry.addAll(_objAry);
		}
	}

	// 获取缓存激活下一关卡索引
	public ObjectArray GetTempSaveActivateMapPassIndex()
	{
		if (m_objActivateMapPassAry == null) { return new ObjectArray(Boolean.valueOf(false), Integer.valueOf(-1),
				Integer.valueOf(-1)); }
		// A read-once handoff: the cached values are returned in a new ObjectArray, and the cache
		// is then reset, so a later call with no new activation reports (false, -1, -1).
		ObjectArray _objAry = new ObjectArray(m_objActivateMapPassAry);
		m_objActivateMapPassAry.set(0, Boolean.valueOf(false));
		m_objActivateMapPassAry.set(1, Integer.valueOf(-1));
		m_objActivateMapPassAry.set(2, Integer.valueOf(-1));
		return _objAry;
	}

	// 调试、激活所有关卡
	public boolean DebugActivateAllMapPass()
	{
		// Does nothing in the business version. In other versions it writes every pass of every
		// map as active.
		if (Kernel.GetIsBusinessVersions()) { return false; }
		boolean _isActivate = true;
		int _MapMaxIndex = Define.STOREMAPNAME.length;
		boolean result = true;
		for (int i = 0; i < _MapMaxIndex; i++)
		{
			for (int j = 0; j < Define.MAP_PASS_NUM; j++)
			{
				int _mapIndex = i;
				int _passIndex = j;
				boolean _result = ModifiyStoreMapPassState(_mapIndex, _passIndex, _isActivate);
				// A failure does not stop the loop. Every remaining pass is still attempted, each
				// failure is logged, and the method reports false overall.
				if (!_result)
				{
					result = false;
					OG_LOG.v("DebugActivateAllMapPass error\n");
				}
			}
		}
		return result;
	}

	// 获取玩家拥有的资源
	public int GetPlayMoney()
	{
		if (playMoneyStore == null)
		{
			playMoneyStore = Kernel.OpenStore("play_money_record");
		}
		if (playMoneyStore == null) { return 0; }
		// 获取金币数
		int _moneynum = GetMixUpMoney(playMoneyStore, "playMoney0", "playMoney1");
		if (_moneynum <= 0)
		{
			_moneynum = 0;
			// Starting money is granted only when the balance is zero or negative and the
			// first-game flag is still unset, so it is granted once. After that, a drained balance
			// simply reads as 0.
			boolean isFirstStart = playMoneyStore.getBoolean("playFirstGame", true);
			if (isFirstStart)
			{
				playMoneyStore.fastPutBoolean("playFirstGame", false);
				if (Kernel.GetIsBusinessVersions())
				{
					SetMixUpMoney(playMoneyStore, "playMoney0", "playMoney1", 0);
				}
				else
				{
					SetMixUpMoney(playMoneyStore, "playMoney0", "playMoney1", 9999999);
				}
				// Re-read rather than returning the seeded amount, so the value comes back through
				// the same two-key sum as every other read.
				_moneynum = GetMixUpMoney(playMoneyStore, "playMoney0", "playMoney1");
			}
		}
		return _moneynum;
	}

	// 修改玩家拥有金币
	public boolean ModifiyPlayMoney(int _nModifiyNum)
	{
		// Math.abs(x) is 0 only for x == 0, so a zero change succeeds without opening the store.
		if (Math.abs(_nModifiyNum) == 0) { return true; }
		if (playMoneyStore == null)
		{
			playMoneyStore = Kernel.OpenStore("play_money_record");
		}
		if (playMoneyStore != null)
		{
			boolean result = false;
			int _tempGoldNum = GetMixUpMoney(playMoneyStore, "playMoney0", "playMoney1");
			_tempGoldNum += _nModifiyNum;
			// Spending more than the balance, e.g. 100 + (-150), gives a negative total. In that
			// case nothing is written and the method returns false, so callers can use the result
			// to tell whether a purchase went through.
			if (_tempGoldNum >= 0)
			{
				result = SetMixUpMoney(playMoneyStore, "playMoney0", "playMoney1", _tempGoldNum);
			}
			return result;
		}
		return false;
	}

	// 获取混淆资源
	protected int GetMixUpMoney(SimpleStore _paramSimpleStore, String _strKey0, String _strKey1)
	{
		if (_paramSimpleStore != null)
		{
			int _moneynum0 = _paramSimpleStore.getInt(_strKey0, 0);
			int _moneynum1 = _paramSimpleStore.getInt(_strKey1, 0);
			// Only about once per 5000 ms window does a read also rewrite the halves; other reads
			// just sum them.
			boolean _canpDo = GetMixUpMoneyRandTime(5000);
			if (_canpDo)
			{
				// Moves a random amount from key0 to key1, so the sum is unchanged. For halves 50
				// and 50 and a random value of 30, the stored halves become 20 and 80, and the
				// total is still 100.
				int nRandNum = Tools.rand(0, 100);
				int _randResultNum0 = _moneynum0 - nRandNum;
				int _randResultNum1 = _moneynum1 + nRandNum;

				// Repeated shifts keep lowering key0. Once it would drop below -5000, both halves
				// are re-split evenly from their total instead, e.g. -4990 and 5090 become 50 and
				// 50.
				if (_randResultNum0 < -5000)
				{
					SetMixUpMoney(_paramSimpleStore, _strKey0, _strKey1, _moneynum0 + _moneynum1);
				}
				else
				{
					_paramSimpleStore.fastPutInt(_strKey0, _randResultNum0);
					_paramSimpleStore.fastPutInt(_strKey1, _randResultNum1);
				}
			}
			// Returns the sum read before any shift. Since a shift preserves the sum, this equals
			// what is now stored.
			return _moneynum0 + _moneynum1;
		}
		return 0;
	}

	// 设置混淆资源
	protected boolean SetMixUpMoney(SimpleStore _paramSimpleStore, String _strKey0, String _strKey1, int _nModifiyNum)
	{
		if (_paramSimpleStore != null)
		{
			// Integer division toward zero: 7 splits into 3 and 4, and -7 splits into -3 and -4.
			// In both cases the halves add back to the original amount exactly.
			int _nParamNum0 = (int) (_nModifiyNum / 2.0F);
			int _nParamNum1 = _nModifiyNum - _nParamNum0;
			boolean _bParamResult0 = _paramSimpleStore.fastPutInt(_strKey0, _nParamNum0);
			boolean _bParamResult1 = _paramSimpleStore.fastPutInt(_strKey1, _nParamNum1);
			// Reports success only if both writes succeed. If only one write lands, the stored
			// total is wrong, yet the method still returns false.
			if ((_bParamResult0) && (_bParamResult1)) { return true; }
		}
		return false;
	}

	// 计时未开始时开始计时并返回true；间隔_nIntervalTime已过则重置计时
	protected static boolean GetMixUpMoneyRandTime(int _nIntervalTime)
	{
		// The first call after a reset starts a new interval and returns true. Every other call
		// returns false.
		if (!_bIntlMillisMoney)
		{
			lastTimeMoney = Kernel.GetSysTimeMillis();
			_bIntlMillisMoney = true;
			return true;
		}
		long currentTime = Kernel.GetSysTimeMillis();
		// When the interval has passed, the flag is only cleared here and this call still returns
		// false, so the next call is the one that returns true. With 5000: t=0 true, t=3000 false,
		// t=5200 false, then the next call true.
		if (currentTime - lastTimeMoney >= _nIntervalTime)
		{
			_bIntlMillisMoney = false;
		}
		return false;
	}

	// 设置关卡等级
	public boolean setTollgateLevel(int _mapId, int _tollgateId, int _level)
	{
		// The level is stored under the Name of the record from the repetency XML data. An unknown
		// map and level pair returns false without touching the store.
		RepetencyStruct _RepetencyStruct = API.RepetencyXml.GetRepetencyInfo(_mapId, _tollgateId);
		if (_RepetencyStruct == null) { return false; }
		if (tollgateStore == null)
		{
			// One store holds every level, each keyed by its own record's Name.
			tollgateStore = Kernel.OpenStore("tollgate_record");
			if (tollgateStore == null) { return false; }
		}
		int temp_level = tollgateStore.getInt(_RepetencyStruct.Name, 0);
		// Only raises the stored level. With 2 stored, setting 3 writes it; setting 2 or 1 returns
		// false and keeps the best result.
		if (_level > temp_level) { return tollgateStore.fastPutInt(_RepetencyStruct.Name, _level); }
		return false;
	}

	// 获取关卡等级
	public int getTollgateLevel(int _mapId, int _tollgateId)
	{
		RepetencyStruct _RepetencyStruct = API.RepetencyXml.GetRepetencyInfo(_mapId, _tollgateId);
		// Returns 0 for an unknown record, for a store that cannot be opened, and for a level that
		// has never been saved.
		if (_RepetencyStruct == null) { return 0; }
		if (tollgateStore == null)
		{
			tollgateStore = Kernel.OpenStore("tollgate_record");
			if (tollgateStore == null) { return 0; }
		}
		int _level = tollgateStore.getInt(_RepetencyStruct.Name, 0);
		if ((_level <= 0) && (_level > 3))
		{
			tollgateStore.fastPutInt(_RepetencyStruct.Name, 0);
		}
		return tollgateStore.getInt(_RepetencyStruct.Name, 0);
	}

	// 设置已签到天数
	public boolean setSigninData(int _index, int _dayNum)
	{
		if (signinDataStore == null)
		{
			// One store holds every day count, each keyed by its own Define.SigninDay entry.
			signinDataStore = Kernel.OpenStore("signin_data_record");
			if (signinDataStore == null) { return false; }
		}
		// _index must lie within Define.SigninDay, or the array access throws. No range check is
		// made.
		return signinDataStore.fastPutInt(Define.SigninDay[_index], _dayNum);
	}

	// 获取已签到天数
	public int[] getSigninData()
	{
		int[] list = new int[Define.SigninDay.length];
		for (int _index = 0; _index < Define.SigninDay.length; _index++)
		{
			if (signinDataStore == null)
			{
				signinDataStore = Kernel.OpenStore("signin_data_record");
				// If the store cannot be opened, the whole result is null rather than a partial
				// array, so callers must check for null.
				if (signinDataStore == null) return null;
			}

			int _tempNum = signinDataStore.getInt(Define.SigninDay[_index], 0);
			// Missing or negative counts are stored and returned as 0, so every entry in the
			// result is zero or more.
			if (_tempNum <= 0)
			{
				signinDataStore.fastPutInt(Define.SigninDay[_index], 0);
			}
			_tempNum = signinDataStore.getInt(Define.SigninDay[_index], 0);

			list[_index] = _tempNum;
		}
		return list;
	}

	// 玩家签到状态
	// _DataYear:签到的年份
	// _DateDay:签到的月份和天数
	public boolean setPlayerSignIn(int _DataYear, int _DateDay)
	{
		boolean result = false;
		// Returns early only when both values are negative. If just one is negative, a key is
		// still built and written.
		if ((_DataYear < 0) && (_DateDay < 0)) { return result; }
		// 签到时间与签到状态
		String _DataName = Tools.ConvertString(_DataYear) + "-" + Tools.ConvertString(_DateDay);
		if (playerSignInStore == null)
		{
			playerSignInStore = Kernel.OpenStore("player_signin_record");
			if (playerSignInStore == null) { return result; }
		}
		String _stateKey = _DataName + "_State";
		// Writing the marker stops getPlayerSignIn from treating this date as unseen and resetting
		// its state to false.
		playerSignInStore.fastPutString(_DataName, _DataName);
		result = playerSignInStore.fastPutBoolean(_stateKey, true);
		return result;
	}

	// 玩家签到状态
	public boolean getPlayerSignIn(int _DataYear, int _DateDay)
	{
		boolean result = false;
		if ((_DataYear < 0) && (_DateDay < 0)) { return result; }
		// 签到时间与签到状态
		String _DataName = Tools.ConvertString(_DataYear) + "-" + Tools.ConvertString(_DateDay);
		if (playerSignInStore == null)
		{
			playerSignInStore = Kernel.OpenStore("player_signin_record");
			if (playerSignInStore == null) { return result; }
		}
		String _tempStr = playerSignInStore.getString(_DataName, "");
		String _stateKey = _DataName + "_State";
		// A date with no marker is registered as not signed in and returns false. Only marked
		// dates have their stored flag read.
		if (_tempStr.equals(""))
		{
			playerSignInStore.fastPutString(_DataName, _DataName);
			playerSignInStore.fastPutBoolean(_stateKey, false);
		}
		else
		{
			result = playerSignInStore.getBoolean(_stateKey, false);
		}
		return result;
	}

	// 存储怪物被杀死数
	public boolean setKillNPCData(int _index, String _name, int _num)
	{
		boolean result = false;
		if (killNpcStore == null)
		{
			killNpcStore = Kernel.OpenStore("kill_npc_record");
			if (killNpcStore == null) { return result; }
		}
		// Counts are keyed by _name alone; _index plays no part in storage. The amount is added to
		// the stored total, and a total below zero is not written.
		int _tempNum = killNpcStore.getInt(_name, 0);
		_tempNum += _num;
		if (_tempNum >= 0)
		{
			result = killNpcStore.fastPutInt(_name, _tempNum);
		}
		return result;
	}

	// 获取怪物被杀死数
	public int getKillNPCData(int _index, String _name)
	{
		if (killNpcStore == null)
		{
			killNpcStore = Kernel.OpenStore("kill_npc_record");
			if (killNpcStore == null) { return 0; }
		}

		int _tempNum = killNpcStore.getInt(_name, 0);
		// Missing or negative counts are normalised to 0 and re-read, so the result is zero or
		// more.
		if (_tempNum <= 0)
		{
			killNpcStore.fastPutInt(_name, 0);
		}
		return killNpcStore.getInt(_name, 0);
	}

	// 设置任务天数
	public boolean setTaskDayData(int _index, int _dayNum)
	{
		if (taskDayStore == null)
		{
			taskDayStore = Kernel.OpenStore("task_day_record");
			if (taskDayStore == null) { return false; }
		}
		// _index must lie within Define.TaskDay, or the access throws.
		return taskDayStore.fastPutInt(Define.TaskDay[_index], _dayNum);
	}

	// 获取任务天数
	public int[] getTaskDayData()
	{
		int[] list = new int[Define.TaskDay.length];
		for (int _index = 0; _index < Define.TaskDay.length; _index++)
		{
			if (taskDayStore == null)
			{
				taskDayStore = Kernel.OpenStore("task_day_record");
				// Returns null, not a partial array, when the store cannot be opened.
				if (taskDayStore == null) return null;
			}

			int _tempNum = taskDayStore.getInt(Define.TaskDay[_index], 0);
			// Same clamp-to-zero pass as getSigninData, applied to each Define.TaskDay key.
			if (_tempNum <= 0)
			{
				taskDayStore.fastPutInt(Define.TaskDay[_index], 0);
			}
			_tempNum = taskDayStore.getInt(Define.TaskDay[_index], 0);

			list[_index] = _tempNum;
		}
		return list;
	}

	// 设置任务天数的状态
	public boolean setTaskDayDatasTatus(int _index, int _State)
	{
		if (taskDayStatusStore == null)
		{
			taskDayStatusStore = Kernel.OpenStore("task_day_status_record");
			if (taskDayStatusStore == null) { return false; }
		}
		// Statuses are kept in their own record, keyed by Define.TaskDayDataTatus[_index], so
		// _index must be within that array.
		return taskDayStatusStore.fastPutInt(Define.TaskDayDataTatus[_index], _State);
	}

	// 获取任务天数的状态
	public int getTaskDayDatasTatus(int _index)
	{
		if (taskDayStatusStore == null)
		{
			taskDayStatusStore = Kernel.OpenStore("task_day_status_record");
			if (taskDayStatusStore == null) return 0;
		}

		int _tempNum = taskDayStatusStore.getInt(Define.TaskDayDataTatus[_index], 0);
		// A missing or negative status is stored and returned as 0, so 0 is also what a never-set
		// status reads as.
		if (_tempNum <= 0)
		{
			taskDayStatusStore.fastPutInt(Define.TaskDayDataTatus[_index], 0);
		}
		return taskDayStatusStore.getInt(Define.TaskDayDataTatus[_index], 0);
	}
}
