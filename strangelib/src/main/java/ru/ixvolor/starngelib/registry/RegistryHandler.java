/*
 * Keeps static registries, keyed by modId, of registrar wrappers, items, blocks and fluids.
 * registryItem and registryBlock name the object from the registrar's modId and then add it to
 * that mod's list. registryBlock also adds the block's ItemBlock and links the two in GameData's
 * block-to-item map. The getters return the live maps and lists, so callers see later additions. A
 * modId with nothing added gives null from the per-mod getters. The HashMaps have no
 * synchronization.
 */
package ru.ixvolor.starngelib.registry;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.registries.GameData;

import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;
import ru.ixvolor.starngelib.util.StringUtil;

public class RegistryHandler {

    private static final HashMap<String, IRegistrarWrapper> REGISTRARS = new HashMap<>();

    private static final HashMap<String, ArrayList<Item>> ITEMS = new HashMap<>();

    private static final HashMap<String, ArrayList<Block>> BLOCKS = new HashMap<>();

    private static final HashMap<String, ArrayList<Fluid>> FLUIDS = new HashMap<>();

    public static void addRegistrar(IRegistrarWrapper registrar) {
        // Wrappers are keyed by their registrar's modId, so a second wrapper with the same modId
        // replaces the first.
        REGISTRARS.put(registrar.getRegistrar().getModId(), registrar);
    }

    public static void addBlock(String modId, Block block) {
        ArrayList<Block> blocks = BLOCKS.get(modId);
        // The list is created on the first block for a mod. The put below is what stores this new
        // list, and for an existing list it stores the same list again.
        if (blocks == null) blocks = new ArrayList<>();
        blocks.add(block);
        BLOCKS.put(modId, blocks);
    }

    public static void addItem(String modId, Item item) {
        ArrayList<Item> items = ITEMS.get(modId);
        if (items == null) items = new ArrayList<>();
        items.add(item);
        ITEMS.put(modId, items);
    }

    public static void registryItem(IRegistrar registrar, String name, Item item) {
        item.setRegistryName(registrar.getModId(), name);
        // The item is given the bare name through func_77655_b, while blocks get the
        // modId-prefixed form, for example "mod.ore".
        item.func_77655_b(name);
        addItem(registrar.getModId(), item);
    }

    public static void registryBlock(IRegistrar registrar, String name, Block block, ItemBlock itemBlock) {
        block.setRegistryName(registrar.getModId(), name);
        block.func_149663_c(StringUtil.IdWithKey(registrar.getModId(), name));
        addBlock(registrar.getModId(), block);

        // The ItemBlock copies the block's registry name, so this must come after
        // block.setRegistryName.
        itemBlock.setRegistryName(block.getRegistryName());
        addItem(registrar.getModId(), itemBlock);

        // Links the block to its itemBlock in GameData's block-to-item map.
        GameData.getBlockItemMap().put(block, itemBlock);
    }

    public static void addFluid(String modId, Fluid fluid) {
        ArrayList<Fluid> fluids = FLUIDS.get(modId);
        if (fluids == null) fluids = new ArrayList<>();
        fluids.add(fluid);
        FLUIDS.put(modId, fluids);
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect the registry.
     */
    public static HashMap<String, ArrayList<Block>> getRegisteredBlock() {return BLOCKS;}

    public static HashMap<String, ArrayList<Item>> getRegisteredItem() {return ITEMS;}

    public static HashMap<String, ArrayList<Fluid>> getRegisteredFluid() {return FLUIDS;}


    public static ArrayList<Block> getRegisteredBlockByModId(String modId) {
        return BLOCKS.get(modId);
    }

    public static ArrayList<Item> getRegisteredItemByModId(String modId) {
        return ITEMS.get(modId);
    }

    public static ArrayList<Fluid> getRegisteredFluidByModId(String modId) {
        return FLUIDS.get(modId);
    }

    public static IRegistrarWrapper getRegistrarByModId(String modId) {
        return REGISTRARS.get(modId);
    }
}
