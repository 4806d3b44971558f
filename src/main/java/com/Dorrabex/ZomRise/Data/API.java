/*
 * Holds the game's shared objects as static fields so any class can reach them through API, as
 * Bullet_005 does with API.BulletManager and API.Clutter. The manager fields have no initializer
 * and stay null until something assigns them, while each data service and configuration reader is
 * created once when API is first loaded and then shared by all callers.
 */
package com.Dorrabex.ZomRise.Data;

import com.Dorrabex.ZomRise.Bullet.BulletManager;
import com.Dorrabex.ZomRise.Effects.EffectsManager;
import com.Dorrabex.ZomRise.Firearms.FirearmsManager;
import com.Dorrabex.ZomRise.Logic.FightLayerSprite;
import com.Dorrabex.ZomRise.NPC.NPCManager;
import com.Dorrabex.ZomRise.Role.RoleManager;
import com.Dorrabex.ZomRise.Shade.ShadeManager;
import com.Dorrabex.ZomRise.XML.NPCConfigXML;
import com.Dorrabex.ZomRise.XML.RepetencyConfigXML;
import com.Dorrabex.ZomRise.XML.SigninConfig;
import com.Dorrabex.ZomRise.XML.SkillConfigXML;
import com.Dorrabex.ZomRise.XML.TaskConfigXML;
import com.Dorrabex.ZomRise.XML.WeaponConfigXML;

/**
 * 管理静态成员
 * 
*/
public class API
{
    /**
     * These must be assigned before any code dereferences them; a call through an unassigned one
     * throws NullPointerException.
     */
    public static FightLayerSprite      LayerSprite;
    public static NPCManager            NPCManager;
    public static BulletManager         BulletManager;
    public static ShadeManager          ShadeManager;
    public static RoleManager           RoleManager;
    public static FirearmsManager       FirearmsManager;
    public static EffectsManager        EffectsManager;
    
    /**
     * Each service here is a single shared instance, so state kept in it, such as the current
     * skill in Clutter, is seen by every caller.
     */
    public static TollgateDataService   Tollgate      = new TollgateDataService();
    public static FirearmsDataService   Firearms      = new FirearmsDataService();
    public static RoleDataService       Role          = new RoleDataService();
    public static CommonDataService     Common        = new CommonDataService();
    public static FightFunction         FightFunction = new FightFunction();
    public static ClutterDataService    Clutter       = new ClutterDataService();
    public static StoreDataService       Store         = new StoreDataService();
    public static EffectsGlobalDataService     EffectsGlobal = new EffectsGlobalDataService();
    
    /**
     * 配置表XML
     */
    public static RepetencyConfigXML    RepetencyXml  = new RepetencyConfigXML();
    public static SigninConfig          SigninXml     = new SigninConfig();
    public static WeaponConfigXML       WeaponXml     = new WeaponConfigXML();
    public static SkillConfigXML        Skillxml      = new SkillConfigXML();
    public static TaskConfigXML         TaskXml       = new TaskConfigXML();
    public static NPCConfigXML          NPCXml        = new NPCConfigXML();
}
