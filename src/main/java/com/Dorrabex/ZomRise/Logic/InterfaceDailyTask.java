/*
 * Daily kill-count task panel drawn over another scene, with three task rows and a close button.
 * enter() picks today's task set from the stored day chain, reads the running kill total and
 * refreshes each task's stored status. Status 1 means the kill target is not yet reached, 2 means
 * it is reached and claimable, and 3 means it has been claimed. Paint draws rows from those
 * statuses, and OnTouchReleased turns a 2 into a 3 while granting the reward. The process leaves
 * the scene named by custom slot 0.
 */
package com.Dorrabex.ZomRise.Logic;

import android.graphics.RectF;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.XML.Struct.TaskStruct;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;
import com.og.Kernel.Scene;
import com.og.KernelControl.Button;
import com.og.KernelControl.ShowImage;

import java.util.Vector;

public class InterfaceDailyTask extends Scene{
	/**
	 * Number of task rows and claim buttons; init, Paint and OnTouchReleased all iterate up to it.
	 */
	private int m_lenght				= 3;
	private int m_KillNPC				= 0;
	/**
	 * Task definition for today's day index, set in enter(); Paint and OnTouchReleased read it
	 * without a null check, so enter() must run first.
	 */
	private TaskStruct m_TaskStruct		= null;
	private int[] m_List				= new int[API.TaskXml.GetHashMap().size()];
	/**
	 * Window handles of the claim buttons in row order, so index i matches stored task status i.
	 */
	private Vector<Integer> m_BtnHandel	= new Vector<Integer>();
	
	public InterfaceDailyTask(String name){
		super(name);
	}
	
	@Override
	public void init(){
		//关闭界面
		AddChild(new Button(680.0f, 85.0f, Kernel.GetImage("Btn_Close")){
			@Override
			public void Down(int handle) {
				ReturnBackScene();
			} } );
		//领取任务按钮
		for (int _index = 0; _index < m_lenght; _index++) {
			String Btn_Name = "TaskDraw_" + Tools.ConvertString(_index);
			int BtnHandel = AddChild(
				new ShowImage(605, _index * 95 + 185, Kernel.GetImage("Btn_TaskDraw")), Btn_Name);
			m_BtnHandel.add(BtnHandel);
		}
		m_BtnHandel.trimToSize();
	}
	
