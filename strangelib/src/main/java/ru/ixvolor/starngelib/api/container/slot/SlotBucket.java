/*
 * Expansion slot that holds one item at a time and accepts only items whose fluid matches the
 * fluid name given at construction.
 */
package ru.ixvolor.starngelib.api.container.slot;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.util.fluiduitl.FluidHelper;
import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

public class SlotBucket extends SlotExpansion {
    private final String nameFluid;

    public SlotBucket(IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition, String nameFluid) {
        super(itemHandler, index, xPosition, yPosition);
        this.nameFluid = nameFluid;
    }

    /**
     * Both limits return 1, so neither the per-stack limit nor the slot capacity admits more than
     * a single item.
     */
    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        return 1;
    }

    @Override
    public int func_75219_a() {
        return 1;
    }

    /**
     * Fluid lookup and comparison are both delegated to FluidHelper, using the stored name.
     */
    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return FluidHelper.isFluidEqual(FluidHelper.getFluidForFilledItem(stack), nameFluid);
    }
}
