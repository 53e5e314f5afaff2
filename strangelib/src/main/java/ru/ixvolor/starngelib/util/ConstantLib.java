package ru.ixvolor.starngelib.util;

import net.minecraft.util.ResourceLocation;

public class ConstantLib {

    /**
     * Namespace "strangelib" matches RegistrarLib's mod id, so the texture resolves in this
     * library's assets.
     */
    public static final ResourceLocation ICONS = new ResourceLocation("strangelib", "textures/gui/container/icons.png");
}
