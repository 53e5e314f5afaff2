// Stand-in for Forge 1.12.2's Fluid: a named fluid with its colour; textures are not kept.
package net.minecraftforge.fluids;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class Fluid {

    protected final String fluidName;
    protected int color = 0xFFFFFFFF;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing) {
        this.fluidName = fluidName.toLowerCase();
    }

    public String getName() {
        return fluidName;
    }

    public String getLocalizedName(FluidStack stack) {
        return I18n.func_135052_a("fluid." + fluidName);
    }

    public Fluid setColor(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }
}
