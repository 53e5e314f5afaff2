/*
 * Filtered slot with no behaviour of its own. It passes the durability flag and allowed items
 * straight to SlotWithFilter, so an empty item list accepts everything.
 */
package ru.ixvolor.starngelib.api.container.slot;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

@SuppressWarnings("unused")
public class SlotInput extends SlotWithFilter {
    public SlotInput(IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition, boolean ignoreDurability, ItemStack... items) {
        super(itemHandler, index, xPosition, yPosition, ignoreDurability, items);
    }
}
