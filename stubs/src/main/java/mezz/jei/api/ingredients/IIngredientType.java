// Stand-in for JEI 4's IIngredientType.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
