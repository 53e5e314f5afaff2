/*
 * Lambda target giving a boolean verdict for slot, amount and a simulate flag.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory.function;

@FunctionalInterface
public interface IExtractGuiFunction {

    boolean canExtractGui(int slot, int amount, boolean simulate);

}
