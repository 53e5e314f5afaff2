/*
 * Presents one BaseFuel as a JEI recipe. Its item stack is the single input, which lets JEI find
 * the fuel by lookup. drawInfo writes two translated lines with the energy stored in the item and
 * the energy generated per tick, each followed by the parent fuel type's energy abbreviation.
 */
package ru.ixvolor.starngelib.integration.jei.wrapper;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

import ru.ixvolor.starngelib.api.common.energy.fuel.BaseFuel;

public class FuelWrapper implements IRecipeWrapper {

    private final BaseFuel fuel;

    public FuelWrapper(BaseFuel fuel) {
        this.fuel = fuel;
    }

    @Override
    public void getIngredients(IIngredients ingredients) {
        ingredients.setInput(VanillaTypes.ITEM, fuel.getItemStack());
    }

    @Override
    public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        // The abbreviation comes from the fuel type's language key, translated once per draw.
        String energyAbbreviation = I18n.func_135052_a(fuel.getParent().getLangEnergyAbbreviation());
        // Draws in opaque white with a shadow, at x 24 to clear the slot, y 3; the amount and
        // abbreviation fill the format arguments of "category.fuel.text.1".
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.fuel.text.1", fuel.getAmountOfEnergyInItem(), energyAbbreviation), 24.0F, 3.0F, 0xFFFFFFFF, true);
        // The second line sits at y 12, just below the first.
        minecraft.field_71466_p.func_175065_a(I18n.func_135052_a("category.fuel.text.2", fuel.getGeneratedPerTick(), energyAbbreviation), 24.0F, 12.0F, 0xFFFFFFFF, true);
    }

    public BaseFuel getFuel() {
        return fuel;
    }

}
