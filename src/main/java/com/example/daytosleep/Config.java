/*
 * Loads the mod's settings from daytosleep.cfg in the mod configuration directory into public
 * static fields that the sleep handler reads on every event. init must run first: it creates and
 * loads the Configuration, then load() fetches each property and copies its value into the
 * matching field, creating a missing property from its default and comment. The file is written
 * back only when that pass changed something. save() writes later changes and does nothing until
 * init has set cfg.
 */
package com.example.daytosleep;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class Config {

    // 配置分类名
    private static final String CAT_GENERAL   = "general";
    private static final String CAT_TIMING    = "timing";
    private static final String CAT_MESSAGES  = "messages";

    // ========== general ==========
    /** 是否允许在白天睡觉（总开关） */
    public static boolean allowDaytimeSleep = true;
    /** 生存模式是否允许白天入睡 */
    public static boolean enableSurvival = true;
    /** 创造模式是否允许白天入睡 */
    public static boolean enableCreative = true;
    /** 冒险模式是否允许白天入睡 */
    public static boolean enableAdventure = true;
    /** 旁观者模式是否允许白天入睡（默认关闭） */
    public static boolean enableSpectator = false;

    // ========== timing ==========
    /** 入睡后将世界时间推到哪个 tick（0-23999）。例如 13000 = 夜晚开始。 */
    public static int targetNightTick = 13000;
    /** 白天判定上限：当前 daytime < 此值视为白天。12000 = 日落。 */
    public static int daytimeUpperBound = 12000;

    // ========== messages ==========
    /** 入睡成功时是否在聊天栏显示提示 */
    public static boolean showWakeupMessage = true;
    /** 提示前缀（仅颜色代码，文案本体按语言切换）。留空则仅显示一段文字。 */
    public static String messagePrefix = "&9[DayToSleep] &f";

    /**
     * Holds the Configuration shared by init, load and save; it stays null until init runs, which
     * is why save checks it first.
     */
    private static Configuration cfg;

    /**
     * Called from pre-initialisation; cfg.load() reads the file before load() runs, so values
     * already stored win over the defaults passed to cfg.get.
     */
    public static void init(FMLPreInitializationEvent event) {
        File configFile = new File(event.getModConfigurationDirectory(), "daytosleep.cfg");
        cfg = new Configuration(configFile);
        cfg.load();
        load();
        // The file is saved only if hasChanged reports a change, for example a property that
        // load() had to create on first run, so an unchanged file is left as it is.
        if (cfg.hasChanged()) {
            cfg.save();
        }
    }

    private static void load() {
        // ---- general ----
        cfg.addCustomCategoryComment(CAT_GENERAL, "Day To Sleep - 通用设置");

        // Each cfg.get returns the stored property or creates it with the given default, and the
        // field is then overwritten from it, so the field initialisers only matter before init has
        // run.
        Property pAllow = cfg.get(CAT_GENERAL, "allowDaytimeSleep", true);
        pAllow.setComment("是否允许玩家在白天睡觉。设为 false 则完全禁用本 Mod 功能。");
        pAllow.setRequiresMcRestart(false);
        allowDaytimeSleep = pAllow.getBoolean();

        Property pSurvival = cfg.get(CAT_GENERAL, "enableSurvival", true);
        pSurvival.setComment("是否允许生存模式下白天入睡。");
        pSurvival.setRequiresMcRestart(false);
        enableSurvival = pSurvival.getBoolean();

        Property pCreative = cfg.get(CAT_GENERAL, "enableCreative", true);
        pCreative.setComment("是否允许创造模式下白天入睡。");
        pCreative.setRequiresMcRestart(false);
        enableCreative = pCreative.getBoolean();

        Property pAdventure = cfg.get(CAT_GENERAL, "enableAdventure", true);
        pAdventure.setComment("是否允许冒险模式下白天入睡。");
        pAdventure.setRequiresMcRestart(false);
        enableAdventure = pAdventure.getBoolean();

        Property pSpectator = cfg.get(CAT_GENERAL, "enableSpectator", false);
        pSpectator.setComment("是否允许旁观者模式下白天入睡（默认关闭）。");
        pSpectator.setRequiresMcRestart(false);
        enableSpectator = pSpectator.getBoolean();

        // ---- timing ----
        cfg.addCustomCategoryComment(CAT_TIMING,
                "Day To Sleep - 时间跳转设置（1 天 = 24000 tick）\n" +
                "  0     = 06:00 清晨\n" +
                "  6000  = 12:00 正午\n" +
                "  12000 = 18:00 日落\n" +
                "  13000 = 夜晚开始\n" +
                "  18000 = 24:00 午夜");

        Property pTarget = cfg.get(CAT_TIMING, "targetNightTick", 13000);
        pTarget.setComment("入睡后世界时间被推到哪个 tick。推荐 13000（夜晚开始）。范围 0-23999。");
        // The 0-23999 range covers one day of 24000 ticks, matching the modulo-24000 time of day
        // that SleepHandler compares against.
        pTarget.setMinValue(0);
        pTarget.setMaxValue(23999);
        targetNightTick = pTarget.getInt();

        Property pDayBound = cfg.get(CAT_TIMING, "daytimeUpperBound", 12000);
        pDayBound.setComment("白天判定上限 tick。当前时间 < 此值视为白天。范围 0-23999。");
        pDayBound.setMinValue(0);
        pDayBound.setMaxValue(23999);
        // onPlayerSleepInBed treats a time of day strictly below this as day: with 12000, a bed
        // used at tick 11999 is tracked and one at tick 12000 is not.
        daytimeUpperBound = pDayBound.getInt();

        // ---- messages ----
        cfg.addCustomCategoryComment(CAT_MESSAGES, "Day To Sleep - 提示信息设置（支持 & 颜色代码）");

        Property pShow = cfg.get(CAT_MESSAGES, "showWakeupMessage", true);
        pShow.setComment("入睡成功时是否在聊天栏显示提示。");
        showWakeupMessage = pShow.getBoolean();

        Property pPrefix = cfg.get(CAT_MESSAGES, "messagePrefix", "&9[DayToSleep] &f");
        pPrefix.setComment("提示前缀（仅颜色/品牌修饰，可用 &0-&f 表示颜色，留空则无前缀）。\n" +
                "提示的文案本体由语言文件提供，按游戏语言自动切换（简体/繁体中文 -> 简体，其他语言 -> 英文）。\n" +
                "（旧版本的 wakeupMessagePrefix 已废弃，请忽略 cfg 里残留的旧行。）");
        // The prefix is kept with & codes; SleepHandler swaps each & for the section sign when
        // sending, and an empty string makes it send the translated text alone.
        messagePrefix = pPrefix.getString();
    }

    /**
     * Safe to call before init or when nothing changed, since both cases skip the write.
     */
    public static void save() {
        if (cfg != null && cfg.hasChanged()) cfg.save();
    }
}
