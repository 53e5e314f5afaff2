package ru.ixvolor.starngelib.registry;

import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;
import ru.ixvolor.starngelib.core.energy.EnergyTypeRF;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;

/**
 * The library's own wrapper: the block, item, fluid and tile hooks are empty, and only preInit
 * does work.
 */
public class RegistrarWrapper implements IRegistrarWrapper {


    public static final IRegistrarWrapper INSTANCE = new RegistrarWrapper();

    @Override
    public void initBlocks() {}

    @Override
    public void initItems() {}

    @Override
    public void initFluids() {}

    @Override
    public void initTileEntity() {}

    @Override
    public void preInit() {
        // Sets up the RF fuel type and then the RF energy type, which takes that fuel type.
        FuelTypeRF.init();
        EnergyTypeRF.init();
    }

    @Override
    public IRegistrar getRegistrar() {
        return RegistrarLib.INSTANCE;
    }
}
