/*
 * Keeps assorted game state: the skill currently in effect, skill queries filtered by what the
 * store reports as bought, pausing and resuming a named scene around payment, a timed cache of the
 * store's skill fire value, and a timed tip image. Skill lookups walk the skill configuration by
 * index from 0 to its size and ask API.Store whether each entry's Skill_ImageName is bought. Tips
 * take two steps: StartTips records the image, duration and optional number, and each PaintTips
 * call draws them and counts toward hiding the tip.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

import java.util.ArrayList;

/**
 * 杂项数据：技能索引、付费时场景暂停与恢复、提示图显示
 * 
 */
public class ClutterDataService implements Define
{

    /**
     * State for GetSkillFire: whether a timing window is open, when it started, and the store
     * value cached for it.
     */
    protected boolean _bIntlMillisFire = false;
    protected long lastTimeFire = 0;
    protected int _nskillfirenum = 0;

    /**
     * Optional number drawn with the tip and its position; m_num of -1 means no number.
     */
    protected int m_num;
    protected float m_x;
    protected float m_y;

    /**
     * Current skill, or null when none; Bullet_005 reads it on every update and NPC hit to adjust
     * speed and damage.
     */
    private SkillStruct m_SkillStruct;
    

    
    /******************************************************[技能索引]********************************************************/
    
    
    /**
     * 得到可使用的技能数量
     * 
     * @return
     */
    public int GetHaveSkillNum()
    {
        int nHaveNum = 0;
        // Requires every index from 0 to size - 1 to resolve to an entry, since the result is used
        // without a null check.
        for (int i = 0; i < API.Skillxml.GetHashMap().size(); i++)
        {
            SkillStruct _SkillStruct = API.Skillxml.GetSkillInfo(i);
            boolean is_buy =
                    API.Store.GetStoreShopSkillState(_SkillStruct.Skill_ImageName);
            if (is_buy)
            {
                nHaveNum++;

            }
        }
        return nHaveNum;
    }
    
    /**
     * 利用序号，制作当前可使用的技能，可用来主界面显示及战斗界面显示
     * 
     * @return
     */
    public ArrayList<SkillStruct> GetCurrBuySkill()
    {
        ArrayList<SkillStruct> tempAry = new ArrayList<SkillStruct>();
        
        for (int i = 0; i < API.Skillxml.GetHashMap().size(); i++)
        {
            SkillStruct _SkillStruct = API.Skillxml.GetSkillInfo(i);
            boolean is_buy =
                    API.Store.GetStoreShopSkillState(_SkillStruct.Skill_ImageName);
            if (is_buy)
            {
                tempAry.add(_SkillStruct);
            }
        }
        // An empty result is returned as null, so callers must test for null rather than for an
        // empty list.
        if (tempAry.size() <= 0)
        {
            tempAry = null;
        }
        return tempAry;
    }
    
    
    
    /**
     * 得到当前最高的技能等级
     * 
     * @return
     */
    public SkillStruct GetMaxLevelSkill()
    {
        ArrayList<SkillStruct> tempAry = GetCurrBuySkill();
        // Returns null when no skill is bought.
        if (tempAry != null)
        {
            for (int i = 0; i < tempAry.size(); i++)
            {
            	for (int j = i; j < tempAry.size(); j++)
                {
            		int i_index = tempAry.get(i).Skill_NO; 
            		int j_index = tempAry.get(j).Skill_NO; 
            		if( i_index < j_index )
            		{
            			tempAry.set(i, tempAry.get(j));
            			tempAry.set(j, tempAry.get(i));
            		}
                }
            }
            return tempAry.get(0);
        }
        return null;
    }
    /**
     * 武器更换时，附带技能的更替
     * 
     * @param _SkillNo
     *            : -1为无技能
     */
    public void SwapGunsAppendSkill(int _SkillNo)
    {
        // Any negative number clears the skill; a number with no configuration entry leaves the
        // current skill unchanged.
        if (_SkillNo <= -1)
        {
            this.SetCurrSkillStruct(null);
        }
        else
        {
            SkillStruct _SkillStruct = API.Skillxml.GetSkillInfo(_SkillNo);
            if (_SkillStruct != null)
            {
                this.SetCurrSkillStruct(_SkillStruct);
            }
        }
    }



    public SkillStruct GetCurrSkillStruct()
    {
        return m_SkillStruct;
    }

    public void SetCurrSkillStruct(SkillStruct m_SkillStruct)
    {
        this.m_SkillStruct = m_SkillStruct;

    }


    /********************************************************************************************/
    public boolean CheckPlayMoney(int _buyMoney)
    {
        int playmoney = API.Store.GetPlayMoney();

        // Example: with 100 money, a price of 100 gives 0 and passes, while a price of 101 gives
        // -1 and fails.
        return (playmoney - _buyMoney >= 0);

    }

