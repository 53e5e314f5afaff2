/*
 * Starts the library and a test addon in one static initializer, so the first use of boot, place
 * or any static member runs it once per JVM. The steps run in order: a temporary config directory,
 * the library's pre-init with an ASM table, then upgrade types and coal fuel, then the addon's
 * pre-init with TestGame as its wrapper, then the block and item registry events. MACHINE and
 * UPGRADE are set only through initBlocks and initItems, and nothing in this class calls those
 * itself. place relies on MACHINE having been set this way. Machine is the tile that the block
 * tests inspect, with its inventories and speed module.
 */
package ru.ixvolor.starngelib;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import ru.ixvolor.starngelib.api.AbstractMainMod;
import ru.ixvolor.starngelib.api.annotation.Init;
import ru.ixvolor.starngelib.api.block.tileBlock.BlockWithComponent;
import ru.ixvolor.starngelib.api.common.energy.fuel.BaseFuel;
import ru.ixvolor.starngelib.api.common.upgradeModule.BooleanUpgradeModule;
import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;
import ru.ixvolor.starngelib.api.tile.TileWithEnergy;
import ru.ixvolor.starngelib.core.component.ComponentHandler;
import ru.ixvolor.starngelib.core.energy.EnergyContainerRF;
import ru.ixvolor.starngelib.core.energy.EnergyTypeRF;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.ixvolor.starngelib.item.ItemUpgrade;
import ru.ixvolor.starngelib.proxy.ClientProxy;
import ru.ixvolor.starngelib.util.itemutil.inventory.FuelInventory;
import ru.ixvolor.starngelib.util.itemutil.inventory.UpgradeInventory;

/**
 * The game's and an addon's part for the tests, done once per test run: Strange Lib's pre-init
 * through its own handler, then a small addon ("testmod") with a coal generator, its upgrade item
 * and two upgrade types, registered through Forge's registry events.
 */
public final class TestGame implements IRegistrarWrapper, IRegistrar {

    /**
     * The upgrade types, the block, the upgrade inventory and the speed module all use this id.
     */
    public static final String MODID = "testmod";
    /** Tracked by the machine's BooleanUpgradeModule. */
    public static final UpgradeType SPEED = new UpgradeType("speed", MODID, "testmod.upgrade.speed", 0);
    /** Registered but tracked by no module. */
    public static final UpgradeType BOOST = new UpgradeType("boost", MODID, "testmod.upgrade.boost", 1);
    /**
     * Set in initBlocks and null until that runs. place dereferences it.
     */
    public static MachineBlock MACHINE;
    /**
     * Set in initItems and null until that runs.
     */
    public static TestUpgradeItem UPGRADE;

