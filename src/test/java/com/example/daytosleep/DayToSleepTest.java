/*
 * Drives the mod through the stub player, world and event bus: init runs once for the shared
 * instance, and preInit runs before every test against a new empty temporary folder. Each test
 * builds players on their own World and calls trySleep, which asks the mod through posted events.
 * It then calls onUpdate until the sleep timer reaches 100, and checks the world time, the
 * player's chat messages or the result of a sleep check.
 */
package com.example.daytosleep;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DayToSleepTest {

    /**
     * One instance for the whole class, because init runs only once; each preInit reconfigures
     * this same object.
     */
    private static final DayToSleep MOD = new DayToSleep();

    @Rule
    public TemporaryFolder configDir = new TemporaryFolder();

    /** 事件总线是静态的，只注册一次 */
    @BeforeClass
    public static void init() {
        MOD.init(new FMLInitializationEvent());
    }

    /** 每个测试都是一次新的首次启动：配置回到默认值 */
    @Before
    public void preInit() {
        // TemporaryFolder hands each test a new empty folder, so no daytosleep.cfg exists yet, and
        // the first test reads the file this call writes.
        MOD.preInit(new FMLPreInitializationEvent(configDir.getRoot()));
        // The language is a static field that the chat test switches to zh_cn, so it is set back
        // here.
        I18n.language = "en_us";
    }

    /**
     * Each player gets its own World, so a time jump in one world never reaches another player.
     */
    private static EntityPlayerMP player(long worldTime, GameType mode) {
        return new EntityPlayerMP(new World(worldTime), "Steve", mode);
    }

    /** 生存模式玩家在给定时间用床并睡满 100 tick */
    private static EntityPlayerMP sleepFully(long worldTime) {
        EntityPlayerMP player = player(worldTime, GameType.SURVIVAL);
        assertTrue(player.trySleep());
        // 100 updates take the stub's timer from 0 to its cap of 100; the next test shows that
        // nothing changes before the hundredth update.
        for (int tick = 0; tick < 100; tick++) player.onUpdate();
        return player;
    }

    @Test
    public void firstStartWritesDefaultsAndNextStartReadsEdits() throws IOException {
        Path cfg = configDir.getRoot().toPath().resolve("daytosleep.cfg");
        String text = new String(Files.readAllBytes(cfg), UTF_8);
        for (String line : new String[] {"B:allowDaytimeSleep=true", "B:enableSurvival=true", "B:enableCreative=true",
                "B:enableAdventure=true", "B:enableSpectator=false", "I:targetNightTick=13000", "I:daytimeUpperBound=12000",
                "B:showWakeupMessage=true", "S:messagePrefix=&9[DayToSleep] &f"}) {
            assertTrue(line, text.contains(line));
        }
        // Only the targetNightTick line is changed, and the second preInit reads the rewritten
        // file from the same folder.
        Files.write(cfg, text.replace("I:targetNightTick=13000", "I:targetNightTick=14000").getBytes(UTF_8));
        preInit();
        // Sleeping from 1000 now ends at the edited 14000 instead of the default 13000.
        assertEquals(14000, sleepFully(1000).field_70170_p.func_72820_D());
    }

    @Test
    public void fullDaytimeSleepPushesToNextNight() {
        EntityPlayerMP player = player(1000, GameType.SURVIVAL);
        assertTrue(player.trySleep());
        // After 99 updates the player is still in bed and the time is untouched; the hundredth
        // update both moves the time to 13000 and ends the sleep.
        for (int tick = 0; tick < 99; tick++) player.onUpdate();
        assertTrue(player.func_70608_bn());
        assertEquals(1000, player.field_70170_p.func_72820_D());
        player.onUpdate();
        assertFalse(player.func_70608_bn());
        assertEquals(13000, player.field_70170_p.func_72820_D());

        // 今天的目标 tick 已过：推到明天的同一 tick
        Config.daytimeUpperBound = 20000;
        // With the bound at 20000, tick 14000 counts as daytime but is already past 13000, so the
        // target is 24000 + 13000 = 37000.
        assertEquals(37000, sleepFully(14000).field_70170_p.func_72820_D());
    }

    @Test
    public void chatMessageFollowsPrefixAndLanguage() {
        I18n.language = "zh_cn";
        EntityPlayerMP player = sleepFully(1000);
        assertEquals(1, player.messages.size());
        // The & codes of the default prefix come out as §, and the prefix is placed before the
        // translated line.
        assertEquals("§9[DayToSleep] §f你睡过了白天，夜晚已经降临。", player.messages.get(0).func_150260_c());

        I18n.language = "en_us";
        Config.messagePrefix = "";
        // Each sleepFully call makes a new player, so every message list holds only its own
        // wake-up line.
        assertEquals("You slept through the day, and night has fallen.", sleepFully(1000).messages.get(0).func_150260_c());

        Config.showWakeupMessage = false;
        assertTrue(sleepFully(1000).messages.isEmpty());
    }

    @Test
    public void refusedWhenSwitchedOffOrNotDaytime() {
        // enableSpectator defaults to false, so a spectator is turned away even at 1000.
        assertFalse(player(1000, GameType.SPECTATOR).trySleep());
        // 过了白天上限：交给游戏自己的规则（12542 前不许睡）
        assertFalse(player(12000, GameType.SURVIVAL).trySleep());
        Config.allowDaytimeSleep = false;
        // A survival player at 1000 is accepted in the other tests, so only the switch causes this
        // refusal.
        assertFalse(player(1000, GameType.SURVIVAL).trySleep());
    }

    @Test
    public void leavingBedEarlyForgetsPlayer() {
        EntityPlayerMP player = player(1000, GameType.SURVIVAL);
        // At 1000 the stub's own night window would refuse, so this success means the mod answered
        // ALLOW for this player.
        assertTrue(player.trySleep());
        player.onUpdate();
        player.wakeUpPlayer();
        SleepingTimeCheckEvent check = new SleepingTimeCheckEvent(player);
        MinecraftForge.EVENT_BUS.post(check);
        // After leaving the bed, a new check for the same player gets DEFAULT, so the mod no
        // longer answers for it.
        assertEquals(Event.Result.DEFAULT, check.getResult());
    }
}
