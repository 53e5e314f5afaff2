/*
 * Keeps one upgrade module per UpgradeType, registered through initUpgrades, plus an optional
 * UpgradeInventory whose calculate runs on update and when the tile finishes loading. Each module
 * saves its own NBT under its type's key. Reading hands each registered module the tag for its
 * key, so modules must be registered before any data is read. Item NBT adds the inventory under
 * "inventory", which getTooltip rebuilds into a temporary CommonInventory to list the names of the
 * installed modules. getModule can also find a module by mod id and key through
 * UpgradeTypeHandler's per-mod name map.
 */
package ru.ixvolor.starngelib.core.component;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.common.component.BaseComponent;
import ru.ixvolor.starngelib.api.common.upgradeModule.CommonUpgradeModule;
import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.api.tile.TileWithComponent;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.ixvolor.starngelib.util.StringUtil;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;
import ru.ixvolor.starngelib.util.itemutil.inventory.UpgradeInventory;

/**
 * This component can stand alone or require {@link InventoryComponent}.<br>
 * In the second case, the configurator has a slot to place special modules,
 * inserting which, the tile changes its properties.
 */
public class UpgradeComponent extends BaseComponent {

    public static final String ID = "upgrade";

    /**
     * Holds the types in the order passed to the last initUpgrades call; null until that call is
     * made.
     */
    private UpgradeType[] upgradeTypes;
    private UpgradeInventory inventory;
    /**
     * Keyed by type, so each type has at most one module.
     */
    private final HashMap<UpgradeType, CommonUpgradeModule> upgrades = new HashMap<>();

    public UpgradeComponent() {
        super(null);
    }

    public UpgradeComponent(TileWithComponent tile) {
        super(tile);
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        if(!upgrades.isEmpty()){
            for(CommonUpgradeModule upgrade : upgrades.values()){
                NBTTagCompound compound = upgrade.writeToNbt();
                // A module that returns null writes no entry.
                if(compound != null)
                    nbtTagCompound.func_74782_a(upgrade.getType().getKey(), compound);
            }
        }
        return nbtTagCompound;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        if(!upgrades.isEmpty()){
            for(CommonUpgradeModule upgrade : upgrades.values()){
                // An absent key yields an empty compound, which is still passed to the module.
                upgrade.readFromNbt(nbt.func_74775_l(upgrade.getType().getKey()));
            }
        }
    }

    @Override
    public NBTTagCompound writeNbtToItem(Block block) {
        if(isSaveToItem()){
            NBTTagCompound compound = writeToNbt();
            // The installed modules go along under "inventory", which getTooltip reads.
            if(inventory != null)
                compound.func_74782_a("inventory", inventory.serializeNBT());
            return compound;
        }
        return new NBTTagCompound();
    }

    @Override
    public void readNbtFromItem(NBTTagCompound compound) {
        readFromNbt(compound);
    }

    public void initUpgrades(CommonUpgradeModule... upgrades){
        ArrayList<UpgradeType> types = new ArrayList<>();
        for(CommonUpgradeModule upgrade : upgrades){
            // When this throws for a duplicate, the map already holds the later module.
            if(this.upgrades.put(upgrade.getType(), upgrade) != null)
                throw new IllegalArgumentException("duplicate upgrade in " + parent.getClass());
            // Each module computes its values as soon as it is registered.
            upgrade.calculate();
            types.add(upgrade.getType());
        }
        // Holds only this call's types; modules from earlier calls stay in the map but are left
        // out of this array.
        upgradeTypes = types.toArray(new UpgradeType[0]);
    }

    public void initInventory(UpgradeInventory inventory){
        this.inventory = inventory;
    }

    public void update(){
        if(inventory != null){
            inventory.calculate();
        }
    }

    @Override
    public void onLoaded() {
        update();
    }

    @Override
    public ArrayList<String> getTooltip(NBTTagCompound compound) {
        ArrayList<String> list = new ArrayList<>();
        CommonInventory itemStackHandler = new CommonInventory();
        NBTBase inventoryTag = compound.func_74781_a("inventory");
        // Item NBT without an inventory tag produces no tooltip lines.
        if(inventoryTag == null) return list;
        // Sized as saved, since deserializeNBT keeps the size it has.
        itemStackHandler.setSize(((NBTTagCompound) inventoryTag).func_74762_e("Size"));
        itemStackHandler.deserializeNBT((NBTTagCompound) inventoryTag);
        // The heading is added only if some slot holds a stack, and empty slots are skipped.
        if(!itemStackHandler.isEmpty()){
            list.add(I18n.func_135052_a("strangelib.tip.upgrade.name"));
            for (int i = 0; i < itemStackHandler.getSlots(); i++) {
                ItemStack stackInSlot = itemStackHandler.getStackInSlot(i);
                if(!stackInSlot.func_190926_b())
                    list.add(I18n.func_135052_a("strangelib.tip.upgrade", stackInSlot.func_82833_r()));
            }
        }
        return list;
    }

    public CommonUpgradeModule getModule(String modId, String key){
        Map<String,UpgradeType> map = UpgradeTypeHandler.getTypesNameMapByModId(modId);
        // An unknown mod id returns null; an unknown key gives a null type, and looking that up in
        // upgrades returns null as well.
        if(map == null) return null;
        // The lookup name combines the mod id and key through StringUtil.IdWithKey.
        UpgradeType type = map.get(StringUtil.IdWithKey(modId, key));
        return getModule(type);
    }

    public CommonUpgradeModule getModule(UpgradeType type){
        return upgrades.get(type);
    }

    public UpgradeType[] getUpgradeTypes() {
        return upgradeTypes;
    }

    public UpgradeInventory getInventory() {
        return inventory;
    }

    public HashMap<UpgradeType, CommonUpgradeModule> getUpgrades() {
        return upgrades;
    }

    public void disableReload(){
        // Both reload toggles go straight to the inventory, which must already be set through
        // initInventory.
        inventory.disableReload();
    }

    public void enableReload(){
        inventory.enableReload();
    }
}
