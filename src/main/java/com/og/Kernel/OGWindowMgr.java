/*
 * Registers windows in a vector whose index is the window's handle, with an optional map from a
 * custom name to a handle. Removing a window empties its slot and queues the index, and AddWindow
 * fills queued slots first, in the order they were freed, before appending. Lookups by name go
 * through the handle, so both routes end at the same slot check.
 */
package com.og.Kernel;

import com.og.DataTool.OG_LOG;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Vector;

public class OGWindowMgr {
    protected Vector<OGWindow> m_VecWindow = null;
    protected HashMap<String, Integer> m_MapRelWin = null;
    /**
     * Freed handles, oldest first.
     */
    protected LinkedList<Integer> m_ListNullIndex = null;

    public OGWindowMgr() {
        m_VecWindow = new Vector<OGWindow>(50);
        m_MapRelWin = new HashMap<String, Integer>(50);
        m_ListNullIndex = new LinkedList<Integer>();
    }

    /**
     * 添加OGWindow
     *
     * @param _window 窗口
     * @return 窗口句柄，失败为 -1
     */
    public int AddWindow(OGWindow _window) {
        int _nHandle = -1;
        if (_window == null) {
            OG_LOG.e("NULL Window!!!!");
        } else if (_window.m_nHandle == -1) {
            if (m_ListNullIndex.size() > 0) {
                _nHandle = m_ListNullIndex.get(0);
                _window.m_nHandle = _nHandle;
                m_VecWindow.set(_nHandle, _window);
                m_ListNullIndex.remove(0);
            } else {
                // With no free slot, the new handle is the current size, which is the index add
                // places it at.
                _nHandle = m_VecWindow.size();
                _window.m_nHandle = _nHandle;
                m_VecWindow.add(_window);
            }
        } else {
            OG_LOG.e("UnValid Window Handle!!!!");
        }
        return _nHandle;
    }

    /**
     * 添加OGWindow
     *
     * @param _window 窗口
     * @param _customName 映射名称
     * @return 窗口句柄，失败为 -1
     */
    public int AddWindow(OGWindow _window, String _customName) {
        int _nHandle = -1;
        // An empty name fails before anything is added; a name used before is pointed at the new
        // handle.
        if (_customName.equals("")) { return -1; }
        _nHandle = AddWindow(_window);
        if (_nHandle != -1) {
            m_MapRelWin.put(_customName, _nHandle);
        } else {
            return -1;
        }
        return _nHandle;
    }

    public OGWindow getWindow(String _customName) {
        OGWindow _window = null;
        if (m_MapRelWin.containsKey(_customName)) {
            int _nHandle = m_MapRelWin.get(_customName);
            _window = this.getWindow(_nHandle);
        }
        return _window;
    }

    public OGWindow getWindow(int _nHandle) {
        OGWindow _window = null;
        // Out-of-range handles and emptied slots both give null with a log line.
        if (_nHandle >= m_VecWindow.size() || _nHandle < 0) {
            OG_LOG.e("not found handle:" + _nHandle + "window!!!!");
        } else {
            _window = m_VecWindow.get(_nHandle);
            if (_window == null) {
                OG_LOG.e("not found handle:" + _nHandle + "window!!!!");
            }
        }
        return _window;
    }

    public void removeWindow(String _customName) {
        if (m_MapRelWin.containsKey(_customName)) {
            int _nHandle = m_MapRelWin.get(_customName);
            // If the slot was already empty, -1 comes back and the name stays mapped.
            _nHandle = removeWindow(_nHandle);
            if (-1 != _nHandle) {
                m_MapRelWin.remove(_customName);
            }
        }
    }

    /**
     * 需要对应Window实现  EventCallBack(int _event)回调,完成资源释放.
     *
     * @param _nHandle 窗口句柄
     * @return 被移除的句柄，失败为 -1
     */
    public int removeWindow(int _nHandle) {
        if (_nHandle >= m_VecWindow.size() || _nHandle < 0) {
            _nHandle = -1;
        } else {
            OGWindow _window = m_VecWindow.get(_nHandle);
            if (_window != null) {
                // The window is notified before its slot is cleared. Its m_nHandle is not reset
                // here, but its name goes, so the name cannot reach a window that reuses the slot.
                _window.EventCallBack(11);
                m_VecWindow.set(_nHandle, null);
                m_ListNullIndex.add(_nHandle);
                // Each call of AddWindow(window, name) makes a new handle, so a handle has at most
                // one name and removing one matching value drops it.
                m_MapRelWin.values().remove(_nHandle);
            } else {
                _nHandle = -1;
            }
        }
        return _nHandle;
    }
}
