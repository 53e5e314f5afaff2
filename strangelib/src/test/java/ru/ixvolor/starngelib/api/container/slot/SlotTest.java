/*
 * Checks the slot classes one at a time against small CommonInventory instances. The tests cover
 * which stacks each slot accepts, how many it will hold, and whether PLAYER may take from it. of
 * builds a one-item stack with a given metadata. holding builds an iron stack whose tag carries
 * 1000 mB of a named fluid under the Fluid key. TestGame.boot is called only by the tests that
 * need fuel types or the upgrade machine.
 */
package ru.ixvolor.starngelib.api.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.TestGame.Machine;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;

import static org.junit.jupiter.api.Assertions.*;

class SlotTest {
    static final Item COAL = Items.field_151044_h, IRON = Items.field_151042_j, DIAMOND = Items.field_151045_i;
    static final EntityPlayer PLAYER = new EntityPlayer(new World(false));

    static ItemStack of(Item item, int meta) {
        return new ItemStack(item, 1, meta);
    }

    @Test
    void expansionSlotGoesThroughGuiInsertAndExtract() {
        int[] changes = {0};
        // The anonymous subclass counts onContentsChanged calls in changes.
        CommonInventory inv = new CommonInventory(1, false, false, true, true) {
            @Override
            public void onContentsChanged(int slot) {
                changes[0]++;
            }
        };
        // The slot reports the inventory's limit of 16 as its maximum even for iron, while it
        // holds coal.
        inv.setSlotLimit(16);
        SlotExpansion slot = new SlotExpansion(inv, 0, 0, 0);
        ItemStack held = new ItemStack(COAL, 16);
        inv.setStackInSlot(0, held);
        assertTrue(slot.func_75214_a(of(COAL, 0)));
        assertTrue(slot.func_75214_a(of(IRON, 0)));
        assertFalse(slot.func_75214_a(ItemStack.field_190927_a));
        assertEquals(16, slot.func_178170_b(of(IRON, 0)));
        // The stack put into the inventory is kept as the same instance.
        assertSame(held, inv.getStackInSlot(0));
        assertTrue(slot.func_82869_a(PLAYER));
        // Taking 4 from the 16 coal leaves 12 in the inventory.
        assertEquals(4, slot.func_75209_a(4).func_190916_E());
        assertEquals(12, inv.getStackInSlot(0).func_190916_E());

        // Once the filter lists only diamond, coal is refused, even though coal already sits in
        // the slot.
        inv.addItemInFilter(0, of(DIAMOND, 0), true);
        assertFalse(slot.func_75214_a(of(COAL, 0)));
        // With GUI extraction off, the player cannot take from the slot. A take of 4 returns empty
        // and leaves the 12 in place.
        inv.setExtractGui(false);
        assertFalse(slot.func_82869_a(PLAYER));
        assertTrue(slot.func_75209_a(4).func_190926_b());
        assertEquals(12, inv.getStackInSlot(0).func_190916_E());
        // The counter is cleared so that exactly one change notice can be attributed to
        // func_75218_e.
        changes[0] = 0;
        slot.func_75218_e();
        assertEquals(1, changes[0]);
    }

    @Test
    void disabledSlotLetsNothingInOrOut() {
        CommonInventory inv = new CommonInventory(1);
        inv.setStackInSlot(0, new ItemStack(COAL, 3));
        // The slot holds 3 coal, yet it refuses new coal and refuses the player, so nothing goes
        // in or out.
        SlotDisabled slot = new SlotDisabled(inv, 0, 0, 0);
        assertFalse(slot.func_75214_a(of(COAL, 0)));
        assertFalse(slot.func_82869_a(PLAYER));
    }

    static ItemStack holding(String fluid) {
        ItemStack stack = new ItemStack(IRON);
        NBTTagCompound tag = new NBTTagCompound();
        // The fluid is looked up by its registry name and stored as a 1000 mB FluidStack under the
        // item's Fluid tag.
        tag.func_74782_a("Fluid", new FluidStack(FluidRegistry.getFluid(fluid), 1000).writeToNBT(new NBTTagCompound()));
        stack.func_77982_d(tag);
        return stack;
    }

