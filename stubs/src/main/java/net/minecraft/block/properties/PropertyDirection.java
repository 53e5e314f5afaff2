// Stand-in for Minecraft 1.12.2's PropertyDirection: the sides that pass a filter.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.util.EnumFacing;

/**
 * Equal by identity only; Minecraft's properties compare name and allowed values.
 */
public class PropertyDirection implements IProperty<EnumFacing> {

    private final String name;
    private final Collection<EnumFacing> allowed;

    protected PropertyDirection(String name, Collection<EnumFacing> allowed) {
        this.name = name;
        this.allowed = allowed;
    }

    /** create */
    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        return new PropertyDirection(name, Arrays.stream(EnumFacing.values()).filter(filter).collect(Collectors.toList()));
    }

    @Override
    public String func_177701_a() {
        return name;
    }

    @Override
    public Collection<EnumFacing> func_177700_c() {
        return allowed;
    }
}
