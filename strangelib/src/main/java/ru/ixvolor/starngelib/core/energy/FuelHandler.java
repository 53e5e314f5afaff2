/*
 * Keeps a static registry of fuel types keyed by string id, rejecting duplicate ids and offering
 * lookup by id and the collection of registered fuels.
 */
package ru.ixvolor.starngelib.core.energy;

import java.util.Collection;
import java.util.HashMap;

import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;

public class FuelHandler {
    private static final HashMap<String, FuelType> FUEL_TYPES = new HashMap<>();

    public static void addFuelType(String id, FuelType type){
        if (FUEL_TYPES.put(id, type) != null){
            throw new IllegalArgumentException("duplicate fuel id " + id);
        }
    }

    public static FuelType getFuelTypeByID(String id){
        return FUEL_TYPES.get(id);
    }

    public static Collection<FuelType> getFuels(){
        // Returns the map's live values view, so later registrations show up in it.
        return FUEL_TYPES.values();
    }
}
