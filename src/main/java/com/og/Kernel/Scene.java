/*
 * Base for game scenes: a window filling the screen that turns kernel events into the lifecycle
 * callbacks subclasses implement. Its own event 12 calls exit and event 13 calls enter. Before
 * them it calls removeChild or init respectively, but only when the engine version is
 * EngineVersions_10002. Events 9 and 10 from the parent call pause and resume, and showing a scene
 * also makes it the kernel's current scene.
 */
package com.og.Kernel;

import com.og.EngineVersions.EnumEngineVersions;

public abstract class Scene extends OGWindow {
	protected String	d_name;// 场景名字
	/**
	 * 场景的构造函数，每个场景的名字类型定死为字符串！
	 * 
	 * @param name
	 *            - 游戏场景的名字
	 */
	public Scene(String name) {

		d_name = name;

		// Size equals the screen and the position is half of it with a centre anchor, so an 800 by
		// 480 screen places the scene's centre at (400, 240).
		float _ScreenWidth = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		SetSize(_ScreenWidth, _ScreenHeight);
		setPosition(_ScreenWidth / 2 , _ScreenHeight  / 2);
		setAnchorf(0.5f, 0.5f);
		set_hide_action(ControlAction.m_nControlHide);
		set_show_action(ControlAction.m_nControlShow);
		SetActivateSceneMark();
	}
	/* 虚函数，用户编写，场景进入前初始化资源时调用的函数 */
	public abstract void init();
	
	/* 虚函数，用户编写，场景在被游戏中释放的时候调用的函数 */
	public abstract void exit();
	
	/* 虚函数，用户编写，场景在进入游戏活动的时候被调用的函数 */
	public abstract void enter();
	
	/* 虚函数，用户编写，场景在进入背景活动的的时候被调用的函数 */
	public abstract void pause();
	
	/* 虚函数，用户编写，场景被重新唤醒的时候被调用的函数 */
	public abstract void resume();
	
	/* 虚函数，用户编写，这个函数在场景自身发消息到自身的时候起作用，提供了方便用户办事的途径 */
	public void event(int event) {
		
	}
	
	/**
	 * 显示的场景的接口函数
	 * @param is_play_action 是否启动控件动画
	 */
	@Override
	public void Show(boolean is_play_action) {
		super.Show(is_play_action);
		Kernel.SetCurScene(GetHandle());
		set_state(1);
	}
	/**
	 * @return 返回场景的名字
	 */
	public String GetName() {
		return d_name;
	}
	/* 自身事件处理函数，对于自身产生的场景事件进行处理 */
	@Override
	public void This_Event(int event) {
		// The user hook sees every event, including 12 and 13, before exit or enter runs.
		this.event(event);
		switch (event) {
		case 12: {
			
			switch (Kernel.GetEngineVersions()) {
			case EnumEngineVersions.EngineVersions_10002: {
				
				// 新增的是在这里对子场景进行移除操作
				removeChild();
			}
				break;
			default:
				break;
			}

			this.exit();
		}
			break;
		
		case 13: {
			switch (Kernel.GetEngineVersions()) {
			case EnumEngineVersions.EngineVersions_10002: {
				// 需要在进入前进行初始化资源等，
				this.init();
			}
				break;
			default:
				break;
			}

			this.enter();
		}
			break;
			
		default:
			break;
		}

	}
	/* 子事件处理函数，对于子对象产生的事件进行处理 */
	@Override
	public void Child_Event(int event, int handel) {
	}
	
	/* 父事件处理函数，对于父对象产生的事件进行处理 */
	@Override
	public void Father_Event(int event) {
		switch (event) {
		case 9: {
			this.pause();
		}
			break;
		case 10: {
			this.resume();
		}
			break;
		default:
			break;
		}

	}
}
