// Stand-in for Minecraft 1.12.2's NBTTagCompound: keeps its values in a map, with the game's
// defaults for absent keys.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {

    private final Map<String, NBTBase> tagMap = new HashMap<>();

    private Number number(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTPrimitive ? ((NBTPrimitive) tag).getValue() : 0;
    }

    /** isEmpty */
    public boolean func_82582_d() {
        return tagMap.isEmpty();
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    /** hasKey with a type id; 99 stands for any number */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tagMap.get(key);
        return tag != null && (tag.func_74732_a() == type || type == 99 && tag instanceof NBTPrimitive);
    }

    /** getKeySet */
    public Set<String> func_150296_c() {
        return tagMap.keySet();
    }

    /** getTag */
    public NBTBase func_74781_a(String key) {
        return tagMap.get(key);
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = tagMap.get(key);
        if (!(tag instanceof NBTTagList)) return new NBTTagList();
        NBTTagList list = (NBTTagList) tag;
        return list.func_74745_c() > 0 && list.func_150303_d() != type ? new NBTTagList() : list;
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        tagMap.put(key, new NBTPrimitive((byte) 1, value));
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        tagMap.put(key, new NBTPrimitive((byte) 2, value));
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        tagMap.put(key, new NBTPrimitive((byte) 3, value));
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        tagMap.put(key, new NBTPrimitive((byte) 4, value));
    }

    /** setFloat */
    public void func_74776_a(String key, float value) {
        tagMap.put(key, new NBTPrimitive((byte) 5, value));
    }

    /** setDouble */
    public void func_74780_a(String key, double value) {
        tagMap.put(key, new NBTPrimitive((byte) 6, value));
    }

    /** setBoolean */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        tagMap.put(key, new NBTTagString(value));
    }

    /** setUniqueId */
    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    /** getByte */
    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    /** getShort */
    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    /** getInteger */
    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    /** getLong */
    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    /** getFloat */
    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    /** getDouble */
    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** getString */
    public String func_74779_i(String key) {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).getString() : "";
    }

    /** getUniqueId */
    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tagMap.forEach((key, tag) -> copy.func_74782_a(key, tag.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).tagMap.equals(tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    @Override
    public String toString() {
        // Prints the map's own form, key=value joined by comma and space; Minecraft writes
        // key:value pairs joined by commas.
        return tagMap.toString();
    }
}
