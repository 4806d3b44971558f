/*
 * Abstract contract for the engine's central services. It covers rendering, screen and touch
 * input, and loading and lookup of images, sprites and XML by name. It also covers scene and
 * object registration, persistent stores, windows, the shared managers, and global switches for
 * debug, sound and music. Every method is abstract, so a subclass has to supply all of them.
 */
package com.og.Kernel;

import android.graphics.PointF;

import com.og.DataTool.TouchInfo;
import com.og.Store.SimpleStore;
import com.og.XmlParse.XmlParser;
import com.og.spx.SpriteX;

abstract class AbstractKernel {
	
	public abstract OGGLRender   Render();
	
	//取得屏幕宽度
	public abstract float  GetScreenWidth();
	//取得屏幕高度
	public abstract float  GetScreenHeight();
	//取得鼠标x坐标
	public abstract float  GetMouseX();
	//取得鼠标y坐标
	public abstract float  GetMouseY();
	//取得鼠标x和y坐标
	public abstract PointF GetMouseXY();
	//取得调试点坐标
	public abstract PointF DebugPointF();
	//取得节点点坐标
	public abstract TouchInfo  GetTouchInfo();
	//取得节点点坐标合集
	public abstract TouchInfo[] GetTouchInfoAry();
	
	/**
	 * Each kind of resource has a loader for a whole directory alongside the loader for a single
	 * file.
	 */
	public abstract void LoadImageForDir( String dirName);
	//载入并返回图片
	public abstract Image  LoadImage(String imgName);
	//取得图片
	public abstract Image GetImage(String imageName);
	//删除图片
	public abstract void DelImage(String imageName);
	//删除图片
	public abstract void DelImage(Image image);
	
	public abstract Scene GetCurrentScene();
	public abstract Scene GetLastScene();
	public abstract int GetSceneCount();
	
	/**
	 * Scenes are added by id or as an object, each with a lock flag, and removed by id or by name.
	 */
	public abstract void  AddScene( int sceneId,boolean isLock);
	public abstract void  SetCurScene(int id);
	public abstract void  SetLastScene(int id);
	public abstract void  removeScene(int id);
	public abstract void  removeScene(String name);
	public abstract void  AddScene(Scene scene,boolean isLock);
	public abstract Scene GetScene(String name);
	
	public abstract boolean AddObject( ObjectBase object,
			 String currSceneName );
	
	public abstract ObjectBase GetObject(String name);
	
	public abstract void RemoveObject(String name);
	
	//载入SpriteX对象
	public abstract void LoadSpx(String fileName);
	public abstract void LoadSpxForDir( String dirName);
	
	//删除SpriteX对象
	public abstract void RemoveSpx(String fileName);
	
	//取得SpriteX对象
	public abstract SpriteX GetSpx(String fileName);
	
	public abstract void LoadXmlForDir( String fileName);

	public abstract XmlParser GetXml(String fileName);
	//重新载入xml
	public abstract void ReLoadXml(String fileName);
	//载入xml
	public abstract void LoadXml(String fileName);
	//清除xml
	public abstract void RemoveXml(String fileName);

	public abstract SpxManager GetSpxMgr();
	
	/**
	 * Opens a store by group name. GuideRecord calls a same-named Kernel method and treats a null
	 * result as storage being unavailable.
	 */
	public abstract SimpleStore OpenStore(String groupName);

	public abstract void SendMessage(String msg);

	/**
	 * Windows are looked up by numeric id or by name. ObjGuideMgr calls same-named Kernel lookups
	 * and skips a null result.
	 */
	public abstract OGWindow getWindow(int id);

	public abstract OGWindow getWindow(String name);

	/**
	 * Accessors for the shared managers. ControlAction uses the combo-action and scene managers to
	 * build and register animations.
	 */
	public abstract OGWindowMgr GetWindowMgr();
	public abstract OGSceneMgr GetSceneMgr();
	public abstract OGComboActionMgr GetComboActionMgr();
	public abstract OGImageMgr GetImageMgr();

	public abstract void removeWindow(int id);

	public abstract void removeWindow(String name);

	public abstract OGFrameMgr GetFrameMgr();
	
	public abstract boolean GetIsShowLog();
	//获取系统启动毫秒数
	public abstract long GetSysTimeMillis();
	
	public abstract void SetDebug(boolean a);
	
	public abstract boolean GetDebug();
	
	public abstract void SetDebugXml(boolean bValue);
	
	public abstract boolean GetDebugXml();
	
	public abstract OGTextMgr GetTextMgr();
	
	//获取是否是商业版
	public abstract boolean GetIsBusinessVersions();
	
	public abstract void SetIsBusinessVersions(boolean a);
	//获取一个xml配置字串，是否与本文件名相等
	public abstract boolean EqualsXmlFileName(String fileName);
	
	public abstract void SetActivity(OGMainActivity mainActivity);
	
	public abstract OGMainActivity GetActivity();
	
	public abstract OGTimerMgr	GetTimerMgr();
	
	public abstract boolean GetOpenSoundSfx(); //获取声音播放开关
	public abstract void SetOpenSoundSfx(boolean b); //设置声音播放开关

	public abstract boolean GetOpenMediaPlayer(); //获取音乐播放开关
	public abstract void SetOpenMediaPlayer(boolean b); //设置音乐播放开关
	
	public abstract GameAudio GetGameAudioMgr();
	
	public abstract boolean GetSwitchSceneLoad();
	public abstract void SetSwitchSceneLoad(boolean b);
	
}
