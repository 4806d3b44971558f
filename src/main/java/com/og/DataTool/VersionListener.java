/*
 * Stores an expiry window in a persistent store that is opened lazily and shared by both methods.
 * SetVersionIndateValue writes the window only on its first successful call: -1 marks it
 * permanently active, and any other offset sets an end time that many days ahead.
 * GetVersionIndateValue returns true while the window is active, or while the current time is
 * before the end time and the recheck flag is still set. After expiry it clears that flag. The
 * last two methods always return false.
 */
package com.og.DataTool;

import com.og.Kernel.Kernel;
import com.og.Store.SimpleStore;

public class VersionListener {
	protected static final String Version_Indate_Record = "version_indate_record";
	/**
	 * Opened on first use; if OpenStore returns null, the next call tries again.
	 */
	protected static SimpleStore m_SimpleStoreVersion = null;
	
	public static void SetVersionIndateValue(int dayOffset) {
		if (m_SimpleStoreVersion == null) {
			m_SimpleStoreVersion = Kernel.OpenStore(Version_Indate_Record);
		}
		if (m_SimpleStoreVersion != null) {
			String _strKeyState = "Version_Indate_state";
			String _strKeyActivate = "Version_Indate_Activate";
			String _strStartTime = "Version_Indate_startTime";
			String _strEndTime = "Version_Indate_endTime";
			String _strReChekc = "Version_ReCheckInvalid";

			if (dayOffset == 0) {
				// An offset of 0 becomes one day.
				dayOffset = 1;
			}

			boolean isState = m_SimpleStoreVersion.getBoolean(_strKeyState,
					false);

			// The state key makes this a one-time write; later calls with other offsets change
			// nothing.
			if (!isState) {
				m_SimpleStoreVersion.fastPutBoolean(_strKeyState, true);
				if (dayOffset == -1) {
					m_SimpleStoreVersion.fastPutBoolean(_strKeyActivate, true);
					m_SimpleStoreVersion.fastPutLong(_strStartTime, 0L);
					m_SimpleStoreVersion.fastPutLong(_strEndTime, 0L);
					m_SimpleStoreVersion.fastPutBoolean(_strReChekc, true);
				} else {
					long _mssStartTime = Kernel.GetSysTimeMillis();
					// Math.abs sends negative offsets other than -1 forward in time as well.
					long _mssEndTime = Tools.GetGotoDateMilliseconds((Math.abs(dayOffset)));
					m_SimpleStoreVersion.fastPutBoolean(_strKeyActivate, false);
					m_SimpleStoreVersion
							.fastPutLong(_strStartTime, _mssStartTime);
					m_SimpleStoreVersion.fastPutLong(_strEndTime, _mssEndTime);
					m_SimpleStoreVersion.fastPutBoolean(_strReChekc, true);
				}
			}
		}
	}

	public static boolean GetVersionIndateValue() {
		boolean result = false;
		if (m_SimpleStoreVersion == null) {
			m_SimpleStoreVersion = Kernel.OpenStore(Version_Indate_Record);
		}
		if (m_SimpleStoreVersion != null) {

			String _strKeyActivate = "Version_Indate_Activate";
			String _strEndTime = "Version_Indate_endTime";
			String _strReChekc = "Version_ReCheckInvalid";

			boolean isState = m_SimpleStoreVersion.getBoolean(_strKeyActivate,
					false);
			if (isState) {
				result = true;
			} else {
				long _curStartTime = Kernel.GetSysTimeMillis();
				long _mssEndTime = m_SimpleStoreVersion.getLong(_strEndTime, 0L);
				boolean isReCheck = m_SimpleStoreVersion.getBoolean(
						_strReChekc, false);
				// Clearing the recheck flag keeps later calls false even if the clock is moved
				// back before the end time.
				if (_curStartTime >= _mssEndTime) {
					// 这个就是无效值了,或者已经过时了
					if (isReCheck) {
						// 清理掉一些值
						m_SimpleStoreVersion
								.fastPutBoolean(_strReChekc, false);
					}
				} else {
					if (isReCheck) {
						result = true;
					}
				}
			}
		}
		return result;

	}


	public static boolean GetStoreSysTimeMillis() {
		return false;
	}

	public static boolean ModifiyStoreSysTimeMillis() {
		return false;
	}

}
