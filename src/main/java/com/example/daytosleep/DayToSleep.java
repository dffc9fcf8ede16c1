/*
 * Mod entry point for Minecraft 1.12.2. During pre-initialisation it loads Config and logs the
 * resulting values. During initialisation it registers one SleepHandler on the Forge event bus.
 * The handler reads Config's static fields on each event, so the values must already be loaded,
 * and preInit always runs before init.
 */
package com.example.daytosleep;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = DayToSleep.MODID,
        name = DayToSleep.NAME,
        version = DayToSleep.VERSION,
        useMetadata = true,
        acceptedMinecraftVersions = "[1.12.2]"
)
public class DayToSleep {

    public static final String MODID   = "daytosleep";
    public static final String NAME    = "Day To Sleep";
    public static final String VERSION = "1.1.0";

    /**
     * Uses the same logger name as SleepHandler, so both classes write under one name.
     */
    private static final Logger LOGGER = LogManager.getLogger("DayToSleep");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Config.init(event);
        LOGGER.info("Config loaded: allowDaytimeSleep={}, targetNightTick={}, daytimeUpperBound={}, showWakeupMessage={}, modes[survival={}, creative={}, adventure={}, spectator={}]",
                Config.allowDaytimeSleep,
                Config.targetNightTick, Config.daytimeUpperBound,
                Config.showWakeupMessage,
                Config.enableSurvival, Config.enableCreative, Config.enableAdventure, Config.enableSpectator);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Only one instance is registered, so its modSleepers set and message-time map are shared
        // across all players.
        MinecraftForge.EVENT_BUS.register(new SleepHandler());
        LOGGER.info("Mod loaded, sleep event handler registered.");
    }
}
