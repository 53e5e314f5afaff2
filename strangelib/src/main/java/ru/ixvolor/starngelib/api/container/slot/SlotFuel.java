/*
 * Expansion slot that accepts only stacks the configured FuelType reports as fuel. Limits and
 * extraction stay those of SlotExpansion.
 */
package ru.ixvolor.starngelib.api.container.slot;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;
import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

@SuppressWarnings("NullableProblems")
public class SlotFuel extends SlotExpansion {
    private final FuelType type;

    public SlotFuel(IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition, FuelType type) {
        super(itemHandler, index, xPosition, yPosition);
        this.type = type;
    }

    /**
     * This replaces the handler simulation entirely, so the handler's own validity check is
     * skipped.
     */
    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        return type.isFuel(stack);
    }
}