    static {
        try {
            // Each run gets a fresh temporary directory. It is set as the loader's config
            // directory before the library's pre-init is called.
            File config = Files.createTempDirectory("strangelib-config").toFile();
            Loader.instance().setConfigDir(config);
            ASMDataTable table = new ASMDataTable();
            // The only entry in the table names ComponentHandler's init()V under the Init
            // annotation.
            table.addASMData(Init.class.getName(), ComponentHandler.class.getName(), "init()V");
            // The proxy is assigned first, before preInit is called.
            StrangeLib.proxy = new ClientProxy();
            FMLPreInitializationEvent event = new FMLPreInitializationEvent(table);
            new StrangeLib().preInit(event);

            // Both upgrade types and the coal fuel are registered before the addon's pre-init and
            // before the registry events.
            UpgradeTypeHandler.register(SPEED);
            UpgradeTypeHandler.register(BOOST);
            FuelTypeRF.RF.addFuel(new BaseFuel(new ItemStack(Items.field_151044_h), 1600, 40));
            AbstractMainMod addon = new AbstractMainMod() { };
            // The addon's main class has no overrides. The same pre-init event as the library's is
            // reused, with TestGame passed as the wrapper.
            addon.prePreInit(event, new TestGame());
            addon.postPreInit(event);
            // Blocks are posted before items, and both posts come after the addon's pre-init.
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        } catch (Exception e) {
            // Any failure makes the class fail to initialise. Later uses of TestGame in the same
            // JVM then get NoClassDefFoundError instead of running the start-up again.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Makes sure the start-up above has run. */
    public static void boot() {
    }

    /** Places a machine as the world does and returns its tile. */
    public static Machine place(World world, BlockPos pos) {
        // After the block state is set, the tile is read back from pos and cast to Machine, which
        // is the type that MachineBlock's createTileEntity returns.
        world.func_175656_a(pos, MACHINE.func_176223_P());
        return (Machine) world.func_175625_s(pos);
    }

    @Override
    public void initBlocks() {
        MACHINE = new MachineBlock();
    }

    @Override
    public void initItems() {
        UPGRADE = new TestUpgradeItem(this);
    }

    @Override
    public void initFluids() {
    }

    @Override
    public void initTileEntity() {
    }

    @Override
    public void preInit() {
    }

    @Override
    public IRegistrar getRegistrar() {
        // The same object is both wrapper and registrar, so getModId and getDefaultCreativeTab
        // answer for both roles.
        return this;
    }

    @Override
    public String getModId() {
        return MODID;
    }

    @Override
    public CreativeTabs getDefaultCreativeTab() {
        return CreativeTabs.field_78026_f;
    }

    public static class TestUpgradeItem extends ItemUpgrade {
        public TestUpgradeItem(IRegistrar registrar) {
            super(registrar);
        }

        @Override
        public String getUnlocalizedName(ItemStack itemStack) {
            return func_77667_c(itemStack);
        }
    }

    public static class MachineBlock extends BlockWithComponent<Machine> {
        public MachineBlock() {
            super(MODID, CreativeTabs.field_78026_f, "machine", Material.field_151573_f);
        }

        @Override
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
            // Activation always reports that it was handled and does nothing else.
            return true;
        }

        @Override
        public TileEntity createTileEntity(World world, IBlockState state) {
            // Each call builds a new Machine, and its constructor wires up all of its components.
            return new Machine();
        }
    }

    /**
     * A coal generator: a fuel slot, two upgrade slots, the speed module; counts its upgrade
     * reloads.
     */
    public static class Machine extends TileWithEnergy {
        /**
         * The single fuel slot takes RF fuel. It is also the only inventory exposed through the
         * item-handler capability.
         */
        public final FuelInventory fuel = new FuelInventory(1, EnergyTypeRF.RF);
        public final UpgradeInventory upgrades = new UpgradeInventory(MODID, 2, this);
        public final BooleanUpgradeModule speed = new BooleanUpgradeModule(MODID, "speed");
        /**
         * Goes up by one on each reloadUpgrade call, so tests can count reloads.
         */
        public int reloads;

        public Machine() {
            super(new EnergyContainerRF(10000));
            // Both inventories go to the inventory component. The upgrade component gets only the
            // upgrade slots and the speed module.
            inventoryComponent.initInventory(fuel, upgrades);
            upgradeComponent.initInventory(upgrades);
            upgradeComponent.initUpgrades(speed);
        }

        @Override
        public void func_73660_a() {
            // The fuel slot goes to the energy component on each tick, before the parent's tick
            // runs.
            energyComponent.fuelHandler(fuel.getStackInSlot(0));
            super.func_73660_a();
        }

        @Override
        public void reloadUpgrade() {
            // Replaces the parent's reload with a counter, and nothing else happens on reload.
            reloads++;
        }

        @Override
        public String getInventoryName() {
            return "tile.testmod.machine.name";
        }

        @Override
        public void initInventoriesFilter() {
        }

        @Override
        protected IItemHandlerModifiable[] collectInputAndOutputInventories() {
            // Only the fuel inventory is listed here, so the upgrade slots are left out.
            return new IItemHandlerModifiable[]{fuel};
        }

        @Override
        protected void initCapability() {
            // The same handler is exposed on every face. initInventoriesFilter sets no filters.
            addCapabilityInAllFace(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, inventoryInputAndOutput);
        }
    }
}
