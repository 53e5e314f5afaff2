package ru.ixvolor.starngelib.util.itemstackutil;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public abstract class NBTTagCompoundHelper {

    /**
     * Вернёт Compound или создаст его
     * @param itemStack стэк к которому нужно вернуть NBT
     * @return настроенный NBT
     */
    public static NBTTagCompound ensureTagCompound(ItemStack itemStack) {
        NBTTagCompound nbtTagCompound = itemStack.func_77978_p();
        if (nbtTagCompound == null) {
            nbtTagCompound = new NBTTagCompound();
            // The new compound is attached to the stack before returning, so writes to it are kept
            // on the stack.
            itemStack.func_77982_d(nbtTagCompound);
        }
        return nbtTagCompound;
    }

    /**
     * Возвращает готовый NBT или генерирует его автоматически
     *
     * @param nbt   Текущий NBT
     * @param tagCompound Название тега, который нужно полуить или сгенерировать
     * @return готовый NBT
     */

    public static NBTTagCompound getOrCreateCompoundTag(NBTTagCompound nbt, String tagCompound) {
        if (!nbt.func_74764_b(tagCompound)) {
            NBTTagCompound nbtTagCompound = new NBTTagCompound();
            // Stored under the key first, so later changes to the returned compound stay in nbt;
            // an existing key returns the stored one.
            nbt.func_74782_a(tagCompound, nbtTagCompound);
            return nbtTagCompound;
        }
        return nbt.func_74775_l(tagCompound);
    }
}
