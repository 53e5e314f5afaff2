// Stand-in for Forge 1.12.2's ForgeRegistry: entries by name, a second entry with one name refused.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {

    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        // A null registry name is stored here; Forge refuses it.
        V old = entries.putIfAbsent(value.getRegistryName(), value);
        if (old != null)
            throw new IllegalArgumentException(String.format("The name %s has been registered twice, for %s and %s.", value.getRegistryName(), old, value));
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return entries.values();
    }
}
