// Stand-in for Minecraft 1.12.2's CreativeTabs: a named tab.
package net.minecraft.creativetab;

public class CreativeTabs {

    /** MISC */
    public static final CreativeTabs field_78026_f = new CreativeTabs("misc");

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
