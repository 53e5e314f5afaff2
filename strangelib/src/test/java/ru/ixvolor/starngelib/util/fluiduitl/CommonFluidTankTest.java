/*
 * Checks that a CommonFluidTank with a fluid filter takes only that fluid, and that its
 * ChangedTile flag is set by real fills and drains but not by simulated ones. It also checks that
 * each constructor takes its filter from the argument that names a fluid.
 */
package ru.ixvolor.starngelib.util.fluiduitl;

import static net.minecraftforge.fluids.FluidRegistry.LAVA;
import static net.minecraftforge.fluids.FluidRegistry.WATER;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.util.reflection.ChangedTile;

class CommonFluidTankTest {

    @Test
    void onlyRequiredFluidGoesInAndChangesFlagTheTile() {
        CommonFluidTank tank = new CommonFluidTank(1000, "water");
        ChangedTile changed = new ChangedTile(new TileEntity());
        tank.setChangedTile(changed);
        assertEquals(0, tank.fill(new FluidStack(LAVA, 100), true));
        // The false flag simulates: 100 would fit, yet the amount stays 0 and the flag stays
        // clear.
        assertEquals(100, tank.fill(new FluidStack(WATER, 100), false));
        assertFalse(changed.isChanged());
        assertEquals(0, tank.getFluidAmount());
        assertEquals(100, tank.fill(new FluidStack(WATER, 100), true));
        assertTrue(changed.isChanged());
        // The flag is cleared by hand, so the assert after the drain proves the drain set it
        // again; 100 in minus 40 out leaves 60.
        changed.setChanged(false);
        tank.drain(40, true);
        assertTrue(changed.isChanged());
        assertEquals(60, tank.getFluidAmount());
    }

    @Test
    void filterComesFromEachConstructor() {
        CommonFluidTank any = new CommonFluidTank(1000, (FluidStack) null);
        assertEquals(100, any.fill(new FluidStack(LAVA, 100), true));
        // Draining all 500 water leaves the tank empty, yet lava is still refused afterwards, so
        // the starting stack's fluid stays as the filter.
        CommonFluidTank filled = new CommonFluidTank(1000, new FluidStack(WATER, 500));
        filled.drain(500, true);
        assertEquals(0, filled.fill(new FluidStack(LAVA, 100), true));
        assertEquals(100, filled.fill(new FluidStack(WATER, 100), true));
        CommonFluidTank byFluid = new CommonFluidTank(LAVA, 0, 1000);
        assertEquals(0, byFluid.fill(new FluidStack(WATER, 1), true));
        assertEquals(1, byFluid.fill(new FluidStack(LAVA, 1), true));
    }

}
