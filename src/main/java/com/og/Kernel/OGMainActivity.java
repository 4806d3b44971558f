/*
 * Base activity for an OpenGL game: it hosts a GLSurfaceView rendered by itself, lays a banner ad
 * layout over it, and runs the frame loop (timing, scene-manager update and render, subclass
 * hooks, debug overlay, frame pacing). Touch and key input goes first to the Kernel scene manager,
 * then to overridable subclass hooks. All of this shares the static design resolution, the scale
 * factors and a ten-slot touch array. Order matters: onCreate calls init() before any view or
 * Kernel setup, onSurfaceCreated calls main() only on the first surface, and onSurfaceChanged must
 * set the touch scales before touches map to design coordinates.
 */
package com.og.Kernel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Dorrabex.ZomRise.DataLoad.SceneLoading;
import com.Dorrabex.ZomRise.DataLoad.SceneLogo;
import com.Dorrabex.ZomRise.DataLoad.SceneSwitchingLoading;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.og.DataTool.Colour;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.TouchInfo;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;

public abstract class OGMainActivity extends Activity implements GLSurfaceView.Renderer, View.OnTouchListener
{
	//admob广告位ID
	private static final String admobID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Real display size in pixels, cached by initAdmob from the display metrics and used only to
     * place the banner.
     */
    private static int SCREEN_WIDTH=0;
    private static int SCREEN_HEIGHT=0;
    /**
     * Banner size in pixels, 320x50 dp times density; for example, density 2.0 gives 640x100.
     */
    private static int adsWidth=0;
    private static int adsHeight=0;
    private static float density=0;
    private AdView mAdView = null;
    /**
     * Latest instance, set first in onCreate, so the static hideAdmob/showAdmob can reach the UI
     * thread; null until then.
     */
    private static OGMainActivity _this = null;
    GLSurfaceView glView;
    /**
     * Holds the LinearLayout that wraps the banner, not the AdView itself; set by initAdmob and
     * added to the content in onCreate.
     */
    public static View adView = null;
	
	/**
	 * Dialog registry indexed by the id that AddAndroidDialog assigns; 20 is only the initial
	 * capacity, and the vector grows.
	 */
	static Vector<AndroidDialog> anroidDialog = new  Vector<AndroidDialog>(20);
	
	/**
	 * Design resolution that all game and touch coordinates use; defaults to 800x480 and is
	 * changed by SetSize.
	 */
	protected static float m_fScreenWidth = 800.0f;
	protected  static float m_fScreenHeight = 480.0f;
	 
	public static float m_fScrnWidth;
	public static float m_fScrnHeight;
	/**
	 * Surface size divided by design size; a 1600-pixel-wide surface over the 800 design width
	 * gives 2.0.
	 */
	public static float m_fWidthScale;//横向比例
	public static float m_fHeightScale;//纵向比例
	/**
	 * Inverse of the draw scales, turning raw touch pixels back into design coordinates.
	 */
	protected float m_fWidthTouchScale;//触摸屏横向比例
	protected float m_fHeightTouchScale;//触摸屏纵向比例
	
	/**
	 * time and temptime hold the start of consecutive frames, and runtime is their difference;
	 * runtime stays 0 until the second frame.
	 */
	static long time = 0;
	static long temptime = 0;
	static int runtime = 0;
	static boolean isShowFPS = true;
	/**
	 * One slot per pointer id, with state 0 down, 1 moving and 3 up.
	 */
	static TouchInfo[] uiTouchInfo;
	/**
	 * Lets onSurfaceCreated run main() and scene setup for the first surface only and call
	 * againLoad() for later ones.
	 */
	static boolean isInit = false;
	protected static boolean bBusinesSversions = true;
	protected static boolean m_bSwitchSceneLoad = false;
	
	protected static boolean m_bIsPaySDKVersions = false;//当前版本是否支付SDK版本
	
	/**
	 * 获取上一帧的耗时(毫秒)
	 * @return
	 */
	
