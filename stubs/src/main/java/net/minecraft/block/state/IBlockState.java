// Stand-in for Minecraft 1.12.2's IBlockState.
package net.minecraft.block.state;

import java.util.Collection;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

/**
 * Has only four of Minecraft's IBlockState methods.
 */
public interface IBlockState {

    /** getBlock */
    Block func_177230_c();

    /** getPropertyKeys */
    Collection<IProperty<?>> func_177227_a();

    /** getValue */
    <T extends Comparable<T>> T func_177229_b(IProperty<T> property);

    /** withProperty */
    <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value);
}
