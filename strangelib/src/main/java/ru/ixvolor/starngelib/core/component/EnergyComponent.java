/*
 * Wraps an EnergyContainer for a tile and adds a fuel buffer. fuelHandler takes one fuel item when
 * the buffer is empty, loads that fuel's total energy and its per-tick rate, then moves energy
 * from the buffer into the container on each call. The buffer and rate are saved beside the
 * container's own NBT, which sits under EnergyContainer.nbtTag. Item NBT also carries the fuel
 * type's language key for the energy abbreviation, which getTooltip translates. Most methods
 * delegate straight to the container, so the component must be built with the two-argument
 * constructor before they are used; the no-argument one leaves energy null.
 */
package ru.ixvolor.starngelib.core.component;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import ru.ixvolor.starngelib.api.common.component.BaseComponent;
import ru.ixvolor.starngelib.api.common.energy.EnergyContainer;
import ru.ixvolor.starngelib.api.common.energy.fuel.BaseFuel;
import ru.ixvolor.starngelib.api.tile.TileWithInventory;

/**
 *<pre>Component storing energy object</pre>
 *<pre>Extracting fuel from items passing through the fuelHandler() to the energy object</pre>
 **/
public class EnergyComponent extends BaseComponent {

    public static final String ID = "energy";

    /**
     * Null when the no-argument constructor is used; of the methods here, only readFromNbt checks
     * for that.
     */
    private EnergyContainer energy;

    private BaseFuel activeFuel;
    /**
     * Energy still owed from the last consumed fuel item, paid out into the container over the
     * following calls.
     */
    private int energyProductionBuffer;
    private int energyPerTick;

    public EnergyComponent() {
        super(null);
    }

    public EnergyComponent(TileWithInventory parent, EnergyContainer energy) {
        super(parent);
        this.energy = energy;
        // Container changes report through the same changedTile callback as the component itself.
        energy.setChangedTile(changedTile);
    }

    @Override
    public NBTTagCompound writeToNbt() {
        NBTTagCompound nbtTagCompound = new NBTTagCompound();
        // Container data nests under its own tag, while the buffer and rate sit beside it at the
        // top level.
        nbtTagCompound.func_74782_a(EnergyContainer.nbtTag, energy.writeToNBT());
        nbtTagCompound.func_74768_a("energyProductionBuffer", energyProductionBuffer);
        nbtTagCompound.func_74768_a("energyPerTick", energyPerTick);
        return nbtTagCompound;
    }

    @Override
    public void readFromNbt(NBTTagCompound nbt) {
        if(energy != null)
            energy.readFromNBT(nbt);
        // Missing keys read as 0, which leaves an empty buffer and no rate.
        energyProductionBuffer = nbt.func_74762_e("energyProductionBuffer");
        energyPerTick = nbt.func_74762_e("energyPerTick");
    }

    @Override
    public void readNbtFromItem(NBTTagCompound nbt) {
        readFromNbt(nbt);
    }

    @Override
    public NBTTagCompound writeNbtToItem(Block block) {
        if(isSaveToItem()) {
            NBTTagCompound nbtTagCompound = writeToNbt();
            // Stores the language key so the tooltip can show the unit without needing a live
            // container.
            nbtTagCompound.func_74778_a("abbreviation", energy.getFuelType().getLangEnergyAbbreviation());
            return nbtTagCompound;
        }
        else
            return new NBTTagCompound();
    }

    @Override
    public ArrayList<String> getTooltip(NBTTagCompound compound) {
        ArrayList<String> list = new ArrayList<>();
        NBTTagCompound energyContainer = compound.func_74775_l(EnergyContainer.nbtTag);
        int capacity = energyContainer.func_74762_e("capacity");
        // A capacity of zero or less, including a missing container tag, which reads as 0,
        // produces no tooltip lines.
        if(capacity <= 0) return list;

        list.add(I18n.func_135052_a("strangelib.tip.energy.name"));
        String abbreviation = I18n.func_135052_a(compound.func_74779_i("abbreviation"));
        list.add(I18n.func_135052_a("strangelib.tip.energy", energyContainer.func_74762_e("energy"), capacity, abbreviation));
        return list;
    }

