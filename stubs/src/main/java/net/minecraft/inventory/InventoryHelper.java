// Stand-in for Minecraft 1.12.2's InventoryHelper.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {

    /** spawnItemStack: the whole stack goes into the world and the given one is left empty */
    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        world.droppedItems.add(stack.func_77979_a(stack.func_190916_E()));
    }
}
