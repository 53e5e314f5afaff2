/*
 * Tile entity of the machine, with one fuel slot and one upgrade slot. Each update runs the energy
 * component's fuel handler on the fuel stack burnsPerTick times before the parent update.
 * reloadUpgrade sets burnsPerTick from the speed module and the fast_upgrade flag. Capacity comes
 * from the capacity flag when the tile is built, so readFlags must have run first.
 */
package ru.ixvolor.starngelib.example;

import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.ixvolor.starngelib.api.common.upgradeModule.BooleanUpgradeModule;
import ru.ixvolor.starngelib.api.tile.TileWithEnergy;
import ru.ixvolor.starngelib.core.energy.EnergyContainerRF;
import ru.ixvolor.starngelib.core.energy.EnergyTypeRF;
import ru.ixvolor.starngelib.util.itemutil.inventory.FuelInventory;
import ru.ixvolor.starngelib.util.itemutil.inventory.UpgradeInventory;

/**
 * Burns its fuel slot into energy each tick, twice a tick with the speed upgrade.
 */
public class MachineTile extends TileWithEnergy {

    public final FuelInventory fuel = new FuelInventory(1, EnergyTypeRF.RF);
    public final UpgradeInventory upgrades = new UpgradeInventory(ExampleMod.MODID, 1, this);
    private final BooleanUpgradeModule speed = new BooleanUpgradeModule(ExampleMod.MODID, "speed");
    /**
     * Holds 1 or 2; reloadUpgrade is the only code here that changes it.
     */
    private int burnsPerTick = 1;

    public MachineTile() {
        super(new EnergyContainerRF(ExampleMod.CAPACITY.get()));
        energyComponent.getEnergy().setFuelType(ExampleMod.FUEL);
        inventoryComponent.initInventory(fuel, upgrades);
        upgradeComponent.initInventory(upgrades);
        upgradeComponent.initUpgrades(speed);
    }

    @Override
    public void func_73660_a() {
        for (int i = 0; i < burnsPerTick; i++) energyComponent.fuelHandler(fuel.getStackInSlot(0));
        super.func_73660_a();
    }

    @Override
    public void reloadUpgrade() {
        // Gives 2 only when the speed module is active and fast_upgrade is true; with StartTest's
        // config, fast_upgrade=false, it stays 1 even with the upgrade in place.
        burnsPerTick = speed.isActive() && ExampleMod.FAST_UPGRADE.get() ? 2 : 1;
    }

    @Override
    public String getInventoryName() {
        return "tile.examplemod.machine.name";
    }

    @Override
    public void initInventoriesFilter() {
    }

    @Override
    protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
        // Only the fuel inventory is offered; the upgrade inventory is not among these handlers.
        return new IItemHandlerModifiable[]{fuel};
    }

    @Override
    protected void initCapability() {
        addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
    }
}
