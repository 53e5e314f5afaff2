/*
 * Tests the RF energy container through both the Forge IEnergyStorage view and the library's own
 * EnergyContainer methods. It also covers NBT round trips and the energy and fuel type registries.
 * Each test calls TestGame.boot before it builds anything. The capacity tests show that capacity
 * is the default plus one extra amount, and that lowering capacity cuts stored energy.
 */
package ru.ixvolor.starngelib.api.common.energy;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.core.energy.EnergyContainerRF;
import ru.ixvolor.starngelib.core.energy.EnergyHandler;
import ru.ixvolor.starngelib.core.energy.EnergyTypeRF;
import ru.ixvolor.starngelib.core.energy.FuelHandler;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;
import ru.ixvolor.starngelib.util.reflection.ChangedTile;

class EnergyContainerTest {

    @Test
    void rfContainerServesForgeEnergyWithinItsCapacity() {
        TestGame.boot();
        IEnergyStorage store = new EnergyContainerRF(100);
        // The flags depend on the fill level. An empty store reports it cannot extract, and once
        // it holds 100 of 100 it reports it cannot receive.
        assertFalse(store.canExtract());
        // A simulated receive reports the whole 60 but stores nothing. The real calls then take
        // 60, and then only 40, the room left in capacity 100.
        assertEquals(60, store.receiveEnergy(60, true));
        assertEquals(0, store.getEnergyStored());
        assertEquals(60, store.receiveEnergy(60, false));
        assertEquals(40, store.receiveEnergy(60, false));
        assertEquals(100, store.getEnergyStored());
        assertEquals(100, store.getMaxEnergyStored());
        assertFalse(store.canReceive());
        // Extraction is clamped to what is stored: asking for 130 yields 100 and leaves zero.
        assertEquals(30, store.extractEnergy(30, true));
        assertEquals(100, store.extractEnergy(130, false));
        assertEquals(0, store.getEnergyStored());
    }

    @Test
    void wholeAmountChecksSimulateWithoutChange() {
        TestGame.boot();
        EnergyContainer store = new EnergyContainerRF(100);
        // The ChangedTile records whether the container flagged a change. It is reset after the
        // fill so that only later calls count.
        ChangedTile changed = new ChangedTile(null);
        store.setChangedTile(changed);
        store.fillEnergy(70, false);
        changed.setChanged(false);
        // With 70 stored in 100, a whole fill of 30 fits and 31 does not, and a whole drain of 70
        // fits and 71 does not. None of these checks alters the energy or sets the changed flag,
        // unlike the real drain below.
        assertTrue(store.canFullyAccept(30));
        assertFalse(store.canFullyAccept(31));
        assertTrue(store.canDrainAccept(70));
        assertFalse(store.canDrainAccept(71));
        assertEquals(70, store.getEnergy());
        assertFalse(changed.isChanged());
        store.drainEnergy(1, false);
        assertTrue(changed.isChanged());
        assertThrows(IllegalArgumentException.class, () -> store.fillEnergy(-1, false));
        assertThrows(IllegalArgumentException.class, () -> store.drainEnergy(-1, false));
    }

    @Test
    void capacityIsDefaultPlusExtraAndCutsEnergy() {
        TestGame.boot();
        EnergyContainer store = new EnergyContainerRF(1000);
        // setCapacity replaces the extra amount rather than adding to it, and returns the new
        // total. Both calls give 1000 + 500 = 1500.
        store.setCapacity(500);
        assertEquals(1500, store.setCapacity(500));
        store.fillEnergy(1400, false);
        // A negative extra gives 1000 - 500 = 500, which cuts the 1400 stored down to 500.
        store.setCapacity(-500);
        assertEquals(500, store.getCapacity());
        assertEquals(500, store.getEnergy());
        // A new default does not recompute the current capacity. The next setCapacity uses it:
        // 2000 + 100 = 2100.
        store.setDefaultCapacity(2000);
        assertEquals(500, store.getCapacity());
        assertEquals(2100, store.setCapacity(100));
    }

    @Test
    void nbtKeepsEnergyAndCapacityNotBelowDefault() {
        TestGame.boot();
        EnergyContainer saved = new EnergyContainerRF(1000);
        saved.setCapacity(500);
        saved.fillEnergy(1200, false);
        NBTTagCompound tag = new NBTTagCompound();
        // readFromNBT is given the outer compound, so the written data is nested under
        // EnergyContainer.nbtTag.
        tag.func_74782_a(EnergyContainer.nbtTag, saved.writeToNBT());

        EnergyContainer loaded = new EnergyContainerRF(1000);
        loaded.readFromNBT(tag);
        // A loader with default 1000 takes the saved 1200 energy and capacity 1500. A loader with
        // default 2000 keeps 2000 rather than dropping to the saved 1500.
        assertEquals(1200, loaded.getEnergy());
        assertEquals(1500, loaded.getCapacity());
        loaded = new EnergyContainerRF(2000);
        loaded.readFromNBT(tag);
        assertEquals(2000, loaded.getCapacity());
    }

    @Test
    void aSecondEnergyOrFuelIdIsRefused() {
        TestGame.boot();
        // After boot, adding the id rf again as an energy type or as a fuel type throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> EnergyHandler.addEnergyType("rf", EnergyTypeRF.RF));
        assertThrows(IllegalArgumentException.class, () -> FuelHandler.addFuelType("rf", FuelTypeRF.RF));
    }
}
