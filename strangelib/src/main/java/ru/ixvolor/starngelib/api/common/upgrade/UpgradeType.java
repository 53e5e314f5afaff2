/*
 * Immutable descriptor of an upgrade, identified by mod id, name and meta number, with a tooltip
 * string; BaseUpgrade holds one and may swap it through setType.
 */
package ru.ixvolor.starngelib.api.common.upgrade;

public class UpgradeType {

    private final String modId;
    private final String name;
    private final int meta;
    private final String tooltip;

    public UpgradeType(String modId, String name, int meta, String tooltip) {
        this.modId = modId;
        this.name = name;
        this.meta = meta;
        this.tooltip = tooltip;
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

    public String getTooltip() {
        return tooltip;
    }
}
