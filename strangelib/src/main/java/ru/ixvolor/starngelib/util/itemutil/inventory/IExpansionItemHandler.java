/*
 * Extends IItemHandlerModifiable with insert and extract methods meant for GUI access, kept
 * separate from the automated ones, plus a per-slot change hook.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface IExpansionItemHandler extends IItemHandlerModifiable {

    ItemStack insertItemGui(int slot, @Nonnull ItemStack stack, boolean simulate);
    ItemStack extractItemGui(int slot, int amount, boolean simulate);
    void onContentsChanged(int slot);
}
