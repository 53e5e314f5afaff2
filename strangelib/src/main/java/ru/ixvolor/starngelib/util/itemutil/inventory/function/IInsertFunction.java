/*
 * Lambda target giving a boolean verdict for a non-null stack in a slot, with simulate and
 * external flags.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory.function;

import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface IInsertFunction {

    boolean canInsert(int slot,@NotNull ItemStack stack,boolean simulate,boolean external);

}
