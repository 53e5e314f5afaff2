// Stand-in for Minecraft 1.12.2's SPacketUpdateTileEntity: carries a tile's data to the client.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {

    private final NBTTagCompound nbt;

    public SPacketUpdateTileEntity(BlockPos blockPos, int tileEntityType, NBTTagCompound nbt) {
        this.nbt = nbt;
    }

    /** getNbtCompound */
    public NBTTagCompound func_148857_g() {
        return nbt;
    }
}
