// Stand-in for Minecraft 1.12.2's ItemBlock: the item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {

    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    /** getBlock */
    public Block func_179223_d() {
        return block;
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        return block.func_149739_a();
    }
}
