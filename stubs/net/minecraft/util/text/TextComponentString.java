// 替身：Minecraft 的纯文字聊天组件
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class TextComponentString implements ITextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();

    public TextComponentString(String text) { this.text = text; }

    public String func_150261_e() { return text; }

    public ITextComponent func_150257_a(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    public String func_150260_c() {
        StringBuilder all = new StringBuilder(func_150261_e());
        for (ITextComponent sibling : siblings) all.append(sibling.func_150260_c());
        return all.toString();
    }
}
