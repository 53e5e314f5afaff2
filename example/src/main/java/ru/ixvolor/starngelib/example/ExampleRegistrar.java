/*
 * Supplies the example mod's content to the library: the init hooks create the machine block and
 * the upgrade item, and the two post-registry hooks set flags that Launcher prints and StartTest
 * asserts. getRegistrar returns the same object, so it acts as both wrapper and registrar.
 */
package ru.ixvolor.starngelib.example;

import net.minecraft.creativetab.CreativeTabs;

import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;

public class ExampleRegistrar implements IRegistrarWrapper, IRegistrar {

    public static MachineBlock MACHINE;
    public static ExampleUpgradeItem UPGRADE;
    public static boolean blocksRegistered, itemsRegistered;

    @Override
    public void initBlocks() {
        MACHINE = new MachineBlock();
    }

    @Override
    public void initItems() {
        UPGRADE = new ExampleUpgradeItem(this);
    }

    @Override
    public void initFluids() {
    }

    @Override
    public void initTileEntity() {
    }

    @Override
    public void preInit() {
    }

    @Override
    public void postBlockRegistry() {
        blocksRegistered = true;
    }

    @Override
    public void postItemRegistry() {
        itemsRegistered = true;
    }

    @Override
    public IRegistrar getRegistrar() {
        return this;
    }

    @Override
    public String getModId() {
        return ExampleMod.MODID;
    }

    @Override
    public CreativeTabs getDefaultCreativeTab() {
        return CreativeTabs.field_78026_f;
    }
}
