// Stand-in for Forge 1.12.2's Configuration: properties by category in a text file, one
// "category {" block each with "# comment" and "T:key=value" lines (T is B, I, D or S).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {

    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<>();
    private boolean changed;

    /**
     * Unlike Forge, whose Configuration constructor loads the file at once, this stub reads
     * nothing until load is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        categories.clear();
        changed = false;
        if (!file.exists()) return;
        try {
            Map<String, Property> category = null;
            String comment = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                // Every { line opens a top-level category here and every } closes whatever is
                // open, unlike Forge, which nests child categories.
                if (line.endsWith("{")) {
                    category = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), k -> new LinkedHashMap<>());
                } else if (line.equals("}")) {
                    category = null;
                } else if (line.startsWith("#")) {
                    comment = line.substring(1).trim();
                } else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.contains("=")) {
                    int eq = line.indexOf('=');
                    category.put(line.substring(2, eq), new Property(line.charAt(0), line.substring(eq + 1), comment));
                    comment = null;
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("# Configuration file");
        categories.forEach((name, properties) -> {
            lines.add("");
            lines.add(name + " {");
            properties.forEach((key, property) -> {
                if (property.comment != null && !property.comment.isEmpty()) lines.add("    # " + property.comment);
                lines.add("    " + property.type + ":" + key + "=" + property.value);
            });
            lines.add("}");
        });
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    /** True once a get added a property or a comment since the last load or save. */
    public boolean hasChanged() {
        return changed;
    }

    private Property get(String category, String key, char type, String defaultValue, String comment) {
        Map<String, Property> properties = categories.computeIfAbsent(category, k -> new LinkedHashMap<>());
        Property property = properties.get(key);
        if (property == null) {
            property = new Property(type, defaultValue, comment);
            properties.put(key, property);
            changed = true;
        } else if (comment != null && !comment.equals(property.comment)) {
            property.comment = comment;
            changed = true;
        }
        property.defaultValue = defaultValue;
        return property;
    }

    public Property get(String category, String key, boolean defaultValue, String comment) {
        return get(category, key, 'B', String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, int defaultValue, String comment) {
        return get(category, key, 'I', String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, double defaultValue, String comment) {
        return get(category, key, 'D', String.valueOf(defaultValue), comment);
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        return get(category, key, 'S', defaultValue, comment);
    }
}
