/*
 * Inventory tile entity that also carries an upgrade component, registered at construction and
 * provided under UpgradeComponent.ID.
 */
package ru.ixvolor.starngelib.api.tile;

import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.annotation.FieldProvide;
import ru.ixvolor.starngelib.core.component.UpgradeComponent;

public abstract class TileWithUpgrade extends TileWithInventory {
    @FieldProvide(name = UpgradeComponent.ID)
    protected UpgradeComponent upgradeComponent = addComponent(new UpgradeComponent(this));

    @Override
    public void initTileFromNbt(NBTTagCompound nbtTagCompound) {
        super.initTileFromNbt(nbtTagCompound);

        // After components are read from item NBT, upgrades are recalculated only on the server
        // side.
        if (!field_145850_b.field_72995_K)
            upgradeComponent.update();
    }

    public abstract void reloadUpgrade();

    public UpgradeComponent getUpgradeComponent() {
        return upgradeComponent;
    }
}
