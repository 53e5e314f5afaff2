// Stand-in for Forge 1.12.2's Capability: a named kind of object a tile can hand out.
package net.minecraftforge.common.capabilities;

public class Capability<T> {

    private final String name;

    public Capability(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
