/*
 * Runs one kind of player bullet. Its stats come from the weapon table entry for its number, and
 * its heading is fixed when it is created, aimed from the role position toward the stored mouse
 * point. UpDate moves and animates it, Paint draws it, and HitCheck tests it against one
 * HitObject; all three share m_x, m_y, m_angle and the sprite. The bullet is spent by zeroing
 * m_BulletPlayTime, either on an NPC hit or, for bullet numbers 2 and 3, on leaving a fixed area.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Bullet_001 extends BulletBase {
    //子弹编号
    private int m_BulletNo;
    //子弹属性信息
    private WeaponStruct m_BulletStruct;
    //子弹精灵
    private SpriteX m_BulletSpriteX;

    /**
     * These hold the sine and cosine of the aim angle, which form a unit vector, so each frame's
     * step is exactly MoveSpeed long.
     */
    private float m_xv;
    private float m_yv;

    public Bullet_001(float _x, float _y, int _BulletNo) {
        m_BulletNo = _BulletNo;
        m_BulletStruct = API.WeaponXml.GetWeaponInfo(_BulletNo);

        // With no weapon entry the sprite stays null, so UpDate and Paint do nothing.
        if (m_BulletStruct != null) {
            //默认子弹屏幕坐标
            m_x = _x;
            m_y = _y;
            //子弹属性
            m_HitType = m_BulletStruct.Bullet_HitType;
            MoveSpeed = m_BulletStruct.Bullet_MoveSpeed;
            AttackHP = m_BulletStruct.Bullet_Attack;

            m_BulletSpriteX = new SpriteX(Kernel.GetSpx(m_BulletStruct.Bullet_SpriteXName));
            if (m_BulletSpriteX != null) {
                m_BulletSpriteX.setImage(Kernel.GetImage(m_BulletStruct.Bullet_IconName));
                m_BulletSpriteX.setPosition(m_x, m_y);
                m_BulletSpriteX.setDelay(50);
                m_BulletSpriteX.SetScaleXY(1.5f, 1.5f);
                m_BulletSpriteX.setAction(action_index);
                m_BulletSpriteX.setVisible(true);
                m_BulletSpriteX.SetSpxDebug(true);

                //获取子弹角度
                m_angle = Tools.GetRotateAngel(
                        API.Role.getRolePointXY(),
                        API.Role.getTempMouseXY());

                //根据角度计算方向向量（三角函数）
                m_xv = (float) Math.sin(Tools.DegToRad(m_angle));
                m_yv = (float) Math.cos(Tools.DegToRad(m_angle));

                //子弹默认坐标
                m_x += m_xv * 2.0f * 50.0f;
                // The bullet starts 100 units along the aim; for example, xv 0.6 and yv 0.8 give x
                // + 60 and y - 80.
                m_y -= m_yv * 2.0f * 50.0f;
            }
        }
    }

    @Override
    public void Paint(Graphics g) {

        if (m_BulletSpriteX != null) {
            //按子弹编号选择动作
            if (m_BulletNo == 2) {
                action_index = 0;
            }
            else if (m_BulletNo == 3) {
                action_index = 1;
            }

            // Bullet numbers other than 2 or 3 keep whatever action_index already holds.
            m_BulletSpriteX.setAction(action_index);
            m_BulletSpriteX.Paint(g, m_angle, 0.5f, 0.5f);
        }
    }

    @Override
    public void UpDate() {
        if (m_BulletSpriteX != null) {

            // MoveSpeed is recomputed each frame from the table's base speed, so a skill bonus
            // does not compound across frames.
            if(API.Clutter.GetCurrSkillStruct() != null){
                //技能影响子弹速度
                MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(API.Clutter.GetCurrSkillStruct(), m_BulletStruct.Bullet_MoveSpeed);
            }

            m_x += m_xv * MoveSpeed;
            // With MoveSpeed 10, xv 0.6 and yv 0.8, one frame moves the bullet by x + 6 and y - 8.
            m_y -= m_yv * MoveSpeed;

            //子弹完成一组动画自动递进
            if (m_BulletNo == 2) {
                // When the sprite reports its sequence finished, play resumes from frame 5 rather
                // than from the start.
                if (m_BulletSpriteX.IsFrameFinish())
                    m_BulletSpriteX.setFrame(5);

                //出界消除
                if (m_x > 550 || m_x < 250 || m_y < 300) {
                    // Bullet 2 survives only while x stays within 250 to 550 and y is at least
                    // 300; for example, x 560 ends it here.
                    m_BulletPlayTime = 0;
                }
            } else if (m_BulletNo == 3) {
                if (m_BulletSpriteX.IsFrameFinish())
                    m_BulletSpriteX.setFrame(6);

                //出界消除
                if (m_x > 650 || m_x < 150 || m_y < 200) {
                    m_BulletPlayTime = 0;
                }
            }
            m_BulletSpriteX.setPosition(m_x, m_y);
            m_BulletSpriteX.UpDate();
        }

    }

    @Override
    public boolean HitCheck(HitObject obj) {
        //判断目标类型
        int _nHitType = JudgeHitObjType(obj.m_HitType);
        // A negative type is skipped; only type 0, an NPC, is handled, and the kill flag that
        // HandleCollisionsNPC returns is not used.
        if (_nHitType >= 0) {
            switch (_nHitType) {
                case 0:
                    NPCBase _NPCBase = (NPCBase) obj;
                    //是否打中目标
                    if (API.BulletManager.isHit(_NPCBase, m_BulletSpriteX)) {
                        HandleCollisionsNPC(_NPCBase);
                    }
                    break;
            }
        }
        //子弹默认依然存活
        return false;
    }

    /**
     * 击中NPC处理，返回NPC是否死亡
     */
    private boolean HandleCollisionsNPC(NPCBase _NPCBase) {

        // This flag is cleared only in the surviving branch, so the result is true exactly when
        // this hit leaves the NPC at zero HP or below.
        boolean isKilled = true;

        //子弹击中怪物后消失
        m_BulletPlayTime = 0;

        if(API.Clutter.GetCurrSkillStruct() != null){
            //技能影响子弹攻击力
            AttackHP = API.BulletManager.getSkillBulletATK(API.Clutter.GetCurrSkillStruct(), m_BulletStruct.Bullet_Attack);
        }

        //计算暴击
        _NPCBase.IsCrit = API.BulletManager.getIsCrit();

        //子弹命中后NPC的剩余血量
        _NPCBase.m_NPCResidueHP = API.BulletManager.getUnderFireNPCHP(
                _NPCBase.IsCrit, _NPCBase.m_NPCResidueHP, AttackHP);

        //受击的NPC屏幕位置
        float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
        float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();

        //播放暴击特效
        if (_NPCBase.IsCrit) {
            API.EffectsManager.Create(1, _NPCPointX, _NPCPointY);
        }


        //子弹造成的伤害已经让怪物死亡了
        if (_NPCBase.m_NPCResidueHP <= 0) {
            // Zero or negative HP counts as a kill: the lifebar is hidden, the kill is recorded,
            // the death sounds and effect variant 1 play, and gold drops at the NPC's sprite
            // position.
            _NPCBase.IsShow_Lifebar = false;

            //怪物死亡 - 数据处理集合
            API.Common.SetAddKillNPCNum(_NPCBase);

            //怪物死亡 - 声音
            Kernel.gameAudio.playSfx("SFX_NPC_Dead");
            PlayNpcMoneySound();

            //怪物死亡效果
            API.EffectsManager.Create(0, 1, _NPCPointX, _NPCPointY, true);

            API.BulletManager.ContinuousStruckEffect();

            //创建金币掉落
            API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);

        } else  //只造成了伤害
        {
            _NPCBase.IsShow_Lifebar = true;

            //攻击怪物音效
            Kernel.gameAudio.playSfx("SFX_NPC_Hit");

            //怪物受伤
            API.EffectsManager.Create(0, 0, _NPCPointX, _NPCPointY, false);
            isKilled = false;
        }

        return isKilled;
    }
}
