// Stand-in for Minecraft 1.12.2's ModelResourceLocation: a resource location with a variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {

    private final String variant;

    public ModelResourceLocation(String resourceName, String variant) {
        super(resourceName);
        // A null variant throws here; Minecraft uses "normal".
        this.variant = variant.toLowerCase();
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
