// 替身：Minecraft 的玩家和服务端的睡觉流程：用床先问 Mod，计时每 tick 加一到 100 并再问，不许就醒；Mod 不答时只在夜里（12542-23459）能睡
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.entity.player.SleepingTimeCheckEvent;
import net.minecraftforge.fml.common.eventhandler.Event;

public abstract class EntityPlayer {
    public World field_70170_p;
    public final List<ITextComponent> messages = new ArrayList<>();
    private final String name;
    private final UUID uuid = UUID.randomUUID();
    private boolean sleeping;
    private int sleepTimer;

    public EntityPlayer(World world, String name) {
        field_70170_p = world;
        this.name = name;
    }

    public UUID func_110124_au() { return uuid; }

    public boolean func_70608_bn() { return sleeping; }

    public int func_71060_bI() { return sleepTimer; }

    public String func_70005_c_() { return name; }

    public void func_145747_a(ITextComponent message) { messages.add(message); }

    /**
     * Only events and the time decide here; Minecraft also checks bed distance and nearby
     * monsters.
     */
    public boolean trySleep() {
        MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(this));
        if (!mayKeepSleeping()) return false;
        sleeping = true;
        sleepTimer = 0;
        return true;
    }

    public void onUpdate() {
        if (!sleeping) return;
        sleepTimer = Math.min(sleepTimer + 1, 100);
        if (!mayKeepSleeping()) wakeUpPlayer();
    }

    public void wakeUpPlayer() {
        sleeping = false;
        sleepTimer = 0;
        MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(this));
    }

    private boolean mayKeepSleeping() {
        SleepingTimeCheckEvent check = new SleepingTimeCheckEvent(this);
        MinecraftForge.EVENT_BUS.post(check);
        if (check.getResult() != Event.Result.DEFAULT) return check.getResult() == Event.Result.ALLOW;
        // This is a fixed tick window; in Minecraft a thunderstorm also allows sleep.
        long time = field_70170_p.func_72820_D() % 24000L;
        return time >= 12542 && time <= 23459;
    }
}
