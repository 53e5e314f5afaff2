/*
 * Checks the registry of upgrade types kept per mod. A key and a meta must be unique within one
 * mod but may repeat across mods, and types are found by meta or by the mod-qualified name.
 */
package ru.ixvolor.starngelib.core.upgrade;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;

class UpgradeTypeHandlerTest {

    @Test
    void typesAreKeptPerModAndASecondKeyOrMetaInOneModIsRefused() {
        UpgradeType a = new UpgradeType("a", "inventories_one", "x.a", 0);
        UpgradeTypeHandler.register(a);
        // The same key and meta under another mod id is accepted.
        UpgradeTypeHandler.register(new UpgradeType("a", "inventories_two", "x.a", 0));
        assertThrows(IllegalStateException.class,
                () -> UpgradeTypeHandler.register(new UpgradeType("a", "inventories_one", "x.b", 1)));
        assertThrows(IllegalStateException.class,
                () -> UpgradeTypeHandler.register(new UpgradeType("b", "inventories_one", "x.b", 0)));
        assertSame(a, UpgradeTypeHandler.getTypesMetaMapByModId("inventories_one").get(0));
        // The name map is keyed by the mod id and the key joined with a dot.
        assertSame(a, UpgradeTypeHandler.getTypesNameMapByModId("inventories_one").get("inventories_one.a"));
        assertNull(UpgradeTypeHandler.getTypesMetaMapByModId("inventories_one").get(1));

        // A mod id read or built at run time is another String with the same text.
        String sameId = new String("inventories_one");
        // Lookups match mod ids by text, not by identity, and so does the duplicate check below.
        assertSame(a, UpgradeTypeHandler.getTypesMetaMapByModId(sameId).get(0));
        assertThrows(IllegalStateException.class,
                () -> UpgradeTypeHandler.register(new UpgradeType("a", sameId, "x.c", 2)));
    }

}
