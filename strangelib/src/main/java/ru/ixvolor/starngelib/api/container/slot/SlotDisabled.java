/*
 * Expansion slot that can show a stack but refuses all interaction: no stack is valid, taking is
 * denied, and the take callback returns an empty stack.
 */
package ru.ixvolor.starngelib.api.container.slot;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

public class SlotDisabled extends SlotExpansion {
    public SlotDisabled(IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    /**
     * The stack limit is fixed at 64 for any item, so the handler's simulated insert is not
     * consulted.
     */
    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        return 64;
    }

    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack) {
        return ItemStack.field_190927_a;
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        return false;
    }
}