	public void ReturnBackScene(){
		// The caller stores the scene to return to in custom slot 0; an empty name leaves this
		// panel open.
		Object _tempObj = GetCustom(0);
		String _strSceneName = Tools.ConvertString(_tempObj);
		if (!_strSceneName.equals("")) {
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			Back2Scene(_strSceneName);
		}
	}
	/**
	 * 初始化函数-进入场景
	 */
	@Override
	public void enter(){
		//任务天数、杀敌数
		m_TaskStruct = API.TaskXml.GetTaskInfo(TaskDayDataIndex());
		m_KillNPC = API.Common.getTotalKillNPC();
		setTaskBtnTatus(); //设置任务按钮的状态
		setButtonState(); //设置按钮的状态
	}
	/**
	 * 任务天数处理
	 */
	private int TaskDayDataIndex(){
		int _CurrDay = Tools.GetDayOfYear(); //获取当前时间的天数
		m_List = API.Store.getTaskDayData();
		if (m_List.length > 0) { //数组大于0的时候
			for (int _index = 0; _index < m_List.length; _index++) {
				// An empty first slot means no chain has been started yet, so a fresh one starts
				// at slot 0.
				if (_index == 0 && m_List[_index] == 0) {
					resetTaskDayData();
					resetTaskDayDataTatus();
					API.Common.setRestStoreKillNPCNum();
					API.Store.setTaskDayData(_index, _CurrDay);
					return 0;
				} else if (m_List[m_List.length - 1] != 0) {//判断第N填是否不为0
					if (_CurrDay == m_List[m_List.length - 1]) {
						return m_List.length - 1;
					} else {
						resetTaskDayData();
						resetTaskDayDataTatus();
						API.Store.setTaskDayData(0, _CurrDay);
						return 0;
					}
				} else if (m_List[_index] == 0) {
					// This branch is never reached with index 0, because a zero in slot 0 is
					// caught above, so index - 1 is always valid here.
					if (_CurrDay - m_List[_index - 1] <= 1) {
						if (_CurrDay == m_List[_index - 1]) {
							return _index - 1;
						}
						API.Common.setRestStoreKillNPCNum();
						API.Store.setTaskDayData(_index, _CurrDay);
						return _index;
					} else {
						resetTaskDayData();
						resetTaskDayDataTatus();
						API.Store.setTaskDayData(0, _CurrDay);
						return 0;
					}
				}
			}
		} 
		return 0;
	}
	/**
	 * 设置任务按钮
	 */
	private void setTaskBtnTatus(){
		for (int _index = 0; _index < Define.TaskDayDataTatus.length; _index++) {
			int _State = API.Store.getTaskDayDatasTatus(_index);
			int _KillNum = Tools.ConvertInt(m_TaskStruct.Task_KillNum[_index]);
			// A reached target only promotes status 1 to 2, so a claimed task (3) stays claimed.
			if (m_KillNPC >= _KillNum) {
				switch (_State) {
				case 1: API.Store.setTaskDayDatasTatus(_index, 2);break;

				default:
					break;
				}
			} else if (m_KillNPC < _KillNum) {
				// Any status, including 3, drops back to 1 when the kill total is below the
				// target.
				API.Store.setTaskDayDatasTatus(_index, 1);
			}
		}
	}
	/**
	 * 设置按钮状态
	 */
	private void setButtonState() {
		for (int _index = 0; _index < m_BtnHandel.size(); _index++) {
			int _State = API.Store.getTaskDayDatasTatus(_index);
			// Status 2 shows the claim button, and statuses 1 and 3 hide it.
			OGWindow _win = Kernel.getWindow(m_BtnHandel.get(_index));
			if (_win != null) {
				switch (_State) {
				case 1: _win.Hide(false); break;
				case 2: _win.Show(false); break;
				case 3: _win.Hide(false); break;


				default:
					break;
				}
			}
		}
	}
	//重置天数和任务的进度
	private void resetTaskDayData(){
		for (int i = 0; i < Define.TaskDay.length; i++) {
			API.Store.setTaskDayData(i, 0);
		}
		API.Common.setRestStoreKillNPCNum();
	}
	//重置本地数据
	private void resetTaskDayDataTatus(){
		for (int i = 0; i < Define.TaskDayDataTatus.length; i++) {
			API.Store.setTaskDayDatasTatus(i, 1);
		}
		API.Common.setRestStoreKillNPCNum();
	}
	/**
	 * 销毁
	 */
	@Override
	public void exit(){
		
	}
	/**
	 * 暂停
	 */
	@Override
	public void pause(){
		
	}
	/**
	 * 恢复
	 */
	@Override
	public void resume(){
		
	}
	/**
	 * 在弹出界面的时候，更新
	 */
	@Override
	public void PaintOver(Graphics g){

	}
	/**
	 * 绘制底部界面
	 */
	@Override
	public void Paint(Graphics g){
		float _ScreenWidth  = Kernel.GetScreenWidth();
		float _ScreenHeight = Kernel.GetScreenHeight();
		g.drawFillRect(new RectF(0, 0, _ScreenWidth, _ScreenHeight), 0x6a000000);
		//主背景
		g.drawImagef(Kernel.GetImage("UI_Set"), 400.0f, 240.0f, .5f, .5f, 1, 1, 0, -1);
		//标题栏
		g.drawImagef(Kernel.GetImage("Title_Task"), 400.0f, 85.0f, .5f, .5f, 1, 1, 0, -1);
		//元素对象
		Image _FuCheng  = Kernel.GetImage("fu_Cheng");  //符号
		Image _UseNum   = Kernel.GetImage("UseNum0");   //数字
		//---显示循环---
		for (int _index = 0; _index < m_lenght; _index++) {
			// The reward icon sits at x 430 in each 95 px row; award types 0 to 3 draw gold,
			// blood, frost or fire.
			float m_PointX = 430, m_PointY = _index * 95 + 180;
			//任务列表
			g.drawImagef(Kernel.GetImage("Task_List"), 400.0f, _index * 94 + 170, .5f, .5f, 1, 1, 0, -1);
			//任务奖励展示
			int _AwardType = Tools.ConvertInt(m_TaskStruct.Task_AwardType[_index]);
			switch (_AwardType) {
				case 0: API.EffectsGlobal.PaintPlayGoldIcon(g, m_PointX, m_PointY); break;
				case 1: API.EffectsGlobal.PaintBloodAni(g, m_PointX, m_PointY);    break;
				case 2: API.EffectsGlobal.PaintFrostAni(g, m_PointX, m_PointY);    break;
				case 3: API.EffectsGlobal.PaintFireAni(g, m_PointX, m_PointY);     break;
			}
			g.drawImagef(_FuCheng, m_PointX + 35, m_PointY, .5f, .5f, 1, 1, 0, -1);
			int _AwardNum = Tools.ConvertInt(m_TaskStruct.Task_AwardNum[_index]);
			g.drawNumber(_UseNum, m_PointX + 45, m_PointY, 0, .5f, 1, 1, 0, _AwardNum, 1, -1);
			//进度
			Image _imKillNum = Kernel.GetImage("KillNum");
			Image _slashIm   = Kernel.GetImage("fu_chuH");
			int _KillNum     = Tools.ConvertInt(m_TaskStruct.Task_KillNum[_index]);
			if (_imKillNum != null && _slashIm != null) {
				int _tempKillNPC = m_KillNPC;
				// The displayed progress is clamped to the target, so 45 kills against 30 shows
				// 30/30.
				if (m_KillNPC >= _KillNum) { _tempKillNPC = _KillNum; }
				//显示当前杀敌数/目标杀敌数
				g.drawNumberDoubleShow(_imKillNum, _slashIm, 190, _index * 95 + 195, _tempKillNPC, _KillNum, 0);
			};//end if
			int _State = API.Store.getTaskDayDatasTatus(_index);
			switch (_State) {
				case 3:
					// Claimed tasks get a flag overlay on their row.
					g.drawImagef(Kernel.GetImage("Task_Flag"), 400.0f, _index * 94 + 170, .5f, .5f, 1, 1, 0, -1);
				break;

				default:
				break;
			}
		}
	}
	/**
	 * 该场景在其他场景之下，更新
	 */
	@Override
	public void UpDate(){
		API.EffectsGlobal.UpdatePlayGoldIcon();    //人物金钱购买粒子更新
		API.EffectsGlobal.UpdateFireAni();         //火焰特效更新
		API.EffectsGlobal.UpdateFrostAni();        //寒冰特效更新
		API.EffectsGlobal.UpdateBloodAni();        //血魔特效更新
	}
	/**
	 * 开始点击
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y){
		return false;
	}
	/**
	 * 移动
	 */
	@Override
	public boolean OnTouchMoved(int id, float x, float y){
		return false;
	}
	/**
	 * 点击完成
	 */
	@Override
	public boolean OnTouchReleased(int id, float x, float y){
		for (int _index = 0; _index < m_lenght; _index++) {
			String Btn_Name = "TaskDraw_" + Tools.ConvertString(_index);
			if (Tools.HitRect(Btn_Name, x, y)) {
				// Only a claimable task pays out, and a reward is given only if the store accepts
				// the change to 3, so one claim cannot pay twice. A hit on a non-claimable row
				// returns false without checking other rows.
				if (2 == API.Store.getTaskDayDatasTatus(_index)) {
					boolean _State = API.Store.setTaskDayDatasTatus(_index, 3); //设置标记
					if (_State) {
						int _AwardType = Tools.ConvertInt(m_TaskStruct.Task_AwardType[_index]);
						int _AwardNum  = Tools.ConvertInt(m_TaskStruct.Task_AwardNum[_index]);
						Kernel.gameAudio.playSfx("SFX_faceSignin");
						switch (_AwardType) {
							case 0: API.Store.ModifiyPlayMoney(_AwardNum);         break;
							case 1: API.Store.ModifiyUseSkillBlood(_AwardNum);     break;
							case 2: API.Store.ModifiyUseSkillFrost(_AwardNum);     break;
							case 3: API.Store.ModifiyUseSkillFire(_AwardNum);      break;
						}
						// Both refreshes run again so the claimed row's button hides right away.
						setTaskBtnTatus(); //设置任务按钮的状态
						setButtonState(); //设置按钮的状态
						return true;
					}
				} return false;//判断是否为2
			} //判断点击了哪个按钮
		} // 循环检查点击位置
		return false;
	}
	/**
	 * 完成动作后
	 */
	@Override
	public void Action_End(int id){
		
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK){
			ReturnBackScene();
			return true;
		}
		
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
