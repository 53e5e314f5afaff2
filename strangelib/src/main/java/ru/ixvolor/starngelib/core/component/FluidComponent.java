/*
 * Holds an ordered list of fluid tanks for a tile and saves each one under "fluidTank" plus its
 * index, adding the tank's capacity to the tank's own NBT. Reading restores contents and capacity
 * by index into tanks that initTanks has already added, so tanks must be set up first and in the
 * same order. getTooltip works from saved NBT alone: it lists one line per tank that holds a
 * fluid, under a heading added only when at least one such line exists.
 */
package ru.ixvolor.starngelib.core.component;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import ru.ixvolor.starngelib.api.common.component.BaseComponent;
import ru.ixvolor.starngelib.api.tile.TileWithComponent;
import ru.ixvolor.starngelib.util.fluiduitl.CommonFluidTank;

/**
 *<pre>Component which handling single or multiple {@link CommonFluidTank}</pre>
 */
public class FluidComponent extends BaseComponent {

    public static final String ID = "fluid";

    /**
     * A tank's index in this list is its save-key suffix, so the order of initTanks calls fixes
     * which saved entry it reads.
     */
    private final ArrayList<CommonFluidTank> tanks = new ArrayList<>();

    public FluidComponent() {
        super(null);
    }

    public FluidComponent(TileWithComponent parent) {
        super(parent);
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound compound = new NBTTagCompound();
        for(int i = 0; i < tanks.size(); i++){
            NBTTagCompound tagCompound = new NBTTagCompound();
            CommonFluidTank customFluidTank = tanks.get(i);
            customFluidTank.writeToNBT(tagCompound);
            // Capacity is saved as well so that a tank's size can be restored on read.
            tagCompound.func_74768_a("capacity", customFluidTank.getCapacity());
            compound.func_74782_a("fluidTank" + i, tagCompound);
        }
        return compound;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        for(int i = 0; i < tanks.size(); i++){
            // Tanks with no saved entry keep their current contents and capacity, and saved
            // entries beyond the tank count are ignored.
            if(nbt.func_74764_b("fluidTank" + i)){
                NBTTagCompound compoundTag = nbt.func_74775_l("fluidTank" + i);
                tanks.get(i).readFromNBT(compoundTag);
                // Capacity is set after readFromNBT; a missing key reads as 0.
                tanks.get(i).setCapacity(compoundTag.func_74762_e("capacity"));
            }
        }
    }

    @Override
    public NBTTagCompound writeNbtToItem(Block block) {
        if(isSaveToItem()){
            return writeToNbt();
        } else {
            return new NBTTagCompound();
        }
    }

    @Override
    public ArrayList<String> getTooltip(NBTTagCompound compound) {
        ArrayList<String> list = new ArrayList<>();

        // Tanks are listed in index order until the first missing key, whatever order the
        // compound gives its keys in.
        for(int tankNumber = 0; compound.func_74764_b("fluidTank" + tankNumber); tankNumber++){
            NBTTagCompound fluidTag = compound.func_74775_l("fluidTank" + tankNumber);
            String fluidName = fluidTag.func_74779_i("FluidName");
            // An empty fluid name marks an empty tank, which adds no line; the loop still moves on
            // to the next index.
            if(fluidName.isEmpty()) continue;
            // The zero-amount FluidStack is used only to get the fluid's localized name.
            FluidStack fluidStack = new FluidStack(FluidRegistry.getFluid(fluidName), 0);
            list.add(I18n.func_135052_a("strangelib.tip.fluid", fluidTag.func_74762_e("Amount"), fluidTag.func_74762_e("capacity"), fluidStack.getLocalizedName()));
        }

        if(list.size() > 0)
            list.add(0, I18n.func_135052_a("strangelib.tip.fluid.name"));

        return list;
    }

    @Override
    public void readNbtFromItem(NBTTagCompound nbt) {
        readFromNbt(nbt);
    }

    public void initTanks(CommonFluidTank... tanks){
        for (CommonFluidTank tank : tanks){
            addTank(tank);
        }
    }

    private void addTank(CommonFluidTank tank){
        if (tank != null) {
            // Tank changes report through the component's changedTile callback.
            tank.setChangedTile(changedTile);
            tanks.add(tank);
        }
        else throw new IllegalArgumentException("tank is null");
    }

    public ArrayList<CommonFluidTank> getTanks() {
        return tanks;
    }
}
