/*
 * Checks the StringUtil key builders and style stripping, and that BlockPosUtil and BlockUtil give
 * the same facing for a pair of positions.
 */
package ru.ixvolor.starngelib.util;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void keysAndStyles() {
        // Each § and the code letter after it are removed, while spaces are kept.
        assertEquals("Hi there", StringUtil.removeStyles("§aHi §l§othere"));
        assertEquals("m.k", StringUtil.IdWithKey("m", "k"));
        assertEquals("m", StringUtil.IdWithKeys("m"));
        assertEquals("m.a.b", StringUtil.IdWithKeys("m", "a", "b"));
        assertEquals("", StringUtil.joinKeys());
        assertEquals("a", StringUtil.joinKeys("a"));
        assertEquals("a.b.c", StringUtil.joinKeys("a", "b", "c"));
        assertEquals("item.m.x", StringUtil.keyForItem("m", "x"));
        assertEquals("tile.m.x", StringUtil.keyForBlock("m", "x"));
    }

    @Test
    void facingPointsFromSecondToFirst() {
        BlockPos o = new BlockPos(3, 4, 5);
        // Rows follow EnumFacing ordinal order: down, up, north, south, west, east. Rows 3 and 5
        // add off-axis offsets, so the largest difference decides the facing, such as +4 on z
        // against +1 on x giving south.
        int[][] to = {{3, 2, 5}, {3, 6, 5}, {3, 4, 2}, {4, 4, 9}, {1, 4, 5}, {8, 5, 4}};
        for (EnumFacing f : EnumFacing.values()) {
            BlockPos p = new BlockPos(to[f.ordinal()][0], to[f.ordinal()][1], to[f.ordinal()][2]);
            // The facing points from o, the second argument, toward p.
            assertEquals(f, BlockPosUtil.getFacingFromVector(p, o));
            assertEquals(f, BlockUtil.getFacingFromVector(p, o));
        }
    }
}
