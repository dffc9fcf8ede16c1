// 替身：Minecraft 的世界，只有世界时间（替身里时间不随 tick 走）
package net.minecraft.world;

public class World {
    public boolean field_72995_K;
    private long worldTime;

    public World(long worldTime) { this.worldTime = worldTime; }

    public long func_72820_D() { return worldTime; }

    public void func_72877_b(long time) { worldTime = time; }
}
