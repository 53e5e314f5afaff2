// Stand-in for Minecraft 1.12.2's ResourceLocation: "namespace:path", namespace "minecraft" when absent.
package net.minecraft.util;

public class ResourceLocation {

    protected final String namespace;
    protected final String path;

    public ResourceLocation(String resourceName) {
        this(resourceName.contains(":") ? resourceName.substring(0, resourceName.indexOf(':')) : "minecraft",
                resourceName.substring(resourceName.indexOf(':') + 1));
    }

    public ResourceLocation(String namespace, String path) {
        // Lowercases with the default locale; Minecraft uses Locale.ROOT.
        this.namespace = namespace.toLowerCase();
        this.path = path.toLowerCase();
    }

    /** getNamespace */
    public String func_110624_b() {
        return namespace;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
