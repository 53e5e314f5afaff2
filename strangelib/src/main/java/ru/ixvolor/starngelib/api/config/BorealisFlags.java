package ru.ixvolor.starngelib.api.config;

/**
 * Unified facade for authoring Borealis feature-flags from addon mods.
 *
 * <p>Usage:
 * <pre>{@code
 *   BorealisFlags library = BorealisFlags.of("mymod");
 *   BoolFlag rail   = library.category("create").registerBool("railgun", false, "?");
 *   IntFlag  speed  = library.category("industrial").registerInt("extract_speed", 20, "?");
 *   StringFlag font = library.registerString("display_mode", "vanilla", "?");
 *
 *   if (rail.get()) { ... }
 * }</pre>
 */
public interface BorealisFlags {

    /**
     * The first call to of or flushDefaults initializes Loader, which finds the backend.
     */
    static BorealisFlags of(String modId) {
        return Loader.BACKEND.forMod(modId);
    }

    /**
     * Flushes pending flag defaults through the backend.
     */
    static void flushDefaults() {
        Loader.BACKEND.flushDefaults();
    }

    Category category(String id);

    BoolFlag registerBool(String key, boolean defaultValue, String comment);
    IntFlag registerInt(String key, int defaultValue, String comment);
    DoubleFlag registerDouble(String key, double defaultValue, String comment);
    StringFlag registerString(String key, String defaultValue, String comment);

    interface BoolFlag { boolean get(); }
    interface IntFlag { int get(); }
    interface DoubleFlag { double get(); }
    interface StringFlag { String get(); }

    interface Category {
        BoolFlag registerBool(String key, boolean defaultValue, String comment);
        IntFlag registerInt(String key, int defaultValue, String comment);
        DoubleFlag registerDouble(String key, double defaultValue, String comment);
        StringFlag registerString(String key, String defaultValue, String comment);
    }

    /**
     * Locates the backend implementation by its fixed class name through reflection.
     */
    final class Loader {
        /**
         * Resolved once, during class initialization. If that fails, the first use throws
         * ExceptionInInitializerError and later uses throw NoClassDefFoundError.
         */
        static final Backend BACKEND = locate();

        private Loader() { }

        private static Backend locate() {
            try {
                // The class is looked up by a fixed name. Renaming or moving the backend class
                // breaks this only at runtime.
                Class<?> impl = Class.forName("ru.ixvolor.starngelib.config.BorealisFlagsBackend");

                // INSTANCE must be a public static field holding a Backend, and null is passed
                // because it is static. A value of another type throws ClassCastException, which
                // is not caught here.
                return (Backend) impl.getField("INSTANCE").get(null);
            }
            catch (ReflectiveOperationException e) {
                // Covers both a missing class and a missing or inaccessible INSTANCE field.
                throw new IllegalStateException(
                    "Borealis feature-flag backend not on classpath; include strange-lib.", e);
            }
        }
    }

    interface Backend {
        BorealisFlags forMod(String modId);
        void flushDefaults();
    }
}
