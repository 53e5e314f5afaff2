/*
 * Tracks how many of one upgrade type are stacked, alongside a multiplier flag and a replaceable
 * UpgradeType; increment raises the count by one and clear resets it to zero.
 */
package ru.ixvolor.starngelib.api.common.upgrade;

import net.minecraft.nbt.NBTTagCompound;

public class BaseUpgrade {

    protected boolean multiplier;

    protected UpgradeType type;

    protected double defaultUpgrade;
    protected double defaultFine;

    /**
     * Starts at 0 and has no upper bound; three increment calls give 3, which holds until clear.
     */
    protected int count;

    public BaseUpgrade(boolean multiplier, UpgradeType type) {
        this.multiplier = multiplier;
        this.type = type;
    }

    public void increment() {
        count++;
    }

    public void calculate() {

    }

    public void clear() {
        count = 0;
    }

    public boolean isMultiplier() {
        return multiplier;
    }

    public void setMultiplier(boolean multiplier) {
        this.multiplier = multiplier;
    }

    public int getCount() {
        return count;
    }

    public UpgradeType getType() {
        return type;
    }

    public void setType(UpgradeType type) {
        this.type = type;
    }

    public void readFromNbt(NBTTagCompound nbt) {
    }

    public NBTTagCompound writeToNbt() {
        return null;
    }
}
