/*
 * Tests what happens when the test machine is broken and placed again. It covers which stacks land
 * in the world's dropped items, which component data the dropped block item carries, and how that
 * data restores a newly placed machine. It also covers the shift and ctrl tooltips, and a client
 * inventory stored to and read back from a tag. broken builds the standard machine with one
 * upgrade, five coal and 700 energy, applies a per-test tweak, and then breaks it as a survival or
 * creative player. Each drop test therefore varies only the setup and the player.
 */
package ru.ixvolor.starngelib.api.block.tileBlock;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiScreen;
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
import ru.ixvolor.starngelib.api.tile.TileWithComponent;
import ru.ixvolor.starngelib.core.component.FluidComponent;
import ru.ixvolor.starngelib.core.component.InventoryClientComponent;
import ru.ixvolor.starngelib.util.TooltipUtil;
import ru.ixvolor.starngelib.util.fluiduitl.CommonFluidTank;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;

class BlockWithComponentTest {
    static final BlockPos POS = new BlockPos(4, 5, 6);

    /**
     * The setup runs after the standard contents are in place, so it can change flags before the
     * break. The block's handler is called with the player before the position is cleared.
     */
    static World broken(Consumer<Machine> setup, boolean creative) {
        TestGame.boot();
        World world = new World(false);
        Machine tile = TestGame.place(world, POS);
        tile.upgrades.insertItem(0, new ItemStack(TestGame.UPGRADE), false);
        tile.fuel.insertItem(0, new ItemStack(Items.field_151044_h, 5), false);
        tile.getEnergyComponent().fillEnergy(700);
        setup.accept(tile);
        EntityPlayer player = new EntityPlayer(world);
        // creative is set before the break so that the block's handler sees it.
        player.creative = creative;
        TestGame.MACHINE.func_176208_a(world, POS, world.func_180495_p(POS), player);
        world.func_175698_g(POS);
        return world;
    }

    static List<Item> items(World world) {
        // Only item types are compared, in drop order. Counts are checked separately.
        return world.droppedItems.stream().map(ItemStack::func_77973_b).collect(Collectors.toList());
    }

    static List<String> tooltip(ItemStack stack, boolean shift) {
        // The previous shift state is restored in finally, so later tests see it unchanged.
        boolean was = GuiScreen.shiftDown;
        GuiScreen.shiftDown = shift;
        try {
            List<String> tip = new ArrayList<>();
            TestGame.MACHINE.func_190948_a(stack, null, tip, null);
            return tip;
        } finally {
            GuiScreen.shiftDown = was;
        }
    }

    @Test
    void brokenMachineBecomesAnItemThatPlacesItBack() {
        World world = broken(t -> { }, false);
        Item block = TestGame.MACHINE.itemBlock;
        // The block item drops first, then the coal, and the upgrade is not among the drops.
        assertEquals(Arrays.asList(block, Items.field_151044_h), items(world));
        assertEquals(5, world.droppedItems.get(1).func_190916_E());
        ItemStack item = world.droppedItems.get(0);
        // The dropped item's tag holds exactly three keys, one per saving component.
        assertEquals(new HashSet<>(Arrays.asList("inventory", "upgrade", "energy")), item.func_77978_p().func_150296_c());

        world.func_175656_a(POS, TestGame.MACHINE.func_176223_P());
        TestGame.MACHINE.func_180633_a(world, POS, world.func_180495_p(POS), new EntityPlayer(world), item);
        Machine placed = (Machine) world.func_175625_s(POS);
        // Coal dropped as a loose stack of 5 and the placed fuel slot is empty, so energy and the
        // upgrade come back from the item but the fuel does not.
        assertEquals(700, placed.getEnergyComponent().getAmountEnergy());
        assertEquals(TestGame.UPGRADE, placed.upgrades.getStackInSlot(0).func_77973_b());
        assertTrue(placed.speed.isActive());
        assertTrue(placed.fuel.isEmpty());
    }

    @Test
    void inventoriesDropByTheirFlags() {
        Item upgrade = TestGame.UPGRADE, coal = Items.field_151044_h, block = TestGame.MACHINE.itemBlock;
        // With the inventory component not saving, the upgrade drops loose and the item has no
        // inventory key.
        World world = broken(t -> t.getInventoryComponent().setCanSaveToItem(false), false);
        assertEquals(Arrays.asList(block, coal, upgrade), items(world));
        assertFalse(world.droppedItems.get(0).func_77978_p().func_74764_b("inventory"));
        // Turning off the fuel inventory's drop flag as well removes the coal from the drops.
        world = broken(t -> { t.getInventoryComponent().setCanSaveToItem(false); t.fuel.setDropItems(false); }, false);
        assertEquals(Arrays.asList(block, upgrade), items(world));
        // When the upgrade inventory stops saving its items, the upgrade drops loose even though
        // the component still saves.
        world = broken(t -> t.upgrades.setSaveItems(false), false);
        assertEquals(Arrays.asList(block, coal, upgrade), items(world));
        // With only dropping turned off, the upgrade neither drops nor appears loose, which
        // matches the default case.
        world = broken(t -> t.upgrades.setDropItems(false), false);
        assertEquals(Arrays.asList(block, coal), items(world));
    }

