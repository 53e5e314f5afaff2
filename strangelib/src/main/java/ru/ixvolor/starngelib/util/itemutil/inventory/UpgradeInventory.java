/*
 * Holds upgrade items for a TileWithUpgrade and turns its contents into module state. On each
 * contents change it recounts the upgrade stacks by type, recalculates every module, and then asks
 * the parent tile to reload. An insert is refused when the module mapped to the stack's type
 * reports hasInsert as false. While reload is disabled, calculate does nothing.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import ru.ixvolor.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.api.tile.TileWithUpgrade;
import ru.ixvolor.starngelib.core.component.UpgradeComponent;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.ixvolor.starngelib.item.ItemUpgrade;

public class UpgradeInventory extends CommonInventory {
    private final String modId;
    private final TileWithUpgrade parent;
    /**
     * Starts enabled. Re-enabling it does not recalculate by itself; the next calculate call or
     * content change does.
     */
    private boolean shouldReload = true;

    public UpgradeInventory(String modId, int size, TileWithUpgrade parent) {
        super(size);
        this.modId = modId;
        this.parent = parent;
        setSaveItems(true);
    }

    @Override
    @NotNull
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate) {
        // The type is looked up by modId and the stack's func_77960_j value. If no module exists
        // for that type, or the module allows insert, the stack goes on to the parent insert.
        UpgradeType upgradeType = UpgradeTypeHandler.getTypesMetaMapByModId(this.modId).get(stack.func_77960_j());
        CommonUpgradeModule commonUpgradeModule = this.parent.getUpgradeComponent().getUpgrades().get(upgradeType);
        if (commonUpgradeModule != null && !commonUpgradeModule.hasInsert()) {
            return stack;
        }
        return super.insertItem(slot, stack, simulate);
    }

    @Override
    public void onContentsChanged(int slot) {
        // Modules are recalculated before the parent's change handling, so that handling already
        // sees updated upgrade state.
        calculate();
        super.onContentsChanged(slot);
    }

    public void calculate() {
        if (!shouldReload) return;

        UpgradeComponent upgrade = this.parent.getUpgradeComponent();

        // All modules are cleared first, so the counts that follow reflect only the current
        // contents instead of adding to the previous totals.
        for (CommonUpgradeModule module : upgrade.getUpgrades().values()) {
            module.clear();
        }

        for (ItemStack stack : stacks) {
            // Non-upgrade stacks are ignored.
            if (stack.func_77973_b() instanceof ItemUpgrade) {
                UpgradeType upgradeType = UpgradeTypeHandler.getTypesMetaMapByModId(this.modId).get(stack.func_77960_j());
                if (upgradeType == null) continue;

                CommonUpgradeModule module = upgrade.getUpgrades().get(upgradeType);
                // increment runs once per slot, whatever the stack's count, so a slot holding
                // three items of one type adds one.
                if (module != null) module.increment();
            }
        }

        // Each module recalculates only after every slot has been counted.
        for (CommonUpgradeModule module : upgrade.getUpgrades().values()) {
            module.calculate();
        }

        this.parent.reloadUpgrade();
    }

    public String getModId() {
        return modId;
    }

    public TileWithUpgrade getParent() {
        return parent;
    }

    public void enableReload() {
        this.shouldReload = true;
    }

    public void disableReload() {
        this.shouldReload = false;
    }
}
