// 替身：Forge 的加载器和服务端。参数 <世界时间> <语言> <名字>:<游戏模式>…，玩家各自用床，睡满后打印结果
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.example.daytosleep.DayToSleep;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class StandInServer {
    public static void main(String[] args) {
        System.setProperty("log4j2.level", "INFO");
        DayToSleep mod = new DayToSleep();
        mod.preInit(new FMLPreInitializationEvent(new File("run/config")));
        mod.init(new FMLInitializationEvent());

        World world = new World(Long.parseLong(args[0]));
        I18n.language = args[1];
        System.out.println("World time before: " + world.func_72820_D());
        List<EntityPlayerMP> players = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            String[] nameAndMode = args[i].split(":");
            EntityPlayerMP player = new EntityPlayerMP(world, nameAndMode[0], GameType.valueOf(nameAndMode[1].toUpperCase()));
            players.add(player);
            System.out.println(nameAndMode[0] + (player.trySleep() ? " lay down" : " was refused"));
        }
        for (int tick = 0; tick <= 100; tick++) {
            for (EntityPlayerMP player : players) player.onUpdate();
        }
        for (EntityPlayerMP player : players) {
            for (ITextComponent message : player.messages) System.out.println(player.func_70005_c_() + " chat: " + message.func_150260_c());
        }
        System.out.println("World time after: " + world.func_72820_D());
    }
}
