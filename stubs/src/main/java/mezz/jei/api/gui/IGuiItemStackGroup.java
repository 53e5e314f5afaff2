// Stand-in for JEI 4's IGuiItemStackGroup.
package mezz.jei.api.gui;

import net.minecraft.item.ItemStack;

public interface IGuiItemStackGroup {

    void init(int slotIndex, boolean input, int xPosition, int yPosition);

    void set(int slotIndex, ItemStack ingredient);
}
