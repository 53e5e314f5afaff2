// Stand-in for Minecraft 1.12.2's Items: the vanilla items the project and its tests name.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {

    /** AIR */
    public static final Item field_190931_a = vanilla("air");
    /** COAL */
    public static final Item field_151044_h = vanilla("coal");
    /** IRON_INGOT */
    public static final Item field_151042_j = vanilla("iron_ingot");
    /** DIAMOND */
    public static final Item field_151045_i = vanilla("diamond");

    private static Item vanilla(String name) {
        Item item = new Item().setRegistryName(name).func_77655_b(name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
