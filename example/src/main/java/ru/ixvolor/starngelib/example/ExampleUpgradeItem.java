/*
 * Speed upgrade item made through the example registrar; its per-stack unlocalized name is
 * whatever the inherited func_77667_c returns for that stack.
 */
package ru.ixvolor.starngelib.example;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.item.ItemUpgrade;

public class ExampleUpgradeItem extends ItemUpgrade {

    public ExampleUpgradeItem(IRegistrar registrar) {
        super(registrar);
    }

    @Override
    public String getUnlocalizedName(ItemStack itemStack) {
        return func_77667_c(itemStack);
    }
}
