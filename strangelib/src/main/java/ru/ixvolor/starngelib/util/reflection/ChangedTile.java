/*
 * Mutable holder pairing a tile entity with a boolean changed flag, both replaceable through
 * setters.
 */
package ru.ixvolor.starngelib.util.reflection;

import net.minecraft.tileentity.TileEntity;

public class ChangedTile {

    private TileEntity tile;
    /**
     * Starts false, and swapping the tile via setTile leaves it untouched.
     */
    private boolean changed;

    public ChangedTile(TileEntity tile) {
        this.tile = tile;
    }

    public TileEntity getTile() {
        return tile;
    }

    public void setTile(TileEntity tile) {
        this.tile = tile;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
