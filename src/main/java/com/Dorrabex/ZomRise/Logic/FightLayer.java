/*
 * Runs one fight scene: it creates the shared managers, steps them once per update, draws them in
 * three passes and turns touches into firing and aiming. A fight starts through event 13, which
 * resume sends when custom value 0 is "FightLayer"; that event resets the counters and places the
 * shade, the roles and the weapon. Each update fires bullets at the weapon's interval while the
 * fire switch is on and charges gold for paid weapons. It then advances the two NPC waves: the end
 * of wave 1 shows an interlude scene, and the end of wave 2 calls RoleManager.TheFightEnd.
 */
package com.Dorrabex.ZomRise.Logic;

import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Bullet.BulletManager;
import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.Effects.EffectsManager;
import com.Dorrabex.ZomRise.Firearms.FirearmsManager;
import com.Dorrabex.ZomRise.NPC.NPCManager;
import com.Dorrabex.ZomRise.Role.RoleManager;
import com.Dorrabex.ZomRise.Shade.ShadeManager;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.Scene;

public class FightLayer extends Scene {
    /**
     * True until the first press is seen; while it is set, the aim point is held at screen centre.
     */
    private boolean m_bResetAngle;
    /**
     * m_queuetime counts updates since the fight started or wave 2 ended, and it paces both firing
     * and NPC spawning. m_nShootBulletNumLog counts shots toward the next gold charge.
     * m_nShowStBulletTipsNum counts the paints of the low-gold tip.
     */
    private int m_queuetime, m_nFirstIntoDeLayCount, m_nShootBulletNumLog, m_nShowStBulletTipsNum = 0;
    /**
     * m_bValidArea records whether the last checked touch lay in the y band 84 to 420.
     * m_IsCreatBullet is the fire switch: a press or move in the band sets it, and a release or
     * the end of wave 1 clears it.
     */
    private boolean m_bValidArea, m_bIsFirstIntoFight, m_bPauseCloseSound, m_IsCreatBullet, m_bShowShootBulletTips;

    public FightLayer(String name) {
        super(name);
    }

    /**
     * Replaces every manager held in API with a fresh instance and adds a full-screen sprite layer
     * as a child of this scene.
     */
    public void init() {
        Reset();
        API.NPCManager = new NPCManager();
        API.BulletManager = new BulletManager();
        API.FirearmsManager = new FirearmsManager();
        API.RoleManager = new RoleManager(Define.Count_RoleManager);
        API.EffectsManager = new EffectsManager();
        API.ShadeManager = new ShadeManager();
        API.LayerSprite = new FightLayerSprite(0, 0, Define.Screen_Width, Define.Screen_Height, 0, 0);
        AddChild(API.LayerSprite);
    }

    /**
     * Returns every per-fight flag and counter to its start value; event 13 calls this again at
     * the start of each fight.
     */
    protected void Reset() {
        m_bResetAngle = true;
        m_queuetime = 0;
        m_bValidArea = false;
        m_bIsFirstIntoFight = false;
        m_bPauseCloseSound = true;
        m_nFirstIntoDeLayCount = 0;
        m_IsCreatBullet = false;
        m_nShootBulletNumLog = 0;
        m_bShowShootBulletTips = false;
        m_nShowStBulletTipsNum = 0;
    }

    public void enter() {
        Kernel.gameAudio.stopSound("Sound_StartGame");//停止开始界面的背景音乐
        Kernel.gameAudio.playSound("Sound_FightLayer");//播放战斗界面的背景音乐
    }

    public void exit() {
        ClearCustom();
    }

    /**
     * m_bPauseCloseSound is false only while this class itself calls ShowScene, so a pause
     * triggered inside those calls leaves the fight music playing.
     */
    public void pause() {
        if (m_bPauseCloseSound) {
            Kernel.gameAudio.stopSound("Sound_FightLayer");
        }
    }

    public void resume() {
        API.Common.setTouchStatus(Define.MouseTouch_Released);

        API.FightFunction.setFightResurgence();

        // Custom value 0 is converted to text. "MapPass" leaves for the map pass scene with the
        // start music. "FightLayer" starts a new fight through event 13. Any other value just
        // resumes the fight music.
        Object _tempObj = GetCustom(0);
        String _str = Tools.ConvertString(_tempObj);
        if (_str.equals("MapPass")) {
            Kernel.gameAudio.playSound("Sound_StartGame");
            GotoScene("MapPass");
            ClearCustom();
        } else {
            if (_str.equals("FightLayer")) {
                This_Event(13);
            }
            Kernel.gameAudio.playSound("Sound_FightLayer");
        }
    }

