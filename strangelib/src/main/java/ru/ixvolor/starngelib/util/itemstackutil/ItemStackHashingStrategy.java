/*
 * Lets Trove collections key ItemStacks by item and by the func_77960_j value, with equality
 * decided by ItemStack.func_179545_c.
 */
package ru.ixvolor.starngelib.util.itemstackutil;

import gnu.trove.strategy.HashingStrategy;

import java.util.Objects;

import net.minecraft.item.ItemStack;

/**
 * Хэш функция для стратегии
 */

public class ItemStackHashingStrategy implements HashingStrategy<ItemStack> {

    @Override
    public int computeHashCode(ItemStack stack) {
        // Stack count is left out of the hash. Any change here must keep stacks that equals
        // accepts hashing alike.
        return Objects.hash(stack.func_77973_b(), stack.func_77960_j());
    }

    @Override
    public boolean equals(ItemStack a, ItemStack b) {
        return ItemStack.func_179545_c(a, b);
    }
}
