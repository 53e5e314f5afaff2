// Stand-in for JEI 4's VanillaTypes.
package mezz.jei.api.ingredients;

import net.minecraft.item.ItemStack;

public final class VanillaTypes {

    public static final IIngredientType<ItemStack> ITEM = new IIngredientType<ItemStack>() { };
}
