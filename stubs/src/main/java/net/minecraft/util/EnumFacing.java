// Stand-in for Minecraft 1.12.2's EnumFacing: the six sides with their vectors and rotations.
package net.minecraft.util;

import java.util.function.Predicate;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x, y, z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getFacingFromVector: the side whose direction lies nearest the vector */
    public static EnumFacing func_176737_a(float x, float y, float z) {
        EnumFacing best = NORTH;
        float max = Float.MIN_VALUE;
        for (EnumFacing facing : values()) {
            float dot = x * facing.x + y * facing.y + z * facing.z;
            if (dot > max) {
                max = dot;
                best = facing;
            }
        }
        return best;
    }

    /** rotateY: clockwise seen from above */
    public EnumFacing func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    /** rotateYCCW */
    public EnumFacing func_176735_f() {
        // For UP or DOWN the exception here names clockwise rotation; Minecraft's message names
        // the counter-clockwise one.
        return func_176746_e().func_176746_e().func_176746_e();
    }

    /** getOpposite */
    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    public enum Plane implements Predicate<EnumFacing> {
        HORIZONTAL;

        @Override
        public boolean test(EnumFacing facing) {
            // A null side throws NullPointerException here; Minecraft returns false.
            return facing.y == 0;
        }
    }
}
