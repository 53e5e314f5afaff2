/*
 * Tests CustomFunctionInventory's hooks. Each hook vetoes only its own call, and an allowing hook
 * still leaves the base flags and slot limit in force. A filter hook replaces the filter entries
 * but is still inverted by the black list. The change listener runs only after the tile was
 * marked.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import static org.junit.jupiter.api.Assertions.*;
import static ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventoryTest.*;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.util.reflection.ChangedTile;

class CustomFunctionInventoryTest {

    @Test
    void eachHookVetoesOnlyItsOwnCallAndAnAllowingHookLeavesTheBaseRules() {
        CustomFunctionInventory inv = new CustomFunctionInventory(1);
        // The insert veto returns all 2 from insertItem, while insertItemGui is unaffected and
        // puts both in.
        inv.setInsertFunction((slot, stack, simulate, external) -> false);
        assertEquals(2, inv.insertItem(0, s(COAL, 2), false).func_190916_E());
        assertTrue(inv.insertItemGui(0, s(COAL, 2), false).func_190926_b());
        inv.setInsertGuiFunction((slot, stack, simulate) -> false);
        assertEquals(2, inv.insertItemGui(0, s(COAL, 2), false).func_190916_E());
        // The extract veto blocks extractItem only. The GUI takes 1, and the 1 left survives the
        // GUI veto added next.
        inv.setExtractFunction((slot, amount, simulate, external) -> false);
        assertTrue(inv.extractItem(0, 1, false).func_190926_b());
        assertEquals(1, inv.extractItemGui(0, 1, false).func_190916_E());
        inv.setExtractGuiFunction((slot, amount, simulate) -> false);
        assertTrue(inv.extractItemGui(0, 1, false).func_190926_b());
        assertEquals(1, inv.getStackInSlot(0).func_190916_E());

        inv.setInsertFunction((slot, stack, simulate, external) -> true);
        // An allowing hook does not reopen an insert closed by the flag. With the flag open and a
        // limit of 2, the slot already holding 1 takes 1 and returns 1.
        inv.setInsert(false);
        assertEquals(2, inv.insertItem(0, s(COAL, 2), false).func_190916_E());
        inv.setInsert(true);
        inv.setSlotLimit(2);
        assertEquals(1, inv.insertItem(0, s(COAL, 2), false).func_190916_E());
    }

    @Test
    void filterHookReplacesTheBaseFilterUnderWhiteOrBlackList() {
        CustomFunctionInventory inv = new CustomFunctionInventory(1);
        inv.addItemInFilter(0, s(IRON, 1), true);
        // The hook ignores the iron whitelist entry: on the white list, coal goes in and iron is
        // refused.
        inv.setFilterFunction((insert, slot, stack) -> insert && stack.func_77973_b() == COAL);
        assertTrue(inv.insertItem(0, s(COAL, 1), true).func_190926_b());
        assertEquals(1, inv.insertItem(0, s(IRON, 1), true).func_190916_E());
        // The black list inverts the hook: coal is refused and iron goes in. The hook answers
        // false for extraction, so the GUI extract is allowed until the white list is restored.
        inv.activateBlackList();
        assertEquals(1, inv.insertItem(0, s(COAL, 1), true).func_190916_E());
        assertTrue(inv.insertItem(0, s(IRON, 1), false).func_190926_b());
        assertEquals(1, inv.extractItemGui(0, 1, true).func_190916_E());
        inv.activateWhiteList();
        assertTrue(inv.extractItemGui(0, 1, true).func_190926_b());
    }

    @Test
    void changeListenerRunsAfterTheTileWasMarked() {
        World world = new World(false);
        TestGame.Machine m = TestGame.place(world, new BlockPos(0, 0, 0));
        CustomFunctionInventory inv = new CustomFunctionInventory(2);
        inv.setChangedTile(new ChangedTile(m));
        // Records the slot and the chunk-mark count as the listener sees them. It sees marks + 1,
        // so the tile was marked before the listener ran.
        int[] seen = {-1, -1};
        inv.setInventoryChanged(slot -> {
            seen[0] = slot;
            seen[1] = world.chunkMarks;
        });
        int marks = world.chunkMarks;
        inv.insertItem(1, s(COAL, 1), false);
        assertArrayEquals(new int[]{1, marks + 1}, seen);
    }
}
