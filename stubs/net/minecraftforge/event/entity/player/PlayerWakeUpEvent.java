// 替身：Forge 的 PlayerWakeUpEvent，玩家醒来（离床）
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Lacks the three wake flags that Forge's event carries.
 */
public class PlayerWakeUpEvent extends PlayerEvent {
    public PlayerWakeUpEvent(EntityPlayer player) { super(player); }
}
