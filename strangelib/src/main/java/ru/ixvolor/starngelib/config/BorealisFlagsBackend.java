/*
 * Serves mod feature flags from one lazily loaded Forge configuration file, borealis.cfg, in the
 * config directory. forMod loads the file on first use and returns category views whose dotted
 * keys nest under the mod id. Each register call reads its value once, adding the property with
 * its default and comment when it is absent, and returns a flag that keeps returning that captured
 * value. flushDefaults saves the file later, but only if it was loaded, has changed, and writing
 * is allowed by the system property, the server side, or a boolean true stored on the launch
 * blackboard.
 */
package ru.ixvolor.starngelib.config;

import java.io.File;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

import ru.ixvolor.starngelib.api.config.BorealisFlags;

/**
 * Default {@link BorealisFlags.Backend} backed by a Forge
 * {@link Configuration} file ({@code config/borealis.cfg}).
 *
 * <p>Each mod gets a top-level category named by its modid, with
 * arbitrary dotted sub-categories beneath it for per-feature grouping.
 */
public final class BorealisFlagsBackend implements BorealisFlags.Backend {

    /**
     * Single shared instance; the private constructor keeps it the only one, so every mod reads
     * and writes the same Configuration.
     */
    public static final BorealisFlagsBackend INSTANCE = new BorealisFlagsBackend();

    /**
     * System property that forces {@link #flushDefaults()} to write into
     * the config file. Only the value {@code "true"} (case-insensitive)
     * enables it.
     */
    private static final String FORCE_WRITE_PROP = "borealis.flags.writeDefaults";

    /**
     * Null until the first config() call; access is guarded by this object's monitor, which
     * flushDefaults also holds.
     */
    private Configuration config;

    private BorealisFlagsBackend() {
    }

    /**
     * Creates and loads the file only once; synchronized so two concurrent first callers cannot
     * each build their own Configuration.
     */
    private synchronized Configuration config() {
        if (config == null) {
            File file = new File(net.minecraftforge.fml.common.Loader.instance().getConfigDir(), "borealis.cfg");
            config = new Configuration(file);
            config.load();
        }
        return config;
    }

    @Override
    public BorealisFlags forMod(String modId) {
        // Loading here lets flushDefaults, which returns early while config is null, save once any
        // mod has asked for flags.
        config();  // ensure loaded
        return new CategoryImpl(modId);
    }

    @Override
    public synchronized void flushDefaults() {
        // A null config means no flags were ever requested, so there is nothing to write.
        if (config == null) return;
        if (!shouldWriteDefaults()) return;
        if (config.hasChanged()) {
            config.save();
        }
    }

    /** Should {@link #flushDefaults()} actually write the config file? */
    private static boolean shouldWriteDefaults() {
        // Boolean.getBoolean reads the system property and is true only for "true", ignoring case.
        if (Boolean.getBoolean(FORCE_WRITE_PROP)) return true;
        if (FMLCommonHandler.instance().getSide() == Side.SERVER) return true;
        // The blackboard can be null outside the launch wrapper; a missing key or any value other
        // than Boolean true gives false.
        Object deobf = Launch.blackboard == null
            ? null
            : Launch.blackboard.get("fml.deobfuscatedEnvironment");
        return deobf instanceof Boolean && (Boolean) deobf;
    }

    /**
     * One class serves as both the root BorealisFlags and every nested Category. For the root,
     * categoryKey is the mod id, and each category call appends ".name"; for example, mod "foo"
     * followed by category("power") gives the key "foo.power".
     */
    private final class CategoryImpl implements BorealisFlags, BorealisFlags.Category {
        private final String categoryKey;

        CategoryImpl(String categoryKey) {
            this.categoryKey = categoryKey;
        }

        @Override
        public Category category(String name) {
            return new CategoryImpl(categoryKey + "." + name);
        }

        @Override
        public BoolFlag registerBool(String name, boolean defaultValue, String comment) {
            // The value is read once, at registration. Later edits to the loaded Configuration do
            // not reach the returned flag.
            final boolean v = config()
                .get(categoryKey, name, defaultValue, comment)
                .getBoolean();
            return () -> v;
        }

        @Override
        public IntFlag registerInt(String name, int defaultValue, String comment) {
            final int v = config()
                .get(categoryKey, name, defaultValue, comment)
                .getInt();
            return () -> v;
        }

        @Override
        public DoubleFlag registerDouble(String name, double defaultValue, String comment) {
            final double v = config()
                .get(categoryKey, name, defaultValue, comment)
                .getDouble();
            return () -> v;
        }

        @Override
        public StringFlag registerString(String name, String defaultValue, String comment) {
            final String v = config()
                .get(categoryKey, name, defaultValue, comment)
                .getString();
            return () -> v;
        }
    }
}
