package ru.ixvolor.starngelib.api.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.api.container.slot.SlotFake;

/**
 * Base container. By default the validity check always passes and shift-click moves nothing, so
 * subclasses must override both.
 */
public class CustomContainer extends Container {
    protected int index = 0;
    protected EntityPlayer player;

    public CustomContainer(EntityPlayer player) {
        this.player = player;
    }

    /**
     * method is used to check whether the container is valid for the player,
     * that needs to be overridden if you want to make something useful
     * */
    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        return true;
    }

    /**
     * Adds the 27 main player slots as a 3x9 grid, then the 9 hotbar slots in one row. Main
     * indices start at 9, so row 1, column 0 is 9 + 9 = 18, and the hotbar uses 0 to 8. xW1, yH
     * and xW2 are column and row spacings.
     */
    public void addInventoryPlayer(EntityPlayer player, int xL1, int xW1, int yT1, int yH, int xL2, int xW2, int yT2) {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 9; j++) {
                func_75146_a(new Slot(player.field_71071_by, j + i * 9 + 9, xL1 + j * xW1, yT1 + i * yH));
            }
        }

        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(player.field_71071_by, i, xL2 + i * xW2, yT2));
        }
    }

    /**
     * Handle when the stack in slot {@code index} is shift-clicked.
     * This function is needed to implement processes such as: shift clicking an item
     * to store it in storage, or put it in the production line, or immediately use it.
     * By default nothing is moved.
     * */
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * Not needed if you don't have fake slots
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player) {
        // Negative or out-of-range ids skip the fake-slot handling and go to the inherited logic.
        if (slotId >= 0 && slotId < field_75151_b.size()) {
            Slot slot = func_75139_a(slotId);
            if(slot instanceof SlotFake){
                if(clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.CLONE){
                    // The held stack is copied first so it can be restored afterwards. Clicking a
                    // fake slot never changes what the player is holding.
                    ItemStack inHand = player.field_71071_by.func_70445_o().func_77946_l();
                    try{
                        ((SlotFake) slot).setCanTake(true);
                        super.func_184996_a(slotId, dragType, clickTypeIn, player);
                    }finally {
                        ((SlotFake) slot).setCanTake(false);
                        player.field_71071_by.func_70437_b(inHand);
                    }
                }
                else if (clickTypeIn == ClickType.QUICK_MOVE || clickTypeIn == ClickType.THROW || clickTypeIn == ClickType.SWAP)
                    slot.func_75215_d(ItemStack.field_190927_a);
                // Any click on a fake slot returns empty, so nothing reaches the player through
                // it.
                return ItemStack.field_190927_a;
            }
        }

        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }
}
