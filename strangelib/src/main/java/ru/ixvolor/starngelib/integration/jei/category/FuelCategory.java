/*
 * Defines one JEI recipe tab for one fuel type. The tab has a fixed background strip, an icon
 * drawn from an item stack, and a title translated from a language key. Its uid is
 * "strangelib:fuel_" plus the type's category id, the same string getId builds, so recipes filed
 * by JeiFuelHandler land in this tab. setRecipe puts the fuel's item stack into one input slot,
 * and FuelWrapper draws the text beside it.
 */
package ru.ixvolor.starngelib.integration.jei.category;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.ixvolor.starngelib.ReferenceLib;
import ru.ixvolor.starngelib.api.common.energy.fuel.FuelType;
import ru.ixvolor.starngelib.integration.jei.wrapper.FuelWrapper;

public class FuelCategory implements IRecipeCategory<FuelWrapper> {
    /**
     * Prefix shared by getId and the uid built in the constructor.
     */
    public static final String UID = "strangelib:fuel";
    private final IDrawableStatic bg;
    private final String lang;
    private final String uid;
    private final IDrawable icon;
    private FuelWrapper fuel;

    public FuelCategory(IGuiHelper guiHelper, ItemStack itemStack, String lang, String uid) {
        // Takes a 166 by 26 pixel region from the top-left corner of the texture.
        bg = guiHelper.createDrawable(new ResourceLocation(ReferenceLib.MOD_ID, "textures/gui/jei/jei_fuel.png"), 0, 0, 166, 26);
        this.lang = lang;
        // For uid "coal" the tab id becomes "strangelib:fuel_coal".
        this.uid = "strangelib:fuel_" + uid;
        this.icon = guiHelper.createDrawableIngredient(itemStack);
    }

    public static String getId(FuelType type) {
        return UID + "_" + type.getIdJeiCategory();
    }

    @Nullable
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getTitle() {
        // The key is translated on every call, so the title follows the client's current language.
        return I18n.func_135052_a(lang);
    }

    @Override
    public String getModName() {
        // A fixed label, not taken from ReferenceLib.
        return "MTLib";
    }

    @Override
    public IDrawable getBackground() {
        return bg;
    }


    @Override
    public void setRecipe(IRecipeLayout layout, FuelWrapper fuel, IIngredients ingredients) {
        // Keeps the last laid-out wrapper; each call overwrites it.
        this.fuel = fuel;
        IGuiItemStackGroup itemStackGroup = layout.getItemStacks();
        // Slot 0 is an input slot at x 4, y 4, to the left of the text that FuelWrapper draws from
        // x 24.
        itemStackGroup.init(0, true, 4, 4);
        itemStackGroup.set(0, fuel.getFuel().getItemStack());
    }
}
