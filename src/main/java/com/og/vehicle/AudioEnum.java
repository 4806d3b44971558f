/*
 * Holds the string keys for the game's music and sound effects as constants in one interface, so
 * callers name a sound by field instead of typing its key.
 */
package com.og.vehicle;

/**
 *声音枚举
 */
public  interface AudioEnum {
       /**
        * Interface fields are implicitly public, static and final, so these are compile-time
        * constants that get copied into callers; after changing a value, recompile every class
        * that uses it.
        */
       final String Sound_StartGame="Sound_StartGame";
       final String Sound_FightLayer="Sound_FightLayer";
    final String  Sound_FightAward_Failed="Sound_FightAward_Failed";
    final String  Sound_FightAward_Win="Sound_FightAward_Win";
    /**
     * Gun effect values add a suffix after the number, so the field name alone is not the full key
     * string handed on.
     */
    final String  SFX_Gun_000="SFX_Gun_000_DesertEagle";
    final String  SFX_Gun_002="SFX_Gun_002_shotgun1";
    final String  SFX_Gun_003="SFX_Gun_003_shotgun2";
    final String  SFX_Gun_004="SFX_Gun_004_UZI";
    final String  SFX_Gun_005="SFX_Gun_005_Micro";
    final String  SFX_Gun_006="SFX_Gun_006_MP5";
    final String  SFX_Gun_007="SFX_Gun_007_AK47";
    final String  SFX_Gun_008="SFX_Gun_008_M16";
    final String  SFX_Gun_009="SFX_Gun_009_M4";
    final String  SFX_Gun_010="SFX_Gun_010_AWM";
    final String  SFX_Gun_011="SFX_Gun_011_M8ZA";
    final String  SFX_Gun_012="SFX_Gun_012_Machine";
    /**
     * Field order carries no meaning here because constants are looked up by name, so SFX_Gun_001
     * sitting after SFX_Gun_012 changes nothing.
     */
    final String  SFX_Gun_001="SFX_Gun_001_DoubilP23";
    final String  SFX_NPC_DropOut="SFX_NPC_DropOut";
    final String  SFX_NPC_Dead="SFX_NPC_Dead";
    final String  SFX_NPC_Hit="SFX_NPC_Hit";
    final String  SFX_Role_Dead="SFX_Role_Dead";
    final String  SFX_Role_Hit="SFX_Role_Hit";
    final String  SFX_Role_HeartBeat="SFX_Role_HeartBeat";
    final String  SFX_Skill_IceBolt="SFX_Skill_IceBolt";
    final String  SFX_Skill_Bomb_Drop="SFX_Skill_Bomb_Drop";
    final String  SFX_Skill_Bomb_Bing="SFX_Skill_Bomb_Bing";
    final String   SFX_faceSignin="SFX_faceSignin";
    final String   SFX_Button_000="SFX_Button_000_Click";
    final String   SFX_Button_001="SFX_Button_002_Equip";
    final String   SFX_Button_002="SFX_Button_003_Change";
    final String   SFX_Midle_Billow="SFX_Midle_Billow";
    final String   SFX_FightLayerBack_001="SFX_FightLayerBack_001";
    final String   SFX_FightLayerBack_002="SFX_FightLayerBack_002";
    final String   SFX_FightLayerBack_003="SFX_FightLayerBack_003";
    final String   SFX_FightLayerBack_004="SFX_FightLayerBack_004";
    final String   SFX_FightLayerBack_005="SFX_FightLayerBack_005";
    final String   SFX_FightLayerBack_006="SFX_FightLayerBack_006";
    final String   SFX_FightLayerBack_007="SFX_FightLayerBack_007";
    final String   SFX_CostGold="SFX_CostGold";
}
