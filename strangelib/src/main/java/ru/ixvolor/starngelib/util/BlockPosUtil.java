/*
 * Converts the offset between two block positions into an EnumFacing.
 */
package ru.ixvolor.starngelib.util;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class BlockPosUtil {

    public static EnumFacing getFacingFromVector(BlockPos pos1, BlockPos pos2) {
        // Subtracts pos2 from pos1 on each axis, for example (5,3,2) minus (5,1,2) gives (0,2,0),
        // and passes those three differences to EnumFacing.
        return EnumFacing.func_176737_a(pos1.func_177958_n() - pos2.func_177958_n(),
                pos1.func_177956_o() - pos2.func_177956_o(), pos1.func_177952_p() - pos2.func_177952_p());
    }
}
