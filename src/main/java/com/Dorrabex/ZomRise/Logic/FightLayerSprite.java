/*
 * Builds the in-fight control overlay: the constructor adds named images for stop, shop, two bag
 * slots, three skill slots and two weapon-swap arrows, plus a plane button, and sets the starting
 * weapon and skill. Taps are resolved in OnTouchReleased by hit-testing those same names in a
 * fixed order. Each hit plays the click sound, sets the shared touch status to released, then
 * switches scene or calls into API. Scene switches go through the FightLayer scene, and the
 * target's custom list is cleared and refilled first so it holds the scene to return to.
 */
package com.Dorrabex.ZomRise.Logic;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.MyMain;
import com.og.DataTool.Tools;
import com.og.Kernel.Graphics;
import com.og.Kernel.Kernel;
import com.og.Kernel.Layer;
import com.og.Kernel.OGMainActivity;
import com.og.KernelControl.Button;
import com.og.KernelControl.ShowImage;

public class FightLayerSprite extends Layer
{
	public FightLayerSprite(float x, float y, float w, float h, float depth, float speed)
	{
		super(x, y, w, h, depth, speed);

		// The name given to each AddChild is the key that getWindow and Tools.HitRect use below,
		// so renaming one here breaks its lookup.
		AddChild(new ShowImage(766.0f, 35.0f, Kernel
				.GetImage("Btn_Stop")), "Fight_Stop");

		AddChild(new ShowImage(766.0f, 110.0f, Kernel
				.GetImage("Btn_Shop")), "Fight_Shop");
		
		AddChild(new ShowImage(649.0f, 447.0f, Kernel
				.GetImage("ClickBox_0")), "Fight_BagWeapon");
		AddChild(new ShowImage(742.0f, 447.0f, Kernel
				.GetImage("ClickBox_0")), "Fight_BagSkill");

		AddChild(new ShowImage(47.0f, 414.0f, Kernel
				.GetImage("ClickBox_0")), "Fight_SkillFire");
		AddChild(new ShowImage(112.0f, 414.0f, Kernel
				.GetImage("ClickBox_0")), "Fight_SkillFrost");
		AddChild(new ShowImage(182.0f, 414.0f, Kernel
				.GetImage("ClickBox_0")), "Fight_SkillBlood");

		AddChild(new ShowImage(272.0f, 430.0f, Kernel
				.GetImage("Btn_change_left")), "Fight_SwapLeft");
		AddChild(new ShowImage(535.0f, 430.0f, Kernel
				.GetImage("Btn_change_right")), "Fight_SwapRight");

		// Starting loadout: the weapon number from Define and the skill struct returned by
		// GetMaxLevelSkill become current each time this layer is built.
		API.Firearms.setSelectCurrentWeaponNo(Define.GIVE_LNIT_WEAPON_NO);
		API.Clutter.SetCurrSkillStruct(API.Clutter.GetMaxLevelSkill());

		// These getWindow calls depend on the AddChild calls above having already run for the same
		// names.
		Kernel.getWindow("Fight_BagWeapon").Hide(false);
		Kernel.getWindow("Fight_BagSkill").Hide(false);
		Kernel.getWindow("Fight_SkillFire").Hide(false);
		Kernel.getWindow("Fight_SkillFrost").Hide(false);
		Kernel.getWindow("Fight_SkillBlood").Hide(false);
		
		// Unlike the images, this button handles its own press through Down and is never
		// hit-tested in OnTouchReleased.
		AddChild(new Button(766, 180, Kernel
				.GetImage("plane64"), true)
		{
			@Override
			public void Down(int handle)
			{
				MyMain.openThunderFighter();
			}
		});
	}

	/**
	 * Paint, PaintOver and UpDate are empty, so this class adds no drawing or per-frame work of
	 * its own.
	 */
	@Override
	public void Paint(Graphics g)
	{

	}

	@Override
	public void PaintOver(Graphics g)
	{

	}

