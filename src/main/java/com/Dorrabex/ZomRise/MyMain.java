/*
 * Sets up the app's engine and loads the game in numbered steps. init sets the screen size, and
 * main applies engine flags and records the activity in _this. onLoading(nId) runs one step per
 * id. Ids 0–4 load image folders, 6 loads sprite folders, 7 loads XML, 8 prepares named imagesets,
 * 9 loads audio, and 10–11 register every scene. The scenes in step 10 must exist before step 11
 * shows StartGame. KeyUp swallows the back key, and openThunderFighter relies on _this having been
 * set by main.
 */
package com.Dorrabex.ZomRise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.KeyEvent;

import com.Dorrabex.ZomRise.Data.Define;
import com.Dorrabex.ZomRise.Logic.FightLayer;
import com.Dorrabex.ZomRise.Logic.GameAbout;
import com.Dorrabex.ZomRise.Logic.GameHelp;
import com.Dorrabex.ZomRise.Logic.GameMall;
import com.Dorrabex.ZomRise.Logic.GameSet;
import com.Dorrabex.ZomRise.Logic.InterfaceBuySkills;
import com.Dorrabex.ZomRise.Logic.InterfaceDailyTask;
import com.Dorrabex.ZomRise.Logic.InterfacePause;
import com.Dorrabex.ZomRise.Logic.InterfaceResurgence;
import com.Dorrabex.ZomRise.Logic.InterfaceSignin;
import com.Dorrabex.ZomRise.Logic.MapPass;
import com.Dorrabex.ZomRise.Logic.SceneFightAward;
import com.Dorrabex.ZomRise.Logic.SceneLottery;
import com.Dorrabex.ZomRise.Logic.SceneMidielderAni;
import com.Dorrabex.ZomRise.Logic.StartGame;
import com.Dorrabex.ZomRise.Shop.SceneBagSkill;
import com.Dorrabex.ZomRise.Shop.SceneBagWeapon;
import com.Dorrabex.ZomRise.Shop.dialog.DialogSkillBuy;
import com.Dorrabex.ZomRise.Shop.dialog.DialogSkillTips;
import com.Dorrabex.ZomRise.Shop.dialog.DialogWeaponBuy;
import com.Dorrabex.ZomRise.Shop.dialog.DialogWeaponTips;
import com.ltad.core.Adunion;
import com.og.EngineVersions.EnumEngineVersions;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGMainActivity;

/**
 * 程序入口
 */


public class MyMain extends OGMainActivity
{
	/**
	 * Static handle to the running activity; it stays null until main() runs, so
	 * openThunderFighter must not be called before then.
	 */
	public static Activity _this = null;

	/**
	 * Folder list read by index in onLoading; reordering the entries changes which step loads
	 * which folder.
	 */
	private static String m_strImageForDir[] = {
		"image",
		"image/debug",
		"image/FightAward",
		"image/FightLayer",
		"image/FightMap",
		"image/Font",
		"image/Lottery",
		"image/Mall",
		"image/Mall/Skill",
		"image/Mall/Weapon",
		"image/MapSelect",
		"image/Pass",
		"image/StartGame",
		"image/SwitchingLoading",
		"image/wPay",
		"spx/png",
	};
	/**
	 * Sprite folders, loaded together in step 6.
	 */
	private static String m_strSpxForDir[] = {
		"spx/sprite",
		"spx/autoway",
	};
	/**
	 * Single XML folder, loaded in step 7.
	 */
	private static String m_strXMLForDir[] = {
		"xml",		
	};
	

	@Override
	public void init() 
	{
		// Only the screen size is set here; all other engine setup waits for main().
		SetSize(Define.Screen_Width, Define.Screen_Height);
	}

	@Override
	public void main() 
	{
		_this = this;
		SetDebug(false); 
		SetIsShowFPS(false); 
		SetIsShowLog(false);
		// Engine configuration flags applied once at startup; their effects are defined inside the
		// Kernel.
		Kernel.SetVersionIndateValue(-1); 
		Kernel.SetLoginGuideModle(true);  
		Kernel.SetDebugGuide(false);
		SetSwitchSceneLoad(true);
		SetIsBusinessVersions(true);
		SetBackgroundColour(Color.WHITE);
		Kernel.SetEngineVersions(EnumEngineVersions.EngineVersions_10001);
		Kernel.GetActivity().getDeviceInfo(false);// 获取手机硬件信息
		// Preloads an interstitial ad at startup so that it can be shown later without waiting.
		Adunion.getInstance(this).preloadInterstitialAd();
	}

