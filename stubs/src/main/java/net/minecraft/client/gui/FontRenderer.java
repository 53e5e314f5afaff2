// Stand-in for Minecraft 1.12.2's FontRenderer: keeps the strings drawn; each character is taken
// as 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {

    public final List<String> drawnStrings = new ArrayList<>();

    /** drawString: returns the x after the text */
    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        drawnStrings.add(text);
        return (int) x + func_78256_a(text);
    }

    /** getStringWidth */
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
