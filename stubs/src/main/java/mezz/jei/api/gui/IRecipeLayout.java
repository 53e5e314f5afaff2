// Stand-in for JEI 4's IRecipeLayout.
package mezz.jei.api.gui;

public interface IRecipeLayout {

    IGuiItemStackGroup getItemStacks();
}
