/*
 * Drives ContainerForTile through a test container bound to a TestGame machine. The container has
 * a fuel slot, an upgrade-module slot and a fake slot, followed by the player inventory from
 * addInventoryPlayer. open boots the game, places the machine at POS in a fresh World and stands
 * the player at the block centre, so each test starts within reach. Clicks go through click with
 * button 0 as the box's own player. Results are read back from the machine's fuel and upgrade
 * inventories, the cursor stack and the slots, covering slot rules, the fake slot, reach, merging
 * and bulk setting.
 */
package ru.ixvolor.starngelib.api.container;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.TestGame.Machine;
import ru.ixvolor.starngelib.api.container.slot.SlotExpansion;
import ru.ixvolor.starngelib.api.container.slot.SlotFake;
import ru.ixvolor.starngelib.api.container.slot.SlotFuel;
import ru.ixvolor.starngelib.api.container.slot.SlotUpgradeModule;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;

import static org.junit.jupiter.api.Assertions.*;

class ContainerTest {
    static final BlockPos POS = new BlockPos(10, 64, -3);

    /**
     * Slot indices are 0 for fuel, 1 for the upgrade module and 2 for the fake slot, then 3 to 38
     * for the player's 36 inventory slots.
     */
    static class Box extends ContainerForTile<Machine> {
        Box(EntityPlayer p, Machine t) {
            super(p, t);
            func_75146_a(new SlotFuel(t.fuel, 0, 56, 53, FuelTypeRF.RF));
            func_75146_a(new SlotUpgradeModule(t.upgrades, 0, 152, 8, TestGame.MODID, t, TestGame.SPEED));
            func_75146_a(new SlotFake(new CommonInventory(1), 0, 80, 20));
            // The arguments give the main grid's left edge and column step (1, 20), then its top
            // and row step (2, 30), then the hotbar's left edge, step and top (3, 40, 4).
            // playerInventoryIsMainGridThenHotbar checks the positions they produce.
            addInventoryPlayer(p, 1, 20, 2, 30, 3, 40, 4);
        }
    }

    static Box open() {
        TestGame.boot();
        World world = new World(false);
        Machine tile = TestGame.place(world, POS);
        EntityPlayer p = new EntityPlayer(world);
        // The player stands 0.5 inside POS on x and z and 0.5 above its y, which is the centre
        // that the reach test offsets from.
        p.func_70107_b(10.5, 64.5, -2.5);
        return new Box(p, tile);
    }

    static ItemStack coal(int n) {
        return new ItemStack(Items.field_151044_h, n);
    }

    /**
     * Always uses button 0 and the container's own player. It returns whatever the click returns.
     */
    static ItemStack click(Box box, ClickType type, int slot) {
        return box.func_184996_a(slot, 0, type, box.player);
    }

    @Test
    void machineContainerTakesFuelAndModuleFromHand() {
        Box box = open();
        InventoryPlayer inv = box.player.field_71071_by;
        // The freshly opened container counts as usable from the starting position.
        assertTrue(box.func_75145_c(box.player));
        inv.func_70437_b(coal(10));
        click(box, ClickType.PICKUP, 0);
        assertEquals(10, box.tile.fuel.getStackInSlot(0).func_190916_E());
        assertTrue(inv.func_70445_o().func_190926_b());
        // Diamond is not RF fuel, so the click leaves it on the cursor.
        inv.func_70437_b(new ItemStack(Items.field_151045_i));
        click(box, ClickType.PICKUP, 0);
        assertEquals(Items.field_151045_i, inv.func_70445_o().func_77973_b());
        // Two speed modules (meta 0) are offered, but the upgrade slot keeps one and leaves one on
        // the cursor. Installing it makes the speed module active.
        inv.func_70437_b(new ItemStack(TestGame.UPGRADE, 2, 0));
        click(box, ClickType.PICKUP, 1);
        assertEquals(1, box.tile.upgrades.getStackInSlot(0).func_190916_E());
        assertEquals(1, inv.func_70445_o().func_190916_E());
        assertTrue(box.tile.speed.isActive());
    }

