/*
 * Container for a MachineTile whose slot indices follow the order slots are added: the fuel slot,
 * limited by SlotFuel to ExampleMod.FUEL, then the upgrade slot, then the player's slots.
 * Launcher's clicks rely on this order.
 */
package ru.ixvolor.starngelib.example;

import net.minecraft.entity.player.EntityPlayer;

import ru.ixvolor.starngelib.api.container.ContainerForTile;
import ru.ixvolor.starngelib.api.container.slot.SlotFuel;
import ru.ixvolor.starngelib.api.container.slot.SlotUpgradeModule;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;

/**
 * Slot 0 the fuel, slot 1 the upgrade, then the player's 27 main and 9 hotbar slots.
 */
public class MachineContainer extends ContainerForTile<MachineTile> {

    public MachineContainer(EntityPlayer player, MachineTile tile) {
        super(player, tile);
        func_75146_a(new SlotFuel(tile.fuel, 0, 56, 53, ExampleMod.FUEL));
        func_75146_a(new SlotUpgradeModule(tile.upgrades, 0, 152, 8, ExampleMod.MODID, tile,
                UpgradeTypeHandler.getTypesMetaMapByModId(ExampleMod.MODID).get(0)));
        addInventoryPlayer(player, 8, 18, 84, 18, 8, 18, 142);
    }
}
