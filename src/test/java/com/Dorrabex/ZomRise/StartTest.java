package com.Dorrabex.ZomRise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.og.Kernel.Kernel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/** The start runs the logo, every loading step and shows the title with every scene added. */
	@Test
	public void startsToTheTitleThroughEveryLoadingStep()
	{
		GameDriver game = new GameDriver();
		assertEquals("SceneLogo", game.top());
		game.framesUntil("StartGame", 400);
		assertEquals("StartGame", game.top());
		String[] scenes = {"SceneLogo", "SceneLoading", "SceneSwitchingLoading", "StartGame", "GameAbout",
				"GameSet", "InterfaceSignin", "FightLayer", "GameMall", "InterfacePause", "SceneFightAward",
				"InterfaceBuySkills", "InterfaceResurgence", "GameHelp", "SceneMidielderAni", "SceneLottery",
				"MapPass", "InterfaceDailyTask", "SceneBagWeapon", "SceneBagSkill", "DialogSkillBuy",
				"DialogWeaponBuy", "DialogSkillTips", "DialogWeaponTips"};
		for (String name : scenes)
		{
			assertNotNull(name, Kernel.GetScene(name));
		}
		assertEquals(scenes.length, Kernel.GetSceneCount());
		// The loading steps that read the assets have run: images, sprites, number strips, sounds.
		assertNotNull(Kernel.GetImage("Btn_start"));
		assertNotNull(Kernel.GetSpx("hero_attack"));
		assertNotNull(Kernel.GetImageMgr().GetImage("UseNum0", "9"));
	}
}
