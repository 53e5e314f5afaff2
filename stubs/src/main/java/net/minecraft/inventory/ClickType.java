// Stand-in for Minecraft 1.12.2's ClickType.
package net.minecraft.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW
}
