// Stand-in for Minecraft 1.12.2's Entity: its world and position.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {

    /** world */
    public World field_70170_p;
    /** posX, posY, posZ */
    public double field_70165_t, field_70163_u, field_70161_v;

    public Entity(World world) {
        field_70170_p = world;
    }

    /** setPosition */
    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** getDistanceSq: squared distance from this entity */
    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
