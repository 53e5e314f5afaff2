/*
 * Lambda target giving a boolean verdict for slot, amount and flags.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory.function;

@FunctionalInterface
public interface IExtractFunction {

    boolean canExtract(int slot, int amount, boolean simulate, boolean external);

}
