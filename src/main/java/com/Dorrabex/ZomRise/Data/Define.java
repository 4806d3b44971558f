/*
 * Gathers the game's shared constants in one interface so any class can refer to them as Define.X.
 * It covers save-record keys, screen and touch values, lobby and map-pass layout, task and sign-in
 * keys, payment codes with their reward tables, and index constants for NPC, bullet, supply,
 * skill, weapon and sign-in data. CommonDataService is the shown user of the payment section: it
 * matches a billing code string against BillingNumber_001 to 019 and reads the reward arrays at
 * the tier that code selects.
 */
package com.Dorrabex.ZomRise.Data;

/**
 * 
 * @{ #Kernel 常量定义类
 * 
 */
public interface Define
{
	/**
	 * Key strings for stored records; each value is distinct, so no two records share a key.
	 */
	public static final String Play_FirstGame = "playFirstGame";
	public static final String FIRST_SIGNIN = "first_signin";
	public static final String FIRST_RUN_RECORD = "first_run_record";
	public static final String FIRST_GOTO_FIGHT_RECORD = "first_goto_fight_record";
	public static final String PLAY_MONEY_RECORD = "play_money_record";
	public static final String FIGHT_SKILL_RECORD = "fight_skill_record";
	public static final String ShOP_WEAPON_RECORD = "shop_weapon_record";
	public static final String ShOP_SKILL_RECORD = "shop_skill_record";
	public static final String MAP_PASS_RECORD = "map_pass_record";
	
	// 开关，是否提示音效
	public static final int OPEN_SOUND = 0;
	/**
	 * Sound switch pair: 0 means sound on, 1 means off.
	 */
	public static final int CLOSE_SOUND = 1;	
	
	// 默认参数
    public static final int Screen_Width = 800;
    public static final int Screen_Height = 480;
    
    //MouseTouchState
    public static final int MouseTouch_Released  = 0;
    /**
     * Three distinct touch states, 0, 1 and 2.
     */
    public static final int MouseTouch_Pressed  = 1;
    public static final int MouseTouch_Moved = 2;
    
    public static final int Count_RoleManager = 2;
    
    //------------ Senes_Lobby_SubLobby_ScollBar---------------
    public static final int EnumInvalidState = 0;
    /**
     * Scroll-bar states: 0 is the invalid state, 1 and 2 the click and drag animations.
     */
    public static final int EnumClickAniState = 1;
    public static final int EnumDragAniState = 2;
    
    //------------ Senes_Lobby_SubShop_PlayerState---------------
    public static final int OpenTollgate_RMBNum = 4;
    /**
     * Left and right buttons share the y value 378 and sit 468 apart on x (728 - 260).
     */
    public static final int Btn_Left_X = 260;
    public static final int Btn_Left_Y = 378;
    public static final int Btn_Right_X = 728;
    public static final int Btn_Right_Y = 378;
    
    //--------------Sub_Lobby_Hole_Select_Map_Pass----------------
    //定义解锁关卡
    public static final String Tips_001 = "Not enough money!";
    /**
     * Map 0, pass 2: the same map and pass pair that billing code 001 unlocks and checks in
     * CommonDataService.
     */
    public static final int Need_Activate_MAP_INDEX = 0;
    public static final int Need_Activate_PASS_INDEX = 2;	
    //Key In StoreMapPassState Table
    public static final String[] STOREMAPNAME = { "MapActivate0", "MapActivate1", "MapActivate2", "MapActivate3" };	
    /**
     * STOREMAPNAME holds one key per map, four entries to match MAP_MAP_NUM. The pass grid fits
     * exactly: 4 pages by 5 columns gives the 20 passes of MAP_PASS_NUM.
     */
    public static final int MAP_MAP_NUM = 4;//地图数量
    public static final int MAP_PASS_NUM = 20;//全游戏 地图总关卡数
    public static final int MAP_PASS_ROW = 4;//全游戏 地图关卡页数
    public static final int MAP_PASS_COL = 5;//全游戏 地图关卡列数
    public static final int SELECT_PASS_INDEX = 1;//当前进行的地图关卡
    
    /**
     * Pop-up codes run consecutively from 1000 to 1006, so no Shade value equals one of the 0 to 2
     * tip or buy codes below.
     */
    public static final int Shade_0 = 1000;//弹出窗 点击切换 SceneLoading 界面 显示的数据
    public static final int Shade_1 = 1001;//弹出窗 进入Scene 显示的数据
    public static final int Shade_2 = 1002;//弹出窗 退出游戏 显示的数据
    public static final int Shade_3 = 1003;//弹出窗 参数一 时数据
    public static final int Shade_4 = 1004;//弹出窗 参数二 时数据
    public static final int Shade_5 = 1005;//弹出窗 参数3 时数据
    public static final int Shade_6 = 1006;//弹出窗 参数4 时数据
    /**
     * Tip and buy actions each use 0, 1 and 2 for enter, exit and the action itself.
     */
    public static final int TIPS_ENUM_ENTER = 0;
    public static final int TIPS_ENUM_EXIT = 1;
    public static final int TIPS_ENUM_USE = 2;
	public static final int BUYS_ENUM_ENTER = 0;
    public static final int BUYS_ENUM_EXIT = 1;
    public static final int BUYS_ENUM_BUY = 2;	
    /**
     * Five loading-tip keys, indices 0 to 4.
     */
    public static final String[] SwitchingLoading = { "load_tips_0", "load_tips_1", "load_tips_2", "load_tips_3", "load_tips_4" };
    	
