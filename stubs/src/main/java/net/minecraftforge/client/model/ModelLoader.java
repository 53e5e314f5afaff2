// Stand-in for Forge 1.12.2's ModelLoader: keeps the model set for each item and meta.
package net.minecraftforge.client.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    private static final Map<Item, Map<Integer, ModelResourceLocation>> MODELS = new LinkedHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        MODELS.computeIfAbsent(item, k -> new TreeMap<>()).put(meta, model);
    }

    /** The models by item, then by meta. */
    public static Map<Item, Map<Integer, ModelResourceLocation>> getModels() {
        return MODELS;
    }
}
