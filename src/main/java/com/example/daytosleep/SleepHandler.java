/*
 * Lets players sleep during the day by tracking, per UUID, who got into a bed while it was day,
 * then overriding the sleeping-time check for them. onPlayerSleepInBed adds the player to
 * modSleepers when the time of day is below daytimeUpperBound. onSleepingTimeCheck answers ALLOW
 * for tracked players until their counter reaches SLEEP_FULL_TICKS, then moves the world time
 * forward to targetNightTick and answers DENY. onPlayerWakeUp drops the entry. Both sleep events
 * first check the master switch and the player's game mode.
 */
package com.example.daytosleep;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SleepHandler {

    private static final Logger LOGGER = LogManager.getLogger("DayToSleep");

    /** 记录由本 Mod 允许白天入睡的玩家 UUID，唤醒时清理 */
    private final Set<UUID> modSleepers = new HashSet<>();
    /** 每个玩家上次提示时的世界 tick */
    private final Map<UUID, Long> lastWakeupMessageTime = new HashMap<>();
    /** 防刷屏：40 tick（2 秒）内同一玩家只提示一次 */
    private static final long MESSAGE_DEDUP_TICKS = 40;

    /** 睡眠计时达到此值视为睡满 */
    private static final int SLEEP_FULL_TICKS = 100;

    // ----------------------------------------------------------------
    //  玩家醒来 → 清理索引
    // ----------------------------------------------------------------
    @SubscribeEvent
    public void onPlayerWakeUp(PlayerWakeUpEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (player != null) {
            // Any wake-up clears the entry, so a player who leaves bed early must pass
            // onPlayerSleepInBed again before daytime sleeping is allowed.
            modSleepers.remove(player.func_110124_au());
        }
    }

    // ----------------------------------------------------------------
    //  时间检查 → 真正睡满 100 tick 后才跳夜晚
    // ----------------------------------------------------------------
    @SubscribeEvent
    public void onSleepingTimeCheck(SleepingTimeCheckEvent event) {
        // 总开关
        if (!Config.allowDaytimeSleep) return;

        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;
        // When the mode is disabled no result is set, which leaves the check's default outcome in
        // place.
        if (!isModeAllowed(player)) return;

        if (player.func_70608_bn()) {
            // 已在床上
            UUID uid = player.func_110124_au();
            // Players not in modSleepers are left untouched, so sleeping at night follows the
            // game's normal rules.
            if (modSleepers.contains(uid)) {
                // Counter values 0-99 answer ALLOW and keep the player in bed; at 100 the entry is
                // removed before jumpToNight, so a later check for the same sleep cannot jump time
                // a second time.
                if (player.func_71060_bI() >= SLEEP_FULL_TICKS) {
                    // 睡满时长：清理索引，推夜晚，返回 DENY 让游戏正常触发醒来
                    modSleepers.remove(uid);
                    jumpToNight(player, player.field_70170_p);
                    event.setResult(Event.Result.DENY);
                } else {
                    event.setResult(Event.Result.ALLOW);
                }
            }
        } else if (modSleepers.contains(player.func_110124_au())) {
            // 尚未躺下但已被记录
            event.setResult(Event.Result.ALLOW);
        }
    }

    // ----------------------------------------------------------------
    //  尝试入睡
    // ----------------------------------------------------------------
    @SubscribeEvent
    public void onPlayerSleepInBed(PlayerSleepInBedEvent event) {
        if (!Config.allowDaytimeSleep) return;   // 总开关

        EntityPlayer player = event.getEntityPlayer();
        if (player == null) return;
        if (!isModeAllowed(player)) return;

        World world = player.field_70170_p;
        // Returns when world is null or its field_72995_K flag is set, so players are only
        // recorded where that flag is false.
        if (world == null || world.field_72995_K) return;

        // The modulo gives the tick within the current day: a total time of 50000 gives 2000,
        // which is below the default bound of 12000, so the player is tracked.
        long now = world.func_72820_D() % 24000L;
        if (now >= Config.daytimeUpperBound) {
            // Removing the UUID here clears a stale entry, so an attempt after the daytime window
            // is not treated as daytime sleep.
            modSleepers.remove(player.func_110124_au());
            return;
        }

        modSleepers.add(player.func_110124_au());
    }

    // ----------------------------------------------------------------
    //  工具
    // ----------------------------------------------------------------
    private void jumpToNight(EntityPlayer player, World world) {
        // Time only moves forward, to the next occurrence of the target tick. With now 5000 and
        // target 13000 it adds 8000. With now 14000 the target becomes 37000 and it adds 23000.
        // When now equals the target it adds a full 24000.
        long now = world.func_72820_D() % 24000L;
        long target = Config.targetNightTick;
        if (now >= target) target += 24000L;

        long oldTime = world.func_72820_D();
        // Adding the difference to the full time keeps the count of elapsed days, instead of
        // setting the time to the bare tick of day.
        long newTime = oldTime + (target - now);
        world.func_72877_b(newTime);

        // 控制台日志
        LOGGER.info(I18n.func_74837_a("daytosleep.log.sleep",
                player.func_70005_c_(), oldTime, newTime, Config.targetNightTick));

        // 聊天栏提示按语言文件解析（多语言），前缀只是颜色修饰
        if (Config.showWakeupMessage && Config.messagePrefix != null) {
            UUID uid = player.func_110124_au();
            long worldTime = world.func_72820_D();
            Long last = lastWakeupMessageTime.get(uid);
            // A message is sent the first time for a UUID or once at least 40 ticks have passed
            // since the last one. Entries are only ever put, never removed, so the map keeps one
            // entry per player who has been sent a message.
            if (last == null || (worldTime - last) >= MESSAGE_DEDUP_TICKS) {
                lastWakeupMessageTime.put(uid, worldTime);
                // Turns the config's & codes into Minecraft formatting codes: for example,
                // "&9[DayToSleep] &f" becomes a blue prefix followed by white text.
                String prefix = Config.messagePrefix.replace('&', '\u00a7');
                ITextComponent msg;
                // With an empty prefix the translation component is sent alone; otherwise a string
                // component holds the prefix, and the translation component is passed to its
                // func_150257_a.
                if (prefix.isEmpty()) {
                    msg = new TextComponentTranslation("daytosleep.msg.wakeup");
                } else {
                    msg = new TextComponentString(prefix);
                    msg.func_150257_a(new TextComponentTranslation("daytosleep.msg.wakeup"));
                }
                player.func_145747_a(msg);
            }
        }
    }

    /** 判断当前玩家的游戏模式是否被配置允许 */
    private boolean isModeAllowed(EntityPlayer player) {
        // Maps each GameType to its Config flag. Any other mode returns true, and so does any
        // player that is not an EntityPlayerMP.
        if (player instanceof EntityPlayerMP) {
            GameType gt = ((EntityPlayerMP) player).field_71134_c.func_73081_b();
            switch (gt) {
                case SURVIVAL:   return Config.enableSurvival;
                case CREATIVE:   return Config.enableCreative;
                case ADVENTURE:  return Config.enableAdventure;
                case SPECTATOR:  return Config.enableSpectator;
                default:         return true;
            }
        }
        return true; // 非服务端玩家无法读游戏模式，默认放行
    }
}
