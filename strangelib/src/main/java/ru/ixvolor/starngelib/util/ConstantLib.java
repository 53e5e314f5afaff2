/*
 * Holds one shared resource location, under the library's mod id, for the GUI icon texture sheet.
 */
package ru.ixvolor.starngelib.util;

import net.minecraft.util.ResourceLocation;

import ru.ixvolor.starngelib.ReferenceLib;

public class ConstantLib {

    public static final ResourceLocation ICONS = new ResourceLocation(ReferenceLib.MOD_ID, "textures/gui/container/icons.png");
}
