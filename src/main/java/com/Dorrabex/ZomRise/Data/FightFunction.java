package com.Dorrabex.ZomRise.Data;

import android.graphics.RectF;

import com.Dorrabex.ZomRise.Logic.InterfaceBuySkills;
import com.Dorrabex.ZomRise.XML.Struct.RepetencyStruct;
import com.Dorrabex.ZomRise.XML.Struct.SkillStruct;
import com.Dorrabex.ZomRise.XML.Struct.WeaponStruct;
import com.og.DataTool.OG_Rect;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Image;
import com.og.Kernel.Kernel;

/**
 * Fight helpers used by FightLayer and the scenes around it: readies a fight, the revive, the
 * three stored skills, and the painters of the fight screen.
 * Built in API's static initialiser, so the constructor must not touch other API members.
 */
public class FightFunction implements Define
{
	/**
	 * Centres of the fire, frost and blood buttons (FightLayerSprite), index = skill number - 1.
	 */
	private static final float[] SKILL_X = { 47f, 112f, 182f };
	private static final float SKILL_Y = 414f;
	/**
	 * Frames (about 3 s at 60 fps) a skill stays busy after use, so a second fire bomb cannot
	 * count the same zombies again while the first is still falling.
	 */
	private static final int SKILL_BUSY_FRAMES = 180;
	private static final int SKILL_NUM_READ_MS = 1000;
	private static final int NPC_SOUND_MS = 4000;
	/** Largest size of the weapon and skill icons over the two bag buttons. */
	private static final float SLOT_W = 84f, SLOT_H = 40f;

	private boolean m_bResurgenceDone;
	private final int[] m_nSkillBusy = new int[3];
	/**
	 * Stored skill counts, re-read at most once a second: the store's getters write to disk
	 * whenever a count is 0, which must not happen every frame.
	 */
	private final int[] m_nSkillNum = new int[3];
	private long m_lSkillNumTime;
	private long m_lNpcSoundTime;

	/**
	 * Readies the next fight: everything the fight reads at its start that nothing else sets.
	 * FightLayer.init runs only once, so the managers are emptied here.
	 */
	public void InitFightData()
	{
		API.Common.setRepetencyNum(Battle_FirstWave);
		API.Common.setStartFightTime(Kernel.GetSysTimeMillis());
		// Kills and their gold, and the result back to a win.
		API.Common.ResetillNPCNum();
		API.Common.setNPCHaveNum(0);
		API.Common.ResetContinuousStruck();
		API.Common.setTouchStatus(Define.MouseTouch_Released);
		API.Role.setisRoleResurgence(false);

		// The spawn counter, copied into NPCHaveNum on every spawn.
		API.NPCManager.ResetNum();
		API.NPCManager.Reset();
		API.BulletManager.Reset();
		API.EffectsManager.Reset();
		API.ShadeManager.Reset();
		API.RoleManager.Reset();

		m_bResurgenceDone = false;
		for (int i = 0; i < m_nSkillBusy.length; i++)
		{
			m_nSkillBusy[i] = 0;
		}
		m_lSkillNumTime = 0;
		m_lNpcSoundTime = 0;
	}

	/**
	 * Called on every resume of FightLayer: after a paid revive the fortress gets its full HP
	 * back, once per fight.
	 */
	public void setFightResurgence()
	{
		if (API.Role.getisRoleResurgence() && !m_bResurgenceDone)
		{
			m_bResurgenceDone = true;
			API.Role.setRoleHP(API.Role.GetlnitHp());
		}
	}

