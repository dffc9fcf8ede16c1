// 替身：Minecraft 的游戏模式
package net.minecraft.world;

/**
 * Has no NOT_SET, which Minecraft's GameType has.
 */
public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
