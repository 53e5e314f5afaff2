// Stand-in for Minecraft 1.12.2's client I18n: translations from every
// assets/<domain>/lang/en_us.lang on the classpath; an unknown key stands for itself.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class I18n {

    private static Map<String, String> translations;

    /**
     * Loads once and keeps the map for the life of the class, reading only en_us files, where
     * Minecraft loads the selected language over en_us and reloads with resources.
     */
    private static synchronized Map<String, String> translations() {
        if (translations != null) return translations;
        translations = new HashMap<>();
        try {
            ClassLoader loader = I18n.class.getClassLoader();
            for (URL assets : Collections.list(loader.getResources("assets"))) {
                if (assets.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) assets.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (JarEntry entry : Collections.list(jar.entries()))
                            if (entry.getName().matches("assets/[^/]+/lang/en_us\\.lang")) read(jar.getInputStream(entry));
                    }
                } else {
                    try (DirectoryStream<Path> domains = Files.newDirectoryStream(Paths.get(assets.toURI()))) {
                        for (Path domain : domains) {
                            Path lang = domain.resolve("lang/en_us.lang");
                            if (Files.exists(lang)) read(Files.newInputStream(lang));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return translations;
    }

    private static void read(InputStream in) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) translations.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
    }

    /** format: the translation filled with the arguments by String.format */
    public static String func_135052_a(String key, Object... args) {
        String text = translations().getOrDefault(key, key);
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    /** hasKey */
    public static boolean func_188566_a(String key) {
        return translations().containsKey(key);
    }
}
