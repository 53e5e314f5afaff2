// Stand-in for Minecraft 1.12.2's EntityPlayer: its inventory and whether it plays in creative.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    /** inventory */
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public boolean creative;

    public EntityPlayer(World world) {
        super(world);
    }

    /** isCreative */
    public boolean func_184812_l_() {
        return creative;
    }
}
