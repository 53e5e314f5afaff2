/*
 * Container bound to one tile with an inventory, usable only while that exact tile still sits at
 * its position and the player is within eight blocks of its centre. Subclasses merge stacks
 * through the slot-aware merge, which marks the source slot changed only when something moved. On
 * the client, a bulk slot sync is wrapped so that the tile's upgrade component, if it has one, has
 * reloading disabled while the sync runs.
 */
package ru.ixvolor.starngelib.api.container;

import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.ixvolor.starngelib.api.tile.TileWithInventory;
import ru.ixvolor.starngelib.core.component.UpgradeComponent;

public class ContainerForTile<T extends TileWithInventory> extends CustomContainer {

    protected final T tile;

    public ContainerForTile(EntityPlayer player, T tile) {
        super(player);
        this.tile = tile;
    }

    /**
     * The identity check rejects a tile that was broken or replaced. The squared-distance limit of
     * 64 equals 8 blocks, measured from the block centre (+0.5 on each axis).
     */
    @Override
    public boolean func_75145_c(EntityPlayer playerIn) {
        BlockPos pos = tile.func_174877_v();

        if (tile.func_145831_w().func_175625_s(pos) != tile) {
            return false;
        } else {
            return playerIn.func_70092_e(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D) <= 64.0D;
        }
    }

    /**
     * The slot is notified only when the merge moved something, so its handler hears about the
     * change.
     */
    protected boolean mergeItemStack(Slot slot, ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean merged = super.func_75135_a(stack, startIndex, endIndex, reverseDirection);
        if (merged)
            slot.func_75218_e();
        return merged;
    }

    public T getTile() {
        return tile;
    }

    /**
     * The finally block re-enables reloading even if the sync throws, so the component is never
     * left disabled.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_190896_a(@Nonnull List<ItemStack> itemsList) {
        UpgradeComponent component = tile.getGenericComponentByClass(UpgradeComponent.class);
        try {
            if (component != null) {
                component.disableReload();
            }
            super.func_190896_a(itemsList);
        } finally {
            if (component != null) {
                component.enableReload();
            }
        }
    }
}
