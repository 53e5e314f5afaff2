/*
 * Feeds fuel data from FuelHandler into JEI. registerCategories adds one FuelCategory per fuel
 * type that has an icon stack. register then files that type's fuels under the matching category
 * id and wraps each BaseFuel in a FuelWrapper. Both loops skip the same icon-less types, so
 * recipes are only sent to categories that exist.
 */
package ru.ixvolor.starngelib.integration.jei;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import ru.ixvolor.starngelib.api.common.energy.fuel.BaseFuel;
import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;
import ru.ixvolor.starngelib.core.energy.FuelHandler;
import ru.ixvolor.starngelib.integration.jei.category.FuelCategory;
import ru.ixvolor.starngelib.integration.jei.wrapper.FuelWrapper;

public class JeiFuelHandler {
    public static void registerCategories(IRecipeCategoryRegistration registry, IGuiHelper guiHelper){
        for (FuelType type : FuelHandler.getFuels()) {
            // A type with no icon stack has nothing to show as a category icon, so it gets no
            // category.
            if(type.getStackIcon() == null) continue;
            registry.addRecipeCategories(new FuelCategory(guiHelper, type.getStackIcon(),
                    type.getLangJeiName(), type.getIdJeiCategory()));
        }
    }

    public static void register(IModRegistry registry){
        for (FuelType type : FuelHandler.getFuels()) {

            // Recipes for each fuel type that has a category, filed under the id from
            // FuelCategory.getId.
            if(type.getStackIcon() == null) continue;
            // getId and the FuelCategory constructor build the same string: for category id "coal"
            // both give "strangelib:fuel_coal".
            registry.addRecipes(type.getAllFuels(), FuelCategory.getId(type));
            // JEI builds a FuelWrapper from each BaseFuel filed under this category.
            registry.handleRecipes(BaseFuel.class, FuelWrapper::new, FuelCategory.getId(type));

        }
    }
}
