/*
 * Wraps one Android SharedPreferences file, opened in private mode through the Kernel activity,
 * behind typed put, get and remove calls. The Put methods only stage changes on a shared editor,
 * and commit() writes them out. The fast variants commit after each change and return that
 * commit's result. Every call first checks that the store is open; once ClearPrefData has run,
 * writes are dropped and reads return fixed fallbacks instead of the caller's default.
 */
package com.og.Store;

import android.app.Activity;
import android.content.SharedPreferences;

import com.og.DataTool.OG_LOG;
import com.og.Kernel.Kernel;

public class SimpleStore {
  	private SharedPreferences  m_SPref = null;
  	/**
  	 * One editor is kept for the store's lifetime, so staged Put calls accumulate until commit()
  	 * or clear().
  	 */
  	private SharedPreferences.Editor m_SPrefEditor = null;   
  	private String 		       m_filename = "";
  	
  	public SimpleStore(String fileName)
  	{
  		// Kernel.GetActivity() must already return an activity here, since OpenStore dereferences
  		// it.
  		OpenStore( fileName);
  	}
  	
  	/**
  	 * Detaches the store: later puts are ignored, commits return false and getters return their
  	 * fallbacks.
  	 */
  	public void ClearPrefData()
  	{
  		 m_SPref = null;
  	   	 m_SPrefEditor = null;   
  		m_filename ="";
  	}
   
  	protected void OpenStore(String fileName)
  	{
  		// Drops any previous file's preferences and editor before the new ones are opened.
  		ClearPrefData();
  		m_filename = fileName;
  		m_SPref = Kernel.GetActivity().getSharedPreferences(fileName, Activity.MODE_PRIVATE);
  		m_SPrefEditor = m_SPref.edit();
  	}
  
  	public void PutString( String key, String value )
 	{ 		
 		if( m_SPrefEditor != null)m_SPrefEditor.putString( key, value );
 	}
 	
 	public void PutInt( String key, int value )
 	{
 		if( m_SPrefEditor != null)m_SPrefEditor.putInt( key, value );
 	}
 	
 	/**
 	 * The value is unboxed by putLong, so a null Long throws NullPointerException.
 	 */
 	public void PutLong( String key, Long value )
 	{
 		if( m_SPrefEditor != null)m_SPrefEditor.putLong( key, value );
 	} 	
 	
 	public void PutFloat( String key, float value )
 	{
 		if( m_SPrefEditor != null)m_SPrefEditor.putFloat( key, value );
 	}
 	 	
 	public void PutBoolean( String key, boolean value)
 	{
 		if( m_SPrefEditor != null)m_SPrefEditor.putBoolean( key, value );
 	}
  	
 	/**
 	 * Returns false when the store is closed, otherwise the editor's synchronous commit result.
 	 */
 	public boolean commit()
 	{
 		return ( m_SPrefEditor != null)?m_SPrefEditor.commit():false;
 	}
 	
 	/**
 	 * Clearing is only staged; stored keys stay until commit().
 	 */
 	public void clear()
 	{
 		if( m_SPrefEditor != null)m_SPrefEditor.clear();
 	}
 	
 	public void remove( String key )
 	{
 		if( m_SPrefEditor != null)m_SPrefEditor.remove( key );
 	}
 	
 	/**
 	 * Stages and commits in one step, so a returned true means this value, plus any earlier staged
 	 * Put calls, reached storage.
 	 */
 	public boolean fastPutString( String key, String value )
 	{ 	
 		boolean ret = false;
 		if( m_SPrefEditor != null)
 		{
 			m_SPrefEditor.putString( key, value );
 			ret = m_SPrefEditor.commit();
 		}
 		else
 		{
 			printf("fastPutString", key );
 		}
 		return ret;
 	}
 	
 	public boolean fastPutInt( String key, int value )
 	{
 		boolean ret = false;
 		if( m_SPrefEditor != null)
 		{
 			m_SPrefEditor.putInt( key, value );
 			ret = m_SPrefEditor.commit();
 		}
 		else
 		{
 			printf("fastPutInt", key );
 		}
 		return ret;
 	}
 	
 	public boolean fastPutLong( String key, Long value )
 	{
 		boolean ret = false;
 		if( m_SPrefEditor != null)
 		{
 			m_SPrefEditor.putLong( key, value );
 			ret = m_SPrefEditor.commit();
 		}
 		else
 		{
 			printf("fastPutLong", key );
 		}
 		return ret;
 	} 	
 	
 	public boolean fastPutFloat( String key, float value )
 	{
 		boolean ret = false;
 		if( m_SPrefEditor != null)
 		{
 			m_SPrefEditor.putFloat( key, value );
 			ret = m_SPrefEditor.commit();
 		}
 		else
 		{
 			printf("fastPutFloat", key );
 		}
 		return ret;
 	}
 	 	
 	public boolean fastPutBoolean( String key, boolean value)
 	{
 		boolean ret = false;
 		if( m_SPrefEditor != null)
 		{
 			m_SPrefEditor.putBoolean( key, value );
 			ret = m_SPrefEditor.commit();
 		}
 		else
 		{
 			printf("fastPutBoolean", key );
 		}
 		return ret;
 	}
 	
 	public boolean fastRemove( String key )
 	{
 		boolean ret = false;
 		if( m_SPrefEditor != null)
 		{
 			m_SPrefEditor.remove( key );
 			ret = m_SPrefEditor.commit();
 		}
 		else
 		{
 			printf("fastRemove", key );
 		}
 		return ret;
 	}
 	
  	
 	public String getString( String key, String defValue )
 	{
 		// Only an open store honours defValue.
 		if( m_SPref != null)return m_SPref.getString( key, defValue );
 		
 		printf("getString", key );
 		// A closed store returns "" whatever defValue is, e.g. getString("name", "guest") gives
 		// "".
 		return "";
 	}
 	
 	public int getInt( String key, int defValue )
 	{
 		if( m_SPref != null)return m_SPref.getInt( key, defValue);
 		
 		printf("getInt", key );
 		// The closed-store fallback is -1 rather than defValue, e.g. getInt("level", 1) returns
 		// -1.
 		return -1;
 	}
 	
 	public Long getLong( String key, Long defValue )
 	{	
 		// defValue is unboxed here, so it must not be null.
 		if( m_SPref != null)return m_SPref.getLong( key, defValue );
 		
 		printf("getLong", key );
 		return (long)-1;
 	} 	
 	
 	public float getFloat( String key, float defValue )
 	{	
 		if( m_SPref != null)return m_SPref.getFloat( key, defValue );
 		
 		printf("getFloat", key );
 		return 0.0f;
 	}
 	 	
 	public boolean getBoolean( String key, boolean defValue)
 	{	
 		if( m_SPref != null)return m_SPref.getBoolean( key, defValue );
 		
 		printf("getBoolean", key );
 		return false;
 	}
 	
 	/**
 	 * Logs the failing call, file and key only when Kernel.GetDebug() is true; otherwise failures
 	 * pass silently.
 	 */
 	public void printf(String funname, String key )
 	{
 		if(Kernel.GetDebug())OG_LOG.e("SimpleStore "+funname+" Failed, filename = " + m_filename + "  Key = " + key );
 	}
 	
 	/**
 	 * After ClearPrefData the name is "", so only an empty string matches.
 	 */
 	public boolean EqualsHandFileName(String _filename)
 	{
 		return (m_filename.equals( _filename));
 	}
}
