// Stand-in for Minecraft 1.12.2's World: block states and tile entities by position, the stacks
// dropped into it and the updates it was told of. No simulation runs.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class World {

    /** isRemote: true on the client */
    public final boolean field_72995_K;

    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    /** The stacks dropped into this world, in order. */
    public final List<ItemStack> droppedItems = new ArrayList<>();
    /** How often notifyBlockUpdate and markChunkDirty were called. */
    public int blockUpdates, chunkMarks;

    public World(boolean isRemote) {
        field_72995_K = isRemote;
    }

    /** getBlockState: null where no block stands */
    public IBlockState func_180495_p(BlockPos pos) {
        return states.get(pos);
    }

    /** getTileEntity */
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    /**
     * setBlockState: a different block replaces the old one, which gets breakBlock and loses its
     * tile; a block whose hasTileEntity answers true gets a new tile from createTileEntity.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        IBlockState old = states.put(pos, state);
        Block block = state.func_177230_c();
        if (old != null && old.func_177230_c() != block) {
            if (!field_72995_K) old.func_177230_c().func_180663_b(this, pos, old);
            tiles.remove(pos);
        }
        if (!tiles.containsKey(pos) && block.hasTileEntity(state)) func_175690_a(pos, block.createTileEntity(this, state));
        return true;
    }

    /** setBlockToAir: breakBlock on the old block, then the position is empty */
    public boolean func_175698_g(BlockPos pos) {
        IBlockState old = states.remove(pos);
        if (old != null && !field_72995_K) old.func_177230_c().func_180663_b(this, pos, old);
        tiles.remove(pos);
        return old != null;
    }

    /** setTileEntity: sets its world and position, validates it and calls onLoad */
    public void func_175690_a(BlockPos pos, TileEntity tile) {
        tile.func_145834_a(this);
        tile.func_174878_a(pos);
        tile.func_145829_t();
        tiles.put(pos, tile);
        tile.onLoad();
    }

    /** notifyBlockUpdate */
    public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
        blockUpdates++;
    }

    /** markChunkDirty */
    public void func_175646_b(BlockPos pos, TileEntity tile) {
        chunkMarks++;
    }
}
