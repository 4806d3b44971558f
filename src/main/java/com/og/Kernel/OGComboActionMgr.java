package com.og.Kernel;

import com.og.Action.ComboAction;
import com.og.DataTool.OG_LOG;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * ComboAction 管理器
 */
public class OGComboActionMgr {
	
	protected ArrayList<ComboAction> 	m_AryList = new ArrayList<ComboAction>();
	protected LinkedList<Integer>		m_ListelRease = new LinkedList<Integer>();
	protected int						m_nAllocation;

	public OGComboActionMgr() { }
	
	/** 
	 * <br>1, 创建 ComboAction 并加入数组
	 * <br>2, 允许一次性的动画，生成出来直接执行即可
	 * 
	 * @param once
	 */
	public ComboAction create(boolean once)
	{
		ComboAction comobAction ;
		if ( once ) {
			//从存储列表中分配出一个可用数据
			int id = allocation();
			// A released id fills its own empty slot; a new id is appended at the end.
			Add(id , ComboAction.create().setID(id) );
			//重新获取这个可用数据
			comobAction = getComobAction(id);
		}else {
			// Actions that are not once get id -1 and are never stored here.
			comobAction = ComboAction.create().setID(-1);
		}
		return comobAction;
	}
	
	/**
	 * 添加 ComboAction 对象
	 * @param index 下标
	 * @param ca	要加的对象
	 */
	public void Add(int index , ComboAction ca)
	{
		if (index < m_AryList.size())
			m_AryList.set(index, ca);
		else
			m_AryList.add(index, ca);
	}
	
	/**
	 * 分配一个 可用下标
	 * @return
	 */
	public int allocation()
	{
		// Released ids are reused first, oldest first. Example: allocate 0, 1 and 2, remove 1, and
		// the next call returns 1.
		int _anc = -1;
		if ( m_ListelRease.isEmpty() ) {
			_anc = m_nAllocation;
			++m_nAllocation;
		}else {
			_anc = m_ListelRease.getFirst();
			m_ListelRease.removeFirst();
		}
		return _anc;
	}
	
	public ComboAction getComobAction(int index)
	{
		// An index outside the list throws. A null slot yields the shared
		// ComboAction.m_ComboAction instead.
		ComboAction ca = m_AryList.get(index);
		if ( ca == null) {
			OG_LOG.v("ComoActionMgr [index: " + index + "] = Null.");
			ca = ComboAction.m_ComboAction;
		}
		return ca;
	}
	
	public boolean contain(int index)
	{
		return (ComboAction.m_ComboAction != getComobAction(index));
	}
	
	/**
	 * 将这个 下标 的ComboAction 删除，并将下标加入回收列表
	 * @param index
	 */
	public void remove(int index)
	{
		ComboAction ca = getComobAction(index);
		// ca is never null here, so the index is always released. The slot is emptied, not
		// removed, so later entries keep their ids.
		if ( ca != null) {
			m_ListelRease.add( index );
			m_AryList.set(index, null);
		}
	}
	
	public void clearAll()
	{
		// The allocation counter and the released ids start again with the empty list.
		m_AryList.clear();
		m_ListelRease.clear();
		m_nAllocation = 0;
	}
}
