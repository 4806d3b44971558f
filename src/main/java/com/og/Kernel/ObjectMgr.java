/*
 * Holds game objects under unique custom names and paints one on request.
 */
package com.og.Kernel;

import com.og.DataTool.OG_LOG;

import java.util.HashMap;

public class ObjectMgr {
    protected HashMap<String, ObjectBase> m_MapRelObj;

    public ObjectMgr() {
        m_MapRelObj = new HashMap<String, ObjectBase>(20);
    }

    /**
     * Empty names and names already taken are refused with false, and the object stored first
     * under a name is kept.
     */
    public boolean AddObject(ObjectBase _obj, String _customName) {
        boolean _bRet = false;
        if (_customName.equals("")) { return _bRet; }
        if (m_MapRelObj.containsKey(_customName)) {
            OG_LOG.e("error  exist  obj!!!!");
        } else {
            m_MapRelObj.put(_customName, _obj);
            _bRet = true;
        }
        return _bRet;
    }

    public ObjectBase GetObject(String _customName) {
        ObjectBase _obj = null;
        if (m_MapRelObj.containsKey(_customName)) {
            _obj = m_MapRelObj.get(_customName);
            if (_obj == null) {
                OG_LOG.e("not found CustomName:" + _customName);
            }
        }
        return _obj;
    }

    /**
     * An unknown name paints nothing.
     */
    public void Paint(Graphics _g, String _customName) {
        ObjectBase tempObjectBase = this.GetObject(_customName);
        if (tempObjectBase != null) {
            tempObjectBase.Paint(_g);
        }

    }

    public void RemoveObject(String _customName) {

        if (m_MapRelObj.containsKey(_customName)) {
            ObjectBase _obj = m_MapRelObj.get(_customName);
            if (_obj != null) {
                m_MapRelObj.remove(_customName);
            }
        }
    }
}
