/*
 * Drives the energy component of a placed test machine. Fuel is burned into a buffer, and each
 * func_73660_a call moves energy from the buffer into the store, capped at 10000. One test ticks
 * the machine with coal in its fuel slot, and the other calls fuelHandler directly on preset
 * states.
 */
package ru.ixvolor.starngelib.core.component;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;

class EnergyComponentTest {
    static final BlockPos POS = new BlockPos(7, 8, 9);

    /**
     * Places a fresh machine at POS, sets its store, buffer and per-tick rate, then calls
     * fuelHandler once with the given item; the same coal stack is passed to several calls, so a
     * burn consumes from it.
     */
    static EnergyComponent burn(int energy, int buffer, int perTick, ItemStack item) {
        TestGame.boot();
        EnergyComponent component = TestGame.place(new World(false), POS).getEnergyComponent();
        component.setAmountEnergy(energy);
        component.setEnergyInBuffer(buffer);
        component.setEnergyPerTick(perTick);
        component.fuelHandler(item);
        return component;
    }

    static void assertState(int energy, int buffer, EnergyComponent component) {
        assertEquals(energy, component.getAmountEnergy(), "energy");
        assertEquals(buffer, component.getEnergyInBuffer(), "buffer");
    }

    @Test
    void generatorBurnsOneCoalAtATimeIntoItsStore() {
        TestGame.boot();
        TestGame.Machine tile = TestGame.place(new World(false), POS);
        EnergyComponent energy = tile.getEnergyComponent();
        ItemStack iron = new ItemStack(Items.field_151042_j, 3);
        // Iron is not fuel, so the stack keeps all 3 and nothing is stored.
        energy.fuelHandler(iron);
        assertEquals(3, iron.func_190916_E());
        assertState(0, 0, energy);

        tile.fuel.insertItem(0, new ItemStack(Items.field_151044_h, 2), false);
        tile.func_73660_a();
        assertEquals(1, tile.fuel.getStackInSlot(0).func_190916_E());
        // One coal fills the buffer with 1600 and the first tick moves 40, giving 40 and 1560,
        // while the slot drops from 2 to 1.
        assertState(40, 1560, energy);
        tile.func_73660_a();
        // A coal is burned only when the buffer is empty, so the second one stays in the slot.
        assertEquals(1, tile.fuel.getStackInSlot(0).func_190916_E());
        assertState(80, 1520, energy);

        energy.setAmountEnergy(9980);
        tile.func_73660_a();
        // Only 20 fits below the 10000 cap, so the buffer drops by 20 to 1500 and further ticks
        // change nothing.
        assertState(10000, 1500, energy);
        tile.func_73660_a();
        assertState(10000, 1500, energy);
    }

    @Test
    void bufferEdges() {
        ItemStack coal = new ItemStack(Items.field_151044_h, 1);
        // A full store leaves the coal unburned.
        assertState(10000, 0, burn(10000, 0, 0, coal));
        assertEquals(1, coal.func_190916_E());
        assertState(100, 0, burn(100, 0, 0, ItemStack.field_190927_a));
        // With 30 buffered and 40 per tick, only the 30 moves, and no coal is burned while the
        // buffer still holds energy.
        assertState(130, 0, burn(100, 30, 40, coal));
        assertState(10000, 10, burn(9980, 30, 40, coal));
        assertState(9990, 0, burn(9980, 10, 40, coal));
        // An empty buffer burns the coal: 20 of its 1600 reaches the 10000 cap, leaving 1580, and
        // the stack goes to 0.
        assertState(10000, 1580, burn(9980, 0, 0, coal));
        assertEquals(0, coal.func_190916_E());
    }
}