    //------------ Sub_Lobby_Fight---------------
    public static final int GIVE_LNIT_WEAPON_NO = 5;//初始化武器的Index
    /**
     * New players start with weapon index 5 and no gold.
     */
    public static final int GIVE_LNIT_MONEY_NUM = 0;//初始化的金币
    public static final int Battle_FirstWave = 1;
    public static final int  Battel_SecondWave = 2;
    public static final int ContinuousStruck_Num = 5;
    public static final int ContinuousStruck_Multiple = 10;
    /**
     * Three distinct hit-effect codes, 0 meaning no effect.
     */
    public static final int Effect_ImgNoEffect = 0;
    public static final int Effect_ImgCrit = 1;
    public static final int Effect_ImgDodge = 2;    
    //--------------Singin----------------
    public static final String[] SigninDay = { "SigninDay_0", "SigninDay_1", "SigninDay_2", "SigninDay_3", "SigninDay_4", "SigninDay_5", "SigninDay_6" };
    /**
     * Sign-in states 0 to 2; SigninDay above holds seven keys, one per day index 0 to 6.
     */
    public static final int CHECKED_LOCK = 0;
    public static final int CHECKED_UN = 1;
    public static final int CHECKED_IN = 2;
    
    public static final int Signin_Num = 3;//每个每天赠送道友
   
    public static final int SINGLE_PRICELOTTERY = 1500;
	
    //--------------BuyNum----------  
    public static final String PlayMoney_Key_0 = "playMoney0";
    public static final String PlayMoney_Key_1 = "playMoney1";
    
    /////////////////////////////////////////////////////////////////////关卡任务
   //领取状态 
    public static final int Task_unfinished = 1;
    /**
     * Task status values run 1 to 3, while TaskDayDataTatus lists the matching names at indices 0
     * to 2, so status s is named by element s - 1; TaskDay holds seven keys, one per day.
     */
    public static final int Task_Wesleybb = 2;
    public static final int Task_HaveToReceive = 3;
    
    /**
     * Five distinct task indices, 0 to 4.
     */
    public static final int Task_No = 0;
    public static final int Task_Name = 1;
    public static final int Task_AwardType = 2;
    public static final int Task_AwardNum = 3;
    public static final int Task_KillNum = 4;
    
    //为了方便读取数据
    public static final String[] TaskDay = { "TaskDay_0", "TaskDay_1", "TaskDay_2", "TaskDay_3", "TaskDay_4", "TaskDay_5", "TaskDay_6" };
    //0 未完成  1已完成还未领取 2已完成并领取
    public static final String[] TaskDayDataTatus = { "Task_unfinished", "Task_Wesleybb", "Task_HaveToReceive" };
    //////////////////////////////////////////////////////////////////////////////以下是通道SDKKey值
  //BillingIndex RMB -> Gold
    public static final int WPayGlodNum[] = { 5000, 8000, 15000 };// 5000（gold）->￥  4(RMB) ; // 8000（gold）->￥  6(RMB) ; 15000（gold）->￥  10(RMB) ;
    /**
     * Index-aligned with WPayGlodNum: index 0 pairs 5000 gold with 4, index 1 pairs 8000 with 6,
     * index 2 pairs 15000 with 10.
     */
    public static final int WPayRMBNum[] = { 4, 6, 10 };
    /**
     * Read in order by billing code 001: element 0 goes to money, 1 to fire, 2 to frost and 3 to
     * blood uses.
     */
    public static final int Activate_MAP_AWARD_NUM[] = { 2000, 1,2,3 };// Money_2000  / FireNum_1  / FrostNum_2 / BloodNum_3
    
  //BillingIndex RMB -> ShopSkill [RMB&Give] Note Num
    public static final int SkillBlood_BuyNum[] = { 10, 20, 30 };
    /**
     * Each skill has three tiers, index-aligned across its BuyNum, RMBNum and GiveNum arrays;
     * CommonDataService adds BuyNum and GiveNum of one tier, e.g. blood tier 2 gives 30 + 12 = 42.
     * Blood tiers are read by codes 011 to 013.
     */
    public static final int SkillBlood_RMBNum[] = { 2, 4, 6 };
    public static final int SkillBlood_GiveNum[] = { 3, 7, 12 };
    
    /**
     * Frost tiers are read by codes 008 to 010.
     */
    public static final int SkillFrost_BuyNum[] = { 10, 20, 30 };
    public static final int SkillFrost_RMBNum[] = { 3, 6, 9 };
    public static final int SkillFrost_GiveNum[] = { 2, 5, 9 };
    
