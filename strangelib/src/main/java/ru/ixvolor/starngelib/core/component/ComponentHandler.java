/*
 * Keeps a two-way registry between component id strings and component classes, plus a list of ids
 * in the order they were registered. The pre-init hook registers the library's five built-in
 * components. addComponent lets other code register more through the same check, which throws on a
 * repeated id or class. Lookups return null for unknown keys.
 */
package ru.ixvolor.starngelib.core.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import ru.ixvolor.starngelib.ReferenceLib;
import ru.ixvolor.starngelib.api.annotation.Init;
import ru.ixvolor.starngelib.api.common.component.BaseComponent;

public class ComponentHandler {

    private static final Map<String, Class<? extends BaseComponent>> idComponentMap = new HashMap<>();
    /**
     * An identity map is enough because each Class object is compared by reference.
     */
    private static final Map<Class<? extends BaseComponent>, String> componentIdMap = new IdentityHashMap<>();

    public static final ArrayList<String> COMPONENT_TAGS = new ArrayList<>();

    @Init(stage = Init.Stage.PRE_INIT, modId = ReferenceLib.MOD_ID)
    public static void init() {
        register(FluidComponent.class, FluidComponent.ID);
        register(EnergyComponent.class, EnergyComponent.ID);
        register(InventoryComponent.class, InventoryComponent.ID);
        register(UpgradeComponent.class, UpgradeComponent.ID);
        register(InventoryClientComponent.class, InventoryClientComponent.ID);
    }

    public static void addComponent(Class<? extends BaseComponent> cls, String id) {
        register(cls, id);
    }

    private static void register(Class<? extends BaseComponent> cls, String id) {
        // When this throws for a duplicate id, the id map already holds the new class, while the
        // reverse map and the tag list are left untouched.
        if (idComponentMap.put(id, cls) != null) {
            throw new IllegalStateException("duplicate id: " + id);
        }
        if (componentIdMap.put(cls, id) != null) {
            throw new IllegalStateException("duplicate component: " + cls.getName());
        }
        COMPONENT_TAGS.add(id);
    }

    /**
     * Unchecked cast: the caller's T is not checked against the stored class.
     */
    public static <T extends BaseComponent> Class<T> getClass(String id) {
        return (Class<T>) idComponentMap.get(id);
    }

    public static String getId(Class<? extends BaseComponent> cls) {
        return componentIdMap.get(cls);
    }
}
