/*
 * Lambda target judging a stack in a slot, told whether it is inserting.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory.function;

import net.minecraft.item.ItemStack;

@FunctionalInterface
public interface IFilterFunction {

    boolean check(boolean insert,int slot,ItemStack stack);

}
