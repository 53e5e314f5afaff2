/*
 * Limits a Forge FluidTank to one fluid type and reports content changes to a ChangedTile. fill
 * rejects any stack that is not fluid-equal to requiredLiquid, and the required stack's amount
 * plays no part in the check. A null requiredLiquid accepts every fluid. onContentsChanged sets
 * the flag only once setChangedTile has supplied a ChangedTile.
 */
package ru.ixvolor.starngelib.util.fluiduitl;

import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;

import org.jetbrains.annotations.Nullable;

import ru.ixvolor.starngelib.util.reflection.ChangedTile;

public class CommonFluidTank extends FluidTank {

    protected ChangedTile changedTile;
    protected FluidStack requiredLiquid;
    /**
     * Only the String constructor sets this, and the other constructors leave it at 0.
     */
    protected int defaultCapacity;

    public CommonFluidTank(int capacity, String requiredLiquid) {
        super(capacity);
        defaultCapacity = capacity;
        // Looks up the fluid by its registered name and keeps a zero-amount stack of it as the
        // filter.
        this.requiredLiquid = new FluidStack(FluidRegistry.getFluid(requiredLiquid), 0);

    }

    public CommonFluidTank(int capacity, @Nullable FluidStack fluidStack) {
        super(fluidStack, capacity);
        // The initial contents also serve as the filter, so passing null makes the tank accept any
        // fluid.
        requiredLiquid = fluidStack;

    }
    public CommonFluidTank(Fluid fluid, int amount, int capacity) {
        super(fluid, amount, capacity);
        requiredLiquid = new FluidStack(fluid, 0);
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        if (isValidFluid(resource)) return super.fill(resource, doFill);

        // A rejected fluid reports 0 filled and leaves the tank unchanged.
        return 0;
    }

    @Override
    protected void onContentsChanged() {
        if (changedTile != null)
            changedTile.setChanged(true);
    }

    public boolean isValidFluid(FluidStack fluidStack) {
        return requiredLiquid == null || fluidStack.isFluidEqual(requiredLiquid);
    }

    public ChangedTile getChangedTile() {
        return changedTile;
    }

    public void setChangedTile(ChangedTile changedTile) {
        this.changedTile = changedTile;
    }

    public FluidStack getRequiredLiquid() {
        return requiredLiquid;
    }
}
