/*
 * Slot over an IExpansionItemHandler that routes validity, limits, taking and removal through the
 * handler's GUI-specific insert and extract calls. Validity and limit checks empty the slot,
 * simulate an insert, then put the original stack back, so they measure what the slot can hold by
 * itself. Change notifications are forwarded to the handler by index.
 */
package ru.ixvolor.starngelib.api.container.slot;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.SlotItemHandler;

import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

@SuppressWarnings("NullableProblems")
public class SlotExpansion extends SlotItemHandler {

    protected final IExpansionItemHandler itemHandler;
    protected final int index;

    public SlotExpansion(@Nonnull IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    /**
     * The stack is valid when the simulated insert would accept at least one item. For example, a
     * stack of 10 that leaves a remainder of 10 is rejected.
     */
    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        if (!stack.func_190926_b() && itemHandler.isItemValid(index, stack)) {
            ItemStack currentStack = itemHandler.getStackInSlot(index);
            itemHandler.setStackInSlot(index, ItemStack.field_190927_a);
            ItemStack remainder = itemHandler.insertItemGui(index, stack, true);
            itemHandler.setStackInSlot(index, currentStack);
            return remainder.func_190916_E() < stack.func_190916_E();
        } else {
            return false;
        }
    }

    /**
     * Asks how many items of a full, max-size copy fit into the emptied slot. For example, a max
     * of 64 with a remainder of 48 gives a limit of 16.
     */
    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        ItemStack maxAdd = stack.func_77946_l();
        int maxInput = stack.func_77976_d();
        maxAdd.func_190920_e(maxInput);
        ItemStack currentStack = itemHandler.getStackInSlot(index);
        itemHandler.setStackInSlot(index, ItemStack.field_190927_a);
        ItemStack remainder = itemHandler.insertItemGui(index, maxAdd, true);
        itemHandler.setStackInSlot(index, currentStack);
        return maxInput - remainder.func_190916_E();
    }

    /**
     * Taking is allowed when a simulated extraction of one item returns a non-empty stack.
     */
    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        return !itemHandler.extractItemGui(index, 1, true).func_190926_b();
    }

    @Nonnull
    @Override
    public ItemStack func_75209_a(int amount) {
        return itemHandler.extractItemGui(index, amount, false);
    }

    /**
     * Runs the base notification first, then tells the handler which index changed.
     */
    @Override
    public void func_75218_e() {
        super.func_75218_e();
        itemHandler.onContentsChanged(index);
    }
}
