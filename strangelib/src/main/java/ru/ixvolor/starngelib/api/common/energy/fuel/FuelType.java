/*
 * Registry of the fuels accepted by one energy type, plus the icon, language keys and JEI category
 * id used to show them. Each fuel is kept twice: in a hash map keyed by its ItemStack for lookups
 * such as isFuel, and in a list that keeps insertion order for iteration. addFuel and removeFuel
 * keep both views in step.
 */
package ru.ixvolor.starngelib.api.common.energy.fuel;

import gnu.trove.map.hash.TCustomHashMap;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.util.itemutil.hashingstrategy.ItemStackHashingStrategy;

public class FuelType {

    /**
     * Key equality and hashing come from ItemStackHashingStrategy, so two separate ItemStack
     * objects can find the same fuel.
     */
    private final TCustomHashMap<ItemStack, BaseFuel> fuels = new TCustomHashMap(new ItemStackHashingStrategy());
    private final ArrayList<BaseFuel> allFuels = new ArrayList<>();
    private final ItemStack stackIcon;
    private final String langJeiName;
    private final String langEnergyAbbreviation;
    private final String idJeiCategory;

    public FuelType(ItemStack stackIcon, String langJeiName, String langEnergyAbbreviation, String idJeiCategory) {
        this.stackIcon = stackIcon;
        this.langJeiName = langJeiName;
        this.langEnergyAbbreviation = langEnergyAbbreviation;
        this.idJeiCategory = idJeiCategory;
    }

    public void removeFuel(ItemStack itemStack) {
        // For an unregistered stack the map yields null, and removing null from the list leaves it
        // unchanged, since addFuel never stores null.
        BaseFuel baseFuel = fuels.remove(itemStack);
        allFuels.remove(baseFuel);
    }

    public void addFuel(BaseFuel fuel) {
        // The duplicate check runs before initParent, so a rejected fuel is never bound to this
        // type.
        if (fuels.get(fuel.getItemStack()) != null) throw new IllegalArgumentException("Fuel duplicate");

        fuel.initParent(this);
        fuels.put(fuel.getItemStack(), fuel);
        allFuels.add(fuel);
    }

    public boolean isFuel(ItemStack itemStack) {
        return fuels.get(itemStack) != null;
    }

    /**
     * Returns the live map, not a copy; edits made through it skip the duplicate check and the
     * list.
     */
    public TCustomHashMap<ItemStack, BaseFuel> getFuels() {
        return fuels;
    }

    public ArrayList<BaseFuel> getAllFuels() {
        return allFuels;
    }

    public ItemStack getStackIcon() {
        return stackIcon;
    }

    public String getLangJeiName() {
        return langJeiName;
    }

    public String getIdJeiCategory() { return idJeiCategory; }

    public String getLangEnergyAbbreviation() {
        return langEnergyAbbreviation;
    }
}
