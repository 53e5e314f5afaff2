/*
 * An inventory component with its own id that, after the usual setup, marks each of its
 * inventories to be sent to the client in the world; all saving and reading come unchanged from
 * InventoryComponent.
 */
package ru.ixvolor.starngelib.core.component;

import ru.ixvolor.starngelib.api.tile.TileWithComponent;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;

public class InventoryClientComponent extends InventoryComponent{

    public static final String ID = "inventoryClient";

    public InventoryClientComponent() {
        super();
    }

    public InventoryClientComponent(TileWithComponent parent) {
        super(parent);
    }

    @Override
    public void initInventory(CommonInventory... itemStackHandlers) {
        super.initInventory(itemStackHandlers);

        // Iterates getInventories, so inventories added by earlier initInventory calls are marked
        // again along with the new ones.
        for(CommonInventory inventory : getInventories()){
            inventory.setSendToClientInWorld(true);
        }
    }
}