    @Test
    void itemWithoutComponentDataIsPlainAndNotDroppedForCreative() {
        // Every component is told not to save, so the dropped item gets no tag at all.
        Consumer<Machine> nothingSaved = t -> t.getComponents().values().forEach(c -> c.setCanSaveToItem(false));
        World world = broken(nothingSaved, false);
        assertNull(world.droppedItems.get(0).func_77978_p());
        world = broken(nothingSaved, true);
        // For a creative player with nothing saved, no block item drops, only the loose coal and
        // upgrade.
        assertEquals(Arrays.asList(Items.field_151044_h, TestGame.UPGRADE), items(world));
        world = broken(t -> { }, true);
        // With data saved, the block item drops even for a creative player.
        assertEquals(TestGame.MACHINE.itemBlock, items(world).get(0));
    }

    @Test
    void itemTooltipShowsComponentLinesWhileShiftIsHeld() {
        ItemStack item = broken(t -> { }, false).droppedItems.get(0);
        FluidComponent fluid = new FluidComponent();
        // The three tanks are water, an empty one and lava. The expected tooltip shows lines for
        // water and lava only.
        fluid.initTanks(new CommonFluidTank(FluidRegistry.WATER, 2500, 8000), new CommonFluidTank(1000, (FluidStack) null),
                new CommonFluidTank(FluidRegistry.LAVA, 1000, 4000));
        // The machine has no fluid component, so a fluid section is put into the item's tag by
        // hand.
        item.func_77978_p().func_74782_a(FluidComponent.ID, fluid.writeNbtToItem(null));
        // With shift held, the lines start with an empty line, then fluids, energy at 700 / 10000
        // RF and the speed upgrade.
        assertEquals(Arrays.asList("", "Fluids:", "Water: 2500 / 8000 mB", "Lava: 1000 / 4000 mB", "Energy:", "700 / 10000 RF",
                "Upgrades:", " - Speed Upgrade"), tooltip(item, true));
        assertEquals(Arrays.asList("Hold Shift for details"), tooltip(item, false));
        // An item with no tag gives no lines, not even the shift hint.
        assertEquals(Arrays.asList(), tooltip(new ItemStack(TestGame.MACHINE), true));
    }

    static class Shelf extends TileWithComponent {
        final CommonInventory shown = new CommonInventory(1);

        Shelf() {
            // InventoryClientComponent is the shelf's only component, so the stored tag should
            // hold only its key.
            addComponent(new InventoryClientComponent(this)).initInventory(shown);
            shown.setSaveItems(true);
        }

        @Override
        protected void initCapability() {
        }
    }

    @Test
    void clientInventoryTravelsInTheItemUnderItsId() {
        TestGame.boot();
        Shelf shelf = new Shelf();
        shelf.shown.insertItem(0, new ItemStack(Items.field_151044_h, 3), false);
        NBTTagCompound item = new NBTTagCompound();
        // TestGame.MACHINE is passed as the block that stores the tile.
        shelf.storeTileToNbt(TestGame.MACHINE, item);
        assertEquals(Collections.singleton(InventoryClientComponent.ID), item.func_150296_c());
        Shelf placed = new Shelf();
        // A new shelf reads the tag and gets back the 3 coal in its one slot.
        placed.initTileFromNbt(item);
        assertEquals(3, placed.shown.getStackInSlot(0).func_190916_E());
    }

    @Test
    void ctrlTooltipHintsOnlyWhenThereAreLines() {
        boolean was = GuiScreen.ctrlDown;
        try {
            List<String> tip = new ArrayList<>();
            GuiScreen.ctrlDown = false;
            // An empty list and a null list both add nothing, not even the hint.
            TooltipUtil.ctrlTooltip(tip, new ArrayList<>());
            TooltipUtil.ctrlTooltip(tip, null);
            assertEquals(Arrays.asList(), tip);
            // With ctrl up, one line adds only the hint. With ctrl down, the next call adds an
            // empty line and then its own lines.
            TooltipUtil.ctrlTooltip(tip, new ArrayList<>(Arrays.asList("a")));
            GuiScreen.ctrlDown = true;
            TooltipUtil.ctrlTooltip(tip, new ArrayList<>(Arrays.asList("b")));
            assertEquals(Arrays.asList("Hold Ctrl for details", "", "b"), tip);
        } finally {
            GuiScreen.ctrlDown = was;
        }
    }
}
