/*
 * Implements one bullet type that is aimed from the role's position toward the stored mouse point
 * and flies in a straight line, reacting to NPCs and shade objects it touches. The constructor
 * loads weapon stats and a sprite from configuration, turns the aim angle into a unit direction
 * and pushes the start point ahead of the shooter. Each frame UpDate advances the position by that
 * direction times MoveSpeed, and Paint draws the sprite with the same angle. HitCheck routes a hit
 * by type to the NPC or shade handler. Speed and damage come from the active skill in API.Clutter
 * when one is set, otherwise from the weapon entry.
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

 //奶弹
public class Bullet_005 extends BulletBase
{
    
    /**
     * Weapon configuration entry for this bullet; its base speed and attack are reread whenever a
     * skill modifies them.
     */
    private WeaponStruct          m_BulletStruct;

    /**
     * Stays null when the weapon entry is missing, and Paint and UpDate then do nothing.
     */
    private SpriteX                 m_BulletSpriteX;

    /**
     * Direction components derived from m_angle: m_xv is its sine and m_yv its cosine, and m_yv is
     * subtracted from y when moving.
     */
    private float                   m_xv;
    private float                   m_yv;
    /**
     * 子弹005
     * <p/>
     * 构造函数中：_x,_y是角色坐标，_BulletNo是子弹索引
     * 
     */
    public Bullet_005(float _x, float _y, int _BulletNo)
    {
        m_BulletStruct = API.WeaponXml.GetWeaponInfo(_BulletNo);
        // With an unknown bullet number the constructor stops here, leaving position, stats and
        // sprite unset.
        if (m_BulletStruct == null)
        {
            return;
        }
        // 坐标位置的获取
        this.m_x = _x;
        this.m_y = _y;
        this.m_HitType = m_BulletStruct.Bullet_HitType;
        this.MoveSpeed = m_BulletStruct.Bullet_MoveSpeed;
        this.AttackHP = m_BulletStruct.Bullet_Attack;

        m_BulletSpriteX = new SpriteX(Kernel.GetSpx(m_BulletStruct.Bullet_SpriteXName));
        if (m_BulletSpriteX == null)
        {
            return;
        }
        m_BulletSpriteX.setImage(Kernel.GetImage(m_BulletStruct.Bullet_IconName));
        // The sprite is placed at the unshifted role position here; the forward offset applied
        // below reaches the sprite only at the first UpDate.
        m_BulletSpriteX.setPosition(m_x, m_y);
        m_BulletSpriteX.setDelay(50);
        m_BulletSpriteX.SetScaleXY(1F, 1F);
        m_BulletSpriteX.setAction(action_index);
        m_BulletSpriteX.setVisible(true);
        m_BulletSpriteX.SetSpxDebug(true);

        // 让子弹面向鼠标
        m_angle = Tools.GetRotateAngel(API.Role.getRolePointXY(), API.Role.getTempMouseXY());

        // Example: an angle of 90 gives m_xv 1 and m_yv about 0, so x grows; an angle of 0 gives
        // m_yv 1, so y shrinks by the speed each update.
        m_xv = (float) Math.sin(Tools.DegToRad(m_angle));
        m_yv = (float) Math.cos(Tools.DegToRad(m_angle));

        // 一个偏移量使子弹的初始位置在使用者面前
        m_x += m_xv * 2 * 45;
        // The start point moves 90 units along the direction, so at angle 90 it is 90 units
        // further along x.
        m_y -= m_yv * 2 * 45;
    }

    /**
     * CSpx的 PaintEx()函数
     */
    public void Paint(Graphics g)
    {
        if (m_BulletSpriteX == null)
        {
            return;
        }
        // Drawn with the aim angle so the sprite matches its direction of travel.
        m_BulletSpriteX.Paint(g, m_angle, 0.5F, 0.5F);
    }

    /**
     * CSpx的 UpDate()函数
     */
    public void UpDate()
    {
        if (m_BulletSpriteX == null)
        {
            return;
        }
        if (API.Clutter.GetCurrSkillStruct() != null)
        {
            // Speed is recomputed each frame from the base Bullet_MoveSpeed, so repeated calls do
            // not compound the skill bonus.
            this.MoveSpeed = API.BulletManager.getSkillBulletMoveSpeed(API.Clutter.GetCurrSkillStruct(),
                    m_BulletStruct.Bullet_MoveSpeed);
        }
        // Same sign convention as the constructor offset: x follows the sine, y moves against the
        // cosine.
        this.m_x += m_xv * MoveSpeed;
        this.m_y -= m_yv * MoveSpeed;
        if (m_BulletSpriteX.IsFrameFinish())
        {
            // Once the animation reaches its end it is sent back to frame 2, so later playback
            // repeats from there rather than from frame 0.
            m_BulletSpriteX.setFrame(2);
        }
        m_BulletSpriteX.setPosition(m_x, m_y);
        m_BulletSpriteX.UpDate();
    }

    /**
     * 精灵的HitCheck()函数，命中NPC或遮挡物时处理碰撞效果，始终返回false
     */
    public boolean HitCheck(HitObject obj)
    {
        // A negative type means the object is not one this bullet reacts to; type 0 is handled as
        // an NPC, type 2 as shade, and any other value is ignored.
        int _nHitType = JudgeHitObjType(obj.m_HitType);
        if (_nHitType < 0)
        {
            return false;
        }
        switch (_nHitType)
        {
        case 0:
            // The cast relies on type 0 being assigned only to NPCBase objects.
            NPCBase _NPCBase = (NPCBase) obj;
            if (API.BulletManager.isHit(_NPCBase, m_BulletSpriteX))
            {
                HandleCollisionsNPC(_NPCBase);
            }
            break;
        case 2:
            ShadeBase _ShapeBase = (ShadeBase) obj;
            if (API.BulletManager.isHit(_ShapeBase, m_BulletSpriteX))
            {
                HandleCollisionsShade(_ShapeBase);
            }
            break;
        default:
            break;
        }

        return false;
    }

    // 碰到了NPC
    // 减血、播动画。
    private boolean HandleCollisionsNPC(NPCBase _NPCBase)
    {

        // Reset on every NPC hit, and likewise for shade hits below.
        m_BulletPlayTime = 0;
        if (API.Clutter.GetCurrSkillStruct() != null)
        {
            // With a skill active, damage is recomputed from the weapon's base attack, as UpDate
            // does for speed.
            AttackHP = API.BulletManager.getSkillBulletATK(API.Clutter.GetCurrSkillStruct(),
                    m_BulletStruct.Bullet_Attack);
        }
        // The crit result is stored on the NPC so the HP calculation and the crit effect below use
        // the same roll.
        _NPCBase.IsCrit = API.BulletManager.getIsCrit();

        _NPCBase.m_NPCResidueHP = API.BulletManager.getUnderFireNPCHP(_NPCBase.IsCrit, _NPCBase.m_NPCResidueHP,
                this.AttackHP);
        float _NPCPointX = _NPCBase.m_NPCSpriteX.getX();
        float _NPCPointY = _NPCBase.m_NPCSpriteX.getY();
        if (_NPCBase.IsCrit)
        {
            API.EffectsManager.Create(1, _NPCPointX, _NPCPointY);
        }
        // Kill branch: hides the life bar, records the kill, plays sounds and effects and spawns
        // the gold effect with the NPC's GoldNum, then returns true; a surviving NPC shows its
        // life bar and gets the hit sound and effect instead.
        if (_NPCBase.m_NPCResidueHP <= 0)
        {
            _NPCBase.IsShow_Lifebar = false;
            API.Common.SetAddKillNPCNum(_NPCBase);
            Kernel.gameAudio.playSfx("SFX_NPC_Dead");
            PlayNpcMoneySound();

            API.EffectsManager.Create(0, 5, _NPCPointX, _NPCPointY, true);

            API.BulletManager.ContinuousStruckEffect();

            // 金币特效
            API.EffectsManager.Create(6, _NPCPointX, _NPCPointY, _NPCBase.GoldNum);
            return true;
        }
        else
        {
            _NPCBase.IsShow_Lifebar = true;
            Kernel.gameAudio.playSfx("SFX_NPC_Hit");
            API.EffectsManager.Create(0, 0, _NPCPointX, _NPCPointY, false);

            return false;

        }

    }

    // 碰到了遮挡物
    private boolean HandleCollisionsShade(ShadeBase _shade)
    {
        // The impact effect is placed at the bullet's own position, not the shade's.
        API.EffectsManager.Create(4, m_x, m_y);
        m_BulletPlayTime = 0;
        return true;
    }
}
