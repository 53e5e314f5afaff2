/*
 * Exercises RecipeHelper's merge checks, its merging and its equality tests under their metadata
 * and NBT flags. It also runs both ItemStackHashingStrategy classes as Trove custom-hash keys and
 * checks both NBTTagCompoundHelper copies. Every stack comes from stack(), so two stacks built
 * alike differ only in the string passed as tag. helpers() runs one identical check against each
 * helper package, so the two copies must behave alike.
 */
package ru.ixvolor.starngelib.util.itemutil;

import static org.junit.jupiter.api.Assertions.*;

import gnu.trove.map.hash.TCustomHashMap;
import gnu.trove.set.hash.TCustomHashSet;

import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

class RecipeHelperTest {

    static final Item COAL = Items.field_151044_h, IRON = Items.field_151042_j;
    /**
     * Forge's wildcard metadata; the AnyMeta variants and the any-meta hashing strategies match it
     * against any meta of the same item in the asserts below.
     */
    static final int ANY = OreDictionary.WILDCARD_VALUE;
    static final ItemStack EMPTY = ItemStack.field_190927_a;

    /**
     * A null tag leaves the stack without NBT. A string gives it a fresh compound holding that
     * string under "k", so "a" and "b" stacks differ in NBT alone.
     */
    static ItemStack stack(Item item, int count, int meta, String tag) {
        ItemStack s = new ItemStack(item, count, meta);
        if (tag != null) {
            s.func_77982_d(new NBTTagCompound());
            s.func_77978_p().func_74778_a("k", tag);
        }
        return s;
    }

    @Test
    void mergesUpToTheStackLimit() {
        ItemStack slot = stack(COAL, 20, 0, null);
        // The slot holds 20 coal and coal stacks to 64, so 44 more fits exactly and 45 overflows
        // by one.
        assertTrue(RecipeHelper.canMergeItemStack(stack(COAL, 44, 0, null), slot));
        assertFalse(RecipeHelper.canMergeItemStack(stack(COAL, 45, 0, null), slot));
        assertFalse(RecipeHelper.canMergeItemStack(stack(IRON, 1, 0, null), slot));
        ItemStack in = stack(COAL, 30, 0, null);
        // The merge grows and returns the target itself, 20 + 30 = 50, and leaves the input at 30.
        assertSame(slot, RecipeHelper.mergeItemStack(in, slot));
        assertEquals(50, slot.func_190916_E());
        assertEquals(30, in.func_190916_E());

        // An empty target accepts the input under both checks. Merging into it returns a stack
        // other than the input that matches it, with the same 30.
        assertTrue(RecipeHelper.canMergeItemStack(in, EMPTY));
        assertTrue(RecipeHelper.canMergeItemStackAnyMeta(in, EMPTY, true));
        ItemStack copy = RecipeHelper.mergeItemStack(in, EMPTY);
        assertNotSame(in, copy);
        assertTrue(copy.func_77969_a(in));
        assertEquals(30, copy.func_190916_E());

        // The item is built with 16 passed to func_77625_d, and then 8 + 8 merge but 9 + 8 do not,
        // so the cap follows the item rather than a fixed 64. The wildcard variant keeps that cap
        // too.
        Item small = new Item().func_77625_d(16);
        assertTrue(RecipeHelper.canMergeItemStack(stack(small, 8, 0, null), stack(small, 8, 0, null)));
        assertFalse(RecipeHelper.canMergeItemStack(stack(small, 9, 0, null), stack(small, 8, 0, null)));
        assertFalse(RecipeHelper.canMergeItemStackAnyMeta(stack(small, 9, ANY, null), stack(small, 8, 0, null), true));
    }

