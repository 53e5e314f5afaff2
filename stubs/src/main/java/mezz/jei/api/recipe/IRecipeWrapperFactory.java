// Stand-in for JEI 4's IRecipeWrapperFactory.
package mezz.jei.api.recipe;

@FunctionalInterface
public interface IRecipeWrapperFactory<T> {

    IRecipeWrapper getRecipeWrapper(T recipe);
}
