package ru.ixvolor.starngelib.api.interfaces;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * Расширение для предмета и блока, для добавления мета, которые нельзя указать используя default metadata
 */

public interface ISubtypes extends ICustomModel {

    /**
     * Базовый registry name, к которому потом будет приписвыв суффикс после {@link #getRegistryNameSubtype(int)}
     */
    ResourceLocation getRegistryName();

    /**
     * Unlocalized name предмета
     *
     * @param itemStack предмет с подтипом
     */
    String getUnlocalizedName(ItemStack itemStack);

    /**
     * Суффикс для subtype registry name пример: _blue, _red, _green
     *
     * @param subtype метаданные
     */
    String getRegistryNameSubtype(int subtype);

    /**
     * Возвращает активные мета
     */
    int[] getMetas();
}