	@Override
	public void UpDate()
	{

	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y)
	{
		// Press and move both only reset the shared touch status and return false; every action
		// waits for the release.
		API.Common.setTouchStatus(Define.MouseTouch_Released);

		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y)
	{
		API.Common.setTouchStatus(Define.MouseTouch_Released);

		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y)
	{
		// The else-if chain means only the first matching rectangle acts, so overlapping areas
		// resolve in this order; the method returns false in every case.
		if (Tools.HitRect("Fight_Stop", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);
			Kernel.GetScene("FightLayer").ShowScene("InterfacePause"); // 暂停弹窗
		}
		else if (Tools.HitRect("Fight_Shop", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			// Clearing before AddCustom leaves FightLayer as the mall's only custom entry.
			Kernel.GetScene("GameMall").ClearCustom();
			Kernel.GetScene("GameMall").AddCustom("FightLayer"); // 返回界面

			Kernel.GetScene("FightLayer").ShowScene("GameMall"); // 商城
			OGMainActivity.showAdmob();
		}
		else if (Tools.HitRect("Fight_BagWeapon", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			// The bag opens only with two or more weapons; with zero or one the tap goes to the
			// mall instead.
			if (API.Firearms.GetHaveWeaponNum() > 1)
			{
				Kernel.getWindow("Fight_BagWeapon").AddCustom(false, "", ""); // 为了在回来的时候能够区分出这是从战斗界面中的武器按钮进入，处理完此次事件，记得清空
				Kernel.getWindow("Fight_BagWeapon").SetCustom(0, true);

				// When SceneBagWeapon is absent the tap ends here, after the flag above has been
				// set.
				if (Kernel.GetScene("SceneBagWeapon") != null)
				{ // 可以打开背包
					Kernel.GetScene("SceneBagWeapon").ClearCustom();
					Kernel.GetScene("SceneBagWeapon").AddCustom("FightLayer");

					Kernel.GetScene("FightLayer").ShowScene("SceneBagWeapon"); // 武器仓库
				}
			}
			else
			{ // 跳转到商城
				// The mall receives three entries in order: the return scene, true, and the name
				// of the slot that was tapped.
				Kernel.GetScene("GameMall").ClearCustom();
				Kernel.GetScene("GameMall").AddCustom("FightLayer");
				Kernel.GetScene("GameMall").AddCustom(true);
				Kernel.GetScene("GameMall").AddCustom("Fight_BagWeapon");

				Kernel.GetScene("FightLayer").ShowScene("GameMall"); // 商城
			}
		}
		else if (Tools.HitRect("Fight_BagSkill", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			// Skills need only one owned to open the bag, unlike weapons, which need two.
			if (API.Clutter.GetHaveSkillNum() > 0)
			{

				if (Kernel.GetScene("SceneBagSkill") != null)
				{ // 可以打开背包
					Kernel.GetScene("SceneBagSkill").ClearCustom();
					Kernel.GetScene("SceneBagSkill").AddCustom("FightLayer");

					Kernel.GetScene("FightLayer").ShowScene("SceneBagSkill"); // 技能仓库
				}
			}
			else
			{ // 跳转到商城
				Kernel.GetScene("GameMall").ClearCustom();
				Kernel.GetScene("GameMall").AddCustom("FightLayer");
				Kernel.GetScene("GameMall").AddCustom(true);
				Kernel.GetScene("GameMall").AddCustom("Fight_BagSkill");

				Kernel.GetScene("FightLayer").ShowScene("GameMall"); // 商城
			}
		}
		else if (Tools.HitRect("Fight_SkillFire", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			// Fire, Frost and Blood map to DownSkill indexes 1, 2 and 3.
			API.FightFunction.DownSkill(1);
		}
		else if (Tools.HitRect("Fight_SkillFrost", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			API.FightFunction.DownSkill(2);
		}
		else if (Tools.HitRect("Fight_SkillBlood", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			API.FightFunction.DownSkill(3);
		}
		else if (Tools.HitRect("Fight_SceneWPay", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			// Opens SceneWPay with FightLayer as its only custom entry.
			Kernel.GetScene("SceneWPay").ClearCustom();
			Kernel.GetScene("SceneWPay").AddCustom("FightLayer");
			Kernel.GetScene("FightLayer").ShowScene("SceneWPay");
		}
		else if (Tools.HitRect("Fight_SwapLeft", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			// Left passes false and right passes true to SwapFirearmGun.
			API.Firearms.SwapFirearmGun(false);
		}
		else if (Tools.HitRect("Fight_SwapRight", x, y))
		{
			Kernel.gameAudio.playSfx("SFX_Button_000_Click");
			API.Common.setTouchStatus(Define.MouseTouch_Released);

			API.Firearms.SwapFirearmGun(true);
		}

		return false;
	}

}
