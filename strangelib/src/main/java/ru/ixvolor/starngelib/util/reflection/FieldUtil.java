/*
 * Saves or loads one reflected field of an INBTProvider through an NBT compound: a converter is
 * looked up for the field's declared type and given the write flag.
 */
package ru.ixvolor.starngelib.util.reflection;

import java.lang.reflect.Field;

import net.minecraft.nbt.NBTTagCompound;

public class FieldUtil {

    public static void writeFieldToNBT(INBTProvider provider, Field field, String name, NBTTagCompound tag) {

        Class<?> type = field.getType();
        // Made accessible first, since the converter later calls get and set on this field, which
        // may be private.
        field.setAccessible(true);

        final INBTClassType<?> typeConverter;

        typeConverter = NBTClassTypeConverter.getType(type, provider);

        typeConverter.performActionForField(provider, field, name, tag, true);
    }

    public static void readFieldFromNBT(INBTProvider provider, Field field, String name, NBTTagCompound tag) {

        Class<?> type = field.getType();
        field.setAccessible(true);

        final INBTClassType<?> typeConverter;

        typeConverter = NBTClassTypeConverter.getType(type, provider);

        typeConverter.performActionForField(provider, field, name, tag, false);
    }
}
