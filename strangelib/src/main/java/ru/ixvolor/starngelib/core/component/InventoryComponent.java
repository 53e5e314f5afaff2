/*
 * Groups a tile's CommonInventory objects and saves each one under "inventory" plus its index.
 * initInventory also builds a MultipleInventory over the passed inventories for slot lookups.
 * Reading restores by index into inventories that are already set up, so initInventory must run
 * first and in the same order. Item saving writes only inventories flagged to keep their items,
 * and only when the component is set to save to an item.
 */
package ru.ixvolor.starngelib.core.component;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.common.component.BaseComponent;
import ru.ixvolor.starngelib.api.tile.TileWithComponent;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;
import ru.ixvolor.starngelib.util.itemutil.inventory.MultipleInventory;

public class InventoryComponent extends BaseComponent {

    public static final String ID = "inventory";

    /**
     * Replaced on each initInventory call and covers only that call's inventories, while the list
     * below keeps growing.
     */
    private MultipleInventory multipleInventory;
    private final ArrayList<CommonInventory> inventories = new ArrayList<>();

    public InventoryComponent() {
        super(null);
    }

    public InventoryComponent(TileWithComponent parent) {
        super(parent);
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();
        for(int i = 0; i < inventories.size(); i++){
            compound.func_74782_a("inventory" + i, inventories.get(i).serializeNBT());
        }
        return compound;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        for(int i = 0; i < inventories.size(); i++){
            // Missing entries leave that inventory as it is, so item NBT that lacks some indexes
            // restores only the ones present.
            if(nbt.func_74764_b("inventory" + i)){
                inventories.get(i).deserializeNBT(nbt.func_74775_l("inventory" + i));
            }
        }
    }

    @Override
    public NBTTagCompound writeNbtToItem(Block block) {
        NBTTagCompound compound = new NBTTagCompound();
        if(isSaveToItem()){
            for (int i = 0; i < inventories.size(); i++){
                CommonInventory inventory = inventories.get(i);
                if(inventory.isSaveItems()){
                    // The index matches the one writeToNbt uses, so readFromNbt maps entries back
                    // correctly even when some inventories are skipped.
                    compound.func_74782_a("inventory" + i, inventory.serializeNBT());
                }
            }
        }
        return compound;
    }

    @Override
    public ArrayList<String> getTooltip(NBTTagCompound compound) {
        return new ArrayList<>();
    }

    @Override
    public void readNbtFromItem(NBTTagCompound nbt) {
        readFromNbt(nbt);
    }

    public void initInventory(CommonInventory... itemStackHandlers) {
        this.multipleInventory = new MultipleInventory(itemStackHandlers);

        for(CommonInventory itemStackHandler : itemStackHandlers) {
            itemStackHandler.setChangedTile(changedTile);
            if (!inventories.add(itemStackHandler))
                throw new IllegalArgumentException("duplicate inventory in " + parent.getClass());
        }
    }

    /**
     * Each index goes to MultipleInventory.getStackInSlot, giving one stack per index in the order
     * given; initInventory must have run first, or multipleInventory is null.
     */
    public ArrayList<ItemStack> getItemStacksWith(int... indexes){
        ArrayList<ItemStack> items = new ArrayList<>();
        for(int i : indexes){
            items.add(multipleInventory.getStackInSlot(i));
        }
        return items;
    }

    public MultipleInventory getMultipleInventory() {
        return multipleInventory;
    }

    public ArrayList<CommonInventory> getInventories() {
        return inventories;
    }
}
