// Stand-in for Minecraft 1.12.2's Block: names, tab, states, and the hooks the world calls.
package net.minecraft.block;

import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    protected final Material material;
    protected final BlockStateContainer blockState;
    private final IBlockState defaultState;
    private String translationKey;
    private CreativeTabs tab;

    public Block(Material material) {
        this.material = material;
        blockState = func_180661_e();
        defaultState = blockState.func_177621_b();
    }

    /** spawnAsEntity: drops the stack into the world */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Adds the stack to the world's droppedItems list in this stub, unlike Minecraft, which
        // spawns an item entity near the position.
        if (!world.field_72995_K && !stack.func_190926_b()) world.droppedItems.add(stack);
    }

    /** setTranslationKey */
    public Block func_149663_c(String key) {
        translationKey = key;
        return this;
    }

    /** getTranslationKey */
    public String func_149739_a() {
        return "tile." + translationKey;
    }

    /** setCreativeTab */
    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    /** createBlockState */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this);
    }

    /** getDefaultState */
    public IBlockState func_176223_P() {
        return defaultState;
    }

    /** damageDropped */
    public int func_180651_a(IBlockState state) {
        return 0;
    }

    /** getStateFromMeta */
    public IBlockState func_176203_a(int meta) {
        return func_176223_P();
    }

    /** getMetaFromState */
    public int func_176201_c(IBlockState state) {
        // Returns 0 for every state in this stub; Minecraft throws IllegalArgumentException when
        // the block's states have properties.
        return 0;
    }

    /** getSubBlocks */
    public void func_149666_a(CreativeTabs tab, NonNullList<ItemStack> items) {
        items.add(new ItemStack(this));
    }

    /** onBlockPlacedBy */
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
    }

    /** breakBlock: the block is being removed */
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
    }

    /** onBlockHarvested: a player is about to remove the block */
    public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
    }

    /** onBlockActivated */
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** addInformation: the tooltip of the block's item */
    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public boolean hasTileEntity(IBlockState state) {
        // Always false in this stub; Forge's default is true for a block that implements
        // ITileEntityProvider.
        return false;
    }

    public TileEntity createTileEntity(World world, IBlockState state) {
        return null;
    }

    @Override
    public String toString() {
        return "Block{" + getRegistryName() + "}";
    }
}