    public boolean isFuel(final ItemStack itemStack){
        return energy.getFuelType().isFuel(itemStack);
    }

    public boolean hasEnergy(){
        return energy.hasEnergy();
    }

    public int fillEnergy(int amount){
        return energy.fillEnergy(amount, false);
    }

    public int drainEnergy(int amount){
        return energy.drainEnergy(amount, false);
    }

    public boolean canFillEnergy(int amount){
        return energy.canFullyAccept(amount);
    }

    public boolean canDrainEnergy(int amount){
        return energy.canDrainAccept(amount);
    }

    public int getAmountEnergy(){
        return energy.getEnergy();
    }

    public void setAmountEnergy(int count){
        energy.setEnergy(count);
    }

    public int getCapacity(){
        return energy.getCapacity();
    }

    public void setCapacity(int count){
        energy.setCapacity(count);
    }

    public int getDefaultCapacity(){
        return energy.getDefaultCapacity();
    }

    public void setDefaultCapacity(int defaultCapacity){
        energy.setDefaultCapacity(defaultCapacity);
    }

    public EnergyContainer getEnergy() {
        return energy;
    }

    public int getEnergyInBuffer() {
        return energyProductionBuffer;
    }

    public void setEnergyInBuffer(int energyProductionBuffer) {
        this.energyProductionBuffer = energyProductionBuffer;
    }

    public boolean hasEnergyInBuffer() {
        return getEnergyInBuffer() > 0;
    }

    public int energyPerTick() {
        return energyPerTick;
    }

    public void setEnergyPerTick(int energyPerTick) {
        this.energyPerTick = energyPerTick;
    }

    /**
     * Method of another theme, outside the behavior of the energy systems
     */
    public void fuelHandler(ItemStack fuelItem){
        //стоп, если накопитель полон
        if(energy.isEnergyFull()) return;

        //если в буфере нет энергии - попробовать посмотреть, не является ли след предмет слотах топливом
        if(!hasEnergyInBuffer()){
            // The fuel is looked up through the container's fuel type; a null result means the
            // item is not fuel, and nothing is consumed.
            activeFuel = energy.getFuelByItem(fuelItem);
            if (activeFuel == null) return;

            //забираем предмет
            fuelItem.func_190918_g(1);
            //добавляем энергию в буфер, из общего количества энергии одного предмета топлива
            energyProductionBuffer = activeFuel.getAmountOfEnergyInItem();
            //получаем кол-во энергии, вырабатываемой за тик
            setEnergyPerTick(activeFuel.getGeneratedPerTick());

        }

        //если есть, что добавить в накопитель
        if(canFillEnergy(energyPerTick)){
            // Pays out one tick's worth, or whatever is left when that is less. For example, a
            // buffer of 250 at a rate of 100 pays 100, then 100, then 50.
            if(energyProductionBuffer >= energyPerTick){
                fillEnergy(energyPerTick);
                energyProductionBuffer -= energyPerTick;
            } else {
                fillEnergy(energyProductionBuffer);
                energyProductionBuffer = 0;
            }
            // Returning here means one call moves at most one tick's worth whenever the container
            // can take it.
            return;
        }

        //если нет в него энергии
        if(energyProductionBuffer > energyPerTick  || !canFillEnergy(energyProductionBuffer)){
            //считаем, сколько осталось места до полной заправки
            int energyTemp = energy.getCapacity() - energy.getEnergy();

            //хватит ли нам энергии добавить, чтобы его заполнить
            //добавляем и высчитываем, сколько мы добавили
            if(energyTemp > 0){
                // energyTemp is the free space; for example, capacity 1000 with 950 stored gives
                // 50. The fill requests the whole buffer, and the buffer then drops by the free
                // space.
                fillEnergy(energyProductionBuffer);
                energyProductionBuffer -= energyTemp;
            }
        }

            //если энергии заправить полный накопитель нехватает
            //или если гарантированно нет возможности целиком заполнить накопитель
            // добавляем всю энергию из буфера
        else {
            // This path empties the whole buffer into the container in one step.
            fillEnergy(energyProductionBuffer);
            energyProductionBuffer = 0;
        }
    }
}
