/*
 * Expansion slot that limits placement to a whitelist of item stacks. Matching either ignores
 * durability or not, as chosen at construction, and an empty list accepts any stack.
 */
package ru.ixvolor.starngelib.api.container.slot;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.util.itemutil.CustomItemStackHelper;
import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

@SuppressWarnings("all")
public class SlotWithFilter extends SlotExpansion {
    protected final boolean ignoreDurability;
    /**
     * The array is stored as given, not copied, so a caller who changes it also changes the
     * filter.
     */
    protected final ItemStack[] validItems;

    public SlotWithFilter(IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition, boolean ignoreDurability, ItemStack... items) {
        super(itemHandler, index, xPosition, yPosition);
        this.ignoreDurability = ignoreDurability;
        validItems = items;
    }


    /**
     * Matching is delegated to CustomItemStackHelper and bypasses SlotExpansion's simulated
     * insert, so the handler's own validity is not checked here.
     */
    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        if (ignoreDurability) {
            return validItems.length == 0 || CustomItemStackHelper.isItemEqualByItemIgnoreDurability(stack, validItems);
        } else
            return validItems.length == 0 || CustomItemStackHelper.isItemEqualByItem(stack, validItems);
    }
}
