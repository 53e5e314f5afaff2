package ru.ixvolor.starngelib.api.common.upgradeModule;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.I18n;

/**
 * Fixed description of one upgrade kind: its key, owning mod id, name and meta. The name also
 * serves as the prefix of its tooltip language key.
 */
public class UpgradeType {

    private final String key;
    private final String modId;
    private final String name;
    private final int meta;

    public UpgradeType(String key, String modId, String name, int meta) {
        this.key = key;
        this.modId = modId;
        this.name = name;
        this.meta = meta;
    }

    public String getModId() {
        return modId;
    }

    public String getName() {
        return name;
    }

    public int getMeta() {
        return meta;
    }

    public String getKey() {
        return key;
    }

    public List<String> getTooltip() {
        // When I18n confirms the key name + ".tip", the tooltip is one translated line from it;
        // otherwise the list is empty.
        if (I18n.func_188566_a(name + ".tip")) {
            return Collections.singletonList(I18n.func_135052_a(name + ".tip"));
        }
        return Collections.emptyList();
    }
}
