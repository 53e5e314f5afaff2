/*
 * Base tile entity that saves and syncs its fields through NBTProvideDefault, which picks the
 * fields by TypeProvider, and that tracks pending changes in ChangedTile. On each tick it checks
 * the changed flag; when the flag is set, it clears it, sends a block update so clients get a
 * fresh update tag, and marks the chunk for saving. Capabilities are kept per capability and per
 * BlockFacing. Subclasses fill that table in initCapability, which runs on load. A query turns the
 * world side into a BlockFacing using the current block state before looking it up.
 */
package ru.ixvolor.starngelib.api.tile;

import java.util.EnumMap;
import java.util.HashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.ixvolor.starngelib.util.BlockUtil;
import ru.ixvolor.starngelib.util.chat.BlockFacing;
import ru.ixvolor.starngelib.util.reflection.ChangedTile;
import ru.ixvolor.starngelib.util.reflection.INBTProvider;
import ru.ixvolor.starngelib.util.reflection.NBTProvideDefault;
import ru.ixvolor.starngelib.util.reflection.TypeProvider;

public abstract class CustomTileEntity extends TileEntity implements INBTProvider, ITickable {
    protected final NBTProvideDefault provideDefault = new NBTProvideDefault(this);
    protected final ChangedTile changedTile = new ChangedTile(this);

    /**
     * Holds one object per BlockFacing for each capability; a capability absent here falls through
     * to the superclass.
     */
    protected final HashMap<Capability<?>, EnumMap<BlockFacing, Object>> capabilities = new HashMap<>();

    public void saveAndSync() {
        saveAndSync(false);
    }

    /**
     * Passing true for ignore forces the update even when nothing is marked changed. The flag is
     * cleared before notifying, so a change made during the update stays pending for the next
     * tick.
     */
    public void saveAndSync(boolean ignore) {
        if (!ignore && !changedTile.isChanged())
            return;
        changedTile.setChanged(false);

        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // Flag 3 with identical old and new state asks for a client resync without changing the
        // block.
        field_145850_b.func_184138_a(field_174879_c, state, state, 3);
        // Marks the chunk as needing to be saved.
        field_145850_b.func_175646_b(field_174879_c, this);
    }

    @Override
    public void func_73660_a() {
        if (changedTile.isChanged()) saveAndSync(false);
    }

    @Nullable
    @Override
    public SPacketUpdateTileEntity func_189518_D_() {
        // The packet carries the update tag, so clients receive the SYNCING field set.
        return new SPacketUpdateTileEntity(func_174877_v(), 0, func_189517_E_());
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        return writeToNBT(new NBTTagCompound(), true);
    }

    @Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
        NBTTagCompound compound = packet.func_148857_g();

        readFromNBT(compound, true);
    }

    @Override
    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Keeps this tile entity when only the block state changes but the block itself stays the
        // same.
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        return writeToNBT(compound, false);
    }

    /**
     * sync picks the field set: SYNCING for client updates, SAVE for disk. The superclass then
     * adds its own base data to the same compound.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound compound, boolean sync) {
        if (sync) provideDefault.writeGeneratedFieldsToNBT(compound, TypeProvider.SYNCING);
        else
            provideDefault.writeGeneratedFieldsToNBT(compound, TypeProvider.SAVE);
        return super.func_189515_b(compound);
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        readFromNBT(compound, false);
    }

    public void readFromNBT(NBTTagCompound compound, boolean sync) {
        // On the client side every field set (ALL) is read whatever sync says. On the server, sync
        // picks SYNCING or SAVE, matching what writeToNBT wrote.
        if(FMLCommonHandler.instance().getEffectiveSide().isClient())
            provideDefault.readGeneratedFieldsFromNBT(compound, TypeProvider.ALL);
        else if(sync)
            provideDefault.readGeneratedFieldsFromNBT(compound, TypeProvider.SYNCING);
        else provideDefault.readGeneratedFieldsFromNBT(compound, TypeProvider.SAVE);

        super.func_145839_a(compound);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Runs after super.onLoad, so subclasses register capabilities once the tile is loaded;
        // TileWithInventory relies on this order.
        initCapability();
    }

    @Override
    public boolean hasCapability(@NotNull Capability<?> capability, @Nullable EnumFacing facing) {
        if (capabilities.containsKey(capability)) {
            EnumMap<BlockFacing, Object> map = capabilities.get(capability);
            if (map != null) {
                if (facing == null)
                    return map.containsKey(null);
                else {
                    // A side query is matched by the BlockFacing that getActualFacing derives from
                    // the current block state and the queried side, not by the raw EnumFacing.
                    BlockFacing actualFacing = BlockUtil.getActualFacing(field_145850_b.func_180495_p(field_174879_c), facing);
                    if (map.containsKey(actualFacing))
                        return true;
                }
            }
        }

        return super.hasCapability(capability, facing);
    }

    @Override
    public @Nullable <T> T getCapability(@NotNull Capability<T> capability, @Nullable EnumFacing facing) {
        if (capabilities.containsKey(capability)) {
            EnumMap<BlockFacing, Object> enumMap = capabilities.get(capability);
            if (enumMap != null) {
                if (facing == null) {
                    if (enumMap.containsKey(null))
                        return (T) enumMap.get(null);
                } else {
                    BlockFacing actualFacing = BlockUtil.getActualFacing(field_145850_b.func_180495_p(field_174879_c), facing);
                    if (enumMap.containsKey(actualFacing)) {
                        return (T) enumMap.get(actualFacing);
                    }
                }
            }
        }
        // Anything not found here, including an unmatched side, is left to the superclass.
        return super.getCapability(capability, facing);
    }

    protected abstract void initCapability();

    /**
     * The EnumMap for a capability is created on first use; adding again for the same facing
     * replaces the earlier object.
     */
    public void addCapability(Capability<?> capability, BlockFacing blockFacing, Object object) {
        EnumMap<BlockFacing, Object> enumMap = capabilities.get(capability);
        if (enumMap == null) {
            enumMap = new EnumMap<>(BlockFacing.class);
            capabilities.put(capability, enumMap);
        }
        enumMap.put(blockFacing, object);
    }

    /**
     * Registers the same object under every BlockFacing value, so any side resolves to it.
     */
    public void addCapabilityInAllFace(Capability<?> capability, Object object) {
        for (BlockFacing value : BlockFacing.values())
            addCapability(capability, value, object);
    }

    public ChangedTile getChangedTile() {
        return changedTile;
    }

    public void setChanged(boolean changed) {
        changedTile.setChanged(changed);
    }
}
