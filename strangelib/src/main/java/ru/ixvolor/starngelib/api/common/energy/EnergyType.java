/*
 * Wraps a single FuelType fixed at construction and exposes it read-only, keeping no other state.
 */
package ru.ixvolor.starngelib.api.common.energy;

import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;

public class EnergyType {

    private final FuelType fuelType;

    public EnergyType(FuelType type) {
        this.fuelType = type;
    }

    public FuelType getFuelType() {
        return fuelType;
    }
}