    @Test
    void playerInventoryIsMainGridThenHotbar() {
        Box box = open();
        // The loop walks the 36 player slots. For k = 0 to 26 the slot is in the main grid, with
        // inventory index 9 + k, column k % 9 and row k / 9. For example, k = 13 is index 22 at x
        // 1 + 4 * 20 = 81 and y 2 + 1 * 30 = 32. For k = 27 to 35 the slot is in the hotbar, with
        // index k - 27, x 3 + (k - 27) * 40 and y 4.
        for (int k = 0; k < 36; k++) {
            Slot s = box.func_75139_a(3 + k);
            int[] want = k < 27 ? new int[]{9 + k, 1 + k % 9 * 20, 2 + k / 9 * 30} : new int[]{k - 27, 3 + (k - 27) * 40, 4};
            assertSame(box.player.field_71071_by, s.field_75224_c);
            assertArrayEquals(want, new int[]{s.getSlotIndex(), s.field_75223_e, s.field_75221_f}, "slot " + k);
        }
    }

    @Test
    void fakeSlotCopiesAndClearsButNeverGives() {
        Box box = open();
        InventoryPlayer inv = box.player.field_71071_by;
        Slot fake = box.func_75139_a(2);
        inv.func_70437_b(coal(5));
        // Clicking with 5 coal puts a separate copy in the fake slot. The cursor keeps its 5 and
        // the click itself returns an empty stack.
        assertTrue(click(box, ClickType.PICKUP, 2).func_190926_b());
        assertEquals(5, fake.func_75211_c().func_190916_E());
        assertEquals(5, inv.func_70445_o().func_190916_E());
        assertNotSame(inv.func_70445_o(), fake.func_75211_c());
        // A different item on the cursor replaces the fake content, and the cursor still keeps its
        // item.
        inv.func_70437_b(new ItemStack(Items.field_151045_i));
        click(box, ClickType.PICKUP, 2);
        assertEquals(Items.field_151045_i, fake.func_75211_c().func_77973_b());
        assertEquals(Items.field_151045_i, inv.func_70445_o().func_77973_b());
        // An empty cursor clears the fake slot, and nothing comes back.
        inv.func_70437_b(ItemStack.field_190927_a);
        assertTrue(click(box, ClickType.PICKUP, 2).func_190926_b());
        assertTrue(fake.func_75211_c().func_190926_b());
        assertTrue(inv.func_70445_o().func_190926_b());

        // Iron is placed in hotbar slot 0 so that SWAP with button 0 has something to exchange.
        // Quick-move, throw and swap each empty the fake slot. The cursor stays empty, the iron
        // stays put and nothing is dropped in the world.
        inv.func_70299_a(0, new ItemStack(Items.field_151042_j));
        for (ClickType type : new ClickType[]{ClickType.QUICK_MOVE, ClickType.THROW, ClickType.SWAP}) {
            fake.func_75215_d(coal(5));
            assertTrue(click(box, type, 2).func_190926_b(), type.name());
            assertTrue(fake.func_75211_c().func_190926_b(), type.name());
            assertTrue(inv.func_70445_o().func_190926_b(), type.name());
        }
        assertEquals(Items.field_151042_j, inv.func_70301_a(0).func_77973_b());
        assertTrue(box.player.field_70170_p.droppedItems.isEmpty());

        // Even in creative mode, CLONE on the fake slot gives nothing to the cursor and leaves the
        // 5 coal in place.
        box.player.creative = true;
        fake.func_75215_d(coal(5));
        click(box, ClickType.CLONE, 2);
        assertTrue(inv.func_70445_o().func_190926_b());
        assertEquals(5, fake.func_75211_c().func_190916_E());
    }

