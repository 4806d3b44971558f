/*
 * Caches SpriteX objects in a map keyed by an alias. LoadSpx takes the alias from the file name
 * without its extension and skips names already present, while AddSpx overwrites an existing alias
 * with only a warning. LoadSpxForDir and RemoveSpxForDir list an asset directory through the
 * activity's asset manager and handle each entry containing a dot, deriving names the same way.
 */
package com.og.Kernel;

import com.og.DataTool.OG_LOG;
import com.og.spx.SpriteX;

import java.io.IOException;
import java.util.HashMap;

//Spx文件管理器
public class SpxManager {
	// m_MapSpx 保存所有的SpX对象。
	protected HashMap<String, SpriteX> m_MapSpx = new HashMap<String, SpriteX>(50);
		
		/**
		 * 将Spx保存在Map中，供程序使用。
		 * @param _obj Spx对象指针。
		 * @param _spxName Spx的别名。如果已经有相同的别名spx，那么警告。
		 * @return 返回是否成功。（当_spxName为空时才失败）。
		 */
		public boolean AddSpx( SpriteX _obj, String _spxName) {
			
			// An empty alias is rejected; a null alias throws NullPointerException here.
			if(_spxName.equals(""))
			{
				return false;
			}
			if(m_MapSpx.containsKey(_spxName))
			{
				OG_LOG.w("m_MapSpx _spxName: "+_spxName+" already exist!!!!");
			}
			
			m_MapSpx.put(_spxName,_obj);
			return true;
		}
		
		/**
		 * 取得已经保存的SPX
		 * @param _spxName Spx的别名。如果相同的别名的spx不存在，那么返回NULL。
		 * @return 返回对应别名的SPX。
		 */
		public SpriteX GetSpx(String _spxName)
		{
			SpriteX _obj = null;
			
			// Null is returned both for a missing alias and for one mapped to null; only the
			// second case is logged.
			if (m_MapSpx.containsKey(_spxName)) {
				_obj = m_MapSpx.get(_spxName);
				if (_obj != null) {
					return _obj;
				}
				else
				{
					OG_LOG.e("not found CustomName:" + _spxName);
					_obj = null;
				}
			}
			
			return _obj;
		}
		
		/**
		 * 删除Spx
		 * @param _spxName Spx的别名。。如果相同的别名的spx不存在，不进行任何操作。
		 */
		public void RemoveSpx(String _spxName)
		{
			if(m_MapSpx.containsKey(_spxName))
			{
				SpriteX _obj = m_MapSpx.get(_spxName);
				
				// An alias mapped to null is left in the map.
				if(_obj!=null)
				{
					m_MapSpx.remove(_spxName);
				}
			}
		}
		
		/**
		 * 删除整个路径下所有Spx
		 * @param path 路径
		 */
		public void RemoveSpxForDir(String path){
			if(path.equals(""))
			{
				return;
			}
			String tmp[] = null;
			try {
				tmp = Kernel.GetActivity().getAssets().list(path);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			String strSpxpath,SpxName;
			for(int i =0 ;i<tmp.length;i++){
				if(tmp[i].indexOf(".")!=-1){
					strSpxpath =path+"/"+tmp[i];
					// The name is the listed entry with everything from its last dot removed, so
					// hero.spx becomes hero and a.b.spx becomes a.b.
					SpxName = strSpxpath.substring(strSpxpath.lastIndexOf("/")+1);
					SpxName = SpxName.substring(0,SpxName.lastIndexOf("."));
					RemoveSpx(SpxName);
				}
			}
		}
		
		/**
		 * 读取单个Spx，存入Map里供程序调用。
		 * @param path -- Spx的路径。
		 */
		public void LoadSpx(String path){
			// A path whose file name has no dot makes lastIndexOf return -1 and substring throw
			// StringIndexOutOfBoundsException.
			String SpxName = path.substring(path.lastIndexOf("/")+1);
			SpxName = SpxName.substring(0,SpxName.lastIndexOf("."));
			if(m_MapSpx.containsKey(SpxName))
			{
				OG_LOG.w("LoadSpx Failed, path="+path+" already exist!!!!");
				return;
			}
			SpriteX _spx = new SpriteX(path);
			if(_spx!=null){
				AddSpx(_spx, SpxName);
				OG_LOG.v("LoadSpxForDir  <"+SpxName+"> Succeed");
			}
		}
		
		
		/**
		 * 读取整个路径下的所有Spx
		 * @param path 路径
		 */
		public void LoadSpxForDir(String path){
			if(path.equals(""))
			{
				return;
			}
			String tmp[] = null;
			try {
				tmp = Kernel.GetActivity().getAssets().list(path);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			for(int i =0 ;i<tmp.length;i++){
				if(tmp[i].indexOf(".")!=-1){
					LoadSpx(path+"/"+tmp[i]);
				}
				
			}
			
		}
		
		
}
