// Stand-in for Forge 1.12.2's FluidRegistry: fluids by name, water and lava among them.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class FluidRegistry {

    private static final Map<String, Fluid> FLUIDS = new HashMap<>();

    public static final Fluid WATER = vanilla("water", 0xFF3F76E4);
    public static final Fluid LAVA = vanilla("lava", 0xFFFF6A00);

    private static Fluid vanilla(String name, int color) {
        Fluid fluid = new Fluid(name, new ResourceLocation("blocks/" + name + "_still"), new ResourceLocation("blocks/" + name + "_flow")).setColor(color);
        registerFluid(fluid);
        return fluid;
    }

    /** False when a fluid of that name is already registered. */
    public static boolean registerFluid(Fluid fluid) {
        return FLUIDS.putIfAbsent(fluid.getName(), fluid) == null;
    }

    public static Fluid getFluid(String name) {
        return FLUIDS.get(name);
    }
}