    /**
     * Within each paint method, later calls draw over earlier ones, so this order sets the
     * stacking of background, units, bars and overlays.
     */
    public void Paint(Graphics g) {
        API.FightFunction.PaintFightBg(g, this.GetWidth() / 2.0f, this.GetHeight() / 2.0f);
        API.EffectsManager.Paint(g);
    }

    public void PaintMiddle(Graphics g) {

        API.FightFunction.PaintFightOperaBg(g);

        API.FightFunction.paintSkillStrip(g);

        API.FightFunction.PaintSkillNum(g);

        API.NPCManager.Paint(g);
        API.RoleManager.Paint(g);

        API.ShadeManager.Paint(g);

        API.FightFunction.PaintProgressBar(g);
        API.FightFunction.PaintPlayerInfo(g);
        API.FightFunction.PaintSkillNpcNum(g);

        API.FightFunction.PaintSpriteSkill(g);

        API.FightFunction.PaintWeaponStruct(g);
        API.FightFunction.PaintSkillStruct(g);
    }

    public void PaintOver(Graphics g) {
        API.FirearmsManager.Paint(g);
        API.RoleManager.PaintMiddle(g);
        API.BulletManager.Paint(g);
        API.FightFunction.PaintContinuousStruck(g);
        API.EffectsManager.PaintMiddle(g);
        API.Clutter.PaintTips(g);
        PaintShootBulletTips(g);
    }

    /**
     * The tip stays up for 21 paints: the counter goes 1 to 21, and on the 21st paint it exceeds
     * 20, resets to 0 and hides the tip. The count runs per paint, not per update.
     */
    public void PaintShootBulletTips(Graphics g) {
        if (m_bShowShootBulletTips) {
            g.drawImagef(Kernel.GetImage("BulletConsumeMoneyTip"), Kernel.GetScreenWidth() / 2.0f,
                    Kernel.GetScreenHeight() / 2.0f, 0.5f, 0.5f, 1, 1, 0, -1);
            m_nShowStBulletTipsNum++;
            if (m_nShowStBulletTipsNum > 20) {
                m_nShowStBulletTipsNum = 0;
                m_bShowShootBulletTips = false;
            }
        }
    }

    /**
     * Charges _num gold once every _bullnum shots. With _bullnum 3 and _num 10, the first two
     * shots are free and the third deducts 10 and restarts the count. A _bullnum of 1 or less
     * charges every shot. A _num of 0 or less never counts. The gold effect plays only if the
     * deduction succeeded.
     */
    protected void ProConsumeGold(int _bullnum, int _num) {
        if (_num > 0) {
            m_nShootBulletNumLog++;
            if (m_nShootBulletNumLog >= _bullnum) {
                m_nShootBulletNumLog = 0;
                boolean _result = API.Store.ModifiyPlayMoney(-Math.abs(_num));
                if (_result) {
                    API.EffectsManager.Create(10, _num);
                }
            }
        }
    }

    public void UpDate() {

        WeaponStruct _WeaponStruct = API.WeaponXml.GetWeaponInfo(API.Firearms.getSelectCurrentWeaponNo());
        if (_WeaponStruct != null) {
            if (m_IsCreatBullet) {
                // The tick counter is tested against the weapon's interval. With an interval of 5,
                // bullets go out on ticks 0, 5, 10 and so on while the fire switch stays on.
                if (m_queuetime == 0 || m_queuetime % _WeaponStruct.Bullet_IntervalTime == 0) {
                    // A released status still fires as long as the last mouse y is at most 420,
                    // the lower edge of the touch band.
                    if (API.Common.getTouchStatus() != Define.MouseTouch_Released
                            || Kernel.GetMouseY() <= 420) {
                        float rolePosX = API.Role.getRolePointXY().x;
                        float rolePosY = API.Role.getRolePointXY().y;
                        LaunchCreateBullet(_WeaponStruct, API.Firearms.getSelectCurrentWeaponNo(), rolePosX, rolePosY);
                    }
                }
            }
        }
        // The counter advances every update, even when nothing fires, and the NPC queue uses it as
        // its spawn clock.
        m_queuetime++;

        API.NPCManager.UpDate();
        API.BulletManager.UpDate();
        API.FirearmsManager.UpDate();
        API.RoleManager.UpDate();
        API.ShadeManager.UpDate();
        API.EffectsManager.UpDate();
        UpDateAngleParam();
        TollgateProcessAndConditions();
        API.FightFunction.SkillUpdateTime();

        if (UpdateFirstIntoFightHelp()) {
            return;
        }
        return;
    }