	public static int lastTime()
	{
	   // Interval between the starts of the last two frames, measured in onDrawFrame.
	   return runtime;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		_this = this;
		// Subclass init runs before Kernel.SetActivity and before any view exists, so it cannot
		// use glView or Kernel.GetActivity() yet.
		init();

		// Must come before setContentView below, because Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		glView = new GLSurfaceView(this);
		// This activity is its own renderer, so onSurfaceCreated, onSurfaceChanged and onDrawFrame
		// run on the GL thread, not the UI thread.
		glView.setRenderer(this);
		glView.setOnTouchListener(this);
		
		Kernel.SetActivity(this);
		// The same state is set again in onResume.
		Kernel.GetSceneMgr().set_state(1); 
		
		// All ten slots start released (state 3), so DrawCrossGrid draws nothing until a finger
		// goes down; pointer ids from MotionEvent index this array directly.
		uiTouchInfo = new TouchInfo[10];
		
		for (int i = 0; i < 10; i++)
		{
			uiTouchInfo[i] = new TouchInfo();
			uiTouchInfo[i].id = i;
			uiTouchInfo[i].state = 3; // 3: 抬起
		}
		
		// Seeds the timer manager's clock so the first frame measures from creation.
		Kernel.GetTimerMgr().nlstTime =Kernel.GetSysTimeMillis();
		
		//创建一个admob显示对象
		
		initAdmob();
		RelativeLayout relativeLayout=new RelativeLayout(this);
        // The GL view is added before the ad layout, so the banner is drawn over the game.
        relativeLayout.addView(glView); 
        relativeLayout.addView(adView);
        setContentView(relativeLayout);
		startService(new Intent(this, GameService.class));
		
	}
	private void initAdmob()
	{
		DisplayMetrics dm = new DisplayMetrics();   
		getWindowManager().getDefaultDisplay().getMetrics(dm);
        SCREEN_WIDTH=dm.widthPixels;
        SCREEN_HEIGHT=dm.heightPixels;
        density=dm.density;
        adsWidth=(int)(320*dm.density);
        adsHeight=(int)(50*dm.density);
		LinearLayout adLayout=new LinearLayout(this);
		adLayout.setOrientation(LinearLayout.HORIZONTAL);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(admobID);
        mAdView.setAdSize(AdSize.BANNER);
         
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
         
        LinearLayout.LayoutParams adParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        adLayout.addView(mAdView, adParam);
         
        // 广告条水平居中，贴底显示
        adLayout.setPadding((SCREEN_WIDTH-adsWidth)/2, SCREEN_HEIGHT-adsHeight, 0, 0);
        adView = adLayout;
	}
	/**
     * 控制admob 显示
     */
	public static void hideAdmob()
	{
		// View visibility may only change on the UI thread, and callers may be on the GL thread;
		// this needs onCreate to have set _this and adView.
		_this.runOnUiThread(new Runnable() 
        {  
	        @Override
	        public void run()
	        {  
	        	adView.setVisibility(View.INVISIBLE);  
	        } 
	    });  
	}
	public static void showAdmob()
	{
		_this.runOnUiThread(new Runnable() 
        {  
	        @Override
	        public void run()
	        {  
	        	adView.setVisibility(View.VISIBLE);  
	        } 
	    });  
	}
    
	
	@Override
	public void onDrawFrame(GL10 gl)
	{
		// The first frame only records its timestamp, so runtime keeps 0.
		if (time == 0) {
			time = Kernel.GetSysTimeMillis();
		}else{
			temptime = Kernel.GetSysTimeMillis();
			runtime = (int)(temptime - time);
			time = temptime;
		}

		 // st marks the start of this frame's work and is also published as the timer manager's
		 // current time.
		 st = Kernel.GetSysTimeMillis();
		 Kernel.GetTimerMgr().nlstTime = st;
		 
		////////////////////////////////////// User Data/////////////////////////
		 Kernel.GetSceneMgr().window_UpDate();
		 this.update();

		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		// Vertex and texture-coordinate arrays stay enabled for all drawing in this frame and are
		// disabled once it ends.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);//Enables the vertex array
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		Kernel.GetSceneMgr().window_render();
		this.render(Kernel.Render());

		// The debug overlay is drawn last so it sits above everything.
		DrawCrossGrid();
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		et = Kernel.GetSysTimeMillis();

		m_nFps++;
		// lastTime advances by exactly 1000 instead of jumping to et, so one-second windows stay
		// aligned; onResume resets it so a pause isn't counted as many elapsed seconds.
		if ((et - lastTime) >= 1000) 
		{
			lastTime += 1000;
			lastFPS = m_nFps;
			m_nFps = 0;
			if(isShowFPS)
			{
			   OG_LOG.v("FPS:" + lastFPS);
			}
		}
		
		en = Kernel.GetSysTimeMillis();

		// The sleep is the target period minus this frame's work minus the previous oversleep: at
		// 60 fps the period is 16.67 ms, so 10 ms of work and 2 ms of oversleep give 4.67,
		// truncated to 4 ms; a result of zero or less becomes 1 ms.
		sleepTime = (long) (d_sleepTime - (en - st) - OverTime);
		if(sleepTime<=0)
			sleepTime = 1;
	        
	   
		try {
	  		Thread.sleep(sleepTime);
	  		// Records how much longer the sleep lasted than requested, so the next frame's sleep
	  		// is shortened by that much.
	  		OverTime = (Kernel.GetSysTimeMillis() - en) - sleepTime;
	  	} catch (InterruptedException e) {
	  		e.printStackTrace();
	  	}
	    //////////////////////////////////////End Of UPDATE/////////////
	}
	