    public void PayingStart(String name)
    {
        // An empty name skips the pause; name itself must not be null, since equals is called on
        // it.
        if (!name.equals(""))
        {
            Scene _Scene = Kernel.GetScene(name);
            if (_Scene != null)
            {
                _Scene.pause();
                _Scene.setPause();
            }
        }
    }

    public void PayingEnd(String name)
    {
        if (!name.equals(""))
        {
            Scene _Scene = Kernel.GetScene(name);
            if (_Scene != null)
            {
                // The resume steps run in the reverse order of PayingStart's pause steps.
                _Scene.setResume();
                _Scene.resume();
            }
        }
    }
    
    
    protected int GetSkillFire(int _nIntervalTime)
    {
        int currskillfirenum = 0;
        // First call of a window: record the start time and cache the store's value.
        if (!_bIntlMillisFire)
        {
            lastTimeFire = Kernel.GetSysTimeMillis();
            _bIntlMillisFire = true;
            _nskillfirenum = API.Store.GetUseSkillFire();
            currskillfirenum = _nskillfirenum;
        }
        else
        {
            long et = Kernel.GetSysTimeMillis();
            // Every call returns the cached value; once _nIntervalTime milliseconds have passed
            // the window closes, so the next call rereads the store. Example: with 1000, calls at
            // 0, 500 and 1200 ms all return the value read at 0, and the call after that reads it
            // again.
            if (et - lastTimeFire >= _nIntervalTime)
            {
                _bIntlMillisFire = false;
                currskillfirenum = _nskillfirenum;
            }
            else
            {
                currskillfirenum = _nskillfirenum;
            }
        }
        return currskillfirenum;
    }

    protected boolean m_bTipsShow = false;
    protected int m_nTipsNumLog = 0;
    /**
     * Tip duration counted in PaintTips calls, not milliseconds.
     */
    protected int m_nTipsPauseMaxTime = 20;
    protected String m_strTipsImageName = "";


    /**
     * 显示指定P图，显示多久
     */
    public void StartTips(String strImageName, int nTipsShowTime)
    {
        if (strImageName.equals(""))
        {
            return;
        }
        // Durations under 20 are raised to 20, so 5 becomes 20 while 30 stays 30.
        int i = nTipsShowTime < 20 ? 20 : nTipsShowTime;
        m_bTipsShow = true;
        m_strTipsImageName = strImageName;
        m_nTipsNumLog = 0;
        m_nTipsPauseMaxTime = i;
        
        // -1 keeps PaintTips from drawing a number for this tip.
        m_num = -1;
    }
    public void StartTips(String strImageName, int nTipsShowTime,
            int _num,float _x,float _y)
    {
        if (strImageName.equals(""))
        {
            return;
        }
        int i = nTipsShowTime < 20 ? 20 : nTipsShowTime;
        m_bTipsShow = true;
        m_strTipsImageName = strImageName;
        m_nTipsNumLog = 0;
        m_nTipsPauseMaxTime = i;
        
        m_num = _num;
        m_x = _x;
        m_y= _y;
    }

    public void PaintTips(Graphics g)
    {
        if (!m_bTipsShow)
        {
            return;
        }
        if (g == null)
        {
            return;
        }
        if (m_strTipsImageName.equals(""))
        {
            return;
        }
        Image TipImage = Kernel.GetImage(m_strTipsImageName);
        // Drawn at the fixed point 400, 240 whatever was passed to StartTips; only the number uses
        // the stored m_x and m_y.
        g.drawImagef(TipImage, 400F, 240F, 0.5F, 0.5F, 1F, 1F, 0F, -1);
        if( m_num > -1 )
        {
            Image _numim = Kernel.GetImage("UseNum0");
            g.drawNumber(_numim, m_x, m_y, 0F, 0.5F, 1F, 1F, 0F, m_num, 1F, -1);
        }

        // The counter advances once per paint, so the tip hides and clears its image after
        // m_nTipsPauseMaxTime paints; a tip started with 20 disappears on the 20th call.
        m_nTipsNumLog++;
        if (m_nTipsNumLog >= m_nTipsPauseMaxTime)
        {
            m_nTipsNumLog = 0;
            m_bTipsShow = false;
            m_strTipsImageName = "";
        }
    }


    public void PaintDoubleShow(Graphics g, int num0, int num1, float _x,
            float _y, int _value)
    {
        // Both numbers use the UseNum0 image, the same one the tip number uses, with fu_chu as the
        // second image; _value is handed through unchanged.
        Image UseNumim = Kernel.GetImage("UseNum0");
        Image _slashIm = Kernel.GetImage("fu_chu");
        g.drawNumberDoubleShow(UseNumim, _slashIm, _x, _y, num0, num1, _value);

    }
}
