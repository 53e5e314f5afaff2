/*
 * Base for the pluggable parts of a TileWithComponent: persistence to world NBT and to item NBT,
 * load and unload, neighbour and container events, optional ticking and client tooltips are all
 * no-op hooks that subclasses override. Changes reach the owning tile only through the ChangedTile
 * taken from the parent. A component may be built with a null parent, in which case change
 * notifications are silently dropped.
 */
package ru.ixvolor.starngelib.api.common.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.ixvolor.starngelib.api.tile.TileWithComponent;
import ru.ixvolor.starngelib.util.reflection.ChangedTile;

public abstract class BaseComponent {

    protected final TileWithComponent parent;
    protected ChangedTile changedTile;
    protected boolean saveToItem;

    public BaseComponent(TileWithComponent parent) {
        // The ChangedTile is taken once here, so a component built without a parent never marks
        // anything dirty, even through setChanged.
        if (parent != null) changedTile = parent.getChangedTile();
        // Components default to being copied into the item form of the block until
        // setCanSaveToItem(false) is called.
        saveToItem = true;
        this.parent = parent;
    }

    public void readFromNbt(NBTTagCompound nbt) {}

    /**
     * The base returns null; stateful subclasses override this and readFromNbt as a pair.
     */
    public NBTTagCompound writeToNbt() {
        return null;
    }

    public void readNbtFromItem(NBTTagCompound nbt) {}

    public NBTTagCompound writeNbtToItem(Block block) {
        return null;
    }

    public void onLoaded() {}

    public void onUnloaded() {}

    public void onNeighborChange(Block srcBlock, BlockPos srcPos) {}

    public void onContainerUpdate(EntityPlayerMP player) {}

    /**
     * Ticking is opt-in; the base reports false and its onWorldTick does nothing.
     */
    public boolean enableWorldTick() { return false; }

    public void onWorldTick() {}

    protected void onContentsChanged() {
        if (changedTile != null) changedTile.setChanged(true);
    }

    @SideOnly(Side.CLIENT)
    public abstract ArrayList<String> getTooltip(NBTTagCompound compound);

    @SideOnly(Side.CLIENT)
    public void addTooltip(List<String> tooltip, NBTTagCompound compound) {
        // getTooltip must not return null: isEmpty would throw NullPointerException here.
        ArrayList<String> list = getTooltip(compound);
        if (!list.isEmpty()) tooltip.addAll(list);
    }

    public TileWithComponent getParent() { return parent; }

    public void setCanSaveToItem(boolean saveToItem) {
        this.saveToItem = saveToItem;
    }

    public boolean isSaveToItem() {
        return saveToItem;
    }

    public ChangedTile getChangedTile() {
        return changedTile;
    }

    public void setChanged(boolean changed) {
        if (changedTile != null) changedTile.setChanged(changed);
    }
}