	/**
	 * Each id loads one batch so the load can be split into steps. Ids without a case, such as 5,
	 * load nothing.
	 */
	public static void onLoading(int nId) 
	{
		switch (nId) 
		{
		case 0: 
			
			Kernel.LoadImageForDir(m_strImageForDir[0]);
			Kernel.LoadImageForDir(m_strImageForDir[1]);
			Kernel.LoadImageForDir(m_strImageForDir[2]);
			
			break;
			
		case 1:
			
			Kernel.LoadImageForDir(m_strImageForDir[3]);
			Kernel.LoadImageForDir(m_strImageForDir[4]);
			Kernel.LoadImageForDir(m_strImageForDir[5]);
			
			break;
			
		case 2:
			
			Kernel.LoadImageForDir(m_strImageForDir[6]);
			Kernel.LoadImageForDir(m_strImageForDir[7]);
			Kernel.LoadImageForDir(m_strImageForDir[8]);
			
			break;
			
		case 3: 
			
			Kernel.LoadImageForDir(m_strImageForDir[9]);
			Kernel.LoadImageForDir(m_strImageForDir[10]);
			Kernel.LoadImageForDir(m_strImageForDir[11]);
			
			break;
		case 4:
			Kernel.LoadImageForDir(m_strImageForDir[12]);
			Kernel.LoadImageForDir(m_strImageForDir[13]);
			Kernel.LoadImageForDir(m_strImageForDir[14]);
			// Step 4 loads four folders, including the "spx/png" entry, which is stored in the
			// image list rather than the sprite list.
			Kernel.LoadImageForDir(m_strImageForDir[15]);
			
			break;
		case 6: 
			
			Kernel.LoadSpxForDir(m_strSpxForDir[0]);
			Kernel.LoadSpxForDir(m_strSpxForDir[1]);
			
			break;
			
		case 7:
			
			Kernel.LoadXmlForDir(m_strXMLForDir[0]);
			
			break;
			
		case 8: 
		
			// Calls CreateImage("", 1, 10) on seven imagesets looked up by name.
			Kernel.GetImageMgr().GetImageset("UseNum0").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("GoldNum").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("KillNum").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("aesNum").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("RMBNum").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("touchNum").CreateImage("", 1, 10);
			Kernel.GetImageMgr().GetImageset("TextNum").CreateImage("", 1, 10);
			break;

			
		case 9:
			// Loads every audio file from the "audio" folder; Create and the bullet hit code later
			// play these by name.
			Kernel.gameAudio.lnitAllAudio("audio");
			break;
			
		case 10: 
			

			// Each scene is registered under the name passed to its constructor, and later lookups
			// such as GetScene("StartGame") use that same name.
			Kernel.AddScene(new StartGame("StartGame"), true);
			Kernel.AddScene(new GameAbout("GameAbout"), true);
			Kernel.AddScene(new GameSet("GameSet"), true);
			Kernel.AddScene(new InterfaceSignin("InterfaceSignin"), true);
			Kernel.AddScene(new FightLayer("FightLayer"), true);
			Kernel.AddScene(new GameMall("GameMall"), true);
			Kernel.AddScene(new InterfacePause("InterfacePause"), true);
			Kernel.AddScene(new SceneFightAward("SceneFightAward"), true);
			Kernel.AddScene(new InterfaceBuySkills("InterfaceBuySkills"), true);
			Kernel.AddScene(new InterfaceResurgence("InterfaceResurgence"), true);
			Kernel.AddScene(new GameHelp("GameHelp"), true);
			Kernel.AddScene(new SceneMidielderAni("SceneMidielderAni"), true);
			Kernel.AddScene(new SceneLottery("SceneLottery"), true);
			
			break;
			
		case 11: 
			Kernel.AddScene(new MapPass("MapPass"), true);
			Kernel.AddScene(new InterfaceDailyTask("InterfaceDailyTask"), true);
			Kernel.AddScene(new SceneBagWeapon("SceneBagWeapon"), true);
			Kernel.AddScene(new SceneBagSkill("SceneBagSkill"), true);
			Kernel.AddScene(new DialogSkillBuy("DialogSkillBuy"), true);
			Kernel.AddScene(new DialogWeaponBuy("DialogWeaponBuy"), true);
			Kernel.AddScene(new DialogSkillTips("DialogSkillTips"), true);
			Kernel.AddScene(new DialogWeaponTips("DialogWeaponTips"), true);
			// Shows the first scene only after all scenes are registered, so this must stay at the
			// end of the last loading step.
			Kernel.GetScene("StartGame").Show(false);

			break;
			
		}
	}
	
	@Override
	public boolean KeyUp(int keyCode, KeyEvent event) 
	{
		// Returns true for the back key to report it as handled; any other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			return true;
		}
		return false;
	}
	
	/**
	 * 跳转到雷霆战机游戏
	 */
	public static void openThunderFighter() {
		//在谷歌市场打開應用
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri url = Uri
				.parse("https://play.google.com/store/apps/details?id=com.lanvilor.thunderfighter");
		intent.setData(url);
		// Opens the store page through the activity saved in _this.
		_this.startActivity(intent);
	}
	
}