	/**
	 * Uses one stored skill: 1 fire bomb, 2 frost, 3 blood (fortress back to full HP). With none
	 * left, the buy screen for that skill opens over the fight; it returns by itself.
	 */
	public void DownSkill(int _nSkill)
	{
		int _index = _nSkill - 1;
		if (m_nSkillBusy[_index] > 0)
		{
			return;
		}
		boolean _bSpent = false;
		switch (_nSkill)
		{
		case 1:
			_bSpent = API.Store.ModifiyUseSkillFire(-1);
			break;
		case 2:
			_bSpent = API.Store.ModifiyUseSkillFrost(-1);
			break;
		case 3:
			_bSpent = API.Store.ModifiyUseSkillBlood(-1);
			break;
		}
		if (_bSpent)
		{
			m_nSkillBusy[_index] = SKILL_BUSY_FRAMES;
			m_lSkillNumTime = 0;
			switch (_nSkill)
			{
			case 1:
				Kernel.gameAudio.playSfx("SFX_Skill_Bomb_Drop");
				API.EffectsManager.Create(7);
				break;
			case 2:
				Kernel.gameAudio.playSfx("SFX_Skill_IceBolt");
				API.EffectsManager.Create(9);
				break;
			case 3:
				API.Role.setRoleHP(API.Role.GetlnitHp());
				break;
			}
		}
		else
		{
			InterfaceBuySkills _BuySkills = (InterfaceBuySkills) Kernel.GetScene("InterfaceBuySkills");
			if (_BuySkills != null)
			{
				_BuySkills.SetBuySkillIndex(_index);
				Kernel.GetScene("FightLayer").ShowScene("InterfaceBuySkills");
			}
		}
	}

	/**
	 * Every fight frame: counts down the busy skills and plays the three skill icons.
	 */
	public void SkillUpdateTime()
	{
		for (int i = 0; i < m_nSkillBusy.length; i++)
		{
			if (m_nSkillBusy[i] > 0)
			{
				m_nSkillBusy[i]--;
			}
		}
		API.EffectsGlobal.UpdateFireAni();
		API.EffectsGlobal.UpdateFrostAni();
		API.EffectsGlobal.UpdateBloodAni();
	}

	/**
	 * Called every frame while wave 1 spawns; plays one of the seven zombie sounds every 4 s.
	 */
	public void PlayNpcBgSound()
	{
		long _now = Kernel.GetSysTimeMillis();
		if (_now - m_lNpcSoundTime >= NPC_SOUND_MS)
		{
			m_lNpcSoundTime = _now;
			Kernel.gameAudio.playSfx("SFX_FightLayerBack_00" + Tools.rand(1, 7));
		}
	}

	private RepetencyStruct GetRepetency()
	{
		return API.RepetencyXml.GetRepetencyInfo(API.Tollgate.getMapID(), API.Tollgate.getTollgateIndex());
	}

	/**
	 * The pass's map (its MapName image, FightMap_0..3) centred at _cx, _cy.
	 */
	public void PaintFightBg(Graphics g, float _cx, float _cy)
	{
		RepetencyStruct _Repetency = GetRepetency();
		if (_Repetency != null)
		{
			g.drawImagef(_Repetency.MapName, _cx, _cy, 0.5f, 0.5f, 1f, 1f, 0f, -1);
		}
	}

