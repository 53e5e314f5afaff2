/*
 * Lambda target giving a boolean verdict for a non-null stack in a slot, with a simulate flag.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory.function;

import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

@FunctionalInterface
public interface IInsertGuiFunction {

    boolean canInsertGui(int slot,@NotNull ItemStack stack,boolean simulate);

}