	/**
	 * For each pressed pointer in debug mode, draws a crosshair through the point and a circle of
	 * radius size*300; while a guide is active, also draws a rectangle over the guide area.
	 */
	public void DrawCrossGrid() 
	{
		if(this.GetDebug())
		{
				for(int i=0;i<10;i++)
				{
					if(uiTouchInfo[i].state!=3)
					{
						 
						final float x = uiTouchInfo[i].x;
						final float y = uiTouchInfo[i].y;
			
						Kernel.Render().drawLine(x, 0.0f, x, GetScreenHeight(), 1.0f, 0xffff0000);
						Kernel.Render().drawLine(0.0f, y, GetScreenWidth(), y, 1.0f, 0xffff0000);
			
						Kernel.Render().drawCircle(x, y, uiTouchInfo[i].size * 300, 30, 1.0f, 0xffffff00);
					}
				}
		}
		if(Kernel.GetDebugGuide())
		{
		     if(Kernel.GetGuideState())
			 {
		    	  final RectF _rect = Kernel.GetGuideRectF();
		    	  final float left = _rect.left;
		    	  final float top = _rect.top;
		    	  final float right = _rect.right;
		    	  final float bottom = _rect.bottom;
		    	  // A negative edge means there is no usable guide rectangle; returning here is
		    	  // safe because this is the last step.
		    	  if(left<0.0f||top<0.0f||right<0.0f||bottom<0.0f)
		    	      return ;
		    	  
		    	  // The corners are passed as top-left, top-right, bottom-left, bottom-right.
		    	  Kernel.Render().drawRect(left, top, right, top, left, bottom, right, bottom, 0x8f000000);
			 }
		}	
	}

	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		OG_LOG.v("Screen width:" + width + " height: " + height
				+ ".");

		
		m_fScrnWidth = (float)width;
		m_fScrnHeight = (float)height;
	
		
		// For a 1280x720 surface over the 800x480 design, the draw scales are 1.6 and 1.5 and the
		// touch scales 0.625 and 0.667, so a raw touch at x 640 becomes 400.
		this.m_fWidthScale = m_fScrnWidth / m_fScreenWidth;
		this.m_fHeightScale = m_fScrnHeight / m_fScreenHeight;
		
