// Stand-in for JEI 4's IIngredients.
package mezz.jei.api.ingredients;

public interface IIngredients {

    <T> void setInput(IIngredientType<T> ingredientType, T input);
}
