// Stand-in for Forge 1.12.2's FluidUtil: the fluid an item holds, read from the item's "Fluid"
// tag the way Forge's FluidHandlerItemStack stores it.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class FluidUtil {

    public static FluidStack getFluidContained(ItemStack container) {
        NBTTagCompound tag = container.func_77978_p();
        if (container.func_190926_b() || tag == null || !tag.func_150297_b("Fluid", 10)) return null;
        FluidStack fluid = FluidStack.loadFluidStackFromNBT(tag.func_74775_l("Fluid"));
        return fluid == null || fluid.amount <= 0 ? null : fluid;
    }
}
