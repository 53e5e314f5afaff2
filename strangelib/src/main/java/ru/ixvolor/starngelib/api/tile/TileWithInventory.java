/*
 * Tile entity with an inventory component registered at construction. It exposes the combined
 * inventory through the item handler capability when no side is given, and builds a separate
 * input/output MultipleInventory on load. Subclasses name the inventory, set its filters and list
 * the handlers that make up the input/output view.
 */
package ru.ixvolor.starngelib.api.tile;

import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.jetbrains.annotations.Nullable;

import ru.ixvolor.starngelib.api.annotation.FieldProvide;
import ru.ixvolor.starngelib.core.component.InventoryComponent;
import ru.ixvolor.starngelib.util.itemutil.inventory.MultipleInventory;
import ru.ixvolor.starngelib.util.reflection.TypeProvider;

public abstract class TileWithInventory extends TileWithComponent {
    @FieldProvide(type = TypeProvider.SAVE, name = InventoryComponent.ID)
    protected InventoryComponent inventoryComponent = addComponent(new InventoryComponent(this));
    protected MultipleInventory inventoryInputAndOutput;

    @Override
    public @Nullable <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing == null)
            //noinspection unchecked
            return (T) inventoryComponent.getMultipleInventory();

        return super.getCapability(capability, facing);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // In step with getCapability: a query with no side has the combined inventory.
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY && facing == null || super.hasCapability(capability, facing);
    }

    public abstract String getInventoryName();

    public abstract void initInventoriesFilter();

    @Override
    public void onLoad() {
        // Filters are set and the input/output view is built before super.onLoad, which calls
        // initCapability, so capability setup can already use inventoryInputAndOutput.
        initInventoriesFilter();
        inventoryInputAndOutput = new MultipleInventory(collectInputAndOutputInventories());

        super.onLoad();
    }

    public InventoryComponent getInventoryComponent() {
        return inventoryComponent;
    }

    protected abstract IItemHandlerModifiable[] collectInputAndOutputInventories();
}
