/*
 * Adds a per-slot allow-list of fluid names to the item filter. When an item is inserted,
 * FluidHelper reads the fluid it contains, and if that fluid's name is registered for the slot the
 * item is accepted outright. In every other case the parent filter decides. Names can be added to
 * one slot or to every slot, and nothing here removes them.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Collection;
import java.util.HashSet;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fluids.FluidStack;

import ru.ixvolor.starngelib.util.fluiduitl.FluidHelper;

public class FluidItemInventory extends CommonInventory {

    /**
     * Maps each slot index to the set of fluid names allowed there. A slot with no entry has no
     * fluid allowances, and sets are created on the first add for that slot.
     */
    protected final Int2ObjectOpenHashMap<HashSet<String>> filterFluid = new Int2ObjectOpenHashMap<>();

    public FluidItemInventory(boolean insert, boolean extract, boolean insertGui, boolean extractGui) {
        super(insert, extract, insertGui, extractGui);
    }

    public FluidItemInventory(int size, boolean insert, boolean extract, boolean insertGui, boolean extractGui) {
        super(size, insert, extract, insertGui, extractGui);
    }

    public FluidItemInventory(NonNullList<ItemStack> stacks, boolean insert, boolean extract, boolean insertGui, boolean extractGui) {
        super(stacks, insert, extract, insertGui, extractGui);
    }

    public FluidItemInventory(int size) {
        super(size);
    }

    public FluidItemInventory(NonNullList<ItemStack> stacks) {
        super(stacks);
    }

    @Override
    public boolean checkFilter(boolean insert, int slot, ItemStack stack) {
        // Only insert checks look at fluids; extraction checks go straight to the parent filter.
        if (insert) {
            FluidStack fluidStack = FluidHelper.getFluidFromStack(stack);
            if (fluidStack != null) {
                HashSet<String> fluidKeys = filterFluid.get(slot);
                // A match returns true before the parent filter runs, so it overrides any
                // whitelist or blacklist rule there. A stack with no fluid or no matching name
                // falls through to the parent.
                if (fluidKeys != null && fluidKeys.contains(fluidStack.getFluid().getName())) {
                    return true;
                }
            }
        }
        return super.checkFilter(insert, slot, stack);
    }

    public void addFluidInFilter(int slot, String name) {
        // Reuses the slot's existing set, so repeated names collapse and earlier names are kept.
        if (this.filterFluid.containsKey(slot)) {
            this.filterFluid.get(slot).add(name);
        } else {
            HashSet<String> nameKeys = new HashSet<>();
            nameKeys.add(name);
            this.filterFluid.put(slot, nameKeys);
        }
    }

    public void addFluidsInFilter(int slot, Collection<String> names) {
        if (this.filterFluid.containsKey(slot)) {
            this.filterFluid.get(slot).addAll(names);
        } else {
            // The HashSet constructor copies the names, so later changes to the caller's
            // collection do not touch the filter.
            HashSet<String> nameKeys = new HashSet<>(names);
            this.filterFluid.put(slot, nameKeys);
        }
    }

    public void addFluidInFullFilter(String name) {
        // Covers slots 0 to getSlots() - 1 as counted at the time of the call.
        for (int i = 0; i < this.getSlots(); i++) {
            this.addFluidInFilter(i, name);
        }
    }

    public void addFluidsInFullFilter(Collection<String> names) {
        for (int i = 0; i < this.getSlots(); i++) {
            this.addFluidsInFilter(i, names);
        }
    }
}
