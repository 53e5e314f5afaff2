/*
 * Slot-based item storage on top of ItemStackHandler that gates automated and GUI insertion and
 * extraction through four permission flags and optional per-slot item filters, then does the stack
 * arithmetic in superInsert and superExtract. Filters live in two maps from slot index to hash
 * sets compared with ItemStackHashingStrategy, and one whiteList flag decides whether a set admits
 * or rejects its members. Calls with ignoreRestriction skip both the flags and the filters. Slot
 * changes made by the insert, extract and removal methods reach onContentsChanged, which also
 * notifies an attached ChangedTile, while deserializeNBT rebuilds the slots from a saved Items
 * list and ends with onLoad.
 */
package ru.ixvolor.starngelib.util.itemutil.inventory;

import gnu.trove.set.hash.TCustomHashSet;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;

import ru.ixvolor.starngelib.util.BlockUtil;
import ru.ixvolor.starngelib.util.itemutil.RecipeHelper;
import ru.ixvolor.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;
import ru.ixvolor.starngelib.util.reflection.ChangedTile;

public class CommonInventory extends ItemStackHandler implements IExpansionItemHandler {

    /**
     * Insertion sets per slot; a slot with no entry accepts anything. Each set's equality comes
     * from the filterUseNbt and filterUseAnyMeta values at the moment the set was created, so
     * changing those flags later leaves existing sets as they were.
     */
    protected final Int2ObjectOpenHashMap<TCustomHashSet<ItemStack>> filterInsert = new Int2ObjectOpenHashMap<>();
    /**
     * Extraction sets per slot, matched against the stack already in the slot rather than against
     * a requested stack.
     */
    protected final Int2ObjectOpenHashMap<TCustomHashSet<ItemStack>> filterExtract = new Int2ObjectOpenHashMap<>();

    /**
     * insert and extract gate the non-GUI calls, insertGui and extractGui gate insertItemGui and
     * extractItemGui; any call with ignoreRestriction ignores all four.
     */
    protected boolean insert;
    protected boolean extract;
    protected boolean insertGui;
    protected boolean extractGui;
    /**
     * Shared by both filter maps and every slot: true means membership is required, false means
     * membership blocks.
     */
    protected boolean whiteList = true;
    /**
     * Read by getSlotLimit, which can only lower the parent's limit, never raise it.
     */
    protected int slotLimit = 64;
    protected boolean saveItems;
    protected boolean dropItems = true;
    protected boolean filterUseNbt;
    protected boolean filterUseAnyMeta;
    /**
     * Optional; while null, onContentsChanged does nothing beyond the base notification.
     */
    protected ChangedTile changedTile;
    protected boolean sendToClientInWorld;

    /**
     * this(1) gives one slot and sets every flag true; the parameters then overwrite all four.
     */
    public CommonInventory(boolean insert, boolean extract, boolean insertGui, boolean extractGui) {
        this(1);
        this.insert = insert;
        this.extract = extract;
        this.insertGui = insertGui;
        this.extractGui = extractGui;
    }

    public CommonInventory(int size, boolean insert, boolean extract, boolean insertGui,
                           boolean extractGui) {
        super(size);
        this.insert = insert;
        this.extract = extract;
        this.insertGui = insertGui;
        this.extractGui = extractGui;
    }

    public CommonInventory(NonNullList<ItemStack> stacks, boolean insert, boolean extract,
                           boolean insertGui, boolean extractGui) {
        super(stacks);
        this.insert = insert;
        this.extract = extract;
        this.insertGui = insertGui;
        this.extractGui = extractGui;
    }

    public CommonInventory() {
        this(1);
    }

    public CommonInventory(int size) {
        super(size);
        this.insert = true;
        this.extract = true;
        this.insertGui = true;
        this.extractGui = true;
    }

    public CommonInventory(NonNullList<ItemStack> stacks) {
        super(stacks);
        this.insert = true;
        this.extract = true;
        this.insertGui = true;
        this.extractGui = true;
    }

