package com.og.Kernel;

import android.app.Dialog;

/**
 *	自定义对话框基类，用于封装对话框与引擎之间的通信
 */
public class AndroidDialog {	
	public AndroidDialog(){
		
	}
	
	/**
	 * -1 means no ID has been set yet.
	 */
	protected int m_nID = -1;
	/*
	 * 生成一个自定义对话框
	 * @return 返回关联自定义对话框的Dialog
	 */
	public  Dialog showDialog(){
			// The base class builds no dialog and returns null; subclasses return their own
			// Dialog.
			return null;
	}
	/*
	 * 设置自定义对话框的ID
	 * @return 返回成功与否
	 */
	public boolean SetID(int id){
		m_nID = id;
		return true;
	}
	/*
	 * 获取自定义对话框的ID
	 * @return 返回所设置的值
	 */
	public int GetID(){
		return m_nID;
	}


}
