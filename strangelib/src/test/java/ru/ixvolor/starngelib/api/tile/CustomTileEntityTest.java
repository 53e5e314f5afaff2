/*
 * Tests CustomTileEntity in several areas: saving and loading of @FieldProvide fields of each
 * supported type, the split between save and sync passes, capabilities keyed by a block's relative
 * sides, and the TestGame machine's inventories and component rules. The small Tile subclasses
 * declare only annotated fields and register no capabilities. onServer sets FML's effective side
 * to SERVER around a block, because reads of the same tag give different results on each side.
 * Client-side checks run with the side left unset.
 */
package ru.ixvolor.starngelib.api.tile;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.api.annotation.FieldProvide;
import ru.ixvolor.starngelib.api.block.StrangeLibProperties;
import ru.ixvolor.starngelib.core.component.EnergyComponent;
import ru.ixvolor.starngelib.core.energy.EnergyContainerRF;
import ru.ixvolor.starngelib.util.chat.BlockFacing;
import ru.ixvolor.starngelib.util.reflection.TypeProvider;

class CustomTileEntityTest {
    static final BlockPos POS = new BlockPos(1, 2, 3);
    /**
     * Used only as a key, under which Faces stores one BlockFacing value per side.
     */
    static final Capability<BlockFacing> FACE = new Capability<>("machines_face");

    static abstract class Tile extends CustomTileEntity {
        @Override
        protected void initCapability() {
        }
    }

    static class Values extends Tile {
        /**
         * Each primitive type, its boxed form, String and ItemStack, with the boxed fields given
         * starting values.
         */
        @FieldProvide int i; @FieldProvide Integer bi = 0; @FieldProvide float f; @FieldProvide Float bf = 0f;
        @FieldProvide double d; @FieldProvide Double bd = 0d; @FieldProvide byte b; @FieldProvide Byte bb = 0;
        @FieldProvide long l; @FieldProvide Long bl = 0L; @FieldProvide short s; @FieldProvide Short bs = 0;
        @FieldProvide boolean o; @FieldProvide Boolean bo = false; @FieldProvide String str = "";
        @FieldProvide ItemStack stack = ItemStack.field_190927_a;
    }

    static class Keyless extends Tile {
        /**
         * Two lists of the same type show that each field is stored under its own name.
         */
        @FieldProvide UUID uuid = new UUID(0, 0);
        @FieldProvide ArrayList<Integer> list = new ArrayList<>();
        @FieldProvide ArrayList<Integer> other = new ArrayList<>();
    }

    static class Kinds extends Tile {
        /**
         * A SAVE field appears only in the save pass and a SYNCING field only in the sync pass.
         * The renamed field appears in both under custom.
         */
        @FieldProvide(type = TypeProvider.SAVE) int saved = 1;
        @FieldProvide(type = TypeProvider.SYNCING) int synced = 2;
        @FieldProvide(name = "custom") int both = 3;
    }

    static class Unknown extends Tile {
        /**
         * EnumFacing has no converter, so saving this tile throws.
         */
        @FieldProvide EnumFacing side = EnumFacing.UP;
    }

    static class Faces extends CustomTileEntity {
        @Override
        protected void initCapability() {
            // Each face is stored as its own value, so getCapability tells which relative side was
            // asked for.
            for (BlockFacing face : BlockFacing.values()) addCapability(FACE, face, face);
        }
    }