    /**
     * Returns the stored stack object itself, so changing it changes the slot without going
     * through onContentsChanged.
     */
    public ItemStack getFirstFindItem() {
        for (ItemStack stack : this.stacks) {
            if (!stack.func_190926_b()) return stack;
        }
        return ItemStack.field_190927_a;
    }

    public int getFirstFindItemIndex() {
        for (int i = 0; i < stacks.size(); i++) {
            if (!this.stacks.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    /**
     * A start at or past the slot count skips the loop and yields -1.
     */
    public int getFirstFindItemIndex(int start) {
        for (int i = start; i < stacks.size(); i++) {
            if (!this.stacks.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    public boolean hasEmptySlot() {
        for (ItemStack stack : stacks) {
            if (stack.func_190926_b()) return true;
        }
        return false;
    }

    /**
     * Returns null rather than field_190927_a when nothing matches, so callers must check for
     * null.
     */
    public ItemStack getFirstFindEmptyItem() {
        for (ItemStack stack : stacks) {
            if (stack.func_190926_b()) return stack;
        }
        return null;
    }

    public ItemStack getFirstFindEmptyItem(int start) {
        for (int i = start; i < stacks.size(); i++) {
            if (this.stacks.get(i).func_190926_b())
                return this.stacks.get(i);
        }
        return null;
    }

    public int getFirstFindEmptyItemIndex() {
        for (int i = 0; i < stacks.size(); i++) {
            if (this.stacks.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    public int getFirstFindEmptyItemIndex(int start) {
        for (int i = start; i < stacks.size(); i++) {
            if (this.stacks.get(i).func_190926_b()) return i;
        }
        return -1;
    }

    /**
     * Stops as soon as the tally reaches count; a count of zero or less gives true on the first
     * slot but false for an inventory with no slots, since the loop never runs.
     */
    public boolean hasEmptySlots(int count) {
        int tempCount = 0;
        for (ItemStack stack : stacks) {
            if (stack.func_190926_b()) {
                tempCount++;
            }
            if (tempCount >= count) return true;
        }
        return false;
    }

    public ArrayList<ItemStack> getItems() {
        ArrayList<ItemStack> items = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) {
                items.add(stack);
            }
        }
        return items;
    }

    /**
     * Matches with ItemStack.func_179545_c, while getIndexByItem and getItemsEqualsItem use
     * RecipeHelper.itemEquals, so the same query can find different slots.
     */
    public ItemStack getItem(ItemStack itemStack) {
        for (ItemStack stack : stacks) {
            if (ItemStack.func_179545_c(stack, itemStack)) {
                return stack;
            }
        }
        return ItemStack.field_190927_a;
    }

    public int getIndexByItem(ItemStack item) {
        for (int i = 0; i < getSlots(); i++) {
            if (RecipeHelper.itemEquals(getStackInSlot(i), item)) {
                return i;
            }
        }
        return -1;
    }

    public ArrayList<ItemStack> getItemsEqualsItem(ItemStack itemStack) {
        ArrayList<ItemStack> itemStacks = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (RecipeHelper.itemEquals(stack, itemStack)) {
                itemStacks.add(stack);
            }
        }
        return itemStacks;
    }

    /**
     * The slots found here are the candidates tried first by insertItem(ItemStack, ...) and the
     * only ones drawn from by extractItem(ItemStack, ...).
     */
    public ArrayList<Integer> getItemsIndexEqualsItem(ItemStack itemStack) {
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < this.stacks.size(); i++) {
            ItemStack stack = this.stacks.get(i);
            if (ItemStack.func_179545_c(stack, itemStack)) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    /**
     * Bypasses flags and filters; validateSlotIndex rejects an out-of-range slot before the swap.
     */
    public ItemStack getAndRemove(int slot) {
        validateSlotIndex(slot);
        ItemStack result = this.stacks.set(slot, ItemStack.field_190927_a);
        onContentsChanged(slot);
        return result;
    }

    /**
     * Uses ignoreRestriction so flags and filters cannot keep items from dropping; the
     * Integer.MAX_VALUE request is clamped by ItemStackHandler.extractItem to what the slot can
     * give.
     */
    public void dropItems(World world, BlockPos pos) {
        for (int i = 0; i < this.stacks.size(); i++) {
            ItemStack itemStack = extractItem(i, Integer.MAX_VALUE, false, true);
            if (!itemStack.func_190926_b()) {
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(),
                                              pos.func_177952_p(), itemStack);
            }
        }
    }

    public boolean isEmpty() {
        for (ItemStack stack : stacks) {
            if (!stack.func_190926_b()) return false;
        }
        return true;
    }

    /**
     * Fills matching slots first, carrying the remainder forward, then tries one slot from
     * getFirstFindEmptyItemIndex; true means nothing was left over. Example: a matching slot holds
     * 60 with limit 64 and 10 arrive, so 4 go in and 6 go to that one slot; if it is absent the
     * result is false although the 4 stay placed unless simulating. A null simulate throws on
     * unboxing.
     */
    public boolean insertItem(ItemStack stack, Boolean simulate, boolean ignoreRestriction) {
        ArrayList<Integer> indexes = getItemsIndexEqualsItem(stack);
        int itemIndex;
        if (indexes.isEmpty()) {
            itemIndex = getFirstFindEmptyItemIndex();
            if (itemIndex != -1) {
                ItemStack remainder = insertItem(itemIndex, stack, simulate, ignoreRestriction);
                return remainder.func_190926_b();
            }
        } else {
            for (Integer index : indexes) {
                // The remainder replaces stack, so each later slot is offered only what the
                // earlier ones refused.
                stack = insertItem(index, stack, simulate, ignoreRestriction);
                if (stack.func_190926_b()) return true;
            }
            itemIndex = getFirstFindEmptyItemIndex();
            if (itemIndex != -1) {
                ItemStack remainder = insertItem(itemIndex, stack, simulate, ignoreRestriction);
                return remainder.func_190926_b();
            }
        }
        return false;
    }

    /**
     * setStackInSlot fires onContentsChanged once for each slot it clears.
     */
    public void clear() {
        for (int i = 0; i < this.stacks.size(); i++) {
            if (!getStackInSlot(i).func_190926_b()) {
                setStackInSlot(i, ItemStack.field_190927_a);
            }
        }
    }

    @NotNull
    @Override
    public ItemStack insertItem(int slot, @NotNull ItemStack stack,
                                boolean simulate) {
        // The standard IItemHandler entry point always applies the insert flag and the filter.
        return insertItem(slot, stack, simulate, false);
    }

    public ItemStack insertItem(int slot, @NotNull ItemStack stack, boolean simulate,
                                boolean ignoreRestriction) {
        if (ignoreRestriction) return superInsert(slot, stack, simulate);
        if (!insert) return stack;
        // The insertion filter tests the incoming stack.
        if (checkFilter(true, slot, stack)) {
            return superInsert(slot, stack, simulate);
        }
        return stack;
    }

    @Override
    public ItemStack insertItemGui(int slot, @NotNull ItemStack stack, boolean simulate) {
        // Only insertGui is consulted here, not insert, but the slot filter still applies.
        if (!insertGui) return stack;
        if (checkFilter(true, slot, stack)) {
            return superInsert(slot, stack, simulate);
        }
        return stack;
    }

    /**
     * All or nothing: the total across matching slots is checked first, and nothing changes when
     * it is below count. Example: matching slots hold 10 and 5 and count is 12, so 10 come from
     * the first and 2 from the second.
     */
    public boolean extractItem(ItemStack itemStack, int count, boolean simulate) {
        ArrayList<Integer> itemsEqualsItem = getItemsIndexEqualsItem(itemStack);
        if (itemsEqualsItem.size() == 0) return false;
        int sumInInventory = 0;
        for (Integer i : itemsEqualsItem) {
            sumInInventory += getStackInSlot(i).func_190916_E();
        }
        if (sumInInventory < count) return false;
        if (simulate) return true;

        int leftGet = count;
        for (Integer i : itemsEqualsItem) {
            if (leftGet == 0) return true;
            ItemStack stackInSlot = getStackInSlot(i);
            int toExtract = stackInSlot.func_190916_E();
            if (toExtract > leftGet) {
                toExtract = leftGet;
            }

            // ignoreRestriction means the extract flag and the filters never block this internal
            // draw.
            ItemStack extracted = extractItem(i, toExtract, false, true);
            leftGet -= extracted.func_190916_E();
        }
        if (leftGet == 0) return true;
        return false;
    }

    @Override
    @NotNull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        return extractItem(slot, amount, simulate, false);
    }

    public ItemStack extractItem(int slot, int amount, boolean simulate, boolean ignoreRestriction) {
        // This path uses ItemStackHandler.extractItem, not superExtract.
        if (ignoreRestriction) return super.extractItem(slot, amount, simulate);
        if (!extract) return ItemStack.field_190927_a;
        // A null stack is passed because the extraction filter reads the slot's current contents
        // instead.
        if (checkFilter(false, slot, null)) {
            return superExtract(slot, amount, simulate);
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack extractItemGui(int slot, int amount, boolean simulate) {
        // Only extractGui is consulted here, not extract; the slot filter still applies.
        if (!extractGui) return ItemStack.field_190927_a;
        if (checkFilter(false, slot, null)) {
            return superExtract(slot, amount, simulate);
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Room is getStackLimit minus the existing count. Example: limit 64, existing 50 and 20
     * incoming, so 14 are added and a copy of 6 comes back. When the slot holds field_190927_a and
     * everything fits, the caller's stack object itself is stored. A stack that cannot merge with
     * the existing one is returned untouched.
     */
    public ItemStack superInsert(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        validateSlotIndex(slot);
        ItemStack existing = this.stacks.get(slot);
        // ItemStackHandler.getStackLimit takes the lower of getSlotLimit and the item's own
        // maximum stack size.
        int limit = getStackLimit(slot, stack);
        if (!existing.func_190926_b()) {
            if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) {
                return stack;
            }
            limit -= existing.func_190916_E();
        }
        // A slot already at or over its limit, or a slotLimit of zero or less, refuses the whole
        // stack.
        if (limit <= 0) return stack;
        boolean reachedLimit = stack.func_190916_E() > limit;
        if (!simulate) {
            if (existing.func_190926_b()) {
                this.stacks.set(slot, reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, limit)
                        : stack);
            }
            else {
                // The existing stack is enlarged in place rather than replaced.
                existing.func_190917_f(reachedLimit ? limit : stack.func_190916_E());
            }
            onContentsChanged(slot);
        }
        return reachedLimit ?
                ItemHandlerHelper.copyStackWithSize(stack, stack.func_190916_E() - limit)
                : ItemStack.field_190927_a;
    }

    /**
     * The amount is clamped to the existing stack's func_77976_d. When the slot holds no more than
     * that, the slot's own object is returned, even when simulating, and is cleared otherwise.
     * Example: 20 in the slot and 5 requested, so the slot gets a copy of 15 and a copy of 5 is
     * returned.
     */
    public ItemStack superExtract(int slot, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.field_190927_a;
        validateSlotIndex(slot);
        ItemStack existing = this.stacks.get(slot);
        if (existing.func_190926_b()) return ItemStack.field_190927_a;
        if (amount > existing.func_77976_d()) amount = existing.func_77976_d();
        if (existing.func_190916_E() <= amount) {
            if (!simulate) {
                this.stacks.set(slot, ItemStack.field_190927_a);
                onContentsChanged(slot);
            }
            return existing;
        }
        else {
            if (!simulate) {
                this.stacks.set(slot,
                                ItemHandlerHelper.copyStackWithSize(existing, existing.func_190916_E() - amount));
                onContentsChanged(slot);
            }
            return ItemHandlerHelper.copyStackWithSize(existing, amount);
        }
    }

    /**
     * A slot with no set passes in either mode. Once a set exists, whitelist mode passes only its
     * members, so only resetFilter lets everything through again.
     */
    public boolean checkFilter(boolean insert, int slot, ItemStack stack) {
        if (insert) {
            TCustomHashSet<ItemStack> itemStacks = filterInsert.get(slot);
            if (itemStacks != null) {
                if (whiteList) return itemStacks.contains(stack);
                else return !itemStacks.contains(stack);
            }
        }
        else {
            TCustomHashSet<ItemStack> itemStacks = filterExtract.get(slot);
            if (itemStacks != null) {
                // The slot index is checked before the slot's contents are read for matching.
                validateSlotIndex(slot);
                ItemStack stackInSlot = getStackInSlot(slot);
                if (whiteList) return itemStacks.contains(stackInSlot);
                else return !itemStacks.contains(stackInSlot);
            }
        }
        return true;
    }

    /**
     * A new slot set takes the current filterUseNbt and filterUseAnyMeta; a stack equal under the
     * set's strategy to one already present is not added twice.
     */
    public void addItemInFilter(int slot, ItemStack stack, boolean insert) {
        Int2ObjectOpenHashMap<TCustomHashSet<ItemStack>> activeMap;
        if (insert) activeMap = this.filterInsert;
        else activeMap = this.filterExtract;
        if (activeMap.containsKey(slot)) {
            TCustomHashSet<ItemStack> itemStacks = activeMap.get(slot);
            itemStacks.add(stack);
        }
        else {
            TCustomHashSet<ItemStack> stacks = new TCustomHashSet<>(
                    new ItemStackHashingStrategy(filterUseNbt, filterUseAnyMeta));
            stacks.add(stack);
            activeMap.put(slot, stacks);
        }

    }

    public void addItemsInFilter(int slot, Collection<ItemStack> stacks, boolean insert) {
        Int2ObjectOpenHashMap<TCustomHashSet<ItemStack>> activeMap;
        if (insert) activeMap = this.filterInsert;
        else activeMap = this.filterExtract;
        if (activeMap.containsKey(slot)) {
            TCustomHashSet<ItemStack> itemStacks = activeMap.get(slot);
            itemStacks.addAll(stacks);
        }
        else {
            TCustomHashSet<ItemStack> set = new TCustomHashSet<>(
                    new ItemStackHashingStrategy(filterUseNbt, filterUseAnyMeta));
            set.addAll(stacks);
            activeMap.put(slot, set);
        }
    }

    /**
     * Covers slots 0 to getSlots() - 1 as they are at the time of the call.
     */
    public void addItemInFullFilter(ItemStack stack, boolean insert) {
        for (int i = 0; i < getSlots(); i++) {
            addItemInFilter(i, stack, insert);
        }
    }

    public void addItemsInFullFilter(Collection<ItemStack> stacks, boolean insert) {
        for (int i = 0; i < getSlots(); i++) {
            addItemsInFilter(i, stacks, insert);
        }
    }

    /**
     * Removes every slot's set for that direction, so each of those checks passes again.
     */
    public void resetFilter(boolean insert) {
        if (insert) filterInsert.clear();
        else filterExtract.clear();
    }


    /**
     * Clears every slot, then places each Items entry at its Slot tag, skipping out-of-range
     * values, and never changes the slot count. With at least as many entries as slots, only the
     * first stacks.size() entries are read; for 3 slots and 5 entries, entries 0 to 2. onLoad
     * runs, not onContentsChanged, so ChangedTile is not notified.
     */
    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        NBTTagList tagList = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < this.stacks.size(); i++) {
            this.stacks.set(i, ItemStack.field_190927_a);
        }
        if (tagList.func_74745_c() >= this.stacks.size()) {
            for (int i = 0; i < this.stacks.size(); i++) {
                NBTTagCompound itemTags = tagList.func_150305_b(i);
                int slot = itemTags.func_74762_e("Slot");
                if (slot >= 0 && slot < this.stacks.size()) {
                    this.stacks.set(slot, new ItemStack(itemTags));
                }
            }
        }
        else {
            for (int i = 0; i < tagList.func_74745_c(); i++) {
                NBTTagCompound itemTags = tagList.func_150305_b(i);
                int slot = itemTags.func_74762_e("Slot");
                if (slot >= 0 && slot < this.stacks.size()) {
                    this.stacks.set(slot, new ItemStack(itemTags));
                }
            }
        }
        onLoad();
    }

    @Override
    public int getSlotLimit(int slot) {
        // Example: a slotLimit of 128 still yields the parent's value, and 16 yields 16.
        return Math.min(slotLimit, super.getSlotLimit(slot));
    }

    @Override
    public void onContentsChanged(int slot) {
        // After the base notification, the tile is either flagged through ChangedTile or marked
        // through BlockUtil, depending on sendToClientInWorld.
        super.onContentsChanged(slot);
        if (changedTile != null) {
            if (sendToClientInWorld) this.changedTile.setChanged(true);
            else BlockUtil.markTileChanged(this.changedTile.getTile());
        }
    }

    public boolean isInsert() {
        return insert;
    }

    public void setInsert(boolean insert) {
        this.insert = insert;
    }

    public boolean isExtract() {
        return extract;
    }

    public void setExtract(boolean extract) {
        this.extract = extract;
    }

    public boolean isInsertGui() {
        return insertGui;
    }

    public void setInsertGui(boolean insertGui) {
        this.insertGui = insertGui;
    }

    public boolean isExtractGui() {
        return extractGui;
    }

    public void setExtractGui(boolean extractGui) {
        this.extractGui = extractGui;
    }

    public int getSlotLimit() {
        return slotLimit;
    }

    /**
     * No range check; zero or below makes superInsert refuse every stack.
     */
    public void setSlotLimit(int slotLimit) {
        this.slotLimit = slotLimit;
    }

    public boolean isBlackList() {
        return !whiteList;
    }

    public boolean isWhiteList() {
        return whiteList;
    }

    /**
     * Flips the meaning of every existing set in both maps at once.
     */
    public void activateBlackList() {
        this.whiteList = false;
    }

    public void activateWhiteList() {
        this.whiteList = true;
    }

    public boolean isFilterUseNbt() {
        return filterUseNbt;
    }

    /**
     * Affects only slot sets created after the call.
     */
    public void setFilterUseNbt(boolean filterUseNbt) {
        this.filterUseNbt = filterUseNbt;
    }

    public boolean isFilterUseAnyMeta() {
        return filterUseAnyMeta;
    }

    public void setFilterUseAnyMeta(boolean filterUseAnyMeta) {
        this.filterUseAnyMeta = filterUseAnyMeta;
    }

    /**
     * Returns the stored set, or null when the slot has none; edits to it change filtering
     * directly.
     */
    public Set<ItemStack> getInsertFilterFor(int slot) {
        return filterInsert.get(slot);
    }

    public Set<ItemStack> getExtractFilterFor(int slot) {
        return filterExtract.get(slot);
    }

    public boolean isSaveItems() {
        return saveItems;
    }

    public void setSaveItems(boolean saveItems) {
        this.saveItems = saveItems;
    }

    public boolean isDropItems() {
        return dropItems;
    }

    public void setDropItems(boolean dropItems) {
        this.dropItems = dropItems;
    }

    public ChangedTile getChangedTile() {
        return changedTile;
    }

    /**
     * Passing null detaches the tile from change notifications.
     */
    public void setChangedTile(ChangedTile changedTile) {
        this.changedTile = changedTile;
    }

    public boolean isSendToClientInWorld() {
        return sendToClientInWorld;
    }

    /**
     * true makes onContentsChanged call setChanged(true) on the ChangedTile; false makes it call
     * BlockUtil.markTileChanged.
     */
    public void setSendToClientInWorld(boolean sendClientUpdate) {
        this.sendToClientInWorld = sendClientUpdate;
    }
}
