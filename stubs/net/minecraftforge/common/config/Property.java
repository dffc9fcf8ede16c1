// 替身：Forge 配置里的一个值，带类型字母（B/I/S）和注释
package net.minecraftforge.common.config;

public class Property {
    final char type;
    String value;
    String comment;

    Property(char type, String value) { this.type = type; this.value = value; }

    public void setComment(String comment) { this.comment = comment; }

    /**
     * This setter and the two below ignore their argument; Forge's Property records each one.
     */
    public Property setRequiresMcRestart(boolean requiresMcRestart) { return this; }

    public Property setMinValue(int min) { return this; }

    public Property setMaxValue(int max) { return this; }

    public boolean getBoolean() { return Boolean.parseBoolean(value); }

    public int getInt() { return Integer.parseInt(value); }

    public String getString() { return value; }
}
