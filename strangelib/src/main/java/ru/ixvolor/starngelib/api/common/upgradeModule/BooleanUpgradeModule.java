package ru.ixvolor.starngelib.api.common.upgradeModule;

import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.ixvolor.starngelib.util.StringUtil;

/**
 * Upgrade with a single slot and no numeric effect: it is either present or not, and calculate
 * turns the inserted count into the active flag that is saved to NBT.
 */
public class BooleanUpgradeModule extends CommonUpgradeModule {

    private boolean active;

    /**
     * @param modId mod id the upgrade type is registered under
     * @param key unique key
     */
    public BooleanUpgradeModule(String modId, String key) {
        // If no type is registered under the combined id, the map yields null and the module gets
        // a null type.
        this(UpgradeTypeHandler.getTypesNameMapByModId(modId).get(StringUtil.IdWithKey(modId, key)));
    }

    public BooleanUpgradeModule(UpgradeType type) {
        // Zero upgrade and fine values with a maximum of one.
        super(type, 0, 0, 1);
    }

    @Override
    public void calculate() {
        // hasInsert is false once count reaches 1, so active becomes true after one increment and
        // false after clear.
        active = !hasInsert();
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        // Only the flag is read back; count is not stored.
        active = nbt.func_74767_n("active");
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();
        compound.func_74757_a("active", active);
        return compound;
    }

    public boolean isActive() { return active; }
}
