/*
 * Keeps a static registry that maps string ids to energy types and rejects a repeated id.
 */
package ru.ixvolor.starngelib.core.energy;

import java.util.HashMap;

import ru.ixvolor.starngelib.api.common.energy.EnergyType;

public class EnergyHandler {
    private static final HashMap<String, EnergyType> ENERGY_TYPES = new HashMap<>();

    public static void addEnergyType(String id, EnergyType type){
        // On a duplicate id, put has already replaced the earlier entry by the time the exception
        // is thrown.
        if (ENERGY_TYPES.put(id, type) != null)
            throw new IllegalArgumentException("duplicate energy id " + id);
    }

    public static EnergyType gatEnergyTypeByID(String id){
        // Returns null for an id that was never registered.
        return ENERGY_TYPES.get(id);
    }
}
