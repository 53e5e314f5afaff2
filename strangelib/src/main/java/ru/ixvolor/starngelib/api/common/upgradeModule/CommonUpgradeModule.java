package ru.ixvolor.starngelib.api.common.upgradeModule;

import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.util.reflection.INBTProvider;

/**
 * Counts how many modules of one UpgradeType are inserted, up to maxCount. Callers clear and
 * increment the count, then call calculate so the subclass can turn it into its own state, which
 * it saves and loads through the NBT methods.
 */
public abstract class CommonUpgradeModule implements INBTProvider {

    protected final UpgradeType type;
    protected final double defaultUpgrade;
    protected final double defaultFine;
    protected final int maxCount;

    protected int count;

    public CommonUpgradeModule(UpgradeType type, double defaultUpgrade, double defaultFine, int maxCount) {
        this.type = type;
        this.defaultUpgrade = defaultUpgrade;
        this.defaultFine = defaultFine;
        this.maxCount = maxCount;
    }

    public void increment() {
        // No upper bound: with maxCount 2, three increments leave count 3, while getCount reports
        // 2 and hasInsert false.
        count++;
    }

    public void clear() {
        count = 0;
    }

    /**
     * True while at least one more module fits below maxCount.
     */
    public boolean hasInsert() { return count < maxCount; }

    public UpgradeType getType() {
        return type;
    }

    public double getDefaultUpgrade() {
        return defaultUpgrade;
    }

    public double getDefaultFine() {
        return defaultFine;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getCount() {
        // Clamped so an overfilled count never reports more than maxCount.
        return Math.min(maxCount, count);
    }

    public abstract void calculate();

    public abstract void readFromNbt(NBTTagCompound nbt);

    public abstract NBTTagCompound writeToNbt();
}
