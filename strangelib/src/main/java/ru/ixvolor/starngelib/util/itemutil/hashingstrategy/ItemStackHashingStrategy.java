/*
 * Trove hashing strategy that groups ItemStacks in hash collections by item and metadata, and
 * optionally by tag. Equality is delegated to RecipeHelper. The hash is never finer than equals:
 * with anyMeta, every stack of one item gets the same hash, since a wildcard stack matches any
 * metadata.
 */
package ru.ixvolor.starngelib.util.itemutil.hashingstrategy;

import gnu.trove.strategy.HashingStrategy;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import ru.ixvolor.starngelib.util.itemutil.RecipeHelper;

public class ItemStackHashingStrategy implements HashingStrategy<ItemStack> {
    protected final boolean useNbt;
    protected final boolean anyMeta;

    public ItemStackHashingStrategy() {
        this.useNbt = false;
        this.anyMeta = false;
    }

    public ItemStackHashingStrategy(boolean useNbt, boolean anyMeta) {
        this.useNbt = useNbt;
        this.anyMeta = anyMeta;
    }

    @Override
    public int computeHashCode(ItemStack itemStack) {
        // A wildcard stack equals one with any tag, so with anyMeta the tag stays out of the hash.
        if(useNbt && !anyMeta) {
            return Objects.hash(itemStack.func_77973_b(), anyMeta ? OreDictionary.WILDCARD_VALUE : itemStack.func_77960_j(), itemStack.func_77978_p());
        }
        return  Objects.hash(itemStack.func_77973_b(), anyMeta ? OreDictionary.WILDCARD_VALUE : itemStack.func_77960_j());
    }

    @Override
    public boolean equals(ItemStack object1, ItemStack object2) {
        // Once a WILDCARD_VALUE is found, tags are not compared, even when useNbt is set.
        if(anyMeta) {
            return RecipeHelper.itemEqualsAnyMeta(object1, object2, useNbt);
        }
        return RecipeHelper.itemEquals(object1, object2, useNbt, false, false);
    }
}
