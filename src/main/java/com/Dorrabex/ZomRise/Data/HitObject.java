package com.Dorrabex.ZomRise.Data;

/**
 * Base of everything that takes part in hit tests: bullets, roles, NPCs and shades.
 */
public abstract class HitObject
{
	/**
	 * 0..6 are zombies (NPC_HitType), 1000..1006 obstacles (Define.Shade_*); see
	 * BulletBase.JudgeHitObjType.
	 */
	public int m_HitType;

	/**
	 * Tests this object against obj and handles the hit; true when a hit was handled.
	 */
	public abstract boolean HitCheck(HitObject obj);
}