		this.m_fWidthTouchScale = 1.0f/this.m_fWidthScale;
		this.m_fHeightTouchScale = 1.0f/this.m_fHeightScale;
		
		// The renderer gets both the real and the design size.
		Kernel.Render().Changed(width, height,(int)m_fScreenWidth,(int)m_fScreenHeight);
	}

	int m_nFps = 0;
	int lastFPS = 0;

	long en = 0;
	long st = 0;
	long et = 0;
	long sleepTime = 0;
	long lastTime = 0;
	long OverTime = 0;

	/**
	 * The default 60 fps gives a target period of 16.67 ms per frame.
	 */
	int frameRate = 60;
	float d_sleepTime = 1000.0f / frameRate;
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		// Publishes the GL handle that SetBackgroundColour uses, so colour changes work only after
		// this runs.
		Kernel.GL = gl;
		OG_LOG.e("onSurfaceCreated(GL10 gl, EGLConfig config)");
		Kernel.Render().glCreated();
		// The first surface registers the three loading scenes and starts the logo scene; later
		// surfaces of the same activity call againLoad instead, because a recreated GL context has
		// lost its resources.
		if(!isInit)
		{
			new ControlAction();
			isInit = true;
			
			main();
			
			Kernel.AddScene(new SceneLogo(),true);
			Kernel.AddScene(new SceneLoading(),true);
			Kernel.AddScene(new SceneSwitchingLoading(),true);
			Kernel.GetScene("SceneLogo").Show(false);
		}
		else
		{
			againLoad();
		}
		
		
		// If Kernel reports false, onDestroy runs and exits the process.
		boolean _bLogin = Kernel.GetVersionIndateValue();
		if(!_bLogin)
		{
			onDestroy();
		}
	}

	@Override
	public void onPause()
	{
		// 暂停各个Scene
		OG_LOG.e("onPause");
		// Saves the current sound flags before muting, so onResume restores the prior choice
		// instead of forcing sound on.
		Kernel.GetSceneMgr().Hide(true);
		
		m_bPlaySfxState = Kernel.GetOpenSoundSfx();
		m_bPlayMediaState = Kernel.GetOpenMediaPlayer();
		Kernel.SetOpenSoundSfx(false);
		Kernel.SetOpenMediaPlayer(false);
		
		super.onPause();
		Pause();
	}

	@Override
	public void onResume()
	{
		// 回复各个Scene的播放声音
		OG_LOG.e("onResume");
		Kernel.GetSceneMgr().Show(true);
		Kernel.GetSceneMgr().set_state(1); 
		

		en = Kernel.GetSysTimeMillis();
		// Resetting lastTime keeps the FPS window from counting the paused span.
		lastTime = en;
		Kernel.SetOpenSoundSfx(m_bPlaySfxState);
		Kernel.SetOpenMediaPlayer(m_bPlayMediaState);
		
		super.onResume();
		Resume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// 结束进程
		OG_LOG.e("onDestroy");
		// Ends the whole process, so no static state here outlives the activity.
		System.exit(0);
	}

	public void setFps(int _fps)
	{
		frameRate = _fps;
		// For example, 30 fps gives a 33.33 ms period.
		d_sleepTime = 1000.0f / frameRate;
	}
	
	public void IsShowFps(boolean show)
	{
	  isShowFPS = show;
	  
	}
	

	/**
	 * Needs Kernel.GL, which onSurfaceCreated sets.
	 */
	public static void SetBackgroundColour(Colour colour) {
		Kernel.GL.glClearColor(colour.m_fRed, colour.m_fGreen, colour.m_fBlue,
				colour.m_fAlpha);
	}

	public static void SetBackgroundColour(int colour) {
		SetBackgroundColour(new Colour(colour));
	}

	public static void exit()
	{
		// finish leads to onDestroy, which exits the process.
		Kernel.GetActivity().finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// While a guide is active, keys reach neither the scenes, the subclass nor the default
		// activity handling.
		if(Kernel.GetGuideState())//指引不能按键
			return false;
				
		// The scene manager gets the key first, the subclass KeyDown only if the scene manager
		// didn't handle it, and the default activity behaviour only if neither did.
		if (!Kernel.GetSceneMgr().window_key_pressed(keyCode, event)
				&& !KeyDown(keyCode, event))
		{
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if(Kernel.GetGuideState())//指引不能按键
			return false;
		
		if (!Kernel.GetSceneMgr().window_key_released(keyCode, event)
				&& !KeyUp(keyCode, event))
		{
			return super.onKeyUp(keyCode, event);
		}
		return true;
	}

	/**
	 * Empty default hooks; render gets the Kernel renderer each frame after the scenes have drawn.
	 */
	public  void render(OGGLRender g)
	{
		
	}

	public  void update()
	{
		
	}

	public void Pause()
	{

	}

	public void Resume()
	{

	}

	/**
	 * init is called at the start of onCreate; main is called once, on the GL thread, when the
	 * first surface is created.
	 */
	public  abstract void init();

	public  abstract void main();

	/**
	 * Touch hooks run after both scene-manager calls; their return value is ignored.
	 */
	public boolean TouchDown(int id ,float x, float y)
	{

		return false;
	}

	public boolean TouchMove(int id ,float x, float y)
	{

		return false;
	}

	public boolean TouchUp(int id ,float x, float y)
	{

		return false;
	}

	public boolean KeyDown(int keyCode, KeyEvent event)
	{

		return false;
	}

	public boolean KeyUp(int keyCode, KeyEvent event)
	{

		return false;
	}
	
	public void againLoad() 
	{
	}

	public static float GetScreenWidth() {
		return m_fScreenWidth;
	}

	public static float GetScreenHeight() {
		return m_fScreenHeight;
	}

	public static TouchInfo GetTouchInfo()
	{
		// Returns the slot of pointer id 0.
		return uiTouchInfo[0];
	}
	
	public static TouchInfo[] GetTouchInfoAry()
	{
		return uiTouchInfo;
	}

	public static void SetDebug(boolean _debug) {
		Debug = _debug;
	}

	public static boolean GetDebug() {
		return Debug;
	}
	
	public static void SetIsShowFPS(boolean _isShowFPS) {
		isShowFPS = _isShowFPS;
	}
	
	public static boolean GetIsShowFPS() {
		return isShowFPS;
	}
	
	public static void SetIsShowLog(boolean _isShowLog) {
		isShowLog = _isShowLog;
	}
	
	public static boolean GetIsShowLog() {
		return isShowLog;
	}
	
	public static void SetIsBusinessVersions(boolean _isBusinesSversions)
	{
		bBusinesSversions = _isBusinesSversions;
	}
	
	public static boolean GetIsBusinessVersions()
	{
		return bBusinesSversions;
	}

	//设置是否支付SDk版本
	public static void SetIsPaySDKVersions(boolean _bIsPaySDKVersions)
	{
		m_bIsPaySDKVersions = _bIsPaySDKVersions;
	}
	
	//取当前是否支付SDK版本
	public static boolean GetIsPaySDKVersions()
	{
		return m_bIsPaySDKVersions;
	}
	
	/**
	 * Debug turns on the touch crosshair drawing in DrawCrossGrid.
	 */
	static protected boolean Debug = false;
	static protected boolean isShowLog = false;
	
	//暂停前的声音播放状态
	protected boolean m_bPlaySfxState = true;
	protected boolean m_bPlayMediaState = true;
	
	public static void SetSwitchSceneLoad(boolean _ParamBoolean)
	{
		m_bSwitchSceneLoad = _ParamBoolean;
	}
	
	public static boolean GetSwitchSceneLoad()
	{
		return m_bSwitchSceneLoad;
	}
	
	/**
	 * 以JSON返回设备ID和MAC地址
	 * @return
	 */
	public String getDeviceInfo(boolean isOpen) 
	{
		// Returns null when isOpen is false or any step throws; otherwise a JSON string with "mac"
		// and "device_id", where the device id falls back first to the MAC and then to ANDROID_ID
		// when empty.
		String string = null;
		if (isOpen) {
			try {
				JSONObject json = new JSONObject();
				TelephonyManager tm = (TelephonyManager) Kernel.GetActivity().getSystemService(Context.TELEPHONY_SERVICE);
				String device_id = tm.getDeviceId();
				WifiManager wifi = (WifiManager) Kernel.GetActivity().getSystemService(Context.WIFI_SERVICE);
				String mac = wifi.getConnectionInfo().getMacAddress();
				json.put("mac", mac);
				if(TextUtils.isEmpty(device_id)){
					device_id = mac;
				}
				if(TextUtils.isEmpty(device_id)){
					device_id = Settings.Secure.getString(Kernel.GetActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
				}
				json.put("device_id", device_id);
				Log.e("debug", "device_id = "+device_id+"   mac = "+mac);
				string = json.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return string;
	}
	
	public static void Dialog(int id) {

		// Posts the id to the main looper so showDialog runs on the UI thread whatever thread
		// calls this; each call makes a new Handler.
		Handler mHandler = new Handler(Looper.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				Kernel.GetActivity().showDialog(msg.what);
			}
		};
		Message msg = new Message();
		msg.what = id;
		mHandler.sendMessage(msg);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		// Activity calls onCreateDialog only the first time an id is shown and reuses that dialog
		// afterwards; ids outside the registry show a toast and return null.
		if(id<anroidDialog.size() && id>=0)
		{
			AndroidDialog andDialog = anroidDialog.get(id);
			if(andDialog != null)
			{
				dialog = andDialog.showDialog();
			}
	
		}
		else
			Toast.makeText(OGMainActivity.this, "AndroidDialog 错误的ID", Toast.LENGTH_SHORT)
			.show();
		return dialog;
	}
	
	// 添加提示框
	public static int AddAndroidDialog(AndroidDialog andDialog) {
		// Only dialogs still holding id -1 are accepted, and each gets its index as its id (0, 1,
		// 2, …); null or already-registered dialogs are logged and get -1.
		if(andDialog != null && andDialog.GetID()==-1)
		{
			andDialog.SetID(anroidDialog.size());
			anroidDialog.add(andDialog);
			return andDialog.GetID();
		}
		else
		{
			OG_LOG.e("Add AndroidDialog fall !!!");
		}
		return -1;
	}

	/**
	 * Sets the design resolution and orientation: wider requests landscape, taller requests
	 * portrait, and equal leaves orientation unchanged; the scales use the new size at the next
	 * onSurfaceChanged.
	 */
	public void SetSize(float _width, float _height){
		m_fScreenWidth = _width;
		m_fScreenHeight = _height;
		
		if(m_fScreenWidth > m_fScreenHeight){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if(m_fScreenWidth < m_fScreenHeight){
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Pulls the pointer index out of the action bits: a second finger's ACTION_POINTER_DOWN
		// has index 1 in bits 8 to 15, and that index is then turned into a pointer id, which
		// picks the slot.
		int action = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;
		int uiId = event.getPointerId(action);
		// During a guide, any event whose scaled point misses the guide region is consumed and
		// dropped, including moves and releases.
		if(Kernel.GetGuideState())//指引判断
		{
		    final float _xpos = event.getX(action)*m_fWidthTouchScale;
            final float _ypos = event.getY(action)*m_fHeightTouchScale;
            final boolean _BoolGuide = Kernel.IntersectGuidePro(_xpos, _ypos);
			if(!_BoolGuide)return true;
		}
		
		// state: 0 按下, 1 移动, 3 抬起
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			// A press clears the deltas and stores the scaled position; dispatch goes to the scene
			// window, then the scene, then the subclass.
			uiTouchInfo[uiId].state = 0;
			uiTouchInfo[uiId].move_x = 0;
			uiTouchInfo[uiId].move_y = 0;
			uiTouchInfo[uiId].size = event.getSize(action);
			uiTouchInfo[uiId].x = event.getX(action)*m_fWidthTouchScale;
			uiTouchInfo[uiId].y = event.getY(action)*m_fHeightTouchScale;
			
			
			Kernel.GetSceneMgr().window_touch_pressed(uiId, uiTouchInfo[uiId].x, uiTouchInfo[uiId].y);
			Kernel.GetSceneMgr().OnTouchPressed(uiId, uiTouchInfo[uiId].x, uiTouchInfo[uiId].y);
			
			TouchDown(uiId, uiTouchInfo[uiId].x, uiTouchInfo[uiId].y);

			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			uiTouchInfo[uiId].state = 3;
			// The delta runs from the last stored point: a previous x of 100 and a release at 130
			// give move_x 30.
			uiTouchInfo[uiId].move_x = 
					(event.getX(action)*m_fWidthTouchScale) - uiTouchInfo[uiId].x;
			uiTouchInfo[uiId].move_y = 
					(event.getY(action)*m_fHeightTouchScale) - uiTouchInfo[uiId].y;
			uiTouchInfo[uiId].x = event.getX(action)*m_fWidthTouchScale;
			uiTouchInfo[uiId].y = event.getY(action)*m_fHeightTouchScale;
			uiTouchInfo[uiId].size = event.getSize(action);
		
			Kernel.GetSceneMgr().window_touch_Released(uiId, uiTouchInfo[uiId].x, uiTouchInfo[uiId].y);
			Kernel.GetSceneMgr().OnTouchReleased(uiId, uiTouchInfo[uiId].x, uiTouchInfo[uiId].y);

			TouchUp(uiId, uiTouchInfo[uiId].x, uiTouchInfo[uiId].y);
			
			break;
			
		case MotionEvent.ACTION_MOVE: {
			// A move event carries every active pointer, so each is read by index.
			int nPointcount = event.getPointerCount(); 
			for( int i=0; i<nPointcount; i++ )
			{ 
				int id = event.getPointerId(i); 
				uiTouchInfo[id].move_x = 
						(event.getX(i)*m_fWidthTouchScale) - uiTouchInfo[id].x;
				uiTouchInfo[id].move_y = 
						(event.getY(i)*m_fHeightTouchScale) - uiTouchInfo[id].y;
				uiTouchInfo[id].x = event.getX(i)*m_fWidthTouchScale;
				uiTouchInfo[id].y = event.getY(i)*m_fHeightTouchScale;
				uiTouchInfo[id].size = event.getSize(i);
				// A move is dispatched only when the point changed on either axis. Position and
				// size are still stored, so later deltas are measured from the newest point. The
				// first dispatched move turns state 0 (down) into 1 (moving).
				if (!(uiTouchInfo[id].move_x == 0.0f && uiTouchInfo[id].move_y == 0.0f)) 
				{
					if (uiTouchInfo[id].state == 0)
						uiTouchInfo[id].state = 1;
					Kernel.GetSceneMgr().window_touch_moved(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
					Kernel.GetSceneMgr().OnTouchMoved(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
					TouchMove(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
				}
			}
			
			break;
		}
			
		case MotionEvent.ACTION_CANCEL:
			OG_LOG.e("ACTION_CANCEL");
			// The gesture is taken away: each of its fingers is released where it was last seen.
			for( int i=0; i<event.getPointerCount(); i++ )
			{
				int id = event.getPointerId(i);
				uiTouchInfo[id].state = 3;
				Kernel.GetSceneMgr().window_touch_Released(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
				Kernel.GetSceneMgr().OnTouchReleased(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
				TouchUp(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
			}
			break;
			
		default:
			break;
		}

		// Always consumes the event; returning true on the down event is what keeps the rest of
		// the gesture coming to this listener.
		return true;
	}
}
