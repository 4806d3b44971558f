/*
 * Keeps the game's scenes as child windows of one window sized to the screen. Each scene is found
 * by name through a map from name to window handle, while the scene objects themselves are fetched
 * from the Kernel by handle. Scenes enter hidden, stopped and not rendered, and are initialised at
 * once only when asked and only on engine version 10001. The current and previous scene handles
 * are static, so all instances share them and each new instance resets both to -1. The drawing,
 * update and input overrides here do no work of their own.
 */
package com.og.Kernel;

import android.util.Log;
import android.view.KeyEvent;

import com.og.EngineVersions.EnumEngineVersions;

import java.util.HashMap;

/**
 * 场景管理管理器  继承自OGWindow
 * 
 *  默认行为
 *   .GetSceneCount()
 *   .AddScene(int _handle, boolean _bInit)  --> 默认隐藏，不渲染，暂停
 *   .AddScene(Scene _scene, boolean _bInit) --> 默认隐藏，不渲染，暂停
 *   .removeScene(int handle)
 *   .removeScene(String _name)
 *   .GetScene(int _handle)
 *   .GetScene(String _name)
 *   .GetCurrentScene()
 *   .SetCurScene(int _handle)
 *   .GetLastScene()
 *   .SetLastScene(int _handle)
 * 
 *  改写接口
 *   .Paint(Graphics _g)
 *   .PaintOver(Graphics _g)
 *   .pause()
 *   .resume()
 *   .UpDate()
 *   .KeyPressed(int _keyCode, KeyEvent _event)
 *   .KeyReleased(int _keyCode, KeyEvent _event)
 *   .OnTouchPressed(int _id, float _x, float _y)
 *   .OnTouchMoved(int _id, float _x, float _y)
 *   .OnTouchReleased(int _id, float _x, float _y)
 *   .This_Event(int _nEvent)
 *   .Father_Event(int _nEvent) 
 *   .Child_Event(int _nEvent, int _nChildHandle)  
 *            
 */
public class OGSceneMgr extends OGWindow {
    
    // 保存所有场景句柄
    protected HashMap<String, Integer> m_Map_Scene = null;
    
    // 当前场景 handle
    protected static int m_nCurSceneHandle;
    
    // 上一个场景 handle
    protected static int m_nLastSceneHandle;
    
    /**
     * 构造函数,
     */
    public OGSceneMgr() {
        // Both static handles go back to -1, the value the getters treat as no scene, so building
        // another manager also clears the scenes chosen through an earlier one.
        m_nLastSceneHandle = -1;
        m_nCurSceneHandle = -1;
        // 50 is only the initial capacity; the map grows past it.
        m_Map_Scene = new HashMap<String, Integer>(50);
        float _ScreenWidth = OGMainActivity.GetScreenWidth();
        float _ScreenHeight = OGMainActivity.GetScreenHeight();
        // The size is read once from the activity when the manager is built.
        SetSize(_ScreenWidth, _ScreenHeight);
        
    }
    
    /**
     * 获取场景总数
     * 
     * @return 场景总数
     */
    public int GetSceneCount() {
        return m_Map_Scene.size();
    }
    
    /**
     * 场景添加
     * 
     * @param _handle
     *            场景句柄
     * @param _bInit
     *            是否初始化场景
     */
    public void AddScene(int _handle, boolean _bInit) {
        // The handle must already belong to a window known to the Kernel, and the cast assumes
        // that window is a Scene; when the lookup gives null nothing is added.
        Scene _scene = (Scene) Kernel.getWindow(_handle);
        if (_scene != null) {
            _scene.d_show = false;
            _scene.d_stop = true;
            _scene.d_render = false;
            
            // Scenes are keyed by name, so a second scene under the same name replaces the first
            // one's handle in the map, though both are added as children.
            m_Map_Scene.put(_scene.GetName(), _handle);
            
            AddChild(_handle);
            
            if (_bInit) {
                // init runs only on engine version 10001; on any other version it is not called
                // here even when _bInit is true.
                switch (Kernel.GetEngineVersions()) {
                
                case EnumEngineVersions.EngineVersions_10001:{
                    _scene.init();
                }
                break;
                
                default:
                    break;
                }
            }
        }
    }
    
    /**
     * 场景添加
     * 
     * @param _scene
     *            场景
     * @param _bInit
     *            是否初始化场景
     */
    public void AddScene(Scene _scene, boolean _bInit) {
        // A scene that already has a handle is ignored here; such a scene is added through
        // AddScene(int, boolean) instead.
        if (_scene != null && _scene.m_nHandle == -1) {
            int _handle = Kernel.GetWindowMgr().AddWindow(_scene);
            _scene.d_show = false;
            _scene.d_stop = true;
            _scene.d_render = false;
            m_Map_Scene.put(_scene.GetName(), _handle);
            AddChild(_handle);
            if (_bInit) {
                switch (Kernel.GetEngineVersions()) {
                
                case EnumEngineVersions.EngineVersions_10001:{
                    _scene.init();
                }
                break;
                
                default:
                    break;
                }
            }
        }
        
    }
    
