package ru.ixvolor.starngelib.util.render;

import net.minecraft.client.gui.Gui;
import net.minecraftforge.fluids.FluidStack;

public class GuiRenderUtil {

    /**
     * Fills the rectangle from its bottom up in the fluid's colour, as high as amount / capacity
     * of its height. Nothing is drawn for a null or empty stack.
     */
    public static void drawFluidStack(FluidStack fluidStack, int capacity, int x, int y, int width, int height, float zLevel) {
        if (fluidStack == null || fluidStack.amount <= 0) return;
        int filled = (int) Math.min(height, (long) height * fluidStack.amount / capacity);
        Gui.func_73734_a(x, y + height - filled, x + width, y + height, fluidStack.getFluid().getColor());
    }
}
