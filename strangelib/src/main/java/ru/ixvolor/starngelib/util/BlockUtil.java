/*
 * Turns world directions into block-relative sides and marks tile entities as changed. When a
 * state has StrangeLibProperties.FACING, getActualFacing names each side relative to the way the
 * block faces. States without that property use a fixed mapping with NORTH as the front.
 */
package ru.ixvolor.starngelib.util;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import ru.ixvolor.starngelib.api.block.StrangeLibProperties;
import ru.ixvolor.starngelib.util.chat.BlockFacing;

import stanhebben.zenscript.annotations.NotNull;

public class BlockUtil {

    public static EnumFacing getFacingFromVector(BlockPos pos1, BlockPos pos2) {
        // Passes pos1 minus pos2 on each axis to func_176737_a. For example, pos1 one block above
        // pos2 gives (0, 1, 0).
        return EnumFacing.func_176737_a(pos1.func_177958_n() - pos2.func_177958_n(), pos1.func_177956_o() - pos2.func_177956_o(), pos1.func_177952_p() - pos2.func_177952_p());
    }

    public static BlockFacing getActualFacing(@NotNull IBlockState state, @NotNull EnumFacing facing) {
        if (state.func_177227_a().contains(StrangeLibProperties.FACING)) {
            EnumFacing blockFacing = state.func_177229_b(StrangeLibProperties.FACING);
            if (facing == EnumFacing.UP) return BlockFacing.TOP;
            else if (facing == EnumFacing.DOWN) return BlockFacing.BOTTOM;
            else {
                // The sides are checked against three facings derived from blockFacing, in the
                // order LEFT, RIGHT, BACK. Any side that matches none of them, including
                // blockFacing itself, becomes FRONT.
                EnumFacing tempFacing = blockFacing.func_176746_e();
                if (tempFacing == facing) {
                    return BlockFacing.LEFT;
                }
                tempFacing = blockFacing.func_176735_f();
                if (tempFacing == facing) {
                    return BlockFacing.RIGHT;
                }
                tempFacing = blockFacing.func_176734_d();
                if (tempFacing == facing) {
                    return BlockFacing.BACK;
                }
                return BlockFacing.FRONT;
            }
        } else {
            // Without FACING the block is treated as facing north: NORTH is front, SOUTH back,
            // WEST right and EAST left.
            switch (facing) {
                case DOWN:
                    return BlockFacing.BOTTOM;
                case UP:
                    return BlockFacing.TOP;
                case NORTH:
                    return BlockFacing.FRONT;
                case SOUTH:
                    return BlockFacing.BACK;
                case WEST:
                    return BlockFacing.RIGHT;
                case EAST:
                    return BlockFacing.LEFT;
            }
        }

        // Reached only when the switch matches none of its six cases.
        return null;
    }

    public static void markTileChanged(TileEntity te) {
        // Passes the tile's own position and the tile to func_175646_b on the tile's world. The
        // result of func_145831_w is used directly, so the tile needs a world.
        te.func_145831_w().func_175646_b(te.func_174877_v(), te);
    }
}
