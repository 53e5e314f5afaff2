// Stand-in for JEI's start-up: hands each plugin the registries, categories first, then recipes,
// and keeps what they registered; a recipe is laid out on request. Nothing is drawn.
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class JeiStarter implements IRecipeCategoryRegistration, IModRegistry, IJeiHelpers, IGuiHelper {

    /** The categories by uid, in the order they came. */
    public final Map<String, IRecipeCategory> categories = new LinkedHashMap<>();
    private final Map<String, List<Object>> recipes = new HashMap<>();
    private final Map<String, Map<Class<?>, IRecipeWrapperFactory<?>>> factories = new HashMap<>();

    public void start(List<IModPlugin> plugins) {
        plugins.forEach(plugin -> plugin.registerCategories(this));
        plugins.forEach(plugin -> plugin.register(this));
    }

    @Override
    public void addRecipeCategories(IRecipeCategory... recipeCategories) {
        for (IRecipeCategory category : recipeCategories) categories.put(category.getUid(), category);
    }

    @Override
    public IJeiHelpers getJeiHelpers() {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper() {
        return this;
    }

    @Override
    public void addRecipes(Collection<?> recipes, String recipeCategoryUid) {
        this.recipes.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).addAll(recipes);
    }

    @Override
    public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid) {
        factories.computeIfAbsent(recipeCategoryUid, k -> new HashMap<>()).put(recipeClass, factory);
    }

    @Override
    public IDrawableStatic createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height) {
        // The location, offsets and size are ignored, and the result is a drawable with no
        // methods. JEI's drawables report a width and height and can be drawn.
        return new IDrawableStatic() { };
    }

    @Override
    public <V> IDrawable createDrawableIngredient(V ingredient) {
        // The ingredient is ignored too, giving the same empty kind of drawable.
        return new IDrawableStatic() { };
    }

    /** The wrapped recipes of a registered category; recipes of a missing category are dropped. */
    @SuppressWarnings("unchecked")
    public List<IRecipeWrapper> getRecipeWrappers(String uid) {
        List<IRecipeWrapper> wrappers = new ArrayList<>();
        if (!categories.containsKey(uid)) return wrappers;
        for (Object recipe : recipes.getOrDefault(uid, Collections.emptyList())) {
            IRecipeWrapperFactory<Object> factory = (IRecipeWrapperFactory<Object>) factories.getOrDefault(uid, Collections.emptyMap()).get(recipe.getClass());
            if (factory != null) wrappers.add(factory.getRecipeWrapper(recipe));
        }
        return wrappers;
    }

    /** Lays a recipe out in its category, as the recipe screen does: the stacks by slot. */
    @SuppressWarnings("unchecked")
    public Map<Integer, ItemStack> layOut(String uid, IRecipeWrapper wrapper) {
        Layout layout = new Layout();
        wrapper.getIngredients(layout);
        categories.get(uid).setRecipe(layout, wrapper, layout);
        wrapper.drawInfo(Minecraft.func_71410_x(), 0, 0, 0, 0);
        return layout.stacks;
    }

    private static final class Layout implements IRecipeLayout, IGuiItemStackGroup, IIngredients {
        final Map<Integer, ItemStack> stacks = new TreeMap<>();

        @Override
        public IGuiItemStackGroup getItemStacks() {
            return this;
        }

        @Override
        public void init(int slotIndex, boolean input, int xPosition, int yPosition) {
            stacks.put(slotIndex, ItemStack.field_190927_a);
        }

        @Override
        public void set(int slotIndex, ItemStack ingredient) {
            stacks.put(slotIndex, ingredient);
        }

        /**
         * setInput keeps nothing, unlike JEI's IIngredients, which holds the inputs it is given.
         */
        @Override
        public <T> void setInput(IIngredientType<T> ingredientType, T input) {
        }
    }
}
