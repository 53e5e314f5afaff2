/*
 * Base item that builds its registry name and unlocalized name from a mod id and a short name,
 * sets its creative tab, and queues itself with RegistryHandler under that mod id as soon as it is
 * built. By default it keeps the default models and adds none.
 */
package ru.ixvolor.starngelib.api.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import ru.ixvolor.starngelib.api.interfaces.ICustomModel;
import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.registry.RegistryHandler;

public class CustomItem extends Item implements ICustomModel {
    protected final String modId;

    public CustomItem(String modId, CreativeTabs creativeTabs, String name) {
        this.modId = modId;

        // Example: modId "mymod" and name "gear" give registry name "mymod:gear" and unlocalized
        // name "mymod.gear".
        setRegistryName(modId + ":" + name);
        func_77655_b(modId + "." + name);
        func_77637_a(creativeTabs);

        // Registration happens inside the constructor, so a subclass is queued before its own
        // constructor body runs.
        RegistryHandler.addItem(modId, this);
    }

    public CustomItem(IRegistrar registrar, String name) {
        this(registrar.getModId(), registrar.getDefaultCreativeTab(), name);
    }

    public String getModId() {
        return modId;
    }

    @Override
    public boolean ignoreDefaultModels() {
        return false;
    }

    @Override
    public void registryAdditionalModels() {

    }
}
