/*
 * Declares an abstract block base that extends CustomBlock but leaves every variant-specific piece
 * to subclasses: the item block, the state container, and the conversions between block states and
 * integers. Subclasses must also fill a list of item stacks for a creative tab. The constructor
 * only forwards its arguments to CustomBlock.
 */
package ru.ixvolor.starngelib.api.block.subBlock;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.jetbrains.annotations.NotNull;

import ru.ixvolor.starngelib.api.block.CustomBlock;

public abstract class CustomSubBlock extends CustomBlock {

    public CustomSubBlock(String modId, CreativeTabs creativeTabs, String name, Material materialIn) {
        super(modId, creativeTabs, name, materialIn);
    }

    @Override
    public abstract ItemBlock createItemBlock();

    protected abstract BlockStateContainer func_180661_e();

    public abstract int func_180651_a(@NotNull IBlockState state);

    /**
     * Turns an integer into a state; func_176201_c maps a state back to an integer, so the two
     * must agree.
     */
    public abstract IBlockState func_176203_a(int meta);

    public abstract int func_176201_c(@NotNull IBlockState state);

    public abstract void func_149666_a(@NotNull CreativeTabs tab, @NotNull NonNullList<ItemStack> items);
}
