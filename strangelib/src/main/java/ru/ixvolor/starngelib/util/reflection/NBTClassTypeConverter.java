/*
 * Keeps a class-keyed table of readers and writers that copy one named field between an object and
 * an NBT compound, and picks the right entry for a field's declared type. The static block fills
 * the table once, when the class is first used. Every entry then holds both directions of the same
 * layout. getType is the public lookup and getTypeSilent does the search behind it. The search
 * tries an exact match, then the type's own interfaces, then the same steps again for each parent
 * class. Value entries return what the tag holds, the component entry fills the passed object, and
 * the stack, UUID and list entries build new objects.
 */
package ru.ixvolor.starngelib.util.reflection;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.common.component.BaseComponent;

/**
 * Any code can add to or replace entries in NBT_TYPES at any time, because the map is public and
 * mutable. A later put for the same Class replaces the earlier entry.
 */
public class NBTClassTypeConverter {

    /**
     * Keys are compared by identity, so only the exact Class object matches. Primitive and boxed
     * types need separate entries because int.class and Integer.class are different objects.
     */
    public static Map<Class<?>, INBTClassType<?>> NBT_TYPES = new IdentityHashMap<>();

    static {
        // For these value types the read ignores the object argument and returns what the tag
        // holds.
        NBT_TYPES.put(int.class, new INBTClassType<Integer>() {

            @Override
            public void writePersistedField(String name, Integer object, NBTTagCompound tag) {
                // The boxed value is unboxed for the write, so a null Integer throws
                // NullPointerException. The same holds for every boxed entry below and for each
                // list element.
                tag.func_74768_a(name, object);
            }

            @Override
            public Integer readPersistedField(String name, Integer object, NBTTagCompound tag) {
                return tag.func_74762_e(name);
            }
        });
        NBT_TYPES.put(Integer.class, new INBTClassType<Integer>() {

            @Override
            public void writePersistedField(String name, Integer object, NBTTagCompound tag) {
                tag.func_74768_a(name, object);
            }

            @Override
            public Integer readPersistedField(String name, Integer object, NBTTagCompound tag) {
                return tag.func_74762_e(name);
            }
        });

        NBT_TYPES.put(float.class, new INBTClassType<Float>() {

            @Override
            public void writePersistedField(String name, Float object, NBTTagCompound tag) {
                tag.func_74776_a(name, object);
            }

            @Override
            public Float readPersistedField(String name, Float object, NBTTagCompound tag) {
                return tag.func_74760_g(name);
            }
        });
        NBT_TYPES.put(Float.class, new INBTClassType<Float>() {

            @Override
            public void writePersistedField(String name, Float object, NBTTagCompound tag) {
                tag.func_74776_a(name, object);
            }

            @Override
            public Float readPersistedField(String name, Float object, NBTTagCompound tag) {
                return tag.func_74760_g(name);
            }
        });

        NBT_TYPES.put(double.class, new INBTClassType<Double>() {

            @Override
            public void writePersistedField(String name, Double object, NBTTagCompound tag) {
                tag.func_74780_a(name, object);
            }

            @Override
            public Double readPersistedField(String name, Double object, NBTTagCompound tag) {
                return tag.func_74769_h(name);
            }
        });
        NBT_TYPES.put(Double.class, new INBTClassType<Double>() {

            @Override
            public void writePersistedField(String name, Double object, NBTTagCompound tag) {
                tag.func_74780_a(name, object);
            }

            @Override
            public Double readPersistedField(String name, Double object, NBTTagCompound tag) {
                return tag.func_74769_h(name);
            }
        });

        NBT_TYPES.put(byte.class, new INBTClassType<Byte>() {

            @Override
            public void writePersistedField(String name, Byte object, NBTTagCompound tag) {
                tag.func_74774_a(name, object);
            }

            @Override
            public Byte readPersistedField(String name, Byte object, NBTTagCompound tag) {
                return tag.func_74771_c(name);
            }
        });
        NBT_TYPES.put(Byte.class, new INBTClassType<Byte>() {

            @Override
            public void writePersistedField(String name, Byte object, NBTTagCompound tag) {
                tag.func_74774_a(name, object);
            }

            @Override
            public Byte readPersistedField(String name, Byte object, NBTTagCompound tag) {
                return tag.func_74771_c(name);
            }
        });


        NBT_TYPES.put(long.class, new INBTClassType<Long>() {

            @Override
            public void writePersistedField(String name, Long object, NBTTagCompound tag) {
                tag.func_74772_a(name, object);
            }

            @Override
            public Long readPersistedField(String name, Long object, NBTTagCompound tag) {
                return tag.func_74763_f(name);
            }
        });
        NBT_TYPES.put(Long.class, new INBTClassType<Long>() {

            @Override
            public void writePersistedField(String name, Long object, NBTTagCompound tag) {
                tag.func_74772_a(name, object);
            }

            @Override
            public Long readPersistedField(String name, Long object, NBTTagCompound tag) {
                return tag.func_74763_f(name);
            }
        });

        // short and Short are stored through the same int calls as int and read back as short.
        NBT_TYPES.put(short.class, new INBTClassType<Short>() {

            @Override
            public void writePersistedField(String name, Short object, NBTTagCompound tag) {
                // The Short is unboxed and widened to int before the write, so -3 is stored as the
                // int -3.
                tag.func_74768_a(name, object);
            }

            @Override
            public Short readPersistedField(String name, Short object, NBTTagCompound tag) {
                // The cast keeps the low 16 bits of the int. A value that the write above stored
                // always fits, so -3 reads back as -3.
                return (short) tag.func_74762_e(name);
            }
        });
        NBT_TYPES.put(Short.class, new INBTClassType<Short>() {

            @Override
            public void writePersistedField(String name, Short object, NBTTagCompound tag) {
                tag.func_74768_a(name, object);
            }

            @Override
            public Short readPersistedField(String name, Short object, NBTTagCompound tag) {
                return (short) tag.func_74762_e(name);
            }
        });

        NBT_TYPES.put(boolean.class, new INBTClassType<Boolean>() {

            @Override
            public void writePersistedField(String name, Boolean object, NBTTagCompound tag) {
                tag.func_74757_a(name, object);
            }

            @Override
            public Boolean readPersistedField(String name, Boolean object, NBTTagCompound tag) {
                return tag.func_74767_n(name);
            }
        });
        NBT_TYPES.put(Boolean.class, new INBTClassType<Boolean>() {

            @Override
            public void writePersistedField(String name, Boolean object, NBTTagCompound tag) {
                tag.func_74757_a(name, object);
            }

            @Override
            public Boolean readPersistedField(String name, Boolean object, NBTTagCompound tag) {
                return tag.func_74767_n(name);
            }
        });

        NBT_TYPES.put(String.class, new INBTClassType<String>() {

            @Override
            public void writePersistedField(String name, String object, NBTTagCompound tag) {
                tag.func_74778_a(name, object);
            }

            @Override
            public String readPersistedField(String name, String object, NBTTagCompound tag) {
                return tag.func_74779_i(name);
            }
        });

        //Objects
        //Components
        NBT_TYPES.put(BaseComponent.class, new INBTClassType<BaseComponent>() {

            // Unlike the value types, reading fills the passed component in place and returns that
            // same instance, so a null current value throws NullPointerException.
            @Override
            public void writePersistedField(String name, BaseComponent object, NBTTagCompound tag) {
                // The component's own compound is nested under name rather than merged into tag,
                // which keeps its keys apart from other fields.
                tag.func_74782_a(name, object.writeToNbt());
            }

            @Override
            public BaseComponent readPersistedField(String name, BaseComponent object, NBTTagCompound tag) {
                object.readFromNbt(tag.func_74775_l(name));
                return object;
            }
        });

        //ItemStack
        NBT_TYPES.put(ItemStack.class, new INBTClassType<ItemStack>() {

            @Override
            public void writePersistedField(String name, ItemStack object, NBTTagCompound tag) {
                // serializeNBT gives the whole stack as one compound, which is the form the
                // ItemStack constructor in the read takes back.
                tag.func_74782_a(name, object.serializeNBT());
            }

            // A new stack is built from the stored compound; the passed stack is not reused.
            @Override
            public ItemStack readPersistedField(String name, ItemStack object, NBTTagCompound tag) {
                return new ItemStack(tag.func_74775_l(name));
            }
        });

        //UUID
        NBT_TYPES.put(UUID.class, new INBTClassType<UUID>() {

            @Override
            public void writePersistedField(String name, UUID object, NBTTagCompound tag) {
                // Kept in a compound under name, the key that a read looks for.
                NBTTagCompound id = new NBTTagCompound();
                // Inside the nested compound the UUID is written under the same name, so the key
                // appears at both levels.
                id.func_186854_a(name, object);
                tag.func_74782_a(name, id);
            }

            @Override
            public UUID readPersistedField(String name, UUID object, NBTTagCompound tag) {
                // Mirrors the write: the read takes the nested compound under name first, then the
                // UUID under name inside it.
                return tag.func_74775_l(name).func_186857_a(name);
            }
        });

        // Registered under the raw ArrayList class, so every ArrayList field resolves here, and
        // elements are treated as Integer. For name "ids" holding [5, 7], the keys written are
        // "ids", "ids0" and "ids1".
        NBT_TYPES.put(ArrayList.class, new INBTClassType<ArrayList<Integer>>() {

            @Override
            public void writePersistedField(String name, ArrayList<Integer> object, NBTTagCompound tag) {
                // The count is stored under name, the key that a read looks for.
                tag.func_74768_a(name, object.size());
                for (int i = 0; i < object.size(); i++) {
                    // Element i goes under name + i, so the elements follow directly after the
                    // count key.
                    tag.func_74768_a(name + i, object.get(i));
                }
            }

            @Override
            public ArrayList<Integer> readPersistedField(String name, ArrayList<Integer> object, NBTTagCompound tag) {
                // A fresh list is returned on every read, and object is neither filled nor reused.
                // The field must therefore take the new instance.
                ArrayList<Integer> list = new ArrayList<>();

                // Reads back as many elements as the count under name gives; indices without an
                // entry are still added.
                int size = tag.func_74762_e(name);
                for (int i = 0; i < size; i++) {
                    list.add(tag.func_74762_e(name + i));
                }
                return list;
            }
        });
    }