    /**
     * Shows the help scene on the 6th update after the first-fight flag is set: the counter must
     * pass 5. The help scene gets "FightLayer" and true as customs. The return value tells whether
     * the countdown is still running.
     */
    protected boolean UpdateFirstIntoFightHelp() {
        if (m_bIsFirstIntoFight) {
            m_nFirstIntoDeLayCount++;
            if (m_nFirstIntoDeLayCount > 5) {
                m_bPauseCloseSound = false;
                Kernel.GetScene("GameHelp").ClearCustom();
                Kernel.GetScene("GameHelp").AddCustom("FightLayer");
                Kernel.GetScene("GameHelp").AddCustom(true);// 代表是在第一次进入游戏时弹出的窗口
                Kernel.GetScene("FightLayer").ShowScene(
                        "GameHelp");
                m_nFirstIntoDeLayCount = 0;
                m_bIsFirstIntoFight = false;
                m_bPauseCloseSound = true;
            }
        }
        return m_bIsFirstIntoFight;
    }

    /**
     * Before the first press, the aim is pinned to screen centre. A status of 1 ends that phase.
     * After it, the aim follows the mouse only while the last touch was inside the band; otherwise
     * it keeps its last value.
     */
    protected void UpDateAngleParam() {
        if (!m_bResetAngle) {
            if (m_bValidArea) {
                API.Role.setTempMouseXY(Kernel.GetMouseXY());
            }
        } else {
            // 在首次按下之前朝向屏幕中心
            API.Role.setTempMouseXY(Kernel.GetScreenWidth() / 2.0f, Kernel.GetScreenHeight() / 2.0f);
            if (1 == API.Common.getTouchStatus()) {
                m_bResetAngle = false;
            }
        }
    }

    /**
     * The free weapon always fires. Any other weapon needs gold above 0 and at least one charge's
     * worth: with a cost of 10, gold 10 fires, but gold 9 switches to the free weapon and raises
     * the tip. Because charging happens only every Bullet_ShootNum shots, this check runs on every
     * shot but deducts only on some.
     */
    private void LaunchCreateBullet(WeaponStruct _WeaponStruct,
                                    int _FirearmsLV, float rolePosX, float rolePosY) {
        int _nBulletNo = _WeaponStruct.Weapon_No;
        if (Define.GIVE_LNIT_WEAPON_NO == _nBulletNo) {
            API.BulletManager.Create(_FirearmsLV, rolePosX, rolePosY);
        } else {
            int _playmoney = API.Store.GetPlayMoney();
            int _nConsumeMoneyNum = _WeaponStruct.Bullet_ConsumeMoneyNum;
            if (_playmoney > 0 && _playmoney - _nConsumeMoneyNum >= 0) {
                ProConsumeGold(_WeaponStruct.Bullet_ShootNum, _WeaponStruct.Bullet_ConsumeMoneyNum);
                API.BulletManager.Create(_FirearmsLV, rolePosX, rolePosY);
            } else {
                API.Firearms.setSelectCurrentWeaponNo(Define.GIVE_LNIT_WEAPON_NO); // 金币不足时强制切换为5号武器
                m_bShowShootBulletTips = true;
            }
        }
    }

    /**
     * Looks up the current map and tollgate entry. Wave 1 spawns until the spawned count reaches
     * First and requests the wave sound on every such update. Once all its NPCs are dead, the
     * counts reset, wave 2 begins and the interlude scene is shown. Wave 2 spawns up to Second,
     * and when those NPCs are gone the fight ends.
     */
    private void TollgateProcessAndConditions() {
        RepetencyStruct m_RepetencyStruct = API.RepetencyXml.GetRepetencyInfo(
                API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());

        if (API.Common.getRepetencyNum() == 1) {
            if (API.Common.getNPCHaveNum() < m_RepetencyStruct.First) {
                API.FightFunction.PlayNpcBgSound();
                API.NPCManager.CreateQueue(m_queuetime);
            } else {
                if (API.NPCManager.GetCurNpcNum() <= 0) {
                    API.NPCManager.ResetNum();
                    API.Common.setNPCHaveNum(0);
                    API.Common.setTouchStatus(Define.MouseTouch_Released);
                    API.Common.setRepetencyNum(2);
                    m_bPauseCloseSound = false;
                    Kernel.GetScene("FightLayer").ShowScene(
                            "SceneMidielderAni");// 第一波怪物死后出现的弹窗
                    m_bPauseCloseSound = true;
                    // Firing stays off after the interlude until the next press or move inside the
                    // band sets the switch again.
                    m_IsCreatBullet = false;
                }
            }
        } else if (API.Common.getRepetencyNum() == 2) {
            if (API.Common.getNPCHaveNum() < m_RepetencyStruct.Second) {
                API.NPCManager.CreateQueue(m_queuetime);
            } else {
                if (API.NPCManager.GetCurNpcNum() <= 0) {
                    // Clearing the tick counter here means the next fight's spawning and firing
                    // start from tick 0.
                    m_queuetime = 0;
                    API.RoleManager.TheFightEnd();// 第二波怪物死后出现的弹窗
                }
            }
        }
    }

