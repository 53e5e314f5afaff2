/*
 * Tile entity that holds at most one component per concrete class and copies their state to and
 * from item NBT. storeTileToNbt writes each component's non-empty tag under its ComponentHandler
 * id. initTileFromNbt reads back each tag found under the same id, so the two form a round trip
 * through an item. On validation every component gets onLoaded.
 */
package ru.ixvolor.starngelib.api.tile;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.common.component.BaseComponent;
import ru.ixvolor.starngelib.core.component.ComponentHandler;

public abstract class TileWithComponent extends CustomTileEntity {
    /**
     * Stays null until the first addComponent call, so getComponents can return null.
     */
    private Map<Class<? extends BaseComponent>, BaseComponent> components;

    public void initTileFromNbt(NBTTagCompound nbtTagCompound) {
        if (components == null || nbtTagCompound == null || nbtTagCompound.func_82582_d())
            return;

        for (BaseComponent value : components.values()) {
            // A missing key yields an empty compound, which the next check skips, so components
            // absent from the item keep their defaults.
            NBTTagCompound compoundTag = nbtTagCompound.func_74775_l(ComponentHandler.getId(value.getClass()));
            if (!compoundTag.func_82582_d())
                value.readNbtFromItem(compoundTag);
        }
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        if (components != null)
            for (BaseComponent value : components.values()) {
                value.onLoaded();
            }
        super.func_145829_t();
    }

    /**
     * Keys are exact runtime classes, so a component subclass does not clash with its parent
     * class, but a second instance of the same class throws.
     */
    protected final <T extends BaseComponent> T addComponent(T component) {
        if (component == null)
            throw new NullPointerException("null component");
        if (components == null) {
            components = new IdentityHashMap<>(4);
        }
        BaseComponent prev = components.put(component.getClass(), component);
        if (prev != null)
            throw new RuntimeException("conflicting component while adding " + component + ", already used by " + prev + ".");
        return component;
    }

    public Map<Class<? extends BaseComponent>, BaseComponent> getComponents() {
        return components;
    }

    public <T extends BaseComponent> T getGenericComponentByClass(Class<T> cls) {
        //noinspection unchecked
        return (T) getComponentByClass(cls);
    }

    /**
     * Lookup uses the exact class: asking with a superclass of a stored component returns null.
     */
    public BaseComponent getComponentByClass(Class<? extends BaseComponent> cls) {
        return components.get(cls);
    }

    public void storeTileToNbt(Block block, NBTTagCompound nbtTagCompound) {
        if (getComponents() == null) return;

        for (BaseComponent value : getComponents().values()) {
            NBTTagCompound componentTag = value.writeNbtToItem(block);
            if (componentTag != null && !componentTag.func_82582_d())
                nbtTagCompound.func_74782_a(ComponentHandler.getId(value.getClass()), componentTag);
        }
    }
}
