/*
 * Creates the RF energy type and registers it as "rf"; FuelTypeRF.init() must run first so the
 * type wraps a non-null fuel.
 */
package ru.ixvolor.starngelib.core.energy;

import ru.ixvolor.starngelib.api.common.energy.EnergyType;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;

public class EnergyTypeRF {
    public static EnergyType RF = null;

    public static void init(){
        EnergyHandler.addEnergyType("rf", RF = new EnergyType(FuelTypeRF.RF));
    }
}
