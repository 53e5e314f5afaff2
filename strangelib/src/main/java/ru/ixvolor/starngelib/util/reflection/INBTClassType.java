/*
 * Converts values of one type to and from NBT under a given key, and drives a reflected field of a
 * provider through that conversion in either direction.
 */
package ru.ixvolor.starngelib.util.reflection;

import java.lang.reflect.Field;

import net.minecraft.nbt.NBTTagCompound;

public interface INBTClassType<T> {
    void writePersistedField(String name, T object, NBTTagCompound tag);
    T readPersistedField(String name, T object, NBTTagCompound tag);

    default void performActionForField(INBTProvider provider, Field field, String name, NBTTagCompound tag, boolean write) {
        try {
            T object = (T) field.get(provider);
            // A null current value skips writing and reading alike, so a field that starts as null
            // is never filled from the tag.
            if(object == null) {
                return;
            }
            if(write) {
                writePersistedField(name, object, tag);
            }else {
                T value = readPersistedField(name, object, tag);
                field.set(provider, value);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
