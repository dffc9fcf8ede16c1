// 替身：Forge 的配置文件，按 Forge 的 .cfg 格式读写：每个分类一块，每个值一行 "类型:键=值"，注释为 # 行
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();
    private final Map<String, String> categoryComments = new LinkedHashMap<>();
    private boolean changed;

    /**
     * Only stores the file; Forge's constructor already loads it, so here load() must be called.
     */
    public Configuration(File file) { this.file = file; }

    public void load() {
        if (!file.exists()) return;
        try {
            String category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.startsWith("#")) continue;
                int eq = line.indexOf('=');
                // Reads only one-letter-typed "T:key=value" lines; Forge's parser also reads
                // quoted keys and <...> list values.
                if (category != null && eq > 0) category(category).put(line.substring(2, eq), new Property(line.charAt(0), line.substring(eq + 1)));
                else if (line.endsWith("{")) category = line.substring(0, line.length() - 1).trim();
                else if (line.equals("}")) category = null;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Property get(String category, String key, boolean defaultValue) { return get(category, key, 'B', String.valueOf(defaultValue)); }

    public Property get(String category, String key, int defaultValue) { return get(category, key, 'I', String.valueOf(defaultValue)); }

    public Property get(String category, String key, String defaultValue) { return get(category, key, 'S', defaultValue); }

    private Property get(String category, String key, char type, String defaultValue) {
        Map<String, Property> properties = category(category);
        Property p = properties.get(key);
        if (p == null) {
            p = new Property(type, defaultValue);
            properties.put(key, p);
            changed = true;
        }
        return p;
    }

    private Map<String, Property> category(String name) { return categories.computeIfAbsent(name, n -> new LinkedHashMap<>()); }

    public void addCustomCategoryComment(String category, String comment) {
        category(category);
        categoryComments.put(category, comment);
    }

    public boolean hasChanged() { return changed; }

    public void save() {
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("# Configuration file");
            for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
                out.println();
                comment(out, "", categoryComments.get(c.getKey()));
                out.println(c.getKey() + " {");
                for (Map.Entry<String, Property> e : c.getValue().entrySet()) {
                    Property p = e.getValue();
                    comment(out, "    ", p.comment);
                    out.println("    " + p.type + ":" + e.getKey() + "=" + p.value);
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private static void comment(PrintWriter out, String indent, String text) {
        if (text == null) return;
        for (String line : text.split("\n")) out.println(indent + "# " + line);
    }
}
