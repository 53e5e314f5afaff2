/*
 * Provides a metadata-subtyped upgrade item whose variants are the upgrade types
 * UpgradeTypeHandler holds for this item's modId. Each method either reads the mod's type maps or
 * looks up the stack's meta in the meta-keyed map: listing stacks for a tab, collecting metas,
 * building registry-name suffixes, naming stacks and adding tooltip lines. The types must be
 * registered with UpgradeTypeHandler before these methods are called.
 */
package ru.ixvolor.starngelib.item;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.jetbrains.annotations.Nullable;

import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.api.item.ItemWithSubtypes;
import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;

public abstract class ItemUpgrade extends ItemWithSubtypes {
    
    public ItemUpgrade(String modId, CreativeTabs creativeTabs) {
        // The fixed "upgrade" string goes to the ItemWithSubtypes constructor together with the
        // modId and the tab.
        super(modId, creativeTabs, "upgrade");
    }

    public ItemUpgrade(IRegistrar registrar) {
        // Takes both the modId and the creative tab from the registrar.
        this(registrar.getModId(), registrar.getDefaultCreativeTab());
    }

    @Override
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        if (func_194125_a(tab)) {
            Map<String, UpgradeType> typeMap = UpgradeTypeHandler.getTypesNameMapByModId(modId);
            // A mod with no registered types yields null, so no stacks are added.
            if (typeMap == null) return;
            // one stack per upgrade type, ordered by meta
            items.addAll(typeMap.values().stream().sorted(Comparator.comparingInt(UpgradeType::getMeta)).map(upgrade -> new ItemStack(this, 1, upgrade.getMeta())).collect(Collectors.toList()));
        }
    }

    @Override
    public int[] collectingMetas() {
        // The metas are the keys of the mod's meta-keyed type map, turned into an array by
        // collectionToArray.
        return collectionToArray(UpgradeTypeHandler.getTypesMetaMapByModId(modId).keySet());
    }

    @Override
    public String getRegistryNameSubtype(int meta) {
        // The suffix is the last dot-separated part of the type name, so "mod.upgrade.speed" gives
        // "speed" and a name without dots is used whole. The empty fallback only covers a name
        // made of dots alone, for which split yields no parts.
        String[] name = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(meta).getName().split("\\.");
        return  name.length > 0 ? name[name.length - 1] : "";
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        UpgradeType upgradeType = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
        // A meta with no matching type gives an empty name instead of null.
        return upgradeType == null ? "" : upgradeType.getName();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Tooltip lines are added only when the stack's meta maps to a type, and otherwise the
        // list is left unchanged.
        UpgradeType upgradeType = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
        if (upgradeType != null) {
            tooltip.addAll(upgradeType.getTooltip());
        }
    }
}
