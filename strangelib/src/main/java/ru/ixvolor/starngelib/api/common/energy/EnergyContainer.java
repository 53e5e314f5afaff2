package ru.ixvolor.starngelib.api.common.energy;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.common.energy.fuel.BaseFuel;
import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;
import ru.ixvolor.starngelib.util.reflection.ChangedTile;

/**
 *  The container that counts the energy that the entity holds.
 */
public class EnergyContainer {

    public static final String nbtTag = "energy_container";
    protected final EnergyType energyType;

    protected int defaultCapacity;
    protected FuelType fuelType;
    protected int energy;
    protected int capacity;
    /**
     * Stays null until setChangedTile is called, and change notifications are dropped until then.
     */
    protected ChangedTile changedTile;

    public EnergyContainer(EnergyType energyType, int capacity) {
        this.energyType = energyType;
        this.capacity = capacity;
        defaultCapacity = capacity;
        // Copied from energyType once. setFuelType later replaces it for this container only.
        fuelType = energyType.getFuelType();
    }

    /**
     * Is the container full?
     * @return flag
     */
    public boolean isEnergyFull() {
        return energy >= capacity;
    }

    /**
     * Is the container empty?
     * @return flag
     */
    public boolean isEnergyEmpty() { return energy <= 0; }

    /**
     * Checks whether the container is not empty.
     * @return flag
     */
    public boolean hasEnergy() { return energy > 0; }

    /**
     * Fill the container with energy.
     * @param amount how much
     * @param simulate simulate
     * @return amount who entered
     */
    public int fillEnergy(int amount, boolean simulate) {
        // Negative amounts are rejected. Use drainEnergy to remove energy.
        if (amount < 0) throw new IllegalArgumentException();
        int newEnergyCount = (int) Math.min((long) this.energy + amount, capacity);
        // Only the room left is accepted. For example, with capacity 100, energy 80 and amount 50,
        // this returns 20 and energy becomes 100.
        int result = Math.min(capacity - this.energy, amount);
        if (!simulate) {
            // The tile is marked changed on every non-simulated call, even one that moves no
            // energy.
            onContentsChanged();
            this.energy = newEnergyCount;
        }
        return result;
    }

    /**
     * Pulls energy from the container
     * @param amount how much
     * @param simulate simulate
     * @return amount withdrawn
     */
    public int drainEnergy(int amount, boolean simulate) {
        if (amount < 0) throw new IllegalArgumentException();
        final int newEnergyCount = Math.max(this.energy - amount, 0);
        // For example, with energy 30 and amount 50, this returns 30 and energy becomes 0.
        final int result = Math.min(this.energy, amount);
        if (!simulate) {
            onContentsChanged();
            this.energy = newEnergyCount;
        }
        return result;
    }

    /**
     * Checks whether the whole amount can be filled in.
     * @param amount how much can
     * @return the flag
     */
    public boolean canFullyAccept(int amount) { return amount <= fillEnergy(amount, true); }

    /**
     * Checks whether the whole amount can be drained.
     * @param amount how much can
     * @return the flag
     */
    public boolean canDrainAccept(int amount) { return drainEnergy(amount, true) >= amount; }

    /**
     * Writes flat keys, but readFromNBT looks under the nbtTag subtag. Callers must store this
     * result under nbtTag.
     */
    public NBTTagCompound writeToNBT() {
        final NBTTagCompound compound = new NBTTagCompound();
        compound.func_74768_a("energy", energy);
        compound.func_74768_a("capacity", capacity);
        return compound;
    }

    public void readFromNBT(NBTTagCompound compound) {
        final NBTTagCompound compoundEnergy = compound.func_74775_l(nbtTag);
        energy = compoundEnergy.func_74762_e("energy");
        capacity = compoundEnergy.func_74762_e("capacity");
        // A saved capacity below the default is raised to the default. Energy is not clamped here.
        if (capacity < defaultCapacity) capacity = defaultCapacity;
    }

    /**
     * Returns the fuel from the item. If the item is not available, returns null.
     * @param item item
     * @return fuel
     */
    public BaseFuel getFuelByItem(ItemStack item) {
        // Returns null for items that are not registered fuels. Matching follows
        // ItemStackHashingStrategy.
        return fuelType.getFuels().get(item);
    }

    /**
     * Notify TileWithComponent that there has been a energy change.
     */
    public void onContentsChanged() {
        if (changedTile != null) changedTile.setChanged(true);
    }

    public int getEnergy() {
        return energy;
    }

    public int setEnergy(int count) {
        // Skips the capacity limit and the change notification.
        energy = count;
        return count;
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * Sets the capacity to the default value + count
     * @param count count
     * @return capacity
     */
    public int setCapacity(int count) {
        // Capacity is always default plus count, not added on top of the last value. With default
        // 1000, setCapacity(500) gives 1500 however often it is called. Energy above the new
        // capacity is cut down, e.g. energy 1200 with setCapacity(-500) becomes 500.
        final int tempCapacity = defaultCapacity + count;
        if (energy > tempCapacity) {
            onContentsChanged();
            energy = tempCapacity;
        }
        capacity = tempCapacity;
        return tempCapacity;
    }

    public int getDefaultCapacity() {
        return defaultCapacity;
    }

    public void setDefaultCapacity(int defaultCapacity) {
        // Does not change the current capacity. It takes effect at the next setCapacity or
        // readFromNBT.
        this.defaultCapacity = defaultCapacity;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public void setFuelType(FuelType fuelType) {
        this.fuelType = fuelType;
    }

    public ChangedTile getChangedTile() {
        return changedTile;
    }

    public void setChangedTile(ChangedTile changedTile) {
        this.changedTile = changedTile;
    }
}