    @Test
    void mergeHonoursNbtAndMetaFlags() {
        // By default a tag on either side blocks the merge, and so does meta 1 against meta 0.
        ItemStack tagged = stack(COAL, 1, 0, "a"), meta1 = stack(COAL, 1, 1, null), plain = stack(COAL, 1, 0, null);
        assertFalse(RecipeHelper.canMergeItemStack(tagged, plain));
        assertFalse(RecipeHelper.canMergeItemStack(plain, tagged));
        // With (false, false) the differing tags are allowed. With (true, true) differing meta is
        // allowed, but tags are still compared, so tagged against meta1 fails.
        assertTrue(RecipeHelper.canMergeItemStack(tagged, plain, false, false));
        assertFalse(RecipeHelper.canMergeItemStack(meta1, plain));
        assertTrue(RecipeHelper.canMergeItemStack(meta1, plain, true, true));
        assertFalse(RecipeHelper.canMergeItemStack(tagged, meta1, true, true));
        // Only the wildcard frees meta: ANY merges with 0, while an explicit 1 against 0 is
        // refused. With the flag true, a tag on the input still blocks the merge.
        assertTrue(RecipeHelper.canMergeItemStackAnyMeta(stack(COAL, 1, ANY, null), plain, true));
        assertFalse(RecipeHelper.canMergeItemStackAnyMeta(meta1, plain, false));
        assertFalse(RecipeHelper.canMergeItemStackAnyMeta(tagged, plain, true));
    }

    @Test
    void equalityWithAndWithoutNbtAndMeta() {
        ItemStack a = stack(COAL, 1, 0, "a"), b = stack(COAL, 1, 0, "b"), none = stack(COAL, 1, 0, null), m1 = stack(COAL, 1, 1, "a");
        // Counts are not compared: 1 and 5 are equal.
        assertTrue(RecipeHelper.itemEquals(a, stack(COAL, 5, 0, "a")));
        assertFalse(RecipeHelper.itemEquals(a, b));
        assertFalse(RecipeHelper.itemEquals(a, none));
        assertFalse(RecipeHelper.itemEquals(none, a));
        // All three flags false lets tags "a" and "b" pass. (true, true, false) lets meta 0 and 1
        // pass with equal tags. With all three true, b against m1, which differ in both tag and
        // meta, fails. A different item never passes.
        assertTrue(RecipeHelper.itemEquals(a, b, false, false, false));
        assertFalse(RecipeHelper.itemEquals(a, m1));
        assertTrue(RecipeHelper.itemEquals(a, m1, true, true, false));
        assertFalse(RecipeHelper.itemEquals(b, m1, true, true, true));
        assertFalse(RecipeHelper.itemEquals(a, stack(IRON, 1, 0, "a"), false, true, false));
        // A stack built with count 0 counts as empty here, so it equals EMPTY despite being coal
        // with meta 3. EMPTY against a real stack is unequal in either order.
        assertTrue(RecipeHelper.itemEquals(EMPTY, stack(COAL, 0, 3, null)));
        assertFalse(RecipeHelper.itemEquals(a, EMPTY));
        assertFalse(RecipeHelper.itemEquals(EMPTY, a, false, true, true));

        // A wildcard on either side matches meta 0 and, even with the flag true, skips the tag
        // comparison ("x" against "a"). Without a wildcard, the flag alone decides whether "a" and
        // "b" match.
        assertTrue(RecipeHelper.itemEqualsAnyMeta(stack(COAL, 1, ANY, "x"), a, true));
        assertTrue(RecipeHelper.itemEqualsAnyMeta(a, stack(COAL, 1, ANY, null), true));
        assertFalse(RecipeHelper.itemEqualsAnyMeta(a, m1, false));
        assertFalse(RecipeHelper.itemEqualsAnyMeta(a, b, true));
        assertTrue(RecipeHelper.itemEqualsAnyMeta(a, b, false));
        assertFalse(RecipeHelper.itemEqualsAnyMeta(stack(IRON, 1, ANY, null), a, false));
        assertFalse(RecipeHelper.itemEqualsAnyMeta(a, EMPTY, false));
        assertTrue(RecipeHelper.itemEqualsAnyMeta(EMPTY, stack(COAL, 0, 0, null), true));
    }

