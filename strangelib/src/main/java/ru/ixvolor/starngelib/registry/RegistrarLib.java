/*
 * Gives the library's IRegistrar answers through one shared instance: its own mod id and a fixed
 * default creative tab.
 */
package ru.ixvolor.starngelib.registry;

import net.minecraft.creativetab.CreativeTabs;

import ru.ixvolor.starngelib.ReferenceLib;
import ru.ixvolor.starngelib.api.registry.IRegistrar;

public class RegistrarLib implements IRegistrar {

    /**
     * Shared instance for callers that need the library's registrar.
     */
    public static final RegistrarLib INSTANCE = new RegistrarLib();

    @Override
    public String getModId() {
        return ReferenceLib.MOD_ID;
    }

    @Override
    public CreativeTabs getDefaultCreativeTab() {
        return CreativeTabs.field_78026_f;
    }
}
