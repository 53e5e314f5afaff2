// Stand-in for Minecraft 1.12.2's Container: its slots, the clicks a player makes on them and the
// merge used by shift-click. Plain forms of the game's rules; no syncing to a client.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {

    /** inventorySlots */
    public List<Slot> field_75151_b = new ArrayList<>();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** transferStackInSlot: shift-click */
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return func_75139_a(index).func_75211_c();
    }

    /**
     * slotClick. PICKUP puts the held stack into the slot (all of it, or one for dragType 1),
     * tops up or swaps, or takes from the slot into an empty hand; QUICK_MOVE shift-clicks;
     * SWAP exchanges with hotbar slot dragType; CLONE gives a creative player a full copy in an
     * empty hand; THROW drops one item, or the whole stack for dragType 1.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        if (slotId < 0 || slotId >= field_75151_b.size()) return ItemStack.field_190927_a;
        InventoryPlayer inventory = player.field_71071_by;
        Slot slot = func_75139_a(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack held = inventory.func_70445_o();
        switch (clickType) {
            case PICKUP:
                if (inSlot.func_190926_b()) {
                    if (!held.func_190926_b() && slot.func_75214_a(held))
                        slot.func_75215_d(held.func_77979_a(Math.min(dragType == 0 ? held.func_190916_E() : 1, slot.func_178170_b(held))));
                } else if (slot.func_82869_a(player)) {
                    if (held.func_190926_b()) {
                        ItemStack taken = slot.func_75209_a(dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2);
                        inventory.func_70437_b(taken);
                        slot.func_190901_a(player, taken);
                    } else if (slot.func_75214_a(held)) {
                        if (inSlot.func_77969_a(held) && ItemStack.func_77970_a(inSlot, held)) {
                            int moved = Math.min(dragType == 0 ? held.func_190916_E() : 1, Math.min(slot.func_178170_b(held), held.func_77976_d()) - inSlot.func_190916_E());
                            held.func_190918_g(moved);
                            inSlot.func_190917_f(moved);
                        } else if (held.func_190916_E() <= slot.func_178170_b(held)) {
                            slot.func_75215_d(held);
                            inventory.func_70437_b(inSlot);
                        }
                    }
                }
                slot.func_75218_e();
                return inSlot.func_77946_l();
            case QUICK_MOVE:
                return func_82846_b(player, slotId);
            case SWAP:
                ItemStack hotbar = inventory.func_70301_a(dragType);
                if (slot.func_82869_a(player) && (hotbar.func_190926_b() || slot.func_75214_a(hotbar))) {
                    inventory.func_70299_a(dragType, inSlot);
                    slot.func_75215_d(hotbar);
                }
                return ItemStack.field_190927_a;
            case CLONE:
                if (player.func_184812_l_() && held.func_190926_b() && !inSlot.func_190926_b()) {
                    ItemStack copy = inSlot.func_77946_l();
                    copy.func_190920_e(copy.func_77976_d());
                    inventory.func_70437_b(copy);
                }
                return ItemStack.field_190927_a;
            case THROW:
                if (held.func_190926_b() && !inSlot.func_190926_b() && slot.func_82869_a(player)) {
                    ItemStack thrown = slot.func_75209_a(dragType == 0 ? 1 : inSlot.func_190916_E());
                    slot.func_190901_a(player, thrown);
                    player.field_70170_p.droppedItems.add(thrown);
                }
                return ItemStack.field_190927_a;
            default:
                return ItemStack.field_190927_a;
        }
    }

    /**
     * mergeItemStack: tops up slots in [start, end) holding the same item, then puts the rest into
     * the first empty slot that takes it; true when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        for (int n = 0; n < endIndex - startIndex && !stack.func_190926_b() && stack.func_77976_d() > 1; n++) {
            Slot slot = func_75139_a(reverseDirection ? endIndex - 1 - n : startIndex + n);
            ItemStack inSlot = slot.func_75211_c();
            int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
            if (!inSlot.func_190926_b() && inSlot.func_77969_a(stack) && ItemStack.func_77970_a(inSlot, stack) && inSlot.func_190916_E() < max) {
                int put = Math.min(stack.func_190916_E(), max - inSlot.func_190916_E());
                stack.func_190918_g(put);
                inSlot.func_190917_f(put);
                slot.func_75218_e();
                moved = true;
            }
        }
        for (int n = 0; n < endIndex - startIndex && !stack.func_190926_b(); n++) {
            Slot slot = func_75139_a(reverseDirection ? endIndex - 1 - n : startIndex + n);
            if (!slot.func_75216_d() && slot.func_75214_a(stack)) {
                slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
                slot.func_75218_e();
                return true;
            }
        }
        return moved;
    }

    /** setAll: puts each stack into its slot */
    public void func_190896_a(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++) func_75139_a(i).func_75215_d(stacks.get(i));
    }
}
