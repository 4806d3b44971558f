/*
 * Manages a pool of timers addressed by integer ids that are also indexes into a vector. All of
 * them are measured against nlstTime, a clock value the shown code only reads, so it has to be set
 * from outside before the timer calls. request_timer hands out an id, reusing released slots
 * first; timer_start arms it with a duration and speed, and the pause, resume, speed and run-time
 * setters move its start and end times. Reading the run time is what moves a finished timer into
 * TIME_OVERED, which is why the state queries call timer_getRunTime first.
 */
package com.og.Kernel;

import android.util.Log;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Note: 时间管理计时器
 */
public class OGTimerMgr implements TimeStateEnum {
    
    /** 系统时间 */
    public long nlstTime = 0;
    
    /** 计时器的个数*/
    protected int nTimerLength = 0x00000014;
    
    /**
     * One TimerDate per id, at the index equal to that id; slots are never removed from the
     * vector, only marked TIME_INVALID and handed out again.
     */
    protected Vector<TimerDate> m_VecTimeDate;
    
    /** 时间销毁队列记录 */
    protected ArrayList<Integer> m_ListRelease;
    
    /**
     * Id for the next new slot; it stays equal to the vector size, since each increment comes with
     * exactly one add.
     */
    protected int ntimer_id = 0;
    
    /** 构造函数 */
    public OGTimerMgr() {
        // nTimerLength is only the vector's starting capacity; add grows it.
        m_VecTimeDate = new Vector<TimerDate>(nTimerLength);
        m_ListRelease = new ArrayList<Integer>();
        // The first request creates slot 0, which is then marked invalid directly rather than
        // released, so it never enters the reuse queue and the first caller gets id 1.
        request_timer();
        m_VecTimeDate.get(0).nState = TIME_INVALID;
    }
    
    /**
     * 申请计时器，
     * 
     * @return 计时器ID
     */
    public int request_timer() {
        TimerDate td;
        int id = TIMER_INVALID_ID;
        if (m_ListRelease.size() != 0) {
            // m_vectimerdate 是 vector ，m_ListRelease 保存 要清除的元素的索引
            // m_ListRelease 保存的值为 需要清除的 m_vectimerdate 的 索引值
            // 因为 在计时器的设计中，每一个计时器 相当于固定的一个 m_vectimerdate 元素，
            // 当需要去除 计时器的时候，记录 m_vectimerdate 的向量索引，
            // 当需要重新分配一个新的timer时，先检查m_vector
            // 是否有可用的计时器，若没有，则把计时器放到尾巴，若有则直接分配给需要使用的计时器
            // 用vector 编号记录，用的时候就方便取出
            id = m_ListRelease.get(0);
            td = getTimer(id);
            m_ListRelease.remove(0);
        } else {
            td = new TimerDate();
            m_VecTimeDate.add(td);
            id = ntimer_id++;
        }
        td.n_id = id;
        td.n_keep = 0;
        td.f_speed = 1.0f;
        td.n_start = 0;
        td.n_end = 0;
        // A new or reused timer starts stopped, so run-time and ratio reads give -1 until
        // timer_start.
        td.nState = TIME_STOPPED;
        return id;
    }
    
    /** 销毁计时器
     * @param _ID 计时器ID
     */
    public void release_timer(int _ID) {
        // The state check makes a second release of the same id do nothing, so one id cannot enter
        // the reuse queue twice.
        TimerDate td = getTimer(_ID);
        // 计时器不在销毁列表中
        if (td.nState != TIME_INVALID) {
            td.nState = TIME_INVALID;
            m_ListRelease.add(td.n_id);
            // n_id is queued before it is cleared because it is the slot index request_timer will
            // reuse.
            td.n_id = TIMER_INVALID_ID;
        }
    }
    
