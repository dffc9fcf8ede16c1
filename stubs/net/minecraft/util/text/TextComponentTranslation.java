// 替身：Minecraft 的翻译聊天组件，读出时按语言文件翻译
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentString {
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        super(key);
        this.args = args;
    }

    @Override
    public String func_150261_e() { return I18n.func_74837_a(super.func_150261_e(), args); }
}
