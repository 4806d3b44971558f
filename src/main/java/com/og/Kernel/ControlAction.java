/*
 * Builds the engine's shared UI animations and publishes their ids through public static fields.
 * The constructor asks the combo-action manager for each action, adds scale, rotate, colour or
 * move steps, and stores the resulting id. It also registers a default scene show action and hide
 * action with the scene manager. The fields hold -1 until an instance is constructed. Each further
 * construction creates fresh actions and overwrites the ids.
 */
package com.og.Kernel;

import com.og.Action.ComboAction;
import com.og.Action.Move;
import com.og.Action.Rotate;
import com.og.Action.Scale;
import com.og.DataTool.Color;
import com.og.DataTool.Colour;
import com.og.DataTool.Vector2;

public class ControlAction
{
	//系统定义
	public static int	m_nBtnDownAction = -1;		// 按钮按下
	public static int	m_nBtnMoveAction = -1;		// 按钮悬停
	public static int	m_nBtnUpAction = -1;		// 按钮弹起
	public static int	m_nControlShow = -1;		// 控件显示
	public static int	m_nControlHide = -1;		// 控件隐藏
	public static int	m_nPauseBtnShow = -1;		// 暂停btn显示
	public static int	m_nPauseBtnHide = -1;		// 暂停btn隐藏
	public static int	m_nPauseLayerHide = -1;		// 暂停layer隐藏
	public static int	m_nPauseBgShow = -1;		// 暂停bg显示
	public static int	m_nPauseBgHide = -1;		// 暂停bg隐藏
	public static int	m_nPausePandaShow = -1;		// 暂停panda显示
	public static int	m_nPausePandaHide = -1;		// 暂停panda隐藏

	public ControlAction()
	{
		{
			ComboAction m_nBtnDownAction_ca =  Kernel.GetComboActionMgr().create(true);
			// Press scales from 1.0 to 0.95 on both axes, and release (next block) scales from
			// 0.95 back to 1.0, so a tapped button shrinks and then returns to full size.
			m_nBtnDownAction_ca.AddAction(Scale.To(new Vector2(1.0f, 1.0f), new Vector2(0.95f, 0.95f), 30, 0));
			m_nBtnDownAction = m_nBtnDownAction_ca.getID();
		}

		{
			ComboAction m_nBtnUpAction_ca =  Kernel.GetComboActionMgr().create(true);
			m_nBtnUpAction_ca.AddAction(Scale.To(new Vector2(0.95f, 0.95f), new Vector2(1.0f, 1.0f), 50, 0));
			m_nBtnUpAction= m_nBtnUpAction_ca.getID();
		}

		{
			ComboAction m_nBtnMoveAction_ca =  Kernel.GetComboActionMgr().create(true);
			// Hover is two rotation steps, 0 to 90 and then 90 back to 0. The second step's last
			// argument is 100 where the first step's is 0.
			m_nBtnMoveAction_ca.AddAction(Rotate.To(0, 90, 100, 0));
			m_nBtnMoveAction_ca.AddAction(Rotate.To(90, 0, 100, 100));
			m_nBtnMoveAction = m_nBtnMoveAction_ca.getID();
		}

		{
			ComboAction m_nControlShow_ca =  Kernel.GetComboActionMgr().create(true);
			// Show and hide differ only in the first Colour component, which goes from 0 to 1 for
			// show and from 1 to 0 for hide.
			m_nControlShow_ca.AddAction(Color.To(new Colour(0.f,1.f,1.f,1.f), new Colour(1.f,1.f,1.f,1.f), 200, 0));
			m_nControlShow= m_nControlShow_ca.getID();
		}

		{
			ComboAction m_nControlHide_ca =  Kernel.GetComboActionMgr().create(true);
			m_nControlHide_ca.AddAction(Color.To(new Colour(1.f,1.f,1.f,1.f), new Colour(0.f,1.f,1.f,1.f), 200, 0));
			m_nControlHide= m_nControlHide_ca.getID();
		}
		// 缺省场景效果
		{
			ComboAction m_sceneShow = Kernel.GetComboActionMgr().create(true);
			// Start and end colours are equal, so these scene actions change no colour. They give
			// the scene manager default show and hide ids.
			m_sceneShow.AddAction(Color.To(new Colour(1.f,1.f,1.f,1.f), new Colour(1.f,1.f,1.f,1.f), 500, 0));
			ComboAction m_sceneHide = Kernel.GetComboActionMgr().create(true);
			m_sceneHide.AddAction(Color.To(new Colour(1.f,1.f,1.f,1.f), new Colour(1.f,1.f,1.f,1.f), 500, 0));
	
			Kernel.GetSceneMgr().set_show_action(m_sceneShow.getID());
			Kernel.GetSceneMgr().set_hide_action(m_sceneHide.getID());
		}
		
		{
			ComboAction m_nPauseBtnShow_ca =  Kernel.GetComboActionMgr().create(true);
			// Pause button show and hide mirror each other: the first four arguments run from
			// 800,0 to 720,0 for show and back again for hide.
			m_nPauseBtnShow_ca.AddAction(Move.To(800, 0, 720, 0, 100, 0));
			m_nPauseBtnShow =  m_nPauseBtnShow_ca.getID();
		}

		{
			ComboAction m_nPauseBtnHide_ca =  Kernel.GetComboActionMgr().create(true);
			m_nPauseBtnHide_ca.AddAction(Move.To(720, 0, 800, 0, 100, 0));
			m_nPauseBtnHide =  m_nPauseBtnHide_ca.getID();
		}
		
		{
			ComboAction m_nPauseLayerHide_ca =  Kernel.GetComboActionMgr().create(true);
			// Start and end positions are all 0, so this action leaves the position unchanged.
			m_nPauseLayerHide_ca.AddAction(Move.To(0, 0, 0, 0, 200, 0));
			m_nPauseLayerHide =  m_nPauseLayerHide_ca.getID();
		}
		
		{
			ComboAction m_nPauseBgShow_ca =  Kernel.GetComboActionMgr().create(true);
			// Background show moves the first Colour component from 0 to 0.5 and hide returns it
			// to 0; the other components stay at 1.
			m_nPauseBgShow_ca.AddAction(Color.To(new Colour(0.f, 1.f, 1.f, 1.0f), new Colour(0.5f, 1.f, 1.f, 1.0f), 100, 0));
			m_nPauseBgShow = m_nPauseBgShow_ca.getID();

		}
		
		{
			ComboAction m_nPauseBgHide_ca =  Kernel.GetComboActionMgr().create(true);
			m_nPauseBgHide_ca.AddAction(Color.To(new Colour(0.5f, 1.f, 1.f, 1.0f), new Colour(0.f, 1.f, 1.f, 1.0f), 100, 0));
			m_nPauseBgHide = m_nPauseBgHide_ca.getID();
		}

		{
			ComboAction m_nPausePandaShow_ca =  Kernel.GetComboActionMgr().create(true);
			// Panda show runs from -280,100 to 0,100 and hide reverses it; the second coordinate
			// stays at 100 throughout.
			m_nPausePandaShow_ca.AddAction(Move.To(-280, 100, 0, 100, 200, 0));
			m_nPausePandaShow = m_nPausePandaShow_ca.getID();
		}
		
		{
			ComboAction m_nPausePandaHide_ca =  Kernel.GetComboActionMgr().create(true);
			m_nPausePandaHide_ca.AddAction(Move.To(0, 100, -280, 100, 200, 0));
			m_nPausePandaHide = m_nPausePandaHide_ca.getID();
		}
	}

}
