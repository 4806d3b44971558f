/*
 * Gathers the engine's managers as static fields, built once when the class is first used, and
 * exposes static methods that forward to them or to static state kept on OGMainActivity,
 * VersionListener and EngineVersionsListener. Apart from a few small checks, the methods only
 * delegate; GetMouseXY fills a shared point. The fields start in source order, which matters for
 * the scene manager because it is built through the window manager. The activity and GL fields
 * start null and must be set from outside before code that reads them runs, such as Imageset,
 * which opens assets through GetActivity and deletes textures through GL.
 */
package com.og.Kernel;

import android.graphics.PointF;
import android.graphics.RectF;

import com.og.DataTool.Tools;
import com.og.DataTool.TouchInfo;
import com.og.DataTool.VersionListener;
import com.og.EngineVersions.EngineVersionsListener;
import com.og.Guide.ObjGuideMgr;
import com.og.Store.SimpleStore;
import com.og.XmlParse.XmlParser;
import com.og.XmlParse.XmlParserMgr;
import com.og.spx.SpriteX;

import javax.microedition.khronos.opengles.GL10;

/**
 *        内核Class
 *          管理Kernel内所有管理器
 * Description:
 *     内核，图片、场景、等等   详细见 该类下面的各管理器
 */
public class Kernel
{
    /**
     * Each manager is a single shared instance; no method here replaces or resets them.
     */
    protected static OGFrameMgr   frameMgr    = new OGFrameMgr();
    protected static OGImageMgr   imgMgr      = new OGImageMgr();
    protected static OGTimerMgr   timerMgr    = new OGTimerMgr();
    protected static OGWindowMgr  winMgr      = new OGWindowMgr();
    /**
     * Depends on winMgr, declared just above, already being built: the new scene manager is added
     * as a window, and the handle AddWindow returns is used to fetch it back and cast it to
     * OGSceneMgr. This field must stay below winMgr.
     */
    protected static OGSceneMgr   sceneMgr    = (OGSceneMgr) winMgr.getWindow( winMgr.AddWindow(new OGSceneMgr()));
    protected static OGComboActionMgr  cactMgr = new OGComboActionMgr();
    protected static SpxManager       spxMgr    = new SpxManager();
    protected static XmlParserMgr     xmlMgr   = new XmlParserMgr();
    protected static ObjectMgr        objectMgr = new ObjectMgr();
    /**
     * Every guide method at the end of the class forwards to this one instance.
     */
    protected static ObjGuideMgr objGuidMgr = new ObjGuideMgr();

    /** 游戏主Activity */
    protected static OGMainActivity m_MainActivity = null;
    /** 文字管理器 */
    protected static OGTextMgr textMgr   = OGTextMgr.GetSingleton();
    /** 重要！！！！ 全局音乐管理器 */
    public  static GameAudio gameAudio  = GameAudio.GetSingleton();
    /** OpenGL 绘图对象  */
    public  static GL10   GL     = null;
    /** 消息管理器 */
    static MsgHandler handler = new MsgHandler();
    /** 屏幕坐标 */
    static PointF _MousePointFInfo = new PointF(0, 0);

    /* 消息传递 */
    public static void SendMessage (String msg)
    {
        handler.SendMessage(msg);
    }

    /**
     * The getters hand out the shared instances themselves, so changes made through them are seen
     * by every other user of Kernel.
     */
    public static OGFrameMgr GetFrameMgr()      {return frameMgr;}
    public static OGImageMgr GetImageMgr()      {return imgMgr;}
    public static OGTimerMgr GetTimerMgr()      { return timerMgr;};
    public static OGWindowMgr GetWindowMgr()    {return winMgr;};
    public static OGSceneMgr GetSceneMgr()      {return sceneMgr;};
    public static OGTextMgr GetTextMgr()        {return textMgr;};
    public static OGComboActionMgr GetComboActionMgr()      {return cactMgr;};
    public static SpxManager GetSpxMgr()        {return spxMgr;};
    /**
     * Returns the same object as the public gameAudio field.
     */
    public static GameAudio GetGameAudioMgr()   {return gameAudio;}
    
    /* SoundPool */
    public static void SetOpenSoundSfx(boolean _state){ gameAudio.SetOpenSoundSfx(_state);};
    /**
     * The sound on/off flags live in GameAudio; these four methods only pass them through.
     */
    public static boolean GetOpenSoundSfx(){ return gameAudio.GetOpenSoundSfx();};
    /* MediaPlayer */
    public static void SetOpenMediaPlayer(boolean _state){ gameAudio.SetOpenMediaPlayer(_state);};
    public static boolean GetOpenMediaPlayer(){ return gameAudio.GetOpenMediaPlayer();};
    
