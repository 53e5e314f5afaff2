// Stand-in for Minecraft 1.12.2's Gui: drawing shows nothing; filled rectangles are kept as
// {left, top, right, bottom, colour}.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {

    public static final List<int[]> drawnRects = new ArrayList<>();

    /** zLevel */
    protected float field_73735_i;

    /** drawRect */
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        drawnRects.add(new int[]{left, top, right, bottom, color});
    }

    /** drawScaledCustomSizeModalRect */
    public static void func_152125_a(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
    }

    /** drawTexturedModalRect */
    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
    }

    /** drawGradientRect */
    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {
        drawnRects.add(new int[]{left, top, right, bottom, startColor});
    }
}
