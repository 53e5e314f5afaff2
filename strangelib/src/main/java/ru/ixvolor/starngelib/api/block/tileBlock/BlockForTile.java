/*
 * Block whose tile entity comes from a factory that is set after construction. Call
 * setTileProvider before createTileEntity runs, since the provider field starts unset.
 */
package ru.ixvolor.starngelib.api.block.tileBlock;

import java.util.function.BiFunction;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import ru.ixvolor.starngelib.api.block.CustomBlock;
import ru.ixvolor.starngelib.api.tile.CustomTileEntity;

public class BlockForTile<T extends CustomTileEntity> extends CustomBlock {

    /**
     * Takes the world and block state and returns a tile of type T, which createTileEntity passes
     * on unchanged.
     */
    protected BiFunction<World, IBlockState, T> tileProvider;

    public BlockForTile(String modId, CreativeTabs creativeTabs, String name, Material materialIn) {
        super(modId, creativeTabs, name, materialIn);
    }

    public void setTileProvider(BiFunction<World, IBlockState, T> tileProvider) {
        this.tileProvider = tileProvider;
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return tileProvider.apply(world, state);
    }
}
