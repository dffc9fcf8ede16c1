// 替身：Forge 的预初始化事件，带配置文件夹
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configDirectory;

    public FMLPreInitializationEvent(File configDirectory) { this.configDirectory = configDirectory; }

    public File getModConfigurationDirectory() { return configDirectory; }
}
