/*
 * Creates the RF fuel type and registers it as "rf"; RF stays null until init() is called.
 */
package ru.ixvolor.starngelib.core.energy.fuel;

import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;
import ru.ixvolor.starngelib.core.energy.FuelHandler;

public class FuelTypeRF {
    public static FuelType RF = null;

    public static void init(){
        FuelHandler.addFuelType("rf", RF = new FuelType(null, "", "energy.rf.abbreviation", ""));
    }
}
