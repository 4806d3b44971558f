/*
 * Persists one completion flag per guide in a key-value store, so a guide that was played is not
 * offered again. GetStoreGuideState reads a flag and ModifiyStoreGuideState writes one. Both open
 * the store on first use and then reuse it through m_SimpleStoreGuid.
 */
package com.og.Guide;

import com.og.Kernel.Kernel;
import com.og.Store.SimpleStore;

public class GuideRecord {
	protected SimpleStore m_SimpleStoreGuid = null;
	protected final String StrGuidLogin_Record = "StrGuidLogin_Record";
	
	public GuideRecord(){
		
	}
	
	//false 需要播放该引导  true 已经玩过该引导
	public boolean GetStoreGuideState(String _strKeyValue){
		boolean _ret = false;
		
		// In guide debug mode every guide reads as not yet played, so all of them replay.
		if(Kernel.GetDebugGuide())
		{
			return _ret;
		}
		
		// An empty key, or a store that cannot be opened, counts as already played, so that guide
		// never starts.
		if(_strKeyValue.equals(""))
		{
			_ret = true ;
		}
		else
		{
			if(m_SimpleStoreGuid == null)
			{
				m_SimpleStoreGuid = Kernel.OpenStore(StrGuidLogin_Record);
			}
			
			if(m_SimpleStoreGuid == null)
			{
				_ret = true ;
			}
			else
			{
				boolean IsDoEd = m_SimpleStoreGuid.getBoolean(_strKeyValue, false);
				if(IsDoEd == false)
				{
					// An unseen key is written back as false, which leaves an explicit entry in
					// the store.
					m_SimpleStoreGuid.fastPutBoolean(_strKeyValue, false);
				}
				else
				{
					_ret = true;
				}
			}
		}
		
		return _ret;
	}
	//修改状态   true  没玩过改成玩过  false 没玩过改成没玩过  
	public boolean ModifiyStoreGuideState(String _strKeyValue, boolean _state){
		boolean _ret = false;
		
		// Debug mode reports success without writing, so stored progress is left untouched.
		if(Kernel.GetDebugGuide())
		{
			_ret = true;
		}
		else
		{
			if(_strKeyValue.equals(""))
			{
				
			}
			else
			{
				if(m_SimpleStoreGuid == null)
				{
					m_SimpleStoreGuid = Kernel.OpenStore(StrGuidLogin_Record);
				}
				
				if(m_SimpleStoreGuid != null)
				{
					_ret = m_SimpleStoreGuid.fastPutBoolean(_strKeyValue, _state);
				}
			}
		}
		
		return _ret;
	}
}
