/*
 * Holds one fuel's item stack, its total energy and its per-tick output as constants, plus a
 * parent FuelType that is set later through initParent rather than in the constructor.
 */
package ru.ixvolor.starngelib.api.common.energy.fuel;

import net.minecraft.item.ItemStack;

public class BaseFuel {

    protected final ItemStack itemStack;
    protected final int amountOfEnergyInItem;
    protected final int generatedPerTick;

    /**
     * Stays null until initParent runs, so getParent returns null before then.
     */
    private FuelType parent;

    public BaseFuel(ItemStack itemStack, int amountEnergyGenerated, int generatedPerTick) {
        this.itemStack = itemStack;
        this.amountOfEnergyInItem = amountEnergyGenerated;
        this.generatedPerTick = generatedPerTick;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public int getAmountOfEnergyInItem() {
        return amountOfEnergyInItem;
    }

    public int getGeneratedPerTick() {
        return generatedPerTick;
    }

    public void initParent(FuelType parent) {
        this.parent = parent;
    }

    public FuelType getParent() {
        return parent;
    }
}