    /**
     * provider is used only to build the error message. A lookup with no match throws instead of
     * returning null.
     */
    @SuppressWarnings("unchecked")
    public static <T> INBTClassType<T> getType(Class<T> clazz, INBTProvider provider) {
        // The search in getTypeSilent does the work here. Only a null result from that search
        // reaches the throw below.
        INBTClassType<T> action = getTypeSilent(clazz);

        if (action == null) {
            // For a LinkedList field, none of its direct interfaces is registered (List, Deque,
            // Cloneable, Serializable). No class on its parent chain up to Object is registered
            // either, so the search gives null and this throws.
            throw new RuntimeException("No NBT persist action found for type " + clazz.getName() +
                    " or any of its parents and interfaces in class " + provider.getClass() + " for target object " + provider + ".");
        }

        return action;
    }

    @SuppressWarnings("unchecked")
    private static <T> INBTClassType<T> getTypeSilent(Class<T> type) {
        // An exact identity match wins first. A type that has its own entry therefore never falls
        // back to an interface's or parent's entry.
        INBTClassType<T> action = (INBTClassType<T>) NBT_TYPES.get(type);

        if (action == null) {
            // Interfaces inherited through other interfaces are not searched here.
            Class<?>[] interfaces = type.getInterfaces();
            // Only the interfaces the type itself declares are tried, in declaration order, and
            // the first one registered is used. Interfaces take priority over the parent class.
            for (Class<?> iface : interfaces) {
                action = (INBTClassType<T>) NBT_TYPES.get(iface);
                if (action != null) {
                    return action;
                }
            }

            Class<?> superClass = type.getSuperclass();

            // Primitives, interfaces and Object have no superclass, so the search ends with null.
            if (superClass != null) {
                // The recursion starts over at the parent: exact match, then its interfaces, then
                // its parent. A BaseComponent subclass with no entry of its own resolves one level
                // up to the BaseComponent entry.
                return (INBTClassType<T>) NBTClassTypeConverter.getTypeSilent(superClass);
            }
            return null;
        }

        return action;
    }
}
