// 替身：Forge 的 PlayerSleepInBedEvent，玩家用床
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Has no result status; in Forge, setting one stops the sleep.
 */
public class PlayerSleepInBedEvent extends PlayerEvent {
    public PlayerSleepInBedEvent(EntityPlayer player) { super(player); }
}
