/*
 * Adapts the library's generic energy container to Forge's IEnergyStorage, so Forge callers that
 * receive or extract energy go through the container's fill and drain logic and read its energy
 * and capacity fields directly.
 */
package ru.ixvolor.starngelib.core.energy;

import net.minecraftforge.energy.IEnergyStorage;

import ru.ixvolor.starngelib.api.common.energy.EnergyContainer;

public class EnergyContainerRF extends EnergyContainer implements IEnergyStorage {
    public EnergyContainerRF(int capacity) {
        // EnergyTypeRF.init() must have run first, or the type passed here is still null.
        super(EnergyTypeRF.RF, capacity);
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return this.fillEnergy(maxReceive, simulate);
    }

    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        return this.drainEnergy(maxExtract, simulate);
    }

    @Override
    public int getEnergyStored() {
        return this.energy;
    }

    @Override
    public int getMaxEnergyStored() {
        return this.capacity;
    }

    @Override
    public boolean canExtract() {
        return !this.isEnergyEmpty();
    }

    @Override
    public boolean canReceive() {
        return !this.isEnergyFull();
    }
}
