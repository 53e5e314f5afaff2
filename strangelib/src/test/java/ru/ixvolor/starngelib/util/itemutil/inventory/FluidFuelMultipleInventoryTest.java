/*
 * Tests FluidItemInventory's fluid filter, FuelInventory's fuel list, and the machine's combined
 * item handler. holding() builds a diamond whose tag carries a 1000-unit FluidStack written under
 * "Fluid", so the only thing two holders differ in is their fluid.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import static org.junit.jupiter.api.Assertions.*;
import static ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventoryTest.*;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.api.common.energy.EnergyType;
import ru.ixvolor.starngelib.api.common.energy.fuel.BaseFuel;
import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;

class FluidFuelMultipleInventoryTest {

    static ItemStack holding(Fluid fluid) {
        ItemStack stack = s(DIAMOND, 1);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("Fluid", new FluidStack(fluid, 1000).writeToNBT(new NBTTagCompound()));
        stack.func_77982_d(tag);
        return stack;
    }

    @Test
    void aFilteredFluidIsAcceptedOutrightAnythingElseMeetsTheItemFilter() {
        FluidItemInventory inv = new FluidItemInventory(2);
        // Diamonds are black-listed for the whole inventory, and slot 0 alone lists water.
        inv.activateBlackList();
        inv.addItemInFullFilter(s(DIAMOND, 1), true);
        inv.addFluidInFilter(0, FluidRegistry.WATER.getName());
        // A diamond holding water is accepted at slot 0 despite the black list. At slot 1, which
        // lists no fluid, or with lava, it falls back to the item filter and is refused. Iron
        // passes the black list.
        assertTrue(inv.insertItem(0, holding(FluidRegistry.WATER), true).func_190926_b());
        assertFalse(inv.insertItem(1, holding(FluidRegistry.WATER), true).func_190926_b());
        assertFalse(inv.insertItem(0, holding(FluidRegistry.LAVA), true).func_190926_b());
        assertFalse(inv.insertItem(0, s(DIAMOND, 1), true).func_190926_b());
        assertTrue(inv.insertItem(0, s(IRON, 1), true).func_190926_b());
    }

    @Test
    void fuelInventoryKnowsOnlyTheFuelsOfItsTypeWhenMade() {
        FuelType type = new FuelType(s(COAL, 1), "inventories.fuel", "inventories.abbr", "inventories");
        type.addFuel(new BaseFuel(s(COAL, 1), 100, 1));
        EnergyType energy = new EnergyType(type);
        // early is built while coal is the only fuel; iron is added to the type afterwards.
        FuelInventory early = new FuelInventory(1, energy);
        type.addFuel(new BaseFuel(s(IRON, 1), 100, 1));
        FuelInventory late = new FuelInventory(1, energy);
        // Only late accepts iron, so an inventory keeps the fuels its type had when it was built.
        // Diamond is no fuel at all.
        assertFalse(early.insertItem(0, s(IRON, 1), false).func_190926_b());
        assertTrue(late.insertItem(0, s(IRON, 1), false).func_190926_b());
        assertFalse(late.insertItem(0, s(DIAMOND, 1), true).func_190926_b());
        // Automation cannot extract from late, while the GUI can take 1.
        assertTrue(late.extractItem(0, 1, false).func_190926_b());
        assertEquals(1, late.extractItemGui(0, 1, false).func_190916_E());
    }

    @Test
    void machineHandlerCountsSlotsAcrossItsInventoriesAndReachesEach() {
        TestGame.Machine m = TestGame.place(new World(false), new BlockPos(0, 0, 0));
        // The null side gives one handler over all inventories. Per the asserts, index 0 is the
        // single fuel slot and indexes 1 and 2 are the upgrade slots, 3 slots in all.
        IItemHandler all = m.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        assertEquals(3, all.getSlots());
        // Index 0 follows the fuel rules: iron is refused, the 2 coal go in, and automation cannot
        // take them out.
        assertEquals(1, all.insertItem(0, s(IRON, 1), false).func_190916_E());
        assertTrue(all.insertItem(0, s(COAL, 2), false).func_190926_b());
        // Index 2 reaches upgrade slot 1, and the iron inserted there can be extracted again
        // through index 2.
        assertTrue(all.insertItem(2, s(IRON, 1), false).func_190926_b());
        assertSame(IRON, m.upgrades.getStackInSlot(1).func_77973_b());
        assertSame(IRON, all.getStackInSlot(2).func_77973_b());
        assertTrue(all.extractItem(0, 1, false).func_190926_b());
        assertEquals(1, all.extractItem(2, 1, false).func_190916_E());
        assertEquals(2, m.fuel.getStackInSlot(0).func_190916_E());
        // Index 3 is past the total of 3 and throws.
        assertThrows(IndexOutOfBoundsException.class, () -> all.getStackInSlot(3));
    }
}
