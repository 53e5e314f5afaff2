/*
 * Each slot-taking method maps the combined index through locate to a handler and its local slot,
 * then delegates the call to that handler. getSlots adds up the handlers' counts on every call, so
 * a handler whose size changes is seen at once.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Several handlers seen as one: their slots are counted one after another, so slot 0 of the
 * second handler follows the last slot of the first.
 */
public class MultipleInventory implements IItemHandlerModifiable {

    /**
     * Handler order fixes slot numbering, so reordering the handlers renumbers every slot.
     */
    protected final IItemHandlerModifiable[] handlers;

    public MultipleInventory(IItemHandlerModifiable... handlers) {
        this.handlers = handlers;
    }

    /**
     * The index of the handler that holds the combined slot, and the slot within that handler.
     */
    protected int[] locate(int slot) {
        int local = slot;
        for (int i = 0; i < handlers.length; i++) {
            // For handlers of 3 and 5 slots, slot 4 fails the first check, drops to local 1, and
            // returns {1, 1}. A negative slot never passes local >= 0.
            if (local >= 0 && local < handlers[i].getSlots()) return new int[]{i, local};
            local -= handlers[i].getSlots();
        }
        // Reached for a negative slot or one at or past the total count, including when there are
        // no handlers.
        throw new IndexOutOfBoundsException("Slot " + slot + " not in valid range - [0," + getSlots() + ")");
    }

    @Override
    public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
        int[] at = locate(slot);
        handlers[at[0]].setStackInSlot(at[1], stack);
    }

    @Override
    public int getSlots() {
        int slots = 0;
        for (IItemHandlerModifiable handler : handlers) slots += handler.getSlots();
        return slots;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        int[] at = locate(slot);
        return handlers[at[0]].getStackInSlot(at[1]);
    }

    @Override
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        int[] at = locate(slot);
        return handlers[at[0]].insertItem(at[1], stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        int[] at = locate(slot);
        return handlers[at[0]].extractItem(at[1], amount, simulate);
    }

    @Override
    public int getSlotLimit(int slot) {
        int[] at = locate(slot);
        return handlers[at[0]].getSlotLimit(at[1]);
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        int[] at = locate(slot);
        return handlers[at[0]].isItemValid(at[1], stack);
    }
}
