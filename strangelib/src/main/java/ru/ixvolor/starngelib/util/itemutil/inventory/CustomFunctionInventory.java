/*
 * Gates every insert, extract and filter check of CommonInventory behind optional callbacks that
 * can be swapped at runtime. When a callback is set, the parent logic runs only if the callback
 * approves. A refused insert returns the offered stack unchanged, and a refused extract returns
 * ItemStack.field_190927_a. When a callback is null, the parent behaviour is used as is. The
 * change listener runs after the parent has handled a slot change.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.jetbrains.annotations.NotNull;

import ru.ixvolor.starngelib.util.itemutil.inventory.function.IExtractFunction;
import ru.ixvolor.starngelib.util.itemutil.inventory.function.IExtractGuiFunction;
import ru.ixvolor.starngelib.util.itemutil.inventory.function.IFilterFunction;
import ru.ixvolor.starngelib.util.itemutil.inventory.function.IInsertFunction;
import ru.ixvolor.starngelib.util.itemutil.inventory.function.IInsertGuiFunction;
import ru.ixvolor.starngelib.util.itemutil.inventory.function.IInventoryChanged;

public class CustomFunctionInventory extends CommonInventory {

    /**
     * Each of these gates may be null, and a null gate means the matching operation falls straight
     * through to CommonInventory.
     */
    protected IExtractFunction extractFunction;
    protected IExtractGuiFunction extractGuiFunction;
    protected IInsertFunction insertFunction;
    protected IInsertGuiFunction insertGuiFunction;
    protected IFilterFunction filterFunction;

    /**
     * Optional listener, called after CommonInventory has handled a contents change.
     */
    protected IInventoryChanged inventoryChanged;

    /**
     * The four flags go to CommonInventory unchanged; the callbacks start as null, so a new
     * instance behaves exactly like its parent until a setter is called.
     */
    public CustomFunctionInventory(boolean insert, boolean extract, boolean insertGui, boolean extractGui) {
        super(insert, extract, insertGui, extractGui);
    }

    public CustomFunctionInventory(int size, boolean insert, boolean extract, boolean insertGui, boolean extractGui) {
        super(size, insert, extract, insertGui, extractGui);
    }

    public CustomFunctionInventory(NonNullList<ItemStack> stacks, boolean insert, boolean extract, boolean insertGui, boolean extractGui) {
        super(stacks, insert, extract, insertGui, extractGui);
    }

    public CustomFunctionInventory(int size) {
        super(size);
    }

    public CustomFunctionInventory(NonNullList<ItemStack> stacks) {
        super(stacks);
    }

    @Override
    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate, boolean ignoreRestriction) {
        // The callback only decides whether the parent insert runs; it cannot alter the stack or
        // the amount that CommonInventory accepts.
        if (this.insertFunction != null) {
            // The simulate and ignoreRestriction arguments reach the callback too, so it can treat
            // dry runs or unrestricted calls differently.
            if (this.insertFunction.canInsert(slot, stack, simulate, ignoreRestriction)) return super.insertItem(slot, stack, simulate, ignoreRestriction);
            return stack;
        }
        return super.insertItem(slot, stack, simulate, ignoreRestriction);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate, boolean ignoreRestriction) {
        if (this.extractFunction != null) {
            if (this.extractFunction.canExtract(slot, amount, simulate, ignoreRestriction)) return super.extractItem(slot, amount, simulate, ignoreRestriction);
            // A refused extraction yields ItemStack.field_190927_a rather than null, which keeps
            // the return value non-null for callers.
            return ItemStack.field_190927_a;
        }
        return super.extractItem(slot, amount, simulate, ignoreRestriction);
    }

    @Override
    public ItemStack insertItemGui(int slot, @NotNull ItemStack stack, boolean simulate) {
        if (this.insertGuiFunction != null) {
            // GUI inserts use their own gate, separate from insertFunction, so GUI and automated
            // access can be restricted independently.
            if (this.insertGuiFunction.canInsertGui(slot, stack, simulate)) return super.insertItemGui(slot, stack, simulate);
            return stack;
        }
        return super.insertItemGui(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItemGui(int slot, int amount, boolean simulate) {
        if (this.extractGuiFunction != null) {
            if (this.extractGuiFunction.canExtractGui(slot, amount, simulate)) return super.extractItemGui(slot, amount, simulate);
            return ItemStack.field_190927_a;
        }
        return super.extractItemGui(slot, amount, simulate);
    }

    @Override
    public boolean checkFilter(boolean insert, int slot, ItemStack stack) {
        if (this.filterFunction != null) {
            // The callback's answer is compared with whiteList: with whiteList true the answer is
            // returned as is, and with whiteList false it is inverted. For example, check
            // returning true in blacklist mode gives false. The parent filter is not consulted at
            // all in this branch.
            return whiteList == this.filterFunction.check(insert, slot, stack);
        }
        return super.checkFilter(insert, slot, stack);
    }

    @Override
    public void onContentsChanged(int slot) {
        // The parent runs first, so the listener observes the slot after CommonInventory has
        // finished its own change handling.
        super.onContentsChanged(slot);
        if (this.inventoryChanged != null) this.inventoryChanged.onContentsChanged(slot);
    }

    public IExtractFunction getExtractFunction() {
        return extractFunction;
    }

    public IExtractGuiFunction getExtractGuiFunction() {
        return extractGuiFunction;
    }

    public IInsertFunction getInsertFunction() {
        return insertFunction;
    }

    public IInsertGuiFunction getInsertGuiFunction() {
        return insertGuiFunction;
    }

    public IFilterFunction getFilterFunction() {
        return filterFunction;
    }

    public IInventoryChanged getInventoryChanged() {
        return inventoryChanged;
    }

    /**
     * Any setter can be called at any time, and passing null restores the default parent behaviour
     * for that operation.
     */
    public void setExtractFunction(IExtractFunction extractFunction) {
        this.extractFunction = extractFunction;
    }

    public void setExtractGuiFunction(IExtractGuiFunction extractGuiFunction) {
        this.extractGuiFunction = extractGuiFunction;
    }

    public void setInsertFunction(IInsertFunction insertFunction) {
        this.insertFunction = insertFunction;
    }

    public void setInsertGuiFunction(IInsertGuiFunction insertGuiFunction) {
        this.insertGuiFunction = insertGuiFunction;
    }

    public void setFilterFunction(IFilterFunction filterFunction) {
        this.filterFunction = filterFunction;
    }

    public void setInventoryChanged(IInventoryChanged inventoryChanged) {
        this.inventoryChanged = inventoryChanged;
    }
}
