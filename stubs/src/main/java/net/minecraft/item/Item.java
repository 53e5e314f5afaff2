// Stand-in for Minecraft 1.12.2's Item: registry name, translation key, tab, stack size, subtypes.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    private String translationKey;
    private CreativeTabs tab;
    protected int maxStackSize = 64;
    protected boolean hasSubtypes;
    private Item containerItem;
    private int maxDamage;
    protected boolean canRepair = true;

    /** getItemFromBlock: the block's item, air when it has none */
    public static Item func_150898_a(Block block) {
        Item item = GameData.getBlockItemMap().get(block);
        return item == null ? Items.field_190931_a : item;
    }

    /** getByNameOrId: the registered item of that name, null when none */
    public static Item func_111206_d(String id) {
        // Only names are looked up here; Minecraft also tries the string as a numeric item id when
        // no item of that name is registered.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /** setTranslationKey */
    public Item func_77655_b(String key) {
        translationKey = key;
        return this;
    }

    /** getTranslationKey(ItemStack) */
    public String func_77667_c(ItemStack stack) {
        return "item." + translationKey;
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return I18n.func_135052_a(func_77667_c(stack) + ".name").trim();
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** isInCreativeTab */
    protected boolean func_194125_a(CreativeTabs targetTab) {
        // Only the item's own tab matches here, unlike Minecraft, where the search tab also
        // matches any item that has a tab.
        return tab != null && targetTab == tab;
    }

    /** getSubItems */
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) items.add(new ItemStack(this));
    }

    /** addInformation */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public int getItemStackLimit(ItemStack stack) {
        return maxStackSize;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean hasSubtypes) {
        this.hasSubtypes = hasSubtypes;
        return this;
    }

    /** setContainerItem */
    public Item func_77642_a(Item containerItem) {
        this.containerItem = containerItem;
        return this;
    }

    /** setMaxDamage */
    public Item func_77656_e(int maxDamage) {
        this.maxDamage = maxDamage;
        return this;
    }

    public Item setNoRepair() {
        canRepair = false;
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}
