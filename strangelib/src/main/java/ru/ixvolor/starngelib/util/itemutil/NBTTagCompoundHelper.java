package ru.ixvolor.starngelib.util.itemutil;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Often it is necessary to read or modify something from the NBT tag of an ItemStack.
 * A NPE check for Tags must constantly to be written.
 * This helper class simplifies it.
 */
public abstract class NBTTagCompoundHelper {

    /**
     * Returning the already existing NBT of the ItemStack or if no NBT is present then
     * the associated and empty {@link NBTTagCompound} will be created and assigned to the ItemStack.
     * <p>
     * @param stack Instance of ItemStack
     *
     * @return associated {@link NBTTagCompound} instance for the {@link ItemStack}
     */
    public static NBTTagCompound ensureTagCompound(ItemStack stack) {
        NBTTagCompound nbtCompound = stack.func_77978_p();
        if (nbtCompound == null) {
            nbtCompound = new NBTTagCompound();
            // Assigned before returning so that edits to the returned compound are kept on the
            // stack.
            stack.func_77982_d(nbtCompound);
        }
        return nbtCompound;
    }

    /**
     * Returns the compound under compoundTag in baseTag. When the key is absent, an empty one is
     * inserted first, so changes made to the result stay in baseTag.
     */
    public static NBTTagCompound getOrCreateCompoundTag(NBTTagCompound baseTag, String compoundTag) {
        if(!baseTag.func_74764_b(compoundTag)) {
            NBTTagCompound insertCompound = new NBTTagCompound();
            baseTag.func_74782_a(compoundTag, insertCompound);
            return insertCompound;
        } else {
            return baseTag.func_74775_l(compoundTag);
        }

    }

}
