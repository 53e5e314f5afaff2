/*
 * Tests the machine's upgrade component. Neither meta 7 nor meta 1 activates speed or adds to its
 * count. A change made while reloading is disabled is not applied by re-enabling alone, only by
 * the next update(), which counts one reload.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;

class UpgradeInventoryTest {

    static ItemStack upgrade(int meta) {
        return new ItemStack(TestGame.UPGRADE, 1, meta);
    }

    @Test
    void recountSkipsUnknownMetasAndUntrackedTypesAndWaitsWhileReloadIsDisabled() {
        TestGame.Machine m = TestGame.place(new World(false), new BlockPos(0, 0, 0));
        m.upgrades.insertItem(0, upgrade(7), false);
        m.upgrades.insertItem(1, upgrade(1), false);
        assertFalse(m.speed.isActive());
        assertEquals(0, m.speed.getCount());

        int reloads = m.reloads;
        m.getUpgradeComponent().disableReload();
        m.upgrades.setStackInSlot(0, upgrade(0));
        // Re-enabling adds no reload and leaves speed inactive; update() then activates it and
        // raises reloads by exactly one.
        m.getUpgradeComponent().enableReload();
        assertFalse(m.speed.isActive());
        assertEquals(reloads, m.reloads);
        m.getUpgradeComponent().update();
        assertTrue(m.speed.isActive());
        assertEquals(reloads + 1, m.reloads);
    }
}