    /**
     * 场景删除
     * 
     * @param _handle
     *            场景句柄
     */
    public void removeScene(int _handle) {
        Scene _scene = (Scene) Kernel.getWindow(_handle);
        // Only scenes this manager mapped by name are removed; the name is read from the scene
        // object, so it is still at hand after the Kernel drops the window.
        if (_scene != null && m_Map_Scene.containsKey(_scene.GetName())) {
            Kernel.removeWindow(_handle);
            m_Map_Scene.remove(_scene.GetName());
        }
    }
    
    /**
     * 场景删除
     * 
     * @param _name
     *            场景名称
     */
    public void removeScene(String _name) {
        // An empty name is skipped before the lookup; a null name throws on equals.
        if (!_name.equals("") && m_Map_Scene.containsKey(_name)) {
            int _nSceneHandle = m_Map_Scene.get(_name);
            Kernel.removeWindow(_nSceneHandle);
            m_Map_Scene.remove(_name);
        }
    }
    
    /**
     * 获取场景
     * 
     * @param _handle
     *            场景句柄
     * @return Scene，未找到时为 null
     */
    public Scene GetScene(int _handle) {
        Scene _scene = (Scene) Kernel.getWindow(_handle);
        // The lookup goes back through the name, so a window the Kernel knows but this manager
        // never added gives null, and with two scenes of one name the one added last is returned.
        if (_scene != null) { return GetScene(_scene.GetName()); }
        return null;
    }
    
    /**
     * 获取场景
     * 
     * @param _name
     *            场景名称
     * @return Scene
     */
    public Scene GetScene(String _name) {
        Scene _scene = null;
        if (m_Map_Scene.containsKey(_name)) {
            int _nSceneHandle = m_Map_Scene.get(_name);
            _scene = (Scene) Kernel.getWindow(_nSceneHandle);
        }
        return _scene;
    }
    
    /**
     * 获取当前场景
     */
    public Scene GetCurrentScene() {
        Scene _scene = null;
        // -1 means no current scene; SetCurScene stores any handle unchecked, so whatever was
        // stored is passed straight to the Kernel lookup.
        if (m_nCurSceneHandle != -1) {
            _scene = (Scene) Kernel.getWindow(m_nCurSceneHandle);
        } else {
            Log.w("debug", "currentSceneState get Failed ,notFind ??Maybe Delete");
        }
        return _scene;
    }
    
    /**
     * 设置当前场景
     * 
     * @param _handle
     *            场景句柄
     */
    public void SetCurScene(int _handle) {
        m_nCurSceneHandle = _handle;
    }
    
    /**
     * 获取上一个场景
     */
    public Scene GetLastScene() {
        Scene _scene = null;
        // Same -1 rule as for the current scene.
        if (m_nLastSceneHandle != -1) {
            _scene = (Scene) Kernel.getWindow(m_nLastSceneHandle);
        } else {
            Log.w("debug", "lastSceneState get Failed ,notFind ??Maybe Delete");
        }
        return _scene;
    }
    
    /**
     * 设置最后一个场景
     * 
     * @param _handle
     *            场景句柄
     */
    public void SetLastScene(int _handle) {
        m_nLastSceneHandle = _handle;
    }
    
    public void pause() {
    }
    
    public void resume() {
    }
    
    @Override
    public void Paint(Graphics _g) {
    }
    
    @Override
    public void PaintOver(Graphics _g) {
    }
    
    @Override
    public void UpDate() {
    }
    
    @Override
    public void This_Event(int _nEvent) {
    }
    
    @Override
    public void Father_Event(int _nEvent) {
    }
    
    /**
     * Key handlers return false and touch handlers true, without looking at the event.
     */
    @Override
    public boolean KeyPressed(int _keyCode, KeyEvent _event) {
        return false;
    }
    
    @Override
    public boolean KeyReleased(int _keyCode, KeyEvent _event) {
        return false;
    }
    
    @Override
    public boolean OnTouchPressed(int _id, float _x, float _y) {
        return true;
    }
    
    @Override
    public boolean OnTouchMoved(int _id, float _x, float _y) {
        return true;
    }
    
    @Override
    public boolean OnTouchReleased(int _id, float _x, float _y) {
        return true;
    }
    
    @Override
    public void Child_Event(int _nEvent, int _nChildHandle) {
        
    }

    @Override
    public void Action_End(int _ActId) {
        
    }
}
