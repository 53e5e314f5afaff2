/*
 * Forge entry point of the example addon. Each lifecycle handler forwards its event to a pair of
 * hooks inherited from AbstractMainMod. The static @Init methods register a speed upgrade type,
 * the fuels and two config flags during the library's staged start. Each @Init method appends a
 * line to INIT_LOG naming its stage, whether it runs before the event, and its priority, so the
 * order of a run can be checked.
 */
package ru.ixvolor.starngelib.example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.ixvolor.starngelib.api.AbstractMainMod;
import ru.ixvolor.starngelib.api.annotation.Init;
import ru.ixvolor.starngelib.api.common.energy.fuel.BaseFuel;
import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;
import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.api.config.BorealisFlags;
import ru.ixvolor.starngelib.core.energy.FuelHandler;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;

/**
 * The smallest addon: a machine that burns coal into RF, with a speed upgrade.
 */
@Mod(modid = ExampleMod.MODID, name = "Example Addon", version = "1.0", dependencies = "required-after:strangelib")
public class ExampleMod extends AbstractMainMod {

    public static final String MODID = "examplemod";

    /** The @Init methods in the order they ran. */
    public static final List<String> INIT_LOG = new ArrayList<>();
    /** The machine's own fuel type, with an icon, so that JEI shows it. */
    public static FuelType FUEL;
    /**
     * Set by readFlags during PRE_INIT and null before it; MachineTile's constructor calls
     * CAPACITY.get(), so no tile may be made earlier.
     */
    public static BorealisFlags.IntFlag CAPACITY;
    public static BorealisFlags.BoolFlag FAST_UPGRADE;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // A new ExampleRegistrar is handed to the library here; its static fields are what
        // Launcher and StartTest read back afterwards.
        prePreInit(event, new ExampleRegistrar());
        postPreInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // These calls resolve to inherited overloads taking FMLInitializationEvent, not to this
        // class's preInit and postInit handlers, whose parameter types differ.
        preInit(event);
        postInit(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        prePostInit(event);
        postPostInit(event);
    }

    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        preLoadComplete(event);
        postLoadComplete(event);
    }

    /** Before the blocks and items are made, which read the upgrade types. */
    @Init(stage = Init.Stage.PRE_INIT, modId = MODID, beforeEvent = true)
    public static void registerUpgradeType() {
        // MachineContainer looks this type up again with get(0) on the mod's meta map, and
        // StartTest expects the upgrade item's single model, upgrade_speed, at subtype 0.
        UpgradeTypeHandler.register(new UpgradeType("speed", MODID, "examplemod.upgrade.speed", 0));
        INIT_LOG.add("PRE_INIT before: registerUpgradeType");
    }

    @Init(stage = Init.Stage.PRE_INIT, modId = MODID, priority = 10)
    public static void registerFuels() {
        // One entry goes on the shared RF fuel type and an identical one on FUEL, the type
        // registered under MODID; JEI then shows it with Energy: 1600 RF and Per tick: 40 RF.
        FuelTypeRF.RF.addFuel(new BaseFuel(new ItemStack(Items.field_151044_h), 1600, 40));
        FUEL = new FuelType(new ItemStack(Items.field_151044_h), "examplemod.jei.fuel", "energy.rf.abbreviation", MODID);
        FUEL.addFuel(new BaseFuel(new ItemStack(Items.field_151044_h), 1600, 40));
        FuelHandler.addFuelType(MODID, FUEL);
        INIT_LOG.add("PRE_INIT after, priority 10: registerFuels");
    }

    @Init(stage = Init.Stage.PRE_INIT, modId = MODID)
    public static void readFlags() {
        BorealisFlags flags = BorealisFlags.of(MODID);
        // capacity lands in the config section examplemod.machine and fast_upgrade in examplemod;
        // when the file holds no valid int, as with StartTest's capacity=lots, get() gives the
        // default 10000.
        CAPACITY = flags.category("machine").registerInt("capacity", 10000, "Energy the machine stores");
        FAST_UPGRADE = flags.registerBool("fast_upgrade", true, "The speed upgrade burns twice as fast");
        INIT_LOG.add("PRE_INIT after, priority 0: readFlags");
    }

    @Init(stage = Init.Stage.INIT, modId = MODID, beforeEvent = true)
    public static void beforeInit() {
        INIT_LOG.add("INIT before: beforeInit");
    }

    @Init(stage = Init.Stage.LOAD_COMPLETE, modId = MODID)
    public static void afterLoad() {
        INIT_LOG.add("LOAD_COMPLETE after: afterLoad");
    }
}
