/*
 * Base block that registers itself and a matching item block with RegistryHandler as soon as it is
 * constructed, then links the two in Forge's block-to-item map.
 */
package ru.ixvolor.starngelib.api.block;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.GameData;

import ru.ixvolor.starngelib.api.interfaces.ICustomModel;
import ru.ixvolor.starngelib.registry.RegistryHandler;

public abstract class CustomBlock extends Block implements ICustomModel {

    public final ItemBlock itemBlock;

    public CustomBlock(String modId, CreativeTabs creativeTabs, String name, Material materialIn) {
        super(materialIn);
        // With modId "mymod" and name "ore", the registry name is mymod:ore, which the item block
        // then reuses.
        this.setRegistryName(modId + ":" + name);
        this.func_149663_c(modId + "." + name);
        this.func_149647_a(creativeTabs);

        RegistryHandler.addBlock(modId, this);

        // createItemBlock runs inside this constructor, so an override sees subclass fields that
        // are not yet initialised.
        this.itemBlock = createItemBlock();
        this.itemBlock.setRegistryName(getRegistryName());
        RegistryHandler.addItem(modId, itemBlock);

        GameData.getBlockItemMap().put(this, this.itemBlock);
    }

    public ItemBlock createItemBlock() {
        return new ItemBlock(this);
    }

    @Override
    public boolean ignoreDefaultModels() {
        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registryAdditionalModels() {

    }
}
