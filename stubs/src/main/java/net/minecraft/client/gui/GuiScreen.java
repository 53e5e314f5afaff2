// Stand-in for Minecraft 1.12.2's GuiScreen: size, font, the hovering texts drawn, and the shift
// and ctrl keys as the host sets them.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {

    public static boolean shiftDown, ctrlDown;

    /** width, height */
    public int field_146294_l, field_146295_m;
    /** fontRenderer */
    protected FontRenderer field_146289_q;
    public final List<List<String>> hoveringTexts = new ArrayList<>();

    /** setWorldAndResolution: opens the screen at that size */
    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_() {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** drawDefaultBackground */
    public void func_146276_q_() {
    }

    /** drawHoveringText */
    public void func_146283_a(List<String> textLines, int x, int y) {
        if (!textLines.isEmpty()) hoveringTexts.add(new ArrayList<>(textLines));
    }

    /** isShiftKeyDown */
    public static boolean func_146272_n() {
        return shiftDown;
    }

    /** isCtrlKeyDown */
    public static boolean func_146271_m() {
        return ctrlDown;
    }
}