    @Test
    void usableOnlyWithinEightBlocksOfTheSameTile() {
        Box box = open();
        // The offsets are taken from the block centre one axis at a time: +8 on any axis is still
        // usable, and -8.1 is not.
        double[][] in = {{8, 0, 0}, {0, 8, 0}, {0, 0, 8}}, out = {{-8.1, 0, 0}, {0, -8.1, 0}, {0, 0, -8.1}};
        for (int i = 0; i < 3; i++) {
            box.player.func_70107_b(10.5 + in[i][0], 64.5 + in[i][1], -2.5 + in[i][2]);
            assertTrue(box.func_75145_c(box.player), "in " + i);
            box.player.func_70107_b(10.5 + out[i][0], 64.5 + out[i][1], -2.5 + out[i][2]);
            assertFalse(box.func_75145_c(box.player), "out " + i);
        }
        box.player.func_70107_b(10.5, 64.5, -2.5);
        World world = box.tile.func_145831_w();
        // With the player back at the centre, the container stops being usable once POS holds a
        // different Machine, and again once POS is emptied.
        world.func_175690_a(POS, new Machine());
        assertFalse(box.func_75145_c(box.player));
        world.func_175698_g(POS);
        assertFalse(box.func_75145_c(box.player));
    }

    @Test
    void mergeTellsSourceOnlyWhenMoved() {
        Box box = open();
        int[] changes = {0};
        // Counts onContentsChanged calls on the source inventory.
        CommonInventory src = new CommonInventory(1) {
            @Override
            public void onContentsChanged(int slot) {
                changes[0]++;
            }
        };
        SlotExpansion from = new SlotExpansion(src, 0, 0, 0);
        src.setStackInSlot(0, new ItemStack(Items.field_151045_i));
        // The counter is reset after each setStackInSlot, so only notices from the merge itself
        // are counted.
        changes[0] = 0;
        // The range 0 to 1 covers the fuel slot. Diamond cannot go there, so the merge returns
        // false and the source hears nothing. Three coal move across with exactly one notice.
        assertFalse(box.mergeItemStack(from, from.func_75211_c(), 0, 1, false));
        assertEquals(0, changes[0]);
        src.setStackInSlot(0, coal(3));
        changes[0] = 0;
        assertTrue(box.mergeItemStack(from, from.func_75211_c(), 0, 1, false));
        assertEquals(1, changes[0]);
        assertEquals(3, box.tile.fuel.getStackInSlot(0).func_190916_E());
    }

    @Test
    void setAllSkipsRecountAndReloadIsBackOn() {
        Box box = open();
        Machine tile = box.tile;
        int before = tile.reloads;
        // The bulk set writes coal to the fuel slot and a module to the upgrade slot. The reload
        // count does not rise, and the speed module stays inactive.
        box.func_190896_a(Arrays.asList(coal(4), new ItemStack(TestGame.UPGRADE, 1, 0)));
        assertEquals(TestGame.UPGRADE, tile.upgrades.getStackInSlot(0).func_77973_b());
        assertEquals(4, tile.fuel.getStackInSlot(0).func_190916_E());
        assertEquals(before, tile.reloads);
        assertFalse(tile.speed.isActive());
        // Writing an empty stack to upgrades slot 1 only triggers a content change. That change
        // runs one reload, which picks up the module from the bulk set, so reloads are back on.
        tile.upgrades.setStackInSlot(1, ItemStack.field_190927_a);
        assertEquals(before + 1, tile.reloads);
        assertTrue(tile.speed.isActive());

        // A list one longer than the container's slots throws IndexOutOfBoundsException. Before it
        // does, the upgrade slot has already been emptied with no reload. The next change reloads
        // again and turns speed off, so reloads come back on even after the bulk set fails.
        assertThrows(IndexOutOfBoundsException.class, () -> box.func_190896_a(
                Collections.nCopies(box.field_75151_b.size() + 1, ItemStack.field_190927_a)));
        assertTrue(tile.upgrades.getStackInSlot(0).func_190926_b());
        assertEquals(before + 1, tile.reloads);
        tile.upgrades.setStackInSlot(1, ItemStack.field_190927_a);
        assertEquals(before + 2, tile.reloads);
        assertFalse(tile.speed.isActive());
    }
}
