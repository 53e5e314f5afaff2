package ru.ixvolor.starngelib.util.itemutil;

import net.minecraft.item.ItemStack;

public class CustomItemStackHelper {

    /**
     * Whether the stack is one of the items, by item and meta.
     */
    public static boolean isItemEqualByItem(ItemStack stack, ItemStack... items) {
        for (ItemStack item : items) {
            if (RecipeHelper.itemEquals(stack, item, false, false, false)) return true;
        }
        return false;
    }

    /**
     * Whether the stack is one of the items, whatever its damage.
     */
    public static boolean isItemEqualByItemIgnoreDurability(ItemStack stack, ItemStack... items) {
        for (ItemStack item : items) {
            if (RecipeHelper.itemEquals(stack, item, false, true, false)) return true;
        }
        return false;
    }
}
