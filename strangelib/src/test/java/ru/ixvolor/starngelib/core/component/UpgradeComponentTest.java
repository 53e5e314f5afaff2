/*
 * Exercises the upgrade component of the test machine. Inserting or extracting a module item in
 * the upgrades inventory toggles the matching module and triggers one machine reload. Modules
 * persist to NBT under their type keys, and a harvested machine's item lists its modules in the
 * shift tooltip. Each test places its own machine in a fresh World.
 */
package ru.ixvolor.starngelib.core.component;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.api.common.upgradeModule.BooleanUpgradeModule;

class UpgradeComponentTest {

    static final BlockPos POS = new BlockPos(0, 0, 0);

    /**
     * Meta picks the upgrade type: 0 gives the speed module and 1 the boost module, as the tooltip
     * lines below show.
     */
    static ItemStack upgrade(int meta) {
        return new ItemStack(TestGame.UPGRADE, 1, meta);
    }

    /** Harvests the machine and returns its item's tooltip as shown with shift held. */
    static List<String> harvestedTooltip(World world) {
        TestGame.MACHINE.func_176208_a(world, POS, world.func_180495_p(POS), new EntityPlayer(world));
        // The harvested machine's item is the latest entry in the world's dropped items.
        ItemStack item = world.droppedItems.get(world.droppedItems.size() - 1);
        List<String> tooltip = new ArrayList<>();
        // shiftDown is a static flag, so it is reset in finally to keep later tests from seeing it
        // held.
        GuiScreen.shiftDown = true;
        try {
            TestGame.MACHINE.func_190948_a(item, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        } finally {
            GuiScreen.shiftDown = false;
        }
        return tooltip;
    }

    @Test
    void speedModuleSwitchesTheMachineOnceAndShowsOnItsItem() {
        World world = new World(false);
        TestGame.Machine m = TestGame.place(world, POS);
        // Reload counts are checked relative to this value, so the checks do not depend on reloads
        // done during placement.
        int reloads = m.reloads;
        assertTrue(m.upgrades.insertItem(0, upgrade(0), false).func_190926_b());
        assertTrue(m.speed.isActive());
        assertEquals(reloads + 1, m.reloads);
        // A second speed module in slot 1 comes back whole, since one type takes only one module.
        assertEquals(1, m.upgrades.insertItem(1, upgrade(0), false).func_190916_E());
        List<String> tooltip = harvestedTooltip(world);
        // indexOfSubList requires the header and the module line to appear next to each other in
        // that order.
        assertNotEquals(-1, Collections.indexOfSubList(tooltip, Arrays.asList("Upgrades:", " - Speed Upgrade")));

        assertEquals(1, m.upgrades.extractItem(0, 1, false).func_190916_E());
        assertFalse(m.speed.isActive());
        assertEquals(reloads + 2, m.reloads);
    }

    @Test
    void modulesAreSavedAndReadUnderTheirTypeKeysAndOneTypeTakesOneModule() {
        TestGame.Machine a = TestGame.place(new World(false), POS);
        a.upgrades.insertItem(0, upgrade(0), false);
        NBTTagCompound tag = a.getUpgradeComponent().writeToNbt();
        // The module is stored as a compound under its type key, holding a boolean "active".
        assertTrue(tag.func_74775_l(TestGame.SPEED.getKey()).func_74767_n("active"));
        TestGame.Machine b = TestGame.place(new World(false), POS);
        b.getUpgradeComponent().readFromNbt(tag);
        assertTrue(b.speed.isActive());

        // Building a component with two modules of the same type is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new UpgradeComponent(b).initUpgrades(
                new BooleanUpgradeModule(TestGame.SPEED), new BooleanUpgradeModule(TestGame.SPEED)));
        // Lookups that match no module of this machine return null, both for another mod id and
        // for the key boost.
        assertNull(b.getUpgradeComponent().getModule("inventories_nomod", "speed"));
        assertNull(b.getUpgradeComponent().getModule(TestGame.MODID, "boost"));
    }

    @Test
    void getModuleFindsTheModuleByModAndKey() {
        TestGame.Machine m = TestGame.place(new World(false), POS);
        assertSame(m.speed, m.getUpgradeComponent().getModule(TestGame.MODID, "speed"));
    }

    @Test
    void itemTooltipListsTheModulesOfEverySlot() {
        World world = new World(false);
        TestGame.Machine m = TestGame.place(world, POS);
        m.upgrades.insertItem(0, upgrade(0), false);
        m.upgrades.insertItem(1, upgrade(1), false);
        assertNotEquals(-1, Collections.indexOfSubList(harvestedTooltip(world),
                Arrays.asList("Upgrades:", " - Speed Upgrade", " - Boost Upgrade")));
    }
}
