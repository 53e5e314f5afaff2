/*
 * JEI finds this plugin through @JEIPlugin and calls registerCategories before register. Both
 * steps hand off to JeiFuelHandler, so each category exists before recipes name its id.
 */
package ru.ixvolor.starngelib.integration.jei;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

@JEIPlugin
public class JeiHandler implements IModPlugin
{
    @Override
    public void registerCategories(IRecipeCategoryRegistration registry)
    {
        IGuiHelper guiHelper = registry.getJeiHelpers().getGuiHelper();
        JeiFuelHandler.registerCategories(registry,guiHelper);
    }

    @Override
    public void register(IModRegistry registry)
    {
        JeiFuelHandler.register(registry);
    }


}
