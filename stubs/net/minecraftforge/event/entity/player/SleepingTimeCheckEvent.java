// 替身：Forge 的 SleepingTimeCheckEvent，问现在能否睡觉
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Has no bed position, which Forge's event holds.
 */
public class SleepingTimeCheckEvent extends PlayerEvent {
    public SleepingTimeCheckEvent(EntityPlayer player) { super(player); }
}
