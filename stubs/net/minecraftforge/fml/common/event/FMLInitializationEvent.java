// 替身：Forge 的初始化事件
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
