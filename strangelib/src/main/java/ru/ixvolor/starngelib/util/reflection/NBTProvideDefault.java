/*
 * Scans the provider's class hierarchy once, during construction, for FieldProvide fields and
 * files each one under an NBT key for each type; the write and read methods then walk the map for
 * one type and pass each field to FieldUtil. SYNCING and SAVE fields go to their own map, any
 * other type goes to both, and every field also goes to ALL.
 */
package ru.ixvolor.starngelib.util.reflection;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.annotation.FieldProvide;

public class NBTProvideDefault {

    private final INBTProvider provider;

    /**
     * A type gets an inner map only once some field is filed under it.
     */
    protected EnumMap<TypeProvider, HashMap<String, Field>> syncFields = new EnumMap<>(TypeProvider.class);

    public NBTProvideDefault(INBTProvider provider) {
        this.provider = provider;
        collectionFields();
    }

    protected void collectionFields() {
        Class<?> clazz = provider.getClass();
        // Walks from the provider's runtime class upward and stops before Object.
        while (clazz.getSuperclass() != null) {
            Field[] fields = clazz.getDeclaredFields();

            for (Field field : fields) {
                if (field.isAnnotationPresent(FieldProvide.class))
                    addField(field);
            }

            clazz = clazz.getSuperclass();
        }
    }

    private void addField(Field field) {
        FieldProvide provide = field.getAnnotation(FieldProvide.class);

        switch (provide.type()) {
            case SYNCING:
                getOrCreateMap(TypeProvider.SYNCING).put(getDefaultOrCustomName(field, provide), field);
                break;
            case SAVE:
                getOrCreateMap(TypeProvider.SAVE).put(getDefaultOrCustomName(field, provide), field);
                break;
            default:
                getOrCreateMap(TypeProvider.SYNCING).put(getDefaultOrCustomName(field, provide), field);
                getOrCreateMap(TypeProvider.SAVE).put(getDefaultOrCustomName(field, provide), field);
        }

        // Superclasses are scanned after subclasses, so a superclass field with the same key
        // replaces the earlier entry.
        getOrCreateMap(TypeProvider.ALL).put(getDefaultOrCustomName(field, provide), field);
    }

    private HashMap<String, Field> getOrCreateMap(TypeProvider type) {
        return syncFields.computeIfAbsent(type, k -> new HashMap<>());
    }

    private String getDefaultOrCustomName(Field field, FieldProvide provide) {
        String name = provide.name();

        if (name.isEmpty())
            return field.getName();
        else
            return name;
    }

    public void writeGeneratedFieldsToNBT(NBTTagCompound tag, TypeProvider type) {
        // With no fields of this type the tag is left untouched, and fields are written in HashMap
        // order rather than declaration order.
        if (!syncFields.containsKey(type))
            return;
        syncFields.get(type).forEach((name, field) -> FieldUtil.writeFieldToNBT(provider, field, name, tag));
    }

    public void readGeneratedFieldsFromNBT(NBTTagCompound tag, TypeProvider type) {
        if (!syncFields.containsKey(type))
            return;
        syncFields.get(type).forEach((name, field) -> {
            // Fields whose key fails this check keep their current value.
            if (tag.func_74764_b(name))
                FieldUtil.readFieldFromNBT(provider, field, name, tag);
        });
    }
}
