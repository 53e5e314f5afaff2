/*
 * Keeps a two-way registry between upgrade classes and string ids, so an upgrade class can be
 * found by its id and an id by its class. register fills both maps; the class-to-id map uses
 * identity, matching Class objects by reference.
 */
package ru.ixvolor.starngelib.core.upgrade;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import ru.ixvolor.starngelib.api.common.upgrade.BaseUpgrade;

public class UpgradeHandler {

    private static final Map<String, Class<? extends BaseUpgrade>> ID_CLASS_MAP = new HashMap<>();
    private static final Map<Class<? extends BaseUpgrade>, String> CLASS_ID_MAP = new IdentityHashMap<>();

    public static void register(Class<? extends BaseUpgrade> cls, String id) {
        // A duplicate id throws after replacing the entry here and before the class map is
        // touched.
        if (UpgradeHandler.ID_CLASS_MAP.put(id, cls) != null)
            throw new IllegalStateException("duplicate id: " + id);
        if (CLASS_ID_MAP.put(cls, id) != null)
            throw new IllegalStateException("duplicate component: " + cls.getName());
    }

    /**
     * The cast is unchecked, so the caller's T is not matched against the registered class, and an
     * unknown id yields null.
     */
    public static <T extends BaseUpgrade> Class<T> getClass(String id) {
        //noinspection unchecked
        return (Class<T>) UpgradeHandler.ID_CLASS_MAP.get(id);
    }

    public static String getId(Class<? extends BaseUpgrade> cls) {
        return UpgradeHandler.CLASS_ID_MAP.get(cls);
    }
}