    /**
     * Event 13 lays out a new fight at horizontal screen centre: the shade at mid screen, role 3
     * 200 below the middle, role 2 5 above the bottom, role 1 at the bottom, and the selected
     * weapon at the bottom. Events 9 and 12 only clear the touch state, and 12 also resets the
     * continuous strike count.
     */
    public void This_Event(int event) {
        super.This_Event(event);
        switch (event) {
            case 13:
                Reset();
                m_bIsFirstIntoFight = API.Store.IsFirstGotoFightScene();// 第一次进入游戏时弹出的窗口
                API.Common.setTouchStatus(Define.MouseTouch_Released);
                API.ShadeManager.Create(API.Tollgate.getMapID(), Kernel
                        .GetScreenWidth() / 2.0f, Kernel.GetScreenHeight() / 2.0f);
                API.RoleManager.Create(3, Kernel
                        .GetScreenWidth() / 2.0f, Kernel.GetScreenHeight() / 2.0f + 200);
                API.RoleManager.Create(2, Kernel
                        .GetScreenWidth() / 2.0f, Kernel.GetScreenHeight() - 5);
                API.RoleManager.Create(1, Kernel
                        .GetScreenWidth() / 2.0f, Kernel.GetScreenHeight());
                API.FirearmsManager.Create(API.Firearms
                        .getSelectCurrentWeaponNo(), Kernel
                        .GetScreenWidth() / 2.0f, Kernel.GetScreenHeight());

                break;
            case 9:
                API.Common.setTouchStatus(Define.MouseTouch_Released);
                break;
            case 12:
                API.Common.setTouchStatus(Define.MouseTouch_Released);
                API.Common.ResetContinuousStruck();
                break;
        }
    }

    public void Action_End(int id) {

    }

    /**
     * Only presses and moves inside the y band 84 to 420 count. Press sets status 1, move sets 2
     * and release, wherever it is, sets 0.
     */
    public boolean OnTouchPressed(int id, float x, float y) {
        if (IsvalidRectArea(x, y)) {
            m_IsCreatBullet = true;
            API.Common.setTouchStatus(Define.MouseTouch_Pressed);
        }
        return false;
    }

    public boolean OnTouchMoved(int id, float x, float y) {
        if (IsvalidRectArea(x, y)) {
            m_IsCreatBullet = true;
            API.Common.setTouchStatus(Define.MouseTouch_Moved);
        }
        return false;
    }

    /**
     * The band check is called only for its effect on m_bValidArea, so a release outside the band
     * also freezes the aim point.
     */
    public boolean OnTouchReleased(int id, float x, float y) {
        IsvalidRectArea(x, y);
        m_IsCreatBullet = false;
        API.Common.setTouchStatus(Define.MouseTouch_Released);
        API.Common.ResetContinuousStruck();
        return false;
    }

    /**
     * The band is inclusive: y = 84 and y = 420 are valid, while y = 421 or 83 is not. Every call
     * overwrites m_bValidArea.
     */
    public boolean IsvalidRectArea(float x, float y) {
        boolean valid = true;
        if (y > 420 || y < 84) {
            m_bValidArea = false;
            valid = false;
        } else {
            m_bValidArea = true;
        }
        return valid;
    }

    /**
     * The back key plays a click, clears the touch state, opens the pause scene and reports the
     * key as handled. Every other key is left unhandled.
     */
    public boolean KeyPressed(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 返回键
            Kernel.gameAudio.playSfx("SFX_Button_000_Click");
            API.Common.setTouchStatus(Define.MouseTouch_Released);
            Kernel.GetScene("FightLayer").ShowScene(
                    "InterfacePause");
            handled = true;
        }
        return handled;
    }

    public boolean KeyReleased(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Draws the selected weapon's bullet interval at (400,240) and its bullet speed, converted to
     * an int, at (450,240), both with the "UseNum0" digit image. Nothing is drawn when that image
     * is missing.
     */
    public void PaintBullet_IntervalTime(Graphics g) {
        Image _numim = Kernel.GetImage("UseNum0");
        if (_numim != null) {
            int nIntervalTime = API.WeaponXml.GetWeaponInfo(
                    API.Firearms.getSelectCurrentWeaponNo()).Bullet_IntervalTime;
            g.drawNumber(_numim, 400, 240, 0, 0.5f, 1, 1, 0, nIntervalTime, 1, -1);

            float fMoveSpeed = API.WeaponXml.GetWeaponInfo(API.Firearms.getSelectCurrentWeaponNo()).Bullet_MoveSpeed;
            int nMoveSpeed = Tools.ConvertInt(fMoveSpeed);
            g.drawNumber(_numim, 450, 240, 0, 0.5f, 1, 1, 0, nMoveSpeed, 1, -1);
        }
    }

}
