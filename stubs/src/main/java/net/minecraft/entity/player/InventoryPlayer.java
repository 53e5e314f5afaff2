// Stand-in for Minecraft 1.12.2's InventoryPlayer: 36 slots (0-8 the hotbar) and the stack held
// on the mouse.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {

    /** mainInventory */
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    private ItemStack itemStack = ItemStack.field_190927_a;

    /** getItemStack: the stack held on the mouse */
    public ItemStack func_70445_o() {
        return itemStack;
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        itemStack = stack;
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return field_70462_a.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        field_70462_a.set(index, stack);
    }
}
