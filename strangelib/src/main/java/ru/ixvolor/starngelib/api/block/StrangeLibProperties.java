/*
 * Shared block-state properties: a boolean named active, and a facing limited to
 * EnumFacing.Plane.HORIZONTAL directions.
 */
package ru.ixvolor.starngelib.api.block;

import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.util.EnumFacing;

public class StrangeLibProperties {

    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a("facing", EnumFacing.Plane.HORIZONTAL);
}
