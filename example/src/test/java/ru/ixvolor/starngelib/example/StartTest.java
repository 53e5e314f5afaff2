/*
 * Runs the launcher's scan and load once on a client before all tests, with a config file that
 * sets fast_upgrade to false and capacity to a non-number. The tests then check the results
 * through static state: the library's proxy, channel and fuel setup, the order of the addon's
 * @Init methods, what was registered and modelled, the flag values and the untouched file, and the
 * JEI fuel category. All tests share that single start and the global registries.
 */
package ru.ixvolor.starngelib.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.startup.JeiStarter;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.GameData;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.StrangeLib;
import ru.ixvolor.starngelib.core.component.ComponentHandler;
import ru.ixvolor.starngelib.core.energy.EnergyTypeRF;
import ru.ixvolor.starngelib.core.energy.fuel.FuelTypeRF;
import ru.ixvolor.starngelib.proxy.ClientProxy;
import ru.ixvolor.starngelib.registry.RegistrarWrapper;
import ru.ixvolor.starngelib.registry.RegistryHandler;

/** The launcher's start on a client, with flag values edited in the config file beforehand. */
class StartTest {

    /**
     * Two sections: fast_upgrade=false under examplemod, and capacity=lots, not a valid int, under
     * examplemod.machine.
     */
    static final String EDITED = "examplemod {\n    B:fast_upgrade=false\n}\n\nexamplemod.machine {\n    I:capacity=lots\n}\n";
    static File config;
    static ASMDataTable table;

    @BeforeAll
    static void start() throws Exception {
        // A fresh temporary game folder keeps files from earlier runs out; side and config folder
        // are set before load, as in Launcher.main.
        File gameDir = Files.createTempDirectory("game").toFile();
        config = new File(gameDir, "config/borealis.cfg");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), EDITED.getBytes(StandardCharsets.UTF_8));
        FMLCommonHandler.instance().setSide(Side.CLIENT);
        Loader.instance().setConfigDir(config.getParentFile());
        table = Launcher.scan();
        // The returned mods list is not used; every test reads static fields and registries
        // instead.
        Launcher.load(table, Side.CLIENT);
    }

    @Test
    void strangeLibLoads() {
        assertTrue(StrangeLib.proxy instanceof ClientProxy);
        assertSame(RegistrarWrapper.INSTANCE, RegistryHandler.getRegistrarByModId("strangelib"));
        assertEquals(Arrays.asList("fluid", "energy", "inventory", "upgrade", "inventoryClient"), ComponentHandler.COMPONENT_TAGS);
        assertSame(FuelTypeRF.RF, EnergyTypeRF.RF.getFuelType());
        assertTrue(FuelTypeRF.RF.isFuel(new ItemStack(Items.field_151044_h)));
        assertTrue(NetworkRegistry.INSTANCE.hasChannel("StrangeLib", Side.CLIENT));
    }

    @Test
    void addonInitMethodsRunByStageAndPriority() {
        // Within one stage, after-event methods run by priority, highest first: registerFuels with
        // 10 before readFlags with none. beforeEvent methods come before both.
        assertEquals(Arrays.asList("PRE_INIT before: registerUpgradeType", "PRE_INIT after, priority 10: registerFuels",
                "PRE_INIT after, priority 0: readFlags", "INIT before: beforeInit", "LOAD_COMPLETE after: afterLoad"), ExampleMod.INIT_LOG);
    }

    @Test
    void blocksThenItemsRegisteredWithPostHooks() {
        MachineBlock machine = ExampleRegistrar.MACHINE;
        assertSame(machine, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("examplemod:machine")));
        // The machine's item block shares the block's name, examplemod:machine, and is also the
        // entry in GameData's block-to-item map.
        assertSame(machine.itemBlock, ForgeRegistries.ITEMS.getValue(new ResourceLocation("examplemod:machine")));
        assertSame(ExampleRegistrar.UPGRADE, ForgeRegistries.ITEMS.getValue(new ResourceLocation("examplemod:upgrade")));
        assertSame(machine.itemBlock, GameData.getBlockItemMap().get(machine));
        assertTrue(ExampleRegistrar.blocksRegistered && ExampleRegistrar.itemsRegistered);
    }

    @Test
    void itemModelsGivenOnePerSubtype() {
        // Each item has a single model at subtype 0 with the inventory variant; the upgrade's
        // model is named after its speed type.
        assertEquals(Collections.singletonMap(0, new ModelResourceLocation("examplemod:machine", "inventory")),
                ModelLoader.getModels().get(ExampleRegistrar.MACHINE.itemBlock));
        assertEquals(Collections.singletonMap(0, new ModelResourceLocation("examplemod:upgrade_speed", "inventory")),
                ModelLoader.getModels().get(ExampleRegistrar.UPGRADE));
    }

    @Test
    void flagsReadFromTheFileOrTheirDefaultAndNotWrittenOnAClient() throws Exception {
        // capacity=lots cannot be read, so the default 10000 is used, while fast_upgrade=false is
        // taken from the file; the file's bytes must be unchanged afterwards, since a client does
        // not write it.
        assertEquals(10000, ExampleMod.CAPACITY.get());
        assertFalse(ExampleMod.FAST_UPGRADE.get());
        assertEquals(EDITED, new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    void jeiShowsOneFuelCategoryPerTypeWithAnIcon() throws Exception {
        List<IModPlugin> plugins = new ArrayList<>();
        for (ASMDataTable.ASMData data : table.getAll(JEIPlugin.class.getName()))
            plugins.add((IModPlugin) Class.forName(data.getClassName()).newInstance());
        JeiStarter jei = new JeiStarter();
        jei.start(plugins);
        // Only the mod's own FUEL type gets a category, strangelib:fuel_examplemod; the entry
        // added to the shared RF type gives none.
        assertEquals(Collections.singleton("strangelib:fuel_examplemod"), jei.categories.keySet());
        assertEquals("Coal Generator Fuel", jei.categories.get("strangelib:fuel_examplemod").getTitle());
        List<IRecipeWrapper> recipes = jei.getRecipeWrappers("strangelib:fuel_examplemod");
        assertEquals(1, recipes.size());
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawnStrings;
        drawn.clear();
        // layOut returns the stacks shown, the first being the fuel item. The strings drawn
        // meanwhile give the energy of 1600 and the 40 per tick from registerFuels.
        ItemStack shown = jei.layOut("strangelib:fuel_examplemod", recipes.get(0)).get(0);
        assertSame(Items.field_151044_h, shown.func_77973_b());
        assertEquals(Arrays.asList("Energy: 1600 RF", "Per tick: 40 RF"), drawn);
    }
}
