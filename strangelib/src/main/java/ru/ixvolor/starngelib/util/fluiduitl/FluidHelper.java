package ru.ixvolor.starngelib.util.fluiduitl;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;

public class FluidHelper {

    /**
     * The fluid the item holds, or null.
     */
    public static FluidStack getFluidFromStack(ItemStack stack) {
        return FluidUtil.getFluidContained(stack);
    }

    /**
     * The fluid a filled container item holds, or null.
     */
    public static FluidStack getFluidForFilledItem(ItemStack stack) {
        return FluidUtil.getFluidContained(stack);
    }

    /**
     * Whether the stack holds the fluid registered under that name; false for null.
     */
    public static boolean isFluidEqual(FluidStack fluidStack, String name) {
        return fluidStack != null && fluidStack.getFluid().getName().equals(name);
    }
}
