/*
 * Keeps one engine version value shared by all instances and subclasses.
 */
package com.og.EngineVersions;

//需要处理引擎升级而又要保持兼容的类，继承本类可以自行处理版本差异
public class EngineVersionsListener {

	protected static int m_nEngineVersions = 0;
	
	public EngineVersionsListener(){
		// Each construction resets the shared value to 10001, replacing any earlier
		// SetEngineVersions call.
		m_nEngineVersions = EnumEngineVersions.EngineVersions_10001;
	}
	
	public static void SetEngineVersions(int param){
		m_nEngineVersions = param;
	}
	public static int GetEngineVersions(){
		return m_nEngineVersions;
	}
}
