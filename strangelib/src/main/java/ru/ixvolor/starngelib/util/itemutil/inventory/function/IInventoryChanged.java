/*
 * Lambda target notified with a slot index, returning nothing.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory.function;

@FunctionalInterface
public interface IInventoryChanged {

    void onContentsChanged(int slot);

}
