/*
 * Runs one kind of player bullet, stretched horizontally. Its stats come from the weapon table
 * entry for the given number, and its heading is fixed at creation from the role position toward
 * the stored mouse point. UpDate moves and animates it, Paint draws it at that heading, and
 * HitCheck sends NPC hits to damage handling and cover hits to a stop effect. Each of these hits
 * zeroes m_BulletPlayTime; HitCheck itself always returns false.
 */
package com.Dorrabex.ZomRise.Bullet;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.HitObject;
import com.Dorrabex.ZomRise.NPC.NPCBase;
import com.Dorrabex.ZomRise.Shade.ShadeBase;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.spx.SpriteX;

public class Bullet_004 extends BulletBase {

    //子弹属性信息
    private WeaponStruct m_BulletStruct;
    //子弹精灵
    private SpriteX m_BulletSpriteX;

    /**
     * Sine and cosine of the aim angle form a unit vector, so a step of MoveSpeed covers exactly
     * that distance.
     */
    private float m_xv;
    private float m_yv;

    public Bullet_004(float _x, float _y, int _BulletNo) {

        m_BulletStruct = API.WeaponXml.GetWeaponInfo(_BulletNo);

        // A null weapon entry leaves the sprite null, so UpDate and Paint skip all work.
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
                // Scaling 1.5 on x and 1.0 on y widens the sprite without changing its height.
                m_BulletSpriteX.SetScaleXY(1.5f, 1.0f);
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
                m_x += m_xv * 2.0f * 45.0f;
                // The bullet begins 90 units along the aim: xv 0.6 and yv 0.8 move it to x + 54
                // and y - 72.
                m_y -= m_yv * 2.0f * 45.0f;
            }
        }
    }

    @Override
    public void Paint(Graphics g) {

        if (m_BulletSpriteX != null) {
            m_BulletSpriteX.Paint(g, m_angle, 0.5f, 0.5f);
        }
    }

    @Override
    public void UpDate() {
        if (m_BulletSpriteX != null) {

            // Speed is derived from the table base each frame while a skill is active, so the
            // bonus never accumulates.
            if (API.Clutter.GetCurrSkillStruct() != null) {
                //技能影响子弹速度
                MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(API.Clutter.GetCurrSkillStruct(), m_BulletStruct.Bullet_MoveSpeed);
            }

            m_x += m_xv * MoveSpeed;
            m_y -= m_yv * MoveSpeed;

            //子弹完成一组动画自动递进
            if (m_BulletSpriteX.IsFrameFinish())
                m_BulletSpriteX.setFrame(2);
            // The sprite is repositioned after the move so that isHit and Paint see the new point.
            m_BulletSpriteX.setPosition(m_x, m_y);
            m_BulletSpriteX.UpDate();
        }

    }

    @Override
    public boolean HitCheck(HitObject obj) {
        //判断目标类型
        int _nHitType = JudgeHitObjType(obj.m_HitType);
        // Only types 0 (NPC) and 2 (cover) are handled; negative and other values do nothing.
        if (_nHitType >= 0) {
            switch (_nHitType) {
                case 0:
                    NPCBase _NPCBase = (NPCBase) obj;
                    //是否打中目标
                    if (API.BulletManager.isHit(_NPCBase, m_BulletSpriteX)) {
                        HandleCollisionsNPC(_NPCBase);
                    }
                    break;
                case 2:
                    ShadeBase _ShapeBase = (ShadeBase) obj;
                    //子弹打中掩体
                    if (API.BulletManager.isHit(_ShapeBase, m_BulletSpriteX)) {
                        HandleCollisionsShade(_ShapeBase);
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

        // The surviving branch is the only place this becomes false, so true means HP fell to zero
        // or below.
        boolean isKilled = true;

        //子弹击中怪物后消失
        m_BulletPlayTime = 0;

        // With no active skill, AttackHP keeps its current value; otherwise it is recomputed from
        // the table's Bullet_Attack.
        if (API.Clutter.GetCurrSkillStruct() != null) {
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
            // A kill plays death effect variant 4 and an extra effect 3 at the NPC's position, in
            // addition to recording the kill and dropping gold.
            _NPCBase.IsShow_Lifebar = false;

            //怪物死亡 - 数据处理集合
            API.Common.SetAddKillNPCNum(_NPCBase);

            //怪物死亡 - 声音
            Kernel.gameAudio.playSfx("SFX_NPC_Dead");
            PlayNpcMoneySound();

            //怪物死亡效果
            API.EffectsManager.Create(0, 4, _NPCPointX, _NPCPointY, true);

            //怪物死亡 - 附加效果
            API.EffectsManager.Create(3, _NPCPointX, _NPCPointY);

            API.BulletManager.ContinuousStruckEffect();

            //创建金币掉落
            API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);

        } else  //只造成了伤害
        {
            // The NPC still has HP, so its lifebar is shown and only the hit sound and hurt effect
            // play.
            _NPCBase.IsShow_Lifebar = true;

            //攻击怪物音效
            Kernel.gameAudio.playSfx("SFX_NPC_Hit");

            //怪物受伤
            API.EffectsManager.Create(0, 0, _NPCPointX, _NPCPointY, false);
            isKilled = false;
        }

        return isKilled;
    }

    /**
     * 击中NPC掩体效果 - 子弹销毁
     */
    private boolean HandleCollisionsShade(ShadeBase _shade) {

        //命中掩体，子弹无伤害效果
        API.EffectsManager.Create(4, m_x, m_y);

        // Cover ends the bullet without damage, after the impact effect at the bullet's own
        // position.
        m_BulletPlayTime = 0;

        return true;
    }
}
