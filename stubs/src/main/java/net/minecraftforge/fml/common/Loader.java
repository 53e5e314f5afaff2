// Stand-in for Forge 1.12.2's Loader: only the config folder, set by the host.
package net.minecraftforge.fml.common;

import java.io.File;

public class Loader {

    private static final Loader INSTANCE = new Loader();

    private File configDir = new File("config");

    public static Loader instance() {
        return INSTANCE;
    }

    public File getConfigDir() {
        return configDir;
    }

    public void setConfigDir(File configDir) {
        this.configDir = configDir;
    }
}