    /**
     *  开启计时器
     * @param _ID 计时器ID
     * @param _nKeepTime 持续时间
     * @param _fSpeed 播放倍速
     */
    public void timer_start(int _ID, int _nKeepTime, float _fSpeed) {
        TimerDate td = getTimer(_ID);
        // Any stopped, running, paused or overed timer can be started again; the speed base
        // n_quickenTime is cleared. Starting at nlstTime 1000 with keep 500 gives n_end 1500.
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            td.n_keep = _nKeepTime;
            td.f_speed = _fSpeed;
            td.n_start = nlstTime;
            td.n_end = td.n_start + td.n_keep;
            td.n_quickenTime = 0;
            td.nState = TIME_RUNNING;
        }
    }
    
    /**
     *  开启计时器
     * @param _ID 计时器ID
     * @param _nKeepTime 持续时间
     */    
    public void timer_start(int _ID, int _nKeepTime) {
        timer_start(_ID, _nKeepTime, 1.0f);
    }
    
    /**
     *  开启计时器
     * @param _ID 计时器ID
     */
    public void timer_start(int _ID) {
        // With TIME_FOREVER as the keep, the run time is not marked overed on reaching it, and the
        // ratio queries return -1.
        timer_start(_ID, TIME_FOREVER, 1.0f);
    }
    
    /** 暂停计时器
     * @param _ID 计时器ID*/
    public void timer_pause(int _ID) {
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID && TIME_RUNNING == td.nState) {
            // While paused, n_end holds the pause moment, so n_end - n_start is the elapsed time.
            td.n_end = nlstTime;
            td.nState = TIME_PAUSED;
        }
    }
    
    /** 恢复计时器
     * @param _ID 计时器ID*/
    public void timer_resume(int _ID) {
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID && TIME_PAUSED == td.nState) {
            // Moving the start keeps the elapsed time: started at 1000, paused at 1300 (300
            // elapsed) and resumed at 2000 gives start 1700, and n_end is set back to start plus
            // keep.
            td.n_start = nlstTime - (td.n_end - td.n_start);
            td.n_end = td.n_start + td.n_keep;
            td.nState = TIME_RUNNING;
        }
    }
    
    /** 取消计时器（停止运行，但不销毁）
     * @param _ID 计时器ID*/
    public void timer_cancel(int _ID) {
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            // A stopped timer keeps its slot, but run-time and ratio reads give -1 until it is
            // started again.
            td.nState = TIME_STOPPED;
        }
    }
    
    /** 设置计时器速度
     * @param _ID 计时器ID
     * @param _Speed 计时器速度值，1为正常速度，0.5为1/2速度，2为2倍速度
     * */
    public void timer_setPlaySpeed(int _ID, float _Speed) {
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            if (_Speed != td.f_speed) {
                if (TIME_PAUSED == td.nState || td.nState == TIME_OVERED || td.nState == TIME_RUNNING) {
                    // The run time is frozen at its value under the old speed, and the start is
                    // moved so that raw elapsed time equals it; the new speed counts only from
                    // there. At speed 1 for 400 ms and then speed 2, a read 100 ms later gives 400
                    // + 100 × 2 = 600.
                    td.n_quickenTime = timer_getRunTime(_ID);
                    // timer_setRunTime also sets the state to running, so changing the speed of a
                    // paused or overed timer sets it running again.
                    timer_setRunTime(_ID, (int) td.n_quickenTime);
                    td.f_speed = _Speed;
                }
            }
        }
    }
    
    /** 设置跑动比率
     * @param _ID 计时器ID
     * @param _fRatio 比例
     * */
    public void timer_setRatio(int _ID, float _fRatio) {
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            if (TIME_RUNNING == td.nState || TIME_PAUSED == td.nState || TIME_OVERED == td.nState) {
                // The start is placed keep × ratio before now: keep 2000 and ratio 0.5 give start
                // = now − 1000, halfway through. The timer is running afterwards even if it was
                // paused or overed.
                td.n_start = nlstTime - (long) (td.n_keep * _fRatio);
                td.n_end = td.n_start + td.n_keep;
                td.nState = TIME_RUNNING;
            }
        }
    }
    
    /** 设置运行时间
     * @param _ID 计时器ID
     * @param _nRunTime 运行时间
     * */
    public void timer_setRunTime(int _ID, int _nRunTime) {
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            if (TIME_RUNNING == td.nState || TIME_PAUSED == td.nState || TIME_OVERED == td.nState) {
                // The run time given here is raw and is not scaled by f_speed.
                td.n_start = nlstTime - _nRunTime;
                td.n_end = td.n_start + td.n_keep;
                td.nState = TIME_RUNNING;
            }
        }
    }
    
    /** 获取当前跑动比率
     * @param _ID 计时器ID
     * @return 返回跑动百分比
     * */
    public float timer_getRatio(int _ID) {
        float fRatio = -1.0f;
        TimerDate td = getTimer(_ID);
        // -1 for a timer that is invalid, stopped or endless; otherwise run time over keep, so 250
        // of 1000 gives 0.25, clamped at 1.
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID && TIME_FOREVER != td.n_keep) {
            if (TIME_RUNNING == td.nState || TIME_PAUSED == td.nState || TIME_OVERED == td.nState) {
                fRatio = (float) this.timer_getRunTime(_ID) / (float) td.n_keep;
                if (fRatio >= 1.0f) {
                    if (TIME_FOREVER != td.n_keep) {
                        td.nState = TIME_OVERED;
                    }
                    fRatio = 1.0f;
                }
            }
        }
        return fRatio;
    }
    
    /** 获取当前运行时间
     * @param _ID 计时器ID
     * @return 返回当前运行时间
     * */
    public int timer_getRunTime(int _ID) {
        int nRunTime = -1;
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            switch (td.nState) {
            case TIME_RUNNING:
            case TIME_PAUSED:
            case TIME_OVERED: {
                // A paused timer reports its unscaled elapsed time and is neither clamped nor
                // marked overed here.
                if (TIME_PAUSED == td.nState) {
                    nRunTime = (int) (td.n_end - td.n_start);
                } else {
                    nRunTime = (int) (nlstTime - td.n_start);
                    if (1.0f != td.f_speed) {
                        // Time up to n_quickenTime counts at full rate, and time after it at
                        // f_speed.
                        nRunTime = (int) (td.n_quickenTime + (float) (nRunTime - td.n_quickenTime) * td.f_speed);
                    }
                    if (nRunTime >= td.n_keep) {
                        if (TIME_FOREVER != td.n_keep) {
                            td.nState = TIME_OVERED;
                        }
                        nRunTime = td.n_keep;
                    }
                }
            }
            break;
            default:
                break;
            }
        }
        return nRunTime;
    }
    
    /** 获取当前逆跑动比率
     * @param _ID 计时器ID
     * @return 返回逆跑动百分比
     * */
    public float timer_getReverseRatio(int _ID) {
        float fRatio = -1.0f;
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID && TIME_FOREVER != td.n_keep) {
            if (TIME_RUNNING == td.nState || TIME_PAUSED == td.nState || TIME_OVERED == td.nState) {
                fRatio = 1.0f - this.timer_getRatio(_ID);
            }
        }
        return fRatio;
    }
    
    /** 获取当前逆运行时间
     * @param _ID 计时器ID
     * @return 返回当前逆运行时间
     * */
    public int timer_getReverseRunTime(int _ID) {
        int nRunTime = -1;
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            if (TIME_RUNNING == td.nState || TIME_PAUSED == td.nState || TIME_OVERED == td.nState) {
                // Keep minus run time, so keep 1000 at run time 300 gives 700.
                nRunTime = td.n_keep - this.timer_getRunTime(_ID);
            }
        }
        return nRunTime;
    }
    
    /** 获取计时器已走过的时间（暂停时，或无限计时运行时）
     * @param _ID 计时器ID
     * @return 返回已走过的时间，否则为 -1
     * */
    public int timer_getTick(int _ID) {
        int nTick = -1;
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            // A running timer with a finite keep gives -1 here; timer_getRunTime covers that case.
            if (TIME_RUNNING == td.nState || TIME_PAUSED == td.nState) {
                if (TIME_PAUSED == td.nState) {
                    nTick = (int) (td.n_end - td.n_start);
                } else if (td.n_keep == TIME_FOREVER) {
                    nTick = (int) (nlstTime - td.n_start);
                }
            }
        }
        return nTick;
    }
    
    /** 获取计时器状态
     * @param _ID 计时器ID
     * @return 返回当前状态码，可以参考Timer类的状态枚举
     * */
    public int timer_getState(int _ID) {
        // The run time is read only so that an expired timer is marked overed before its state is
        // returned.
        this.timer_getRunTime(_ID);
        TimerDate td = getTimer(_ID);
        return td.nState;
    }
    
    /** 获取超时时间
     * @param _ID 计时器ID
     * @return 返回已超出的时间，未超时为 -1
     * */
    public int timer_getOvertime(int _ID) {
        int nOvertime = -1;
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            // TIME_OVERED is set only by run-time or ratio reads, so without one of those first
            // this stays -1. Keep 500 started at 1000 and read at 1700 gives 1700 − 1500 = 200.
            if (TIME_OVERED == td.nState) {
                nOvertime = (int) (nlstTime - td.n_end);
            }
        }
        return nOvertime;
    }
    
    /** 判断是否过时
     * @param _ID 计时器ID
     * @return 返回当前是否过时，true为过时，false为未过时
     * */
    public boolean timer_isOvertime(int _ID) {
        // Same refresh as in timer_getState.
        this.timer_getRunTime(_ID);
        TimerDate td = getTimer(_ID);
        return TIME_OVERED == td.nState && td.n_keep != TIME_FOREVER;
    }
    
    /** 判断是否正在运行
     * @param _ID 计时器ID
     * @return 返回当前是否正在运行，true为正在运行，false为不正在运行
     * */
    public boolean timer_isRun(int _ID) {
        this.timer_getRunTime(_ID);
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            return TIME_RUNNING == td.nState;
        }
        return false;
    }
    
    /**
     * 快速转移时间
     * @param _ID 计时器ID
     * @param _Delta 变化值
     **/
    public void timer_quickTime(int _ID, int _Delta) {
        TimerDate td = getTimer(_ID);
        if (td.n_id != TIMER_INVALID_ID && td.nState != TIME_INVALID) {
            if (TIME_RUNNING == td.nState || TIME_PAUSED == td.nState) {
                // Moving start and end back by _Delta advances the timer by _Delta; a negative
                // value rewinds it. At another speed the unscaled base moves with them, so the run
                // time still changes by exactly _Delta.
                td.n_start -= _Delta;
                td.n_end -= _Delta;
                if (1.0f != td.f_speed) {
                    td.n_quickenTime += _Delta;
                }
            }
        }
    }
    
    /**
     * The slot is looked up by using the id itself as the index.
     */
    protected TimerDate getTimer(int id) {
        TimerDate td;
        if (id <= 0 && id >= nTimerLength) {
            Log.e("debug", "Not find timer id = " + id);
            td = m_VecTimeDate.get(0);
        } else {
            td = m_VecTimeDate.get(id);
        }
        return td;
    }
    
    /**
     * Returns the stored keep whatever the state, including TIME_FOREVER.
     */
    public int getKeep(int _ID) {
        TimerDate td = getTimer(_ID);
        return td.n_keep;
    }
    
}