    @Test
    void bucketSlotTakesOneItemOfTheNamedFluid() {
        SlotBucket slot = new SlotBucket(new CommonInventory(1), 0, 0, 0, "water");
        // The slot accepts only items holding water. Lava and plain iron are refused, and it holds
        // one item even when offered 64.
        assertTrue(slot.func_75214_a(holding("water")));
        assertFalse(slot.func_75214_a(holding("lava")));
        assertFalse(slot.func_75214_a(of(IRON, 0)));
        assertEquals(1, slot.func_178170_b(new ItemStack(IRON, 64)));
        assertEquals(1, slot.func_75219_a());
    }

    @Test
    void fuelSlotTakesOnlyItsFuels() {
        TestGame.boot();
        SlotFuel slot = new SlotFuel(new CommonInventory(1), 0, 0, 0, FuelTypeRF.RF);
        assertTrue(slot.func_75214_a(of(COAL, 0)));
        assertFalse(slot.func_75214_a(of(DIAMOND, 0)));
    }

    @Test
    void filterSlotsTakeListedItemsOrAnyWhenNoneListed() {
        CommonInventory inv = new CommonInventory(1);
        // The boolean decides whether metadata is ignored. With false, iron must have meta 0, so
        // iron with meta 3 is refused. SlotInput with true takes iron of any meta but still
        // refuses unlisted items. With no items listed, it takes anything, including coal with
        // meta 5.
        SlotWithFilter exact = new SlotWithFilter(inv, 0, 0, 0, false, of(DIAMOND, 0), of(IRON, 0));
        SlotInput anyDamage = new SlotInput(inv, 0, 0, 0, true, of(IRON, 0));
        SlotInput open = new SlotInput(inv, 0, 0, 0, false);
        assertTrue(exact.func_75214_a(of(IRON, 0)));
        assertFalse(exact.func_75214_a(of(IRON, 3)));
        assertFalse(exact.func_75214_a(of(COAL, 0)));
        assertTrue(anyDamage.func_75214_a(of(IRON, 3)));
        assertFalse(anyDamage.func_75214_a(of(DIAMOND, 0)));
        assertTrue(open.func_75214_a(of(COAL, 5)));
    }

    @Test
    void upgradeSlotTakesOneAllowedModuleWithRoom() {
        TestGame.boot();
        Machine tile = TestGame.place(new World(false), BlockPos.field_177992_a);
        // Meta 0 of the upgrade item is the speed module and meta 1 is the boost module. The
        // speed-only slot refuses boost, the unknown meta 7 and coal, and holds one module at a
        // time.
        SlotUpgradeModule speedOnly = new SlotUpgradeModule(tile.upgrades, 0, 0, 0, TestGame.MODID, tile, TestGame.SPEED);
        SlotUpgradeModule boostOnly = new SlotUpgradeModule(tile.upgrades, 1, 0, 0, TestGame.MODID, tile, TestGame.BOOST);
        ItemStack speed = of(TestGame.UPGRADE, 0), boost = of(TestGame.UPGRADE, 1);
        assertTrue(speedOnly.func_75214_a(speed));
        assertFalse(speedOnly.func_75214_a(boost));
        assertFalse(speedOnly.func_75214_a(of(TestGame.UPGRADE, 7)));
        assertFalse(speedOnly.func_75214_a(of(COAL, 0)));
        assertEquals(1, speedOnly.func_178170_b(new ItemStack(TestGame.UPGRADE, 64, 0)));
        assertEquals(1, speedOnly.func_75219_a());

        // Once upgrades slot 1 holds a speed module, the speed slot refuses another one even
        // though its own slot 0 is empty. The boost slot still takes boost, although its own slot
        // now holds that speed module.
        tile.upgrades.setStackInSlot(1, speed.func_77946_l());
        assertFalse(speedOnly.func_75214_a(speed));
        assertTrue(boostOnly.func_75214_a(boost));
    }
}