    /**
     * Fire tiers are read by codes 005 to 007.
     */
    public static final int SkillFire_BuyNum[] = { 8, 12, 20 };
    public static final int SkillFire_RMBNum[] = { 4, 6, 10 };
    public static final int SkillFire_GiveNum[] = { 1, 3, 6 };
    
    //BillingIndex RMB -> ShopSkill [RMB&Give] Key Value
    public static final String BillingNumber_001 = "001";
    /**
     * Billing codes are three-digit zero-padded strings compared with equals, so the text must
     * match exactly: "1" or "01" would not select 001.
     */
    public static final String BillingNumber_002 = "002";
	public static final String BillingNumber_003 = "003";
	public static final String BillingNumber_004 = "004";
	public static final String BillingNumber_005 = "005";
	public static final String BillingNumber_006 = "006";
	public static final String BillingNumber_007 = "007";
	public static final String BillingNumber_008 = "008";
	public static final String BillingNumber_009 = "009";
	public static final String BillingNumber_010 = "010";
	public static final String BillingNumber_011 = "011";
	public static final String BillingNumber_012 = "012";
	public static final String BillingNumber_013 = "013";
	// 角色武器解锁
	public static final String BillingNumber_014 = "014";
	/**
	 * Codes 014 to 019 share one branch in PricingpayStatus, which leaves the unlock to the
	 * weapon-shop window.
	 */
	public static final String BillingNumber_015 = "015";
	public static final String BillingNumber_016 = "016";
	public static final String BillingNumber_017 = "017";
	public static final String BillingNumber_018 = "018";
	public static final String BillingNumber_019 = "019";
	//////////////////////////////////////////////////////////////////////////////以上是通道SDKKey值
	
    public static final int ColorGellow = 0xffffff00;
    public static final int  ColorRed = 0xffff0000; 
    
    /**
     * With NPC_No (0), these eight NPC indices cover 0 to 8 with no repeats.
     */
    public static final int NPC_Name = 1;
    public static final int NPC_HP = 3;
    public static final int NPC_Attack = 4;
    public static final int NPC_MoveSpeed = 5;
    public static final int NPC_SpriteXName = 6;
    public static final int NPC_IconName = 7;
    public static final int NPC_GoldNum = 8;
    public static final int NPC_HitType = 2;

    /**
     * Bullet indices cover 10 to 17 with no repeats, listed in descending order.
     */
    public static final int Bullet_ShootNum = 17;
    public static final int Bullet_ConsumeMoneyNum = 16;
    public static final int Bullet_IconName = 15;
    public static final int Bullet_SpriteXName = 14;
    public static final int Bullet_MoveSpeed = 13;//NPC发出的子弹 移动速度参考值
    public static final int Bullet_Attack = 12;
    public static final int Bullet_HitType = 11;
    public static final int Bullet_IntervalTime = 10;
    
    public static final int NPC_No = 0;
    
    /**
     * NPC_0 to NPC_6 are the numbers 0 to 6.
     */
    public static final int  NPC_0 = 0;
    public static final int  NPC_1 = 1;
    public static final int  NPC_2 = 2;
    public static final int  NPC_3 = 3;
    public static final int  NPC_4 = 4;
    public static final int  NPC_5 = 5;
    public static final int  NPC_6 = 6;
    
    //------------ RepetencyPickUp---------------
    public static final int Repetency_No = 0;
    /**
     * Supply indices cover 0 to 6 without repeats, RoleHP taking the last slot.
     */
    public static final int Repetency_Name = 1;
    public static final int Repetency_MapName = 2;
    public static final int Repetency_RoleHP = 6;
    public static final int Repetency_Value = 3;  
    public static final int Repetency_First = 4;
    public static final int Repetency_Second = 5;

    //------------ Sub_Lobby_SakeShop--------------
   
    //Skill签购商店  Skill数据
    public static final int Skill_NO = 0;
    /**
     * Skill indices cover 0 to 8 without repeats.
     */
    public static final int Skill_ImageName = 1;
	public static final int Skill_ImageTipName = 2;
	public static final int Skill_ItemName = 3;
	public static final int Skill_MoneyNum = 4;
	public static final int Skill_Text = 5;
	public static final int Skill_ATK = 6;
	public static final int Skill_NPCMove = 7;
	public static final int Skill_BulletMove = 8;
   
	//------------ Sub_Lobby_WeaponShop--------------
    //Weapon签购商店  Skill数据
    public static final int Weapon_NO = 0;
    /**
     * Weapon indices cover 0 to 9 without repeats; PosX and PosY are adjacent at 6 and 7.
     */
    public static final int Weapon_VecAty = 1;
    public static final int Weapon_Name = 2;
    public static final int Weapon_ImageName = 3;
    public static final int Weapon_ImageTipName = 4;
    public static final int Weapon_MoneyNum = 5;
    public static final int Weapon_PosX = 6;
    public static final int Weapon_PosY = 7;
    public static final int Weapon_Text = 8;
    public static final int Weapon_ItemName = 9;
    
    //签到数据
    public static final int Signin_No = 0;
    /**
     * Sign-in indices 0 to 2.
     */
    public static final int Signin_Name = 1;
    public static final int Signin_Type = 2;
    
}
