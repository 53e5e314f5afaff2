/*
 * Supplies the mod id and default creative tab that item constructors take.
 */
package ru.ixvolor.starngelib.api.registry;

import net.minecraft.creativetab.CreativeTabs;

public interface IRegistrar {
  String getModId();
  CreativeTabs getDefaultCreativeTab();
}