    @Test
    void hashingStrategiesInTroveCollections() {
        // The default strategy ignores count and tag but keys on meta.
        Set<ItemStack> plain = new TCustomHashSet<>(new ItemStackHashingStrategy());
        plain.add(stack(COAL, 1, 0, "a"));
        assertTrue(plain.contains(stack(COAL, 9, 0, null)));
        assertFalse(plain.contains(stack(COAL, 1, 1, "a")));

        // With NBT on, the tag must match too, but count still does not.
        Set<ItemStack> nbt = new TCustomHashSet<>(new ItemStackHashingStrategy(true, false));
        nbt.add(stack(COAL, 1, 0, "a"));
        assertTrue(nbt.contains(stack(COAL, 2, 0, "a")));
        assertFalse(nbt.contains(stack(COAL, 1, 0, null)));
        assertFalse(nbt.contains(stack(COAL, 1, 0, "b")));

        // With any-meta on, a wildcard on the stored key or on the lookup matches any meta of that
        // item, even for a tagged lookup. Two concrete metas must still be equal, so IRON 3 misses
        // IRON 2.
        Map<ItemStack, Integer> any = new TCustomHashMap<>(new ItemStackHashingStrategy(false, true));
        any.put(stack(COAL, 1, ANY, null), 1);
        any.put(stack(IRON, 1, 2, null), 2);
        assertEquals(1, any.get(stack(COAL, 1, 7, "a")));
        assertEquals(2, any.get(stack(IRON, 1, ANY, null)));
        assertNull(any.get(stack(IRON, 1, 3, null)));

        // With both flags on, the wildcard still wins over the tag: the stored "a" key is found by
        // an untagged meta-3 lookup.
        Map<ItemStack, Integer> anyNbt = new TCustomHashMap<>(new ItemStackHashingStrategy(true, true));
        anyNbt.put(stack(COAL, 1, ANY, "a"), 1);
        assertEquals(1, anyNbt.get(stack(COAL, 1, 3, null)));

        // The itemstackutil strategy ignores count and tag, keys on meta, and finds nothing for
        // EMPTY.
        Map<ItemStack, Integer> items = new TCustomHashMap<>(new ru.ixvolor.starngelib.util.itemstackutil.ItemStackHashingStrategy());
        items.put(stack(COAL, 1, 0, null), 1);
        assertEquals(1, items.get(stack(COAL, 5, 0, "a")));
        assertNull(items.get(stack(COAL, 1, 1, null)));
        assertNull(items.get(EMPTY));
    }

    @Test
    void nbtHelpersKeepWhatTheyCreate() {
        helpers(NBTTagCompoundHelper::ensureTagCompound, NBTTagCompoundHelper::getOrCreateCompoundTag);
        helpers(ru.ixvolor.starngelib.util.itemstackutil.NBTTagCompoundHelper::ensureTagCompound,
                ru.ixvolor.starngelib.util.itemstackutil.NBTTagCompoundHelper::getOrCreateCompoundTag);
    }

    /**
     * ensure must attach a compound to the tagless stack and return that same object on a second
     * call, rather than replacing it. getOrCreate must store its new sub-compound under "sub" in
     * the parent, so the 3 written through it is visible from the stack. A second call must return
     * the existing sub-compound, value included.
     */
    static void helpers(Function<ItemStack, NBTTagCompound> ensure, BiFunction<NBTTagCompound, String, NBTTagCompound> getOrCreate) {
        ItemStack s = stack(COAL, 1, 0, null);
        NBTTagCompound tag = ensure.apply(s);
        assertSame(tag, s.func_77978_p());
        assertSame(tag, ensure.apply(s));
        getOrCreate.apply(tag, "sub").func_74768_a("n", 3);
        assertEquals(3, s.func_77978_p().func_74775_l("sub").func_74762_e("n"));
        assertEquals(3, getOrCreate.apply(tag, "sub").func_74762_e("n"));
    }
}
