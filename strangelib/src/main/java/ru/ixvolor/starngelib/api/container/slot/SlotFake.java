/*
 * Ghost slot: removing from it clears the handler's contents but gives nothing to the player.
 * Taking is off except while CustomContainer switches canTake on around a pickup or clone click.
 */
package ru.ixvolor.starngelib.api.container.slot;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.jetbrains.annotations.NotNull;

import ru.ixvolor.starngelib.util.itemutil.inventory.IExpansionItemHandler;

public class SlotFake extends SlotExpansion {
    private boolean canTake;

    public SlotFake(@NotNull IExpansionItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    /**
     * The extraction really happens, but its result is thrown away, so no item reaches the cursor.
     */
    @Nonnull
    @Override
    public ItemStack func_75209_a(int amount) {
        itemHandler.extractItemGui(index, amount, false);
        return ItemStack.field_190927_a;
    }

    public void setCanTake(boolean canTake) {
        this.canTake = canTake;
    }

    @Override
    public boolean func_82869_a(EntityPlayer playerIn) {
        return canTake;
    }
}
