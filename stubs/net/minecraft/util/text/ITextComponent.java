// 替身：Minecraft 的聊天文本组件
package net.minecraft.util.text;

public interface ITextComponent {
    ITextComponent func_150257_a(ITextComponent component);

    String func_150260_c();
}