	/**
	 * Backdrops of the top info bar (left of Btn_Stop) and of the two bag buttons.
	 */
	public void PaintFightOperaBg(Graphics g)
	{
		g.drawImagef("FightHud_topbar", 0f, 0f, 0f, 0f, 1f, 1f, 0f, -1);
		g.drawImagef("FightHud_bagbar", 696f, 448f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
	}

	public void paintSkillStrip(Graphics g)
	{
		g.drawImagef("FightHud_skillbar", 114f, 428f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
	}

	/**
	 * "x n" under each skill button: the stored fire, frost and blood counts.
	 */
	public void PaintSkillNum(Graphics g)
	{
		long _now = Kernel.GetSysTimeMillis();
		if (_now - m_lSkillNumTime >= SKILL_NUM_READ_MS)
		{
			m_lSkillNumTime = _now;
			m_nSkillNum[0] = API.Store.GetUseSkillFire();
			m_nSkillNum[1] = API.Store.GetUseSkillFrost();
			m_nSkillNum[2] = API.Store.GetUseSkillBlood();
		}
		Image _FuCheng = Kernel.GetImage("fu_Cheng");
		Image _UseNum = Kernel.GetImage("UseNum0");
		for (int i = 0; i < SKILL_X.length; i++)
		{
			g.drawImagef(_FuCheng, SKILL_X[i] - 8f, 462f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
			g.drawNumber(_UseNum, SKILL_X[i], 462f, 0f, 0.5f, 1f, 1f, 0f, m_nSkillNum[i], 1f, -1);
		}
	}

	/**
	 * Fortress HP: the fill is cut to the share of the pass's starting HP that is left.
	 */
	public void PaintProgressBar(Graphics g)
	{
		g.drawImagef("FightHud_hpframe", 10f, 24f, 0f, 0.5f, 1f, 1f, 0f, -1);
		Image _fill = Kernel.GetImage("FightHud_hpfill");
		float _fInitHp = API.Role.GetlnitHp();
		if (_fill != null && _fInitHp > 0)
		{
			float _fRatio = Math.min(1f, API.Role.getRoleHP() / _fInitHp);
			OG_Rect _rect = new OG_Rect(0, 0, _fill.GetWidth() * _fRatio, _fill.GetHeight());
			g.drawImagef(_fill, _rect, 44f, 24f, 0f, 0.5f, 1f, 1f, 0f, -1);
		}
	}

	/**
	 * The player's gold, as on the map and shop screens.
	 */
	public void PaintPlayerInfo(Graphics g)
	{
		API.EffectsGlobal.PaintPlayGoldNum(g, 560f, 24f);
	}

	/**
	 * Kills of this fight out of the pass's two waves.
	 */
	public void PaintSkillNpcNum(Graphics g)
	{
		RepetencyStruct _Repetency = GetRepetency();
		if (_Repetency != null)
		{
			g.drawImagef("FightHud_killtag", 320f, 24f, 0.5f, 0.5f, 1f, 1f, 0f, -1);
			g.drawNumberDoubleShow(Kernel.GetImage("KillNum"), Kernel.GetImage("fu_chuH"), 362f, 24f,
					API.Common.getKillNPCNum(), _Repetency.First + _Repetency.Second, 0f);
		}
	}

	/**
	 * The fire, frost and blood icons on their buttons, darkened while the skill is busy.
	 */
	public void PaintSpriteSkill(Graphics g)
	{
		API.EffectsGlobal.PaintFireAni(g, SKILL_X[0], SKILL_Y);
		API.EffectsGlobal.PaintFrostAni(g, SKILL_X[1], SKILL_Y);
		API.EffectsGlobal.PaintBloodAni(g, SKILL_X[2], SKILL_Y);
		for (int i = 0; i < SKILL_X.length; i++)
		{
			if (m_nSkillBusy[i] > 0)
			{
				g.drawFillRect(new RectF(SKILL_X[i] - 28f, SKILL_Y - 28f, SKILL_X[i] + 28f, SKILL_Y + 28f), 0x80000000);
			}
		}
	}

	/**
	 * The current weapon over the weapon bag button.
	 */
	public void PaintWeaponStruct(Graphics g)
	{
		WeaponStruct _WeaponStruct = API.WeaponXml.GetWeaponInfo(API.Firearms.getSelectCurrentWeaponNo());
		if (_WeaponStruct != null)
		{
			PaintSlotIcon(g, Kernel.GetImage(_WeaponStruct.Weapon_ImageName), 649f, 441f);
		}
	}

	/**
	 * The current skill over the skill bag button; nothing while no skill is owned.
	 */
	public void PaintSkillStruct(Graphics g)
	{
		SkillStruct _SkillStruct = API.Clutter.GetCurrSkillStruct();
		if (_SkillStruct != null)
		{
			PaintSlotIcon(g, Kernel.GetImage(_SkillStruct.Skill_ImageName), 742f, 441f);
		}
	}

	private void PaintSlotIcon(Graphics g, Image _im, float _x, float _y)
	{
		if (_im != null)
		{
			float _fScale = Math.min(SLOT_W / _im.GetWidth(), SLOT_H / _im.GetHeight());
			g.drawImagef(_im, _x, _y, 0.5f, 0.5f, _fScale, _fScale, 0f, -1);
		}
	}

	/**
	 * The kill streak while shooting, from ContinuousStruck_Num kills on; yellow, red from
	 * ContinuousStruck_Multiple on.
	 */
	public void PaintContinuousStruck(Graphics g)
	{
		int _nStruck = API.Common.getContinuousStruck();
		if (_nStruck >= ContinuousStruck_Num)
		{
			int _colour = _nStruck >= ContinuousStruck_Multiple ? ColorRed : ColorGellow;
			g.drawImagef("FightHud_combo", 396f, 110f, 1f, 0.5f, 1f, 1f, 0f, -1);
			g.drawNumber("UseNum0", 404f, 110f, 0f, 0.5f, 1.5f, 1.5f, 0f, _nStruck, 1f, _colour);
		}
	}
}
