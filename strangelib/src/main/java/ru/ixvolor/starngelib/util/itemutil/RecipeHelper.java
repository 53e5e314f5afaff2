/*
 * Compares ItemStacks and checks whether two of them can be merged within a stack limit. The merge
 * checks first accept a second stack that is func_190926_b or holds Items.field_190931_a.
 * Otherwise they delegate to itemEquals or itemEqualsAnyMeta, and both of those end in nbtEquals
 * for the tag and capability check. mergeItemStack then grows the second stack in place.
 */
package ru.ixvolor.starngelib.util.itemutil;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

import org.jetbrains.annotations.NotNull;

/**
 * Helper class for dealing with ItemStacks.
 */
public class RecipeHelper {

    public static boolean canMergeItemStack(ItemStack itemA, ItemStack itemB) {
        return canMergeItemStack(itemA, itemB, true, false);
    }

    /**
     * An empty or field_190931_a itemB always fits. Otherwise the stacks must match and itemA's
     * func_77976_d must hold both counts. For example, a limit of 64 with counts 40 and 30 gives
     * 70, which fails.
     */
    public static boolean canMergeItemStack(ItemStack itemA, ItemStack itemB, boolean withNbt, boolean ignoreMeta) {
        if (itemB.func_190926_b() || itemB.func_77973_b().equals(Items.field_190931_a)) {
            return true;
        }
        if (itemEquals(itemA, itemB, withNbt, ignoreMeta, false)) {
            return itemA.func_77976_d() >= itemB.func_190916_E() + itemA.func_190916_E();
        } else {
            return false;
        }
    }

    /**
     * Same as canMergeItemStack, but a WILDCARD_VALUE metadata on either side matches any
     * metadata.
     */
    public static boolean canMergeItemStackAnyMeta(ItemStack itemA, ItemStack itemB, boolean withNbt) {
        if (itemB.func_190926_b() || itemB.func_77973_b().equals(Items.field_190931_a)) {
            return true;
        }
        if (itemEqualsAnyMeta(itemA, itemB, withNbt)) {
            return itemA.func_77976_d() >= itemB.func_190916_E() + itemA.func_190916_E();
        } else {
            return false;
        }
    }

    /**
     * Adds itemA's count to itemB and returns itemB itself, so the caller's stack changes. The
     * limit is not checked here; canMergeItemStack does that. When itemB is func_190926_b,
     * func_77946_l of itemA is returned.
     */
    public static ItemStack mergeItemStack(ItemStack itemA, ItemStack itemB) {
        if (itemB.func_190926_b()) {
            return itemA.func_77946_l();
        }
        itemB.func_190917_f(itemA.func_190916_E());
        return itemB;
    }


    public static boolean hasCount(ItemStack itemStack, int inputCount) {
       return itemStack.func_190916_E() >= inputCount;
    }
    /**
     * Limit 16 with count 10 passes for an insert of 6 and fails for 7.
     */
    public static boolean canInsertCountToItem(ItemStack itemStack, int insertCount) {
        return itemStack.func_77976_d() >= itemStack.func_190916_E() + insertCount;
    }

    public static boolean itemEquals(@NotNull ItemStack stackA, @NotNull ItemStack stackB) {
        return itemEquals(stackA, stackB, true, false, false);
    }

    /**
     * The same instance, or two func_190926_b stacks, are equal. With ignoreMeta, only the
     * func_77973_b items are compared by identity; otherwise func_77969_a decides. nbtEquals runs
     * only when withNbt is set.
     */
    public static boolean itemEquals(@NotNull ItemStack stackA, @NotNull ItemStack stackB, boolean withNbt, boolean ignoreMeta, boolean ignoreTraits) {
        if (stackA == stackB) {
            return true;
        }
        if (stackA.func_190926_b() && stackB.func_190926_b()) {
            return true;
        }
        if (ignoreMeta) {
            if (stackA.func_77973_b() != stackB.func_77973_b()) {
                return false;
            }
            if (withNbt) {
                return nbtEquals(stackA, stackB, ignoreTraits);
            }
            return true;
        } else {
            if (stackA.func_77969_a(stackB)) {
                if (withNbt) {
                    return nbtEquals(stackA, stackB, ignoreTraits);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    public static boolean itemEqualsAnyMeta(@NotNull ItemStack stackA, @NotNull ItemStack stackB, boolean withNbt) {
        if (stackA == stackB) {
            return true;
        }
        if (stackA.func_190926_b() && stackB.func_190926_b()) {
            return true;
        }
        if (stackA.func_190926_b() || stackB.func_190926_b()) {
            return false;
        }
        if (stackA.func_77973_b() != stackB.func_77973_b()) {
            return false;
        }
        // A wildcard on either side returns at once, so tags are skipped even with withNbt.
        boolean anyMeta = stackA.func_77960_j() == OreDictionary.WILDCARD_VALUE || stackB.func_77960_j() == OreDictionary.WILDCARD_VALUE;
        if (anyMeta) return true;
        if (stackA.func_77960_j() != stackB.func_77960_j()) {
            return false;
        }
        return !withNbt || nbtEquals(stackA, stackB, false);
    }

    /**
     * Fails when only one stack has a tag, and two absent tags count as equal. Capabilities are
     * compared unless ignoreTraits is set.
     */
    public static boolean nbtEquals(@NotNull ItemStack stackA, @NotNull ItemStack stackB, boolean ignoreTraits) {
        if (stackA.func_77978_p() == null && stackB.func_77978_p() != null) {
            return false;
        }
        if (stackA.func_77978_p() != null && stackB.func_77978_p() == null) {
            return false;
        }
        return (stackA.func_77978_p() == null || stackA.func_77978_p().equals(stackB.func_77978_p()))
                && (ignoreTraits || stackA.areCapsCompatible(stackB));
    }
}