    /**
     * Until this is called GetActivity returns null, so anything that reads assets through it,
     * like Imageset's XML loader, has to run after SetActivity.
     */
    public static void SetActivity( OGMainActivity _Activity){m_MainActivity = _Activity;};
    public static OGMainActivity GetActivity()  {return m_MainActivity;};
    /**
     * The renderer is not held here; each call asks OGGLRender for its singleton.
     */
    public static OGGLRender Render(){ return OGGLRender.getSingleton();};
    
    /* =图片操作= */
    public static Image LoadImage(String path) 
    {
        return imgMgr.LoadImage(path);
    }

	/**
	 * 导入路径下的所有图片资源
	 * @param path 相对于assets
	 */
	public static void LoadImageForDir(String path)
	{
		imgMgr.LoadImageForDir(path);
	}

    public static Image GetImage(String name)
    {
        return imgMgr.GetImage(name);
    }
    /**
     * An empty name is ignored; a null name throws NullPointerException from equals before the
     * manager is reached.
     */
    public static void DelImage(String name)
    { if(!name.equals("")) imgMgr.DeleteImageset(name); }

	/**
	 * 删除路径下的图片集
	 * @param path
	 */
	public static void DelImageForDir(String path)
	{
		imgMgr.DeleteImagesetForDir(path);
	}
    
    /* =场景操作= */
    /**
     *         加入场景
     * @param handle    场景handle 
     * @param isInit    初始加载场景
     */
    public static void AddScene(int handle,boolean isInit){ sceneMgr.AddScene( handle, isInit ); }
    /**
     *         加入场景
     * @param scene     场景对象 
     * @param isInit    初始加载场景
     */
    public static void AddScene(Scene scene, boolean isInit){ sceneMgr.AddScene(scene, isInit); };
    /**
     * Scenes can be looked up by name or by the int handle they were added with.
     */
    public static Scene GetScene(String name)    {return sceneMgr.GetScene(name);};
    public static Scene GetScene(int handle)     {return sceneMgr.GetScene(handle);};
    public static int GetSceneCount(){return sceneMgr.GetSceneCount();};
    public static Scene GetCurrentScene(){ return sceneMgr.GetCurrentScene();};
    public static void SetCurScene(int _handle){sceneMgr.SetCurScene(_handle);};
    public static Scene GetLastScene(){ return sceneMgr.GetLastScene();};//返回前一个场景
    public static void SetLastScene(int _handle){sceneMgr.SetLastScene(_handle);};//设置前一个场景
    /* 将场景删除 */
    public static void removeScene(int handle)   {sceneMgr.removeScene(handle);};
    /**
     * Unlike the int overload, this one is an instance method, so it needs a Kernel object to be
     * called.
     */
    public void  removeScene(String name)  {sceneMgr.removeScene(name);};

	/** 获得屏幕大小 */
    public static float GetScreenWidth(){		return OGMainActivity.GetScreenWidth();};
    /**
     * Both screen dimensions are read from OGMainActivity's static methods on each call.
     */
    public static float GetScreenHeight(){ 		return OGMainActivity.GetScreenHeight();};

	/* =鼠标坐标= */
    /** 获取触屏信息 */
    public static TouchInfo GetTouchInfo(){return OGMainActivity.GetTouchInfo();};
    /** 获取触屏信息Ary */
    public static TouchInfo[] GetTouchInfoAry(){return OGMainActivity.GetTouchInfoAry();};
    /**
     * Reads the current touch info on every call; nothing is cached here.
     */
    public static float GetMouseX(){ return OGMainActivity.GetTouchInfo().x; };
    public static float GetMouseY(){ return OGMainActivity.GetTouchInfo().y; };
    /**
     * Returns the one shared _MousePointFInfo, overwritten on each call, so a caller that keeps
     * the point past the next call must copy it. X and Y come from two separate reads of the touch
     * info.
     */
    public static PointF GetMouseXY(){ 
    	_MousePointFInfo.set(GetMouseX(), GetMouseY());
    	return _MousePointFInfo; 
    };
    
    /* =调试相关= */
    /** 设置测试模式 */
    public static void SetDebug(boolean _debug) {OGMainActivity.SetDebug(_debug);};
    /** 获取测试模式 */
    public static boolean GetDebug(){return OGMainActivity.GetDebug();};

	/** 获取是否显示Log信息 */
	public static boolean GetIsShowLog(){return OGMainActivity.GetIsShowLog();};
    
