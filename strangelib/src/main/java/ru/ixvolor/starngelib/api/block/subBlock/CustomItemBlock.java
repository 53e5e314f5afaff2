/*
 * Base item block for a block with several metadata subtypes, exposing the metas it covers;
 * subclasses give each subtype its name.
 */
package ru.ixvolor.starngelib.api.block.subBlock;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;

import ru.ixvolor.starngelib.api.interfaces.ISubtypes;
import ru.ixvolor.starngelib.api.item.ItemWithSubtypes;

public abstract class CustomItemBlock extends ItemBlock implements ISubtypes {
    protected final int[] metas;

    public CustomItemBlock(Block block, int[] metas) {
        super(block);
        // The caller's array is kept by reference, not copied.
        this.metas = metas;
    }

    public CustomItemBlock(Block block, int startIndex, int endIndex) {
        // Builds the metas array from ItemWithSubtypes.getNumberInterval over the two indices.
        this(block, ItemWithSubtypes.getNumberInterval(startIndex, endIndex));
    }

    @Override
    public int[] getMetas() {
        return metas;
    }

    @Override
    public abstract String getRegistryNameSubtype(int meta);

    @Override
    public boolean ignoreDefaultModels() {
        return false;
    }

    @Override
    public void registryAdditionalModels() {

    }

}
