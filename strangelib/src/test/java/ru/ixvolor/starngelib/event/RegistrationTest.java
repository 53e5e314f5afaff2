/*
 * Tests how blocks and items recorded through RegistryHandler reach Forge registries via
 * EventHandlerThatRegisters, and how EventHandler.onModelRegister assigns inventory models. The
 * block phase runs before the item phase, and each ends with the wrapper's post hook, which the
 * tests observe through the shared HOOKS list. The model test only constructs its items before
 * firing the event.
 */
package ru.ixvolor.starngelib.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.GameData;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.api.item.CustomItem;
import ru.ixvolor.starngelib.api.item.ItemWithSubtypes;
import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;
import ru.ixvolor.starngelib.registry.RegistryHandler;

class RegistrationTest {

    /**
     * Static and shared by every wrapper, so each test clears it just before firing the events it
     * checks.
     */
    static final List<String> HOOKS = new ArrayList<>();

    /**
     * Builds a wrapper whose init methods do nothing and whose post hooks record "<modId> blocks"
     * or "<modId> items"; each getRegistrar call returns a new registrar that reports modId.
     */
    static IRegistrarWrapper wrapper(String modId) {
        return new IRegistrarWrapper() {
            public void preInit() { }
            public void initBlocks() { }
            public void initItems() { }
            public void initFluids() { }
            public void initTileEntity() { }
            public void postBlockRegistry() { HOOKS.add(modId + " blocks"); }
            public void postItemRegistry() { HOOKS.add(modId + " items"); }
            public IRegistrar getRegistrar() {
                return new IRegistrar() {
                    public String getModId() { return modId; }
                    public CreativeTabs getDefaultCreativeTab() { return CreativeTabs.field_78026_f; }
                };
            }
        };
    }

    @Test
    void aModsRecordedBlocksThenItemsGoIntoForgesRegistries() {
        IRegistrarWrapper wrapper = wrapper("regmod");
        Block pipe = new Block(Material.field_151576_e);
        ItemBlock pipeItem = new ItemBlock(pipe);
        Item gear = new Item();
        // registryBlock records both the block and its ItemBlock under the registrar's mod id; the
        // ItemBlock enters the item registry in the item phase.
        RegistryHandler.registryBlock(wrapper.getRegistrar(), "pipe", pipe, pipeItem);
        RegistryHandler.registryItem(wrapper.getRegistrar(), "gear", gear);
        // A block recorded under regmod but named for othermod is left out of the registry, as the
        // singleton check below shows.
        RegistryHandler.addBlock("regmod", new Block(Material.field_151576_e).setRegistryName("othermod:stray"));
        ForgeRegistry<Block> blocks = new ForgeRegistry<>();
        ForgeRegistry<Item> items = new ForgeRegistry<>();
        EventHandlerThatRegisters handler = new EventHandlerThatRegisters(wrapper);
        HOOKS.clear();
        handler.onBlockRegistry(new RegistryEvent.Register<>(Block.class, blocks));
        handler.onItemRegistry(new RegistryEvent.Register<>(Item.class, items));

        assertEquals(Collections.singletonList(pipe), new ArrayList<>(blocks.getValuesCollection()));
        // Items keep their recording order, with the block's item ahead of the separately recorded
        // gear.
        assertEquals(Arrays.asList(pipeItem, gear), new ArrayList<>(items.getValuesCollection()));
        assertEquals(Arrays.asList("regmod blocks", "regmod items"), HOOKS);
        assertEquals(new ResourceLocation("regmod:pipe"), pipeItem.getRegistryName());
        // The block's translation key includes the mod id, while the plain item's key is
        // "item.gear" without it.
        assertEquals("tile.regmod.pipe", pipe.func_149739_a());
        assertEquals("item.gear", gear.func_77667_c(null));
        // The ItemBlock is linked to its block in the block-to-item map.
        assertSame(pipeItem, GameData.getBlockItemMap().get(pipe));
    }

    @Test
    void aModThatRecordedNothingGetsNoPostHooks() {
        EventHandlerThatRegisters handler = new EventHandlerThatRegisters(wrapper("emptymod"));
        HOOKS.clear();
        handler.onBlockRegistry(new RegistryEvent.Register<>(Block.class, new ForgeRegistry<>()));
        handler.onItemRegistry(new RegistryEvent.Register<>(Item.class, new ForgeRegistry<>()));
        assertEquals(Collections.emptyList(), HOOKS);
    }

    /**
     * Collects metas 0 and 3 only; subtype 0 adds no suffix to the registry name, and any other
     * adds "iron".
     */
    static class Subtyped extends ItemWithSubtypes {
        Subtyped() {
            super("modelmod", CreativeTabs.field_78026_f, "ore");
        }

        public int[] collectingMetas() { return new int[]{0, 3}; }

        public String getRegistryNameSubtype(int subtype) { return subtype == 0 ? "" : "iron"; }

        public String getUnlocalizedName(net.minecraft.item.ItemStack stack) { return func_77667_c(stack); }
    }

    /**
     * Asks for no default models and counts calls of its own model hook.
     */
    static class OwnModels extends CustomItem {
        int extraModels;

        OwnModels() {
            super("modelmod", CreativeTabs.field_78026_f, "own");
        }

        public boolean ignoreDefaultModels() { return true; }

        public void registryAdditionalModels() { extraModels++; }
    }

    @Test
    void eachRecordedItemGetsItsInventoryModels() {
        TestGame.boot();
        Subtyped ore = new Subtyped();
        OwnModels own = new OwnModels();
        CustomItem plain = new CustomItem("modelmod", CreativeTabs.field_78026_f, "plain");
        // The items are only constructed above, with no registry call, yet the event finds all
        // three.
        EventHandler.onModelRegister(new ModelRegistryEvent());

        assertEquals(new ModelResourceLocation("modelmod:ore", "inventory"), ModelLoader.getModels().get(ore).get(0));
        // The subtype name is joined with an underscore, giving ore_iron for meta 3.
        assertEquals(new ModelResourceLocation("modelmod:ore_iron", "inventory"), ModelLoader.getModels().get(ore).get(3));
        assertEquals(1, own.extraModels);
        // Ignoring default models leaves no entry at all for the item, while the extra-model hook
        // still runs once.
        assertNull(ModelLoader.getModels().get(own));
        assertEquals(Collections.singletonMap(0, new ModelResourceLocation("modelmod:plain", "inventory")), ModelLoader.getModels().get(plain));
        // Metas absent from collectingMetas get no model.
        assertFalse(ModelLoader.getModels().get(ore).containsKey(1));
    }
}