    /**
	 * 设置为商业版（参数不起作用，始终设为 true）
     * @param _isBusinesSversions 是否是商业版
     */
    public static void SetIsBusinessVersions(boolean _isBusinesSversions){ OGMainActivity.SetIsBusinessVersions(true);};
    /** 获取是否是商业版 */
    public static boolean GetIsBusinessVersions(){return OGMainActivity.GetIsBusinessVersions(); };
    
    /** 设置是否启动Pay的SDK */
    public static void SetIsPaySDKVersions(boolean _bIsPaySDKVersions){OGMainActivity.SetIsPaySDKVersions(_bIsPaySDKVersions);};
    /** 获得是否启动Pay的SDK */
    public static boolean GetIsPaySDKVersions(){return OGMainActivity.GetIsPaySDKVersions();};

    /* =SPX动画管理= */
    public static SpriteX GetSpx(String _spxName){ return spxMgr.GetSpx(_spxName); };
    /**
     * Spx animations are loaded, fetched and removed by name or by asset directory in SpxManager;
     * these methods add nothing of their own.
     */
    public static void RemoveSpx(String _spxName){ spxMgr.RemoveSpx(_spxName);};
    public static void RemoveSpxForDir(String path)
    {
        spxMgr.RemoveSpxForDir(path);
    }
    public static void LoadSpx(String path)
    {
        spxMgr.LoadSpx(path);
    }

    /** 取相对assert下的路径 */
    public static void LoadSpxForDir(String path)
    {
    	spxMgr.LoadSpxForDir(path);
    }
    
    /* =XML解析管理器= */
    public static void LoadXml(String path){ xmlMgr.LoadXml(path);};
    /**
     * XML files go through XmlParserMgr the same way, including reload and the debug flag.
     */
    public static void LoadXmlForDir(String path){ xmlMgr.LoadXmlForDir(path);};
    public static void ReLoadXml(String path) { xmlMgr.ReLoadXml(path);};
    public static XmlParser GetXml(String _xmlName){ return xmlMgr.GetXml(_xmlName);};
    public static boolean EqualsXmlFileName(String _xmlName){ return xmlMgr.EqualsXmlFileName(_xmlName);};
    public static void RemoveXml(String _xmlName){ xmlMgr.RemoveXml(_xmlName);};
    public static void SetDebugXml(boolean _bDebugXml) {xmlMgr.SetDebugXml(_bDebugXml);};
    public static boolean GetDebugXml() { return xmlMgr.GetDebugXml();};
    
    /* 取窗口 */
    public static OGWindow getWindow(String _customName) {return winMgr.getWindow(_customName);};
    /**
     * Windows are looked up and removed either by custom name or by the int handle the window
     * manager assigned.
     */
    public static OGWindow getWindow(int handle)       {return winMgr.getWindow(handle);};
    
    /* 删除窗口 */
    public static void removeWindow(String _customName){winMgr.removeWindow(_customName);};
    public static void removeWindow(int handle){winMgr.removeWindow(handle);};

    /* =对象模板管理器= */
    public static boolean AddObject(ObjectBase _obj, String _customName){return objectMgr.AddObject(_obj, _customName); };
    /**
     * Object templates are stored under a custom name; AddObject passes back the manager's boolean
     * result.
     */
    public static ObjectBase GetObject(String _customName) {return objectMgr.GetObject(_customName);};
    public static void RemoveObject(String _customName) {objectMgr.RemoveObject(_customName); };

    /* =打开一个文件= */
    public static SimpleStore OpenStore(String fileName) {return new SimpleStore(fileName);};

	/**
	 * 获得坐标
	 */
	public static PointF DebugPointF()   {	return Tools.DebugPointF();}

    /* =取系统当前时间= */
    public static long GetSysTimeMillis(){return System.currentTimeMillis();};
    /**
     * The scene-switch loading flag is stored on OGMainActivity, not here.
     */
    public static void SetSwitchSceneLoad(boolean _ParamBoolean){OGMainActivity.SetSwitchSceneLoad(_ParamBoolean);}
    public static boolean GetSwitchSceneLoad(){ return OGMainActivity.GetSwitchSceneLoad();};
    
    /* =设置、取可测试的版本参数= */
    public static void SetVersionIndateValue(int paramInt){VersionListener.SetVersionIndateValue(paramInt);}
    /**
     * The value is kept by VersionListener; the setter takes an int while the getter returns a
     * boolean, and that conversion is done there.
     */
    public static boolean GetVersionIndateValue(){return VersionListener.GetVersionIndateValue(); };
    
