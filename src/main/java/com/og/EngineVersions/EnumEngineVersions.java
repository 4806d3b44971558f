/*
 * Integer engine version constants, meant for EngineVersionsListener's shared value.
 */
package com.og.EngineVersions;

public interface EnumEngineVersions {
	
	public static final int EngineVersions_10001 = 10001;	//初始版本
	public static final int EngineVersions_10002 = 10002;
	
}
