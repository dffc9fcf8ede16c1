// 替身：Minecraft 的 I18n，按替身游戏的语言读本 Mod 的 lang 文件，缺的键退回 en_us，再用 String.format 填参数
package net.minecraft.util.text.translation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {
    /**
     * Set directly to pick a lang file; Minecraft's server-side I18n has no such field.
     */
    public static String language = "en_us";

    public static String func_74837_a(String key, Object... args) {
        Properties lang = new Properties();
        load(lang, "en_us");
        load(lang, language);
        return String.format(lang.getProperty(key, key), args);
    }

    private static void load(Properties lang, String name) {
        try (InputStream in = I18n.class.getResourceAsStream("/assets/daytosleep/lang/" + name + ".lang")) {
            if (in != null) lang.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
