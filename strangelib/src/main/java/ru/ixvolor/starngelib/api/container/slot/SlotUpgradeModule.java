/*
 * Single-item slot for a tile's upgrade modules. An item qualifies when it is an ItemUpgrade whose
 * metadata maps, in the mod's type table, to one of the allowed upgrade types. In addition, the
 * tile must either have no module of that type yet or have an installed module that allows
 * insertion.
 */
package ru.ixvolor.starngelib.api.container.slot;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.api.tile.TileWithUpgrade;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.ixvolor.starngelib.item.ItemUpgrade;
import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

@SuppressWarnings("unused")
public class SlotUpgradeModule extends SlotExpansion {

    private final String modId;
    private TileWithUpgrade tile;
    private final List<UpgradeType> upgradeTypes;

    /**
     * The varargs types are wrapped in a fixed-size list that is used only for membership checks.
     */
    public SlotUpgradeModule(IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition, String modId, TileWithUpgrade tile, UpgradeType... upgradeTypes) {
        super(itemHandler, index, xPosition, yPosition);
        this.modId = modId;
        this.tile = tile;
        this.upgradeTypes = Arrays.asList(upgradeTypes);
    }

    @Override
    public int func_178170_b(@Nonnull ItemStack stack) {
        return 1;
    }

    @Override
    public int func_75219_a() {
        return 1;
    }

    /**
     * The type is resolved twice from the same metadata map: once to check that it is allowed, and
     * once to find the tile's installed module of that type.
     */
    @Override
    public boolean func_75214_a(@Nonnull ItemStack stack) {
        if ((stack.func_77973_b() instanceof ItemUpgrade) && upgradeTypes.contains(UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j()))) {
            UpgradeType upgradeType = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
            CommonUpgradeModule commonUpgradeModule = tile.getUpgradeComponent().getUpgrades().get(upgradeType);
            return commonUpgradeModule == null || commonUpgradeModule.hasInsert();
        } else {
            return false;
        }
    }
}
