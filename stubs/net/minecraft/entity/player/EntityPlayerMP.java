// 替身：Minecraft 的服务端玩家，带游戏模式
package net.minecraft.entity.player;

import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.GameType;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
    public final PlayerInteractionManager field_71134_c;

    /**
     * Minecraft's constructor takes a server, world, profile and interaction manager instead.
     */
    public EntityPlayerMP(World world, String name, GameType gameType) {
        super(world, name);
        field_71134_c = new PlayerInteractionManager(gameType);
    }
}
