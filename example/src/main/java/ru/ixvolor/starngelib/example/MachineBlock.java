/*
 * The machine block, registered under MODID with the name machine, which StartTest finds as
 * examplemod:machine; each tile entity it creates is a new MachineTile.
 */
package ru.ixvolor.starngelib.example;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import ru.ixvolor.starngelib.api.block.tileBlock.BlockWithComponent;

public class MachineBlock extends BlockWithComponent<MachineTile> {

    public MachineBlock() {
        super(ExampleMod.MODID, CreativeTabs.field_78026_f, "machine", Material.field_151573_f);
    }

    /** The game would open the machine's screen here. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // This returns true and does nothing else; Launcher builds MachineContainer and MachineGui
        // directly.
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new MachineTile();
    }
}
