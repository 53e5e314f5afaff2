/*
 * Base block for a component-carrying tile that moves tile state between the world and item
 * stacks. On the server, the handler given the placer's stack initialises the tile from that
 * stack's compound. The player handler stores the tile into the compound of a new harvest stack
 * and drops it. The remaining handler drops inventories according to whether they are saved to the
 * item. On the client, the tooltip rebuilds each component listed in
 * ComponentHandler.COMPONENT_TAGS from the stack's compound.
 */
package ru.ixvolor.starngelib.api.block.tileBlock;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.ixvolor.starngelib.api.common.component.BaseComponent;
import ru.ixvolor.starngelib.api.tile.TileWithComponent;
import ru.ixvolor.starngelib.api.tile.TileWithInventory;
import ru.ixvolor.starngelib.core.component.ComponentHandler;
import ru.ixvolor.starngelib.core.component.InventoryComponent;
import ru.ixvolor.starngelib.util.TooltipUtil;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;

public abstract class BlockWithComponent<T extends TileWithComponent> extends BlockForTile<T> {

    public BlockWithComponent(String modId, CreativeTabs creativeTabs, String name, Material materialIn) {
        super(modId, creativeTabs, name, materialIn);
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        if (world.field_72995_K) return; // Not call this method on client Side

        NBTTagCompound compound = stack.func_77978_p();
        // If func_77978_p returns null, a new compound is used instead, so initTileFromNbt never
        // receives null.
        if (compound == null) compound = new NBTTagCompound();

        TileEntity tileEntity = world.func_175625_s(pos);
        // The instanceof check also skips a missing tile, since null is never an instance.
        if (tileEntity instanceof TileWithComponent) {
            TileWithComponent tile = (TileWithComponent) tileEntity;
            tile.initTileFromNbt(compound);
        }
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (world.field_72995_K) return; // Not call this method on client Side

        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileWithInventory) {
            TileWithInventory tile = (TileWithInventory) tileEntity;
            InventoryComponent inventoryComponent = tile.getInventoryComponent();
            // When the component is saved to the item, inventories that save their items are
            // skipped, and only droppable ones among the rest spill. Otherwise every droppable
            // inventory spills.
            if (inventoryComponent.isSaveToItem()) {
                for (CommonInventory inventory : inventoryComponent.getInventories()) {
                    if (inventory.isSaveItems() || !inventory.isDropItems()) continue;

                    inventory.dropItems(world, pos);
                }
            } else {
                for (CommonInventory inventory : inventoryComponent.getInventories()) {
                    if (!inventory.isDropItems()) continue;

                    inventory.dropItems(world, pos);
                }
            }
        }

        // Inventories are dropped before control passes to the parent handler.
        super.func_180663_b(world, pos, state);
    }

    /**
     * Stack dropped by the player handler. It defaults to one plain item of this block, and an
     * override may pick a variant from the state.
     */
    public ItemStack getHarvestStack(IBlockState state) {
        return new ItemStack(this);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        if (world.field_72995_K) return; // Not call this method on client Side

        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof TileWithComponent) {
            TileWithComponent tile = (TileWithComponent) tileEntity;
            ItemStack itemStack = getHarvestStack(state);

            NBTTagCompound compound = new NBTTagCompound();
            tile.storeTileToNbt(this, compound);

            // If compound.func_82582_d() is false, the compound is passed to the stack and the
            // stack drops for any player. Otherwise the stack drops only when
            // player.func_184812_l_() is false.
            if (!compound.func_82582_d()) {
                itemStack.func_77982_d(compound);
                func_180635_a(world, pos, itemStack);
            } else if (!player.func_184812_l_()) {
                func_180635_a(world, pos, itemStack);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_190948_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag advanced) {
        ArrayList<String> newLines = new ArrayList<>();

        NBTTagCompound compound = stack.func_77978_p();
        if (compound != null) {
            for (String componentTag : ComponentHandler.COMPONENT_TAGS) {
                try {
                    // Each component class is created through its no-argument constructor. A
                    // failure prints the trace and skips only that component.
                    BaseComponent component = (BaseComponent) ComponentHandler.getClass(componentTag).newInstance();
                    NBTTagCompound tag = compound.func_74775_l(componentTag);
                    component.addTooltip(newLines, tag);
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        // Add the tooltips that we have just found
        TooltipUtil.shiftTooltip(tooltip, newLines);
    }

    /**
     * Subclasses must supply the activation behaviour and the tile entity for each state.
     */
    public abstract boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ);

    public abstract TileEntity createTileEntity(World world, IBlockState state);
}
