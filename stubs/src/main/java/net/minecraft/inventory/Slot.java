// Stand-in for Minecraft 1.12.2's Slot: one index of an inventory shown at a place.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {

    private final int slotIndex;
    /** inventory */
    public final IInventory field_75224_c;
    /** slotNumber: the index in its container */
    public int field_75222_d;
    /** xPos, yPos */
    public int field_75223_e, field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y) {
        field_75224_c = inventory;
        slotIndex = index;
        field_75223_e = x;
        field_75221_f = y;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(slotIndex);
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(slotIndex, stack);
        // putStack then calls onSlotChanged, whose body is empty in this stub; in Minecraft it
        // marks the slot's inventory dirty.
        func_75218_e();
    }

    /** onSlotChanged */
    public void func_75218_e() {
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return 64;
    }

    /** getItemStackLimit */
    public int func_178170_b(ItemStack stack) {
        return func_75219_a();
    }

    /** decrStackSize */
    public ItemStack func_75209_a(int amount) {
        return func_75211_c().func_77979_a(amount);
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /** canTakeStack */
    public boolean func_82869_a(EntityPlayer player) {
        return true;
    }

    /** onTake */
    public ItemStack func_190901_a(EntityPlayer player, ItemStack stack) {
        func_75218_e();
        return stack;
    }
}
