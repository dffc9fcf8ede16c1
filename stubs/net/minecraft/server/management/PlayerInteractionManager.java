// 替身：Minecraft 的 PlayerInteractionManager，只有游戏模式
package net.minecraft.server.management;

import net.minecraft.world.GameType;

public class PlayerInteractionManager {
    private final GameType gameType;

    /**
     * Minecraft's version takes a World and gets its mode set later.
     */
    public PlayerInteractionManager(GameType gameType) { this.gameType = gameType; }

    public GameType func_73081_b() { return gameType; }
}
