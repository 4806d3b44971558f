package com.Dorrabex.ZomRise.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.Dorrabex.ZomRise.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirearmsDataServiceTest
{
	/** The fight's arrows refuse with one owned weapon and step through two, both ways round. */
	@Test
	public void swapsAmongOwnedWeapons()
	{
		GameDriver game = new GameDriver();
		assertTrue(game.toFight(330));
		assertEquals(5, API.Firearms.getSelectCurrentWeaponNo());
		game.tap(535, 430);
		assertEquals("error_noWeapon_tip", API.Clutter.m_strTipsImageName);
		assertEquals(5, API.Firearms.getSelectCurrentWeaponNo());

		// Owned as the shop's buy dialog records it.
		API.Store.ModifiyStoreShopWeaponState(API.WeaponXml.GetWeaponInfo(0).Weapon_ImageName, true);
		game.tap(535, 430);
		assertEquals(0, API.Firearms.getSelectCurrentWeaponNo());
		game.tap(535, 430);
		assertEquals(5, API.Firearms.getSelectCurrentWeaponNo());
		game.tap(272, 430);
		assertEquals(0, API.Firearms.getSelectCurrentWeaponNo());
	}
}
