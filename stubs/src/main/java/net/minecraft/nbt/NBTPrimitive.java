// Stand-in for Minecraft 1.12.2's numeric tags (NBTTagByte ... NBTTagDouble) in one class.
package net.minecraft.nbt;

public final class NBTPrimitive extends NBTBase {

    private final byte id;
    private final Number value;

    NBTPrimitive(byte id, Number value) {
        this.id = id;
        this.value = value;
    }

    public Number getValue() {
        return value;
    }

    @Override
    public byte func_74732_a() {
        return id;
    }

    @Override
    public NBTBase func_74737_b() {
        // Returns this tag itself; Minecraft's numeric tags return a new one.
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTPrimitive && ((NBTPrimitive) o).id == id && ((NBTPrimitive) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode() * 31 + id;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
