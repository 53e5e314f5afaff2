/*
 * Tests CommonInventory both inside a machine placed by TestGame and on its own. It covers side
 * access, automation and GUI flags, the ignoreRestriction overloads, per-slot filters and the
 * flags they capture, whole-stack insert and extract across slots, dropping, and NBT round trips.
 * boot() runs TestGame.boot once before any test in the class. counts() turns the slots into an
 * array so a whole layout is checked in one assert. The other inventory tests reuse s(), counts()
 * and the item constants through a static import.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import static net.minecraft.init.Items.field_151042_j;
import static net.minecraft.init.Items.field_151044_h;
import static net.minecraft.init.Items.field_151045_i;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;

class CommonInventoryTest {

    static final Item COAL = field_151044_h, IRON = field_151042_j, DIAMOND = field_151045_i;

    @BeforeAll
    static void boot() {
        TestGame.boot();
    }

    static ItemStack s(Item item, int count) {
        return new ItemStack(item, count);
    }

    /**
     * One entry per slot in slot order; an empty slot reads as 0.
     */
    static int[] counts(CommonInventory inv) {
        int[] c = new int[inv.getSlots()];
        for (int i = 0; i < c.length; i++) c[i] = inv.getStackInSlot(i).func_190916_E();
        return c;
    }

    @Test
    void machineTakesFuelFromAHopperMarksItselfAndDropsTheFuelWhenBroken() {
        World world = new World(false);
        BlockPos pos = new BlockPos(1, 2, 3);
        TestGame.Machine m = TestGame.place(world, pos);
        IItemHandler side = m.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);
        // A baseline for chunk marks; only the changes made after this point are counted.
        int marks = world.chunkMarks;
        // Iron is refused on this side and the whole single item comes back.
        assertEquals(1, side.insertItem(0, s(IRON, 1), false).func_190916_E());
        assertTrue(side.insertItem(0, s(COAL, 40), false).func_190926_b());
        // The slot already holds 40 of coal's 64, so 24 of these 30 go in and 6 return.
        assertEquals(6, side.insertItem(0, s(COAL, 30), false).func_190916_E());
        // Extracting through this side yields nothing, so the slot keeps all 64.
        assertTrue(side.extractItem(0, 1, false).func_190926_b());
        assertEquals(64, m.fuel.getStackInSlot(0).func_190916_E());
        // Exactly two marks are expected, matching the two inserts that changed the slot.
        assertEquals(marks + 2, world.chunkMarks);

        // With setSendToClientInWorld(true), a real GUI extraction still sets the ChangedTile
        // flag, which is cleared just before, but adds no chunk mark.
        m.fuel.setSendToClientInWorld(true);
        m.fuel.getChangedTile().setChanged(false);
        assertEquals(1, m.fuel.extractItemGui(0, 1, false).func_190916_E());
        assertEquals(marks + 2, world.chunkMarks);
        assertTrue(m.fuel.getChangedTile().isChanged());

        // After world.func_175698_g(pos), the 63 left in the fuel slot are expected as one dropped
        // stack and the inventory empty.
        world.func_175698_g(pos);
        assertEquals(1, world.droppedItems.size());
        assertEquals(63, world.droppedItems.get(0).func_190916_E());
        assertTrue(m.fuel.isEmpty());
    }

    @Test
    void automationAndGuiFollowTheirOwnFlagsAndIgnoreRestrictionSkipsEveryCheck() {
        // Per the asserts, the first pair of flags opens insertItem and extractItem, and the
        // second pair the Gui variants.
        CommonInventory auto = new CommonInventory(1, true, true, false, false);
        CommonInventory gui = new CommonInventory(1, false, false, true, true);
        // Each inventory takes 4 through its open insert and refuses the other one, then gives 1
        // through its open extract and nothing through the other one, leaving 3.
        for (CommonInventory inv : new CommonInventory[]{auto, gui}) {
            boolean a = inv == auto;
            assertEquals(a ? 0 : 4, inv.insertItem(0, s(COAL, 4), false).func_190916_E());
            assertEquals(a ? 4 : 0, inv.insertItemGui(0, s(COAL, 4), false).func_190916_E());
            assertEquals(a ? 1 : 0, inv.extractItem(0, 1, false).func_190916_E());
            assertEquals(a ? 0 : 1, inv.extractItemGui(0, 1, false).func_190916_E());
            assertEquals(3, inv.getStackInSlot(0).func_190916_E());
        }
        CommonInventory none = new CommonInventory(2, false, false, false, false);
        // Iron goes into both the insert (true) and extract (false) filters. All four access flags
        // are closed, and coal and diamond are not in the filter, yet the ignoreRestriction
        // overloads below get past all of this.
        none.addItemInFullFilter(s(IRON, 1), true);
        none.addItemInFullFilter(s(IRON, 1), false);
        assertTrue(none.insertItem(0, s(COAL, 4), false, true).func_190926_b());
        // Slot 0 already holds coal, so the 2 diamonds go elsewhere. Dropping then yields two
        // stacks, 1 coal and 2 diamonds, and leaves the inventory empty.
        assertTrue(none.insertItem(s(DIAMOND, 2), false, true));
        assertEquals(3, none.extractItem(0, 3, false, true).func_190916_E());
        World world = new World(false);
        none.dropItems(world, new BlockPos(0, 0, 0));
        assertEquals(2, world.droppedItems.size());
        assertTrue(none.isEmpty());
    }

    @Test
    void slotFiltersActAsWhiteOrBlackListInEachDirection() {
        CommonInventory inv = new CommonInventory(2);
        // The boolean picks the direction: slot 0 whitelists coal for insertion, and slot 1
        // whitelists coal for extraction.
        inv.addItemInFilter(0, s(COAL, 1), true);
        inv.addItemInFilter(1, s(COAL, 1), false);
        assertEquals(1, inv.insertItem(0, s(IRON, 1), false).func_190916_E());
        assertTrue(inv.insertItem(0, s(COAL, 1), false).func_190926_b());
        // Slot 1 has no insert entry, so iron goes in, but its extract whitelist blocks taking it
        // out, through the GUI as well. Slot 0 has no extract entry, so extraction there is free.
        assertTrue(inv.insertItem(1, s(IRON, 1), false).func_190926_b());
        assertTrue(inv.extractItem(1, 1, false).func_190926_b());
        assertTrue(inv.extractItemGui(1, 1, true).func_190926_b());
        assertEquals(1, inv.extractItem(0, 1, true).func_190916_E());

        // The black list inverts both lists: coal is now refused at slot 0 even through the GUI,
        // and iron leaves slot 1.
        inv.activateBlackList();
        assertEquals(1, inv.insertItemGui(0, s(COAL, 1), false).func_190916_E());
        assertEquals(1, inv.extractItem(1, 1, false).func_190916_E());
        // After resetFilter(true) coal is accepted again, so the insert entry that blocked it no
        // longer applies.
        inv.resetFilter(true);
        assertTrue(inv.insertItemGui(0, s(COAL, 1), false).func_190926_b());
    }

    @Test
    void filterMatchesMetaNbtOrWildcardAsTheFlagsWereWhenTheSlotGotItsFirstEntry() {
        CommonInventory inv = new CommonInventory(3);
        // Slot 0 gets its entry with both flags off, slot 1 with NBT on, and slot 2 with only
        // any-meta on.
        inv.addItemInFilter(0, s(IRON, 1), true);
        inv.setFilterUseNbt(true);
        inv.addItemInFilter(1, s(IRON, 1), true);
        inv.setFilterUseNbt(false);
        inv.setFilterUseAnyMeta(true);
        inv.addItemInFilter(2, new ItemStack(IRON, 1, OreDictionary.WILDCARD_VALUE), true);
        ItemStack tagged = s(IRON, 1);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("a", 1);
        tagged.func_77982_d(tag);
        ItemStack meta3 = new ItemStack(IRON, 1, 3);

        // At check time NBT is off and any-meta is on. Even so, slot 0 still refuses meta 3, and
        // slot 1 still refuses the tagged iron while taking plain iron. So each slot keeps the
        // flags it had when its entry was added.
        assertTrue(inv.insertItem(0, tagged, true).func_190926_b());
        assertFalse(inv.insertItem(0, meta3, true).func_190926_b());
        assertFalse(inv.insertItem(1, tagged, true).func_190926_b());
        assertTrue(inv.insertItem(1, s(IRON, 1), true).func_190926_b());
        assertTrue(inv.insertItem(2, meta3, true).func_190926_b());
        assertFalse(inv.insertItem(2, s(COAL, 1), true).func_190926_b());
    }

    @Test
    void insertStackTopsUpMatchesThenOneFreeSlotWithinTheSlotLimit() {
        CommonInventory inv = new CommonInventory(4);
        inv.setSlotLimit(10);
        inv.setStackInSlot(0, s(COAL, 8));
        inv.setStackInSlot(2, s(COAL, 9));
        // A simulated whole-stack insert reports success and changes nothing.
        assertTrue(inv.insertItem(s(COAL, 12), true, false));
        assertArrayEquals(new int[]{8, 0, 9, 0}, counts(inv));
        // Matching stacks are topped up first: slot 0 goes 8 to 10 and slot 2 goes 9 to 10. The 9
        // left then go into free slot 1, giving {10, 9, 10, 0}.
        assertTrue(inv.insertItem(s(COAL, 12), false, false));
        assertArrayEquals(new int[]{10, 9, 10, 0}, counts(inv));
        // 15 coal: slot 1 takes 1 and slot 3 takes 10. The 4 that do not fit make the call return
        // false, yet the slots keep what fit.
        assertFalse(inv.insertItem(s(COAL, 15), false, false));
        assertArrayEquals(new int[]{10, 10, 10, 10}, counts(inv));

        // Automation insert is closed here, so the plain call fails.
        CommonInventory closed = new CommonInventory(2, false, true, true, true);
        assertFalse(closed.insertItem(s(COAL, 1), false, false));
        // With ignoreRestriction, 70 coal fill slot 0 to the default 64 and the call returns
        // false. The 6 left do not go into the free slot 1.
        assertFalse(closed.insertItem(s(COAL, 70), false, true));
        assertArrayEquals(new int[]{64, 0}, counts(closed));
    }

    @Test
    void extractStackIsAllOrNothingAcrossSlots() {
        CommonInventory inv = new CommonInventory(3, false, false, false, false);
        inv.setStackInSlot(0, s(COAL, 5));
        inv.setStackInSlot(1, s(IRON, 3));
        inv.setStackInSlot(2, s(COAL, 10));
        // Coal totals 5 + 10 = 15, so asking for 16 fails, and asking for an absent item fails
        // too.
        assertFalse(inv.extractItem(s(COAL, 1), 16, false));
        assertFalse(inv.extractItem(s(DIAMOND, 1), 1, false));
        assertTrue(inv.extractItem(s(COAL, 1), 12, true));
        assertArrayEquals(new int[]{5, 3, 10}, counts(inv));
        // 12 are taken in slot order, 5 from slot 0 and then 7 from slot 2, leaving 3 there; the
        // iron is untouched.
        assertTrue(inv.extractItem(s(COAL, 1), 12, false));
        assertArrayEquals(new int[]{0, 3, 3}, counts(inv));
    }

    @Test
    void deserializeEmptiesSlotsMissingFromTheTagAndKeepsTheSize() {
        CommonInventory three = new CommonInventory(3);
        three.setStackInSlot(0, s(COAL, 1));
        three.setStackInSlot(1, s(IRON, 2));
        three.setStackInSlot(2, s(DIAMOND, 3));
        NBTTagCompound full = three.serializeNBT();
        // Slot 1 is emptied, so the gap tag holds only slots 0 and 2.
        three.getAndRemove(1);
        NBTTagCompound gap = three.serializeNBT();

        CommonInventory two = new CommonInventory(2);
        // Loading three slots into a 2-slot inventory keeps its size of 2 and the first two
        // stacks.
        two.deserializeNBT(full);
        assertEquals(2, two.getSlots());
        assertSame(IRON, two.getStackInSlot(1).func_77973_b());
        assertArrayEquals(new int[]{1, 2}, counts(two));

        CommonInventory four = new CommonInventory(4);
        four.setStackInSlot(1, s(COAL, 7));
        four.setStackInSlot(3, s(COAL, 7));
        // The slots the tag lacks are cleared, the gap at 1 and the extra slot 3, so both 7-coal
        // stacks go, and the size stays 4.
        four.deserializeNBT(gap);
        assertArrayEquals(new int[]{1, 0, 3, 0}, counts(four));
        assertSame(DIAMOND, four.getStackInSlot(2).func_77973_b());
    }
}
