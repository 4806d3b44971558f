/*
 * An ArrayList of Object whose get returns null for an out-of-range index instead of throwing. Set
 * replaces the contents with another list's elements and trims the capacity.
 */
package com.og.DataTool;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class ObjectArray extends ArrayList<Object>
{
	public ObjectArray()
	{

	}
	public ObjectArray(Object... objs)
	{
		super(objs.length);
		if(objs!=null){
			for(int i=0; i!= objs.length;i++)
			{
				add(objs[i]);
			}
		}
	}
	public ObjectArray(ObjectArray objAry)
	{

		if(objAry!=null){
			Set(objAry);
		}

	}
	/**
	 * A null argument leaves the current contents untouched.
	 */
	public void Set(ObjectArray objAry)
	{
		if(objAry!=null)
		{
			clear();
			addAll(objAry);
			trimToSize();
		}
	}
	public int length(){return size();}
	public Object get(int nIndex)
	{
		if(nIndex >= length() || nIndex < 0)
		{
			return null;
		}
		return super.get(nIndex);
	}

    public void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
    }
}