    static class FacingBlock extends Block {
        FacingBlock() {
            super(Material.field_151573_f);
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, StrangeLibProperties.FACING);
        }
    }

    /**
     * The finally block resets the side even when an assertion fails, so later tests do not run as
     * the server.
     */
    static void onServer(Runnable run) {
        FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        try {
            run.run();
        } finally {
            FMLCommonHandler.instance().setEffectiveSide(null);
        }
    }

    @Test
    void machineSavesLoadsSyncsAndNotifiesOncePerChange() {
        TestGame.boot();
        World world = new World(false);
        TestGame.Machine tile = TestGame.place(world, POS);
        tile.upgrades.insertItem(0, new ItemStack(TestGame.UPGRADE), false);
        tile.getEnergyComponent().fillEnergy(700);
        // The counts are taken after setup so that only the two calls below are measured. Two
        // calls after the changes give exactly one block update and one chunk mark.
        int updates = world.blockUpdates, marks = world.chunkMarks;
        tile.func_73660_a();
        tile.func_73660_a();
        assertEquals(updates + 1, world.blockUpdates);
        assertEquals(marks + 1, world.chunkMarks);

        NBTTagCompound saved = tile.func_189515_b(new NBTTagCompound());
        // A fresh machine loaded on the server side gets back the 700 energy and the module, and
        // the speed module is active again.
        onServer(() -> {
            TestGame.Machine loaded = TestGame.place(new World(false), POS);
            loaded.func_145839_a(saved);
            assertEquals(700, loaded.getEnergyComponent().getAmountEnergy());
            assertEquals(TestGame.UPGRADE, loaded.upgrades.getStackInSlot(0).func_77973_b());
            assertTrue(loaded.speed.isActive());
        });

        // The update tag leaves out the inventory. A client machine fed the update packet still
        // shows 700 energy and an active speed module.
        assertFalse(tile.func_189517_E_().func_74764_b("inventory"));
        TestGame.Machine client = TestGame.place(new World(true), POS);
        client.onDataPacket(null, tile.func_189518_D_());
        assertEquals(700, client.getEnergyComponent().getAmountEnergy());
        assertTrue(client.speed.isActive());
    }

    @Test
    void everyConverterReadsBackWhatItWrote() {
        Values a = new Values();
        // The values differ from the defaults and include negatives, 1L << 40 beyond int range,
        // and -300 for the short.
        a.i = -1; a.bi = 2; a.f = 1.5f; a.bf = -2.5f; a.d = 3.25; a.bd = -4.75; a.b = -5; a.bb = 6;
        a.l = 1L << 40; a.bl = -7L; a.s = -300; a.bs = 400; a.o = true; a.bo = true; a.str = "machines";
        a.stack = new ItemStack(Items.field_151044_h, 3);
        NBTTagCompound tag = a.func_189515_b(new NBTTagCompound());

        Values b = new Values();
        b.func_145839_a(tag);
        // Comparing the whole rewritten compound proves that every field read back what was
        // written.
        assertEquals(tag, b.func_189515_b(new NBTTagCompound()));
        assertEquals((short) -300, b.s);
        assertEquals(3, b.stack.func_190916_E());
    }

    @Test
    void uuidAndIntegerListFieldsReadBack() {
        Keyless a = new Keyless();
        // A random UUID differs from the starting (0, 0) value, so an equal result means it was
        // really read.
        a.uuid = UUID.randomUUID();
        a.list.addAll(Arrays.asList(5, -7, 9));
        a.other.add(4);
        Keyless b = new Keyless();
        b.func_145839_a(a.func_189515_b(new NBTTagCompound()));
        assertEquals(a.uuid, b.uuid);
        assertEquals(a.list, b.list);
        assertEquals(a.other, b.other);
    }

    @Test
    void saveAndSyncPassesPickTheirFieldsUnderCustomNames() {
        Kinds tile = new Kinds();
        NBTTagCompound save = tile.func_189515_b(new NBTTagCompound());
        NBTTagCompound sync = tile.func_189517_E_();
        assertTrue(save.func_74764_b("saved") && save.func_74764_b("custom"));
        assertFalse(save.func_74764_b("synced") || save.func_74764_b("both"));
        assertTrue(sync.func_74764_b("synced") && sync.func_74764_b("custom"));
        assertFalse(sync.func_74764_b("saved"));

        // Each name gets a value different from the fields' defaults 1, 2 and 3, so each assertion
        // shows which fields a read applied.
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("saved", 10);
        tag.func_74768_a("synced", 20);
        tag.func_74768_a("custom", 30);
        onServer(() -> {
            Kinds server = new Kinds();
            // On the server, readFromNBT with true applies only synced and custom, giving 1, 20,
            // 30. The full load applies only saved and custom, giving 10, 2, 30. On the client,
            // readFromNBT with true applies all three.
            server.readFromNBT(tag, true);
            assertEquals(Arrays.asList(1, 20, 30), Arrays.asList(server.saved, server.synced, server.both));
            server = new Kinds();
            server.func_145839_a(tag);
            assertEquals(Arrays.asList(10, 2, 30), Arrays.asList(server.saved, server.synced, server.both));
        });
        Kinds client = new Kinds();
        client.readFromNBT(tag, true);
        assertEquals(Arrays.asList(10, 20, 30), Arrays.asList(client.saved, client.synced, client.both));
    }

    @Test
    void fieldOfUnknownTypeIsRefused() {
        // The message names the unsupported class.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new Unknown().func_189515_b(new NBTTagCompound()));
        assertTrue(e.getMessage().contains(EnumFacing.class.getName()), e.getMessage());
    }

    /**
     * Sets the block state at POS before the tile, so the tile sees that block's sides.
     */
    static Faces at(IBlockState state) {
        World world = new World(false);
        world.func_175656_a(POS, state);
        Faces tile = new Faces();
        world.func_175690_a(POS, tile);
        return tile;
    }

    @Test
    void capabilitiesAreKeyedByTheBlocksOwnSides() {
        Faces tile = at(new Block(Material.field_151573_f).func_176223_P());
        // A block without FACING has the sides of one that faces north.
        BlockFacing[] plain = {BlockFacing.BOTTOM, BlockFacing.TOP, BlockFacing.FRONT, BlockFacing.BACK, BlockFacing.RIGHT, BlockFacing.LEFT};
        // EnumFacing ordinals run down, up, north, south, west, east, so the plain block maps them
        // to BOTTOM, TOP, FRONT, BACK, RIGHT and LEFT in that order.
        for (EnumFacing side : EnumFacing.values()) {
            assertTrue(tile.hasCapability(FACE, side));
            assertEquals(plain[side.ordinal()], tile.getCapability(FACE, side), side.toString());
        }
        // A null side has no capability and returns null.
        assertFalse(tile.hasCapability(FACE, null));
        assertNull(tile.getCapability(FACE, null));

        IBlockState state = new FacingBlock().func_176223_P();
        // For every FACING value, the front gets FRONT and its opposite gets BACK. func_176746_e
        // of the front is LEFT and func_176735_f is RIGHT, while up and down stay TOP and BOTTOM.
        for (EnumFacing front : StrangeLibProperties.FACING.func_177700_c()) {
            tile = at(state.func_177226_a(StrangeLibProperties.FACING, front));
            assertEquals(BlockFacing.FRONT, tile.getCapability(FACE, front));
            assertEquals(BlockFacing.BACK, tile.getCapability(FACE, front.func_176734_d()));
            assertEquals(BlockFacing.LEFT, tile.getCapability(FACE, front.func_176746_e()));
            assertEquals(BlockFacing.RIGHT, tile.getCapability(FACE, front.func_176735_f()));
            assertEquals(BlockFacing.TOP, tile.getCapability(FACE, EnumFacing.UP));
            assertEquals(BlockFacing.BOTTOM, tile.getCapability(FACE, EnumFacing.DOWN));
        }
    }

    @Test
    void machineHandsOutItsSidedAndCombinedInventories() {
        TestGame.boot();
        TestGame.Machine tile = TestGame.place(new World(false), POS);
        // A null side returns the combined inventory instance itself, with 3 slots. Each named
        // side returns a handler with 1 slot.
        IItemHandler all = tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null);
        assertSame(tile.getInventoryComponent().getMultipleInventory(), all);
        assertEquals(3, all.getSlots());
        for (EnumFacing side : EnumFacing.values())
            assertEquals(1, tile.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, side).getSlots());
    }

    @Test
    void hasCapabilityAgreesWithTheCombinedInventoryForNoFace() {
        TestGame.boot();
        TestGame.Machine tile = TestGame.place(new World(false), POS);
        assertTrue(tile.hasCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null));
    }

    static class TwoEnergies extends TestGame.Machine {
        TwoEnergies() {
            // Machine already holds an EnergyComponent, so adding another one of that class makes
            // construction throw.
            addComponent(new EnergyComponent(this, new EnergyContainerRF(1)));
        }
    }

    @Test
    void tileRefusesASecondComponentOfOneClass() {
        TestGame.boot();
        // The test checks only the start of the message, conflicting component.
        assertTrue(assertThrows(RuntimeException.class, TwoEnergies::new).getMessage().startsWith("conflicting component"));
    }

}