    /* =设置、取不同引擎下的版本参数= */
    /**
     * Description: 设置引擎类型
     * @param param 引擎类型
     */
    public static void SetEngineVersions(int param){ EngineVersionsListener.SetEngineVersions(param); };
    /**
     * Description: 返回引擎类型
     * @return 引擎类型
     */
    public static int GetEngineVersions(){ return EngineVersionsListener.GetEngineVersions(); };

    /** 获取引导对象是否可以编辑
     * @return 引导状态
     */
    public static boolean GetGuideState() {
        // Guide state, lookups and stored flags all come from the one ObjGuideMgr instance.
        return objGuidMgr.GetGuideState();
    }

    /**
     * @param _customName 引导的key值
     * @return 是否存在key值对应的引导对象
     */
    public static boolean FindGuide(String _customName){
        return objGuidMgr.FindGuide(_customName);
    }

    /**
     * 用来判断引导对象是否被编辑过
     * @param _customName  引导对象的key值
     * @return 是否编辑过
     */
    public static boolean GetStoreGuideState(String _customName){
        return objGuidMgr.GetStoreGuideState(_customName);
    }

    /**添加objGuid对象，增加引导功能
     * @param _strWinName  要加引导的父窗口名称
     * @param _customName  引导对象的key值
     * @return  成功or失败
     */
    public static boolean AddGuide(String _strWinName, String _customName){
        // A guide can be attached to a window by its name, by its handle, or to a screen
        // rectangle; each overload returns the manager's success flag.
        return objGuidMgr.AddGuide(_strWinName, _customName);
    }

    /**添加objGuid对象，增加引导功能
     * @param  nHandle  要加引导的父窗口的handle
     * @param _customName  引导对象的key值
     * @return  成功or失败
     */
    public static boolean AddGuide(int nHandle, String _customName){
        return objGuidMgr.AddGuide(nHandle, _customName);
    }

    /** 添加ObjGuide对象，实时根据所需矩形区域绘制引导效果
     * @param _rectf 所需的矩形区域（归属于screen）
     * @param _customName 引导对象的key值
     * @return 引导对象的创建，成功or失败
     */
    public static boolean AddGuide(RectF _rectf, String _customName){
        return objGuidMgr.AddGuide(_rectf, _customName);
    }

    /**
     * @param _customName 引导的key值
     * @param nDirection  引导方向
     * @return 是否成功启动引导
     */
    public static boolean StartGuide(String _customName, int nDirection){
        return objGuidMgr.StartGuide(_customName, nDirection);
    }

    /**
     * 关闭引导
     */
    public static void StopGuide(){
        objGuidMgr.StopGuide();
    }

    /** 判断坐标点是否与引导区域相交
     * @param xpos 坐标x
     * @param ypos 坐标y
     * @return  只要有一个相交，则返回true，否则返回false
     */
    public static boolean IntersectGuidePro(float xpos, float ypos){
        return objGuidMgr.IntersectGuidePro(xpos, ypos);
    }

    /**取当前Guid的作用区域
     * @return  当前guid作用区域的矩形
     */
    public static RectF GetGuideRectF(){
        return objGuidMgr.GetGuideRectF();
    }

    /** 设置登录引导模式
     * @param _state 是否开启
     */
    public static void SetLoginGuideModle(boolean _state) {
        objGuidMgr.SetLoginGuideModle(_state);
    }

    /** 获取登录引导模式
     * @return 是否开启
     */
    public static boolean GetLoginGuideModle() {
        return objGuidMgr.GetLoginGuideModle();
    }

    /** 设置是否调试guid
     * @param _state 是否调试
     */
    public static void SetDebugGuide(boolean _state) {
        objGuidMgr.SetDebugGuide(_state);
    }

    /**
     * @return 是否调试guid
     */
    public static boolean GetDebugGuide() {
       return objGuidMgr.GetDebugGuide();
    }

    /** 当前正在运行的引导的key值
     * @return  当前运行中的custom名称
     */
    public static String GetCurGuideCustomName(){
        return objGuidMgr.GetCurGuideCustomName();
    }

    /** 获取当前引导框的移动方向
     * @return 返回移动方向
     */
    public static int GetGuideDirection(){return objGuidMgr.GetGuideDirection();}

    /** 当此引导项被编辑后，调用该函数，把此状态存储
     * @param _strKeyValue 引导项的Key名
     * @param _state 引导项的是否被处理过（true：被处理过）
     * @return 是否存储成功
     */
    public static boolean setGuideStoreState(String _strKeyValue, boolean _state) {
        return objGuidMgr.setGuideStoreState(_strKeyValue, _state);
    }
}
