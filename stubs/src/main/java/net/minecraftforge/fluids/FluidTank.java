// Stand-in for Forge 1.12.2's FluidTank: one fluid up to a capacity.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Implements neither IFluidTank nor IFluidHandler, unlike Forge's FluidTank, and keeps no tile.
 */
public class FluidTank {

    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(int capacity) {
        this(null, capacity);
    }

    public FluidTank(FluidStack fluidStack, int capacity) {
        this.fluid = fluidStack;
        this.capacity = capacity;
    }

    public FluidTank(Fluid fluid, int amount, int capacity) {
        this(new FluidStack(fluid, amount), capacity);
    }

    public FluidTank readFromNBT(NBTTagCompound nbt) {
        fluid = nbt.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(nbt);
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        if (fluid != null) fluid.writeToNBT(nbt);
        else nbt.func_74778_a("Empty", "");
        return nbt;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /** Fills up to the room left with the tank's own fluid, or any when empty; returns the amount. */
    public int fill(FluidStack resource, boolean doFill) {
        // No canFill check and no fill event here, unlike Forge's FluidTank.
        if (resource == null || resource.amount <= 0 || fluid != null && !fluid.isFluidEqual(resource)) return 0;
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        if (doFill && filled > 0) {
            if (fluid == null) {
                fluid = resource.copy();
                fluid.amount = filled;
            } else {
                fluid.amount += filled;
            }
            onContentsChanged();
        }
        return filled;
    }

    public FluidStack drain(int maxDrain, boolean doDrain) {
        // No canDrain check and no drain event here, unlike Forge's FluidTank.
        if (fluid == null || maxDrain <= 0) return null;
        FluidStack drained = fluid.copy();
        drained.amount = Math.min(fluid.amount, maxDrain);
        if (doDrain) {
            fluid.amount -= drained.amount;
            if (fluid.amount <= 0) fluid = null;
            onContentsChanged();
        }
        return drained;
    }

    protected void onContentsChanged() {
    }
}
