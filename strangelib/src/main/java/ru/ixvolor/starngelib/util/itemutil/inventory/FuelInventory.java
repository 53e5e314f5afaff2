/*
 * Holds fuel for one EnergyType and forbids automated extraction, while inserts and GUI access
 * stay on.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import ru.ixvolor.starngelib.api.common.energy.EnergyType;

public class FuelInventory extends CommonInventory {

    private final EnergyType energyType;

    public FuelInventory(int size, EnergyType energyType) {
        super(size, true, false, true, true);
        this.energyType = energyType;
        // Every key of the type's fuel map is added to every slot's filter.
        addItemsInFullFilter(energyType.getFuelType().getFuels().keySet(), true);
    }

    public EnergyType getEnergyType() {
        return energyType;
    }
}
