// Stand-in for Minecraft 1.12.2's Minecraft: the client's texture manager, font and chat.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    /** renderEngine */
    public final TextureManager field_71446_o = new TextureManager();
    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();
    /** ingameGUI */
    public final GuiIngame field_71456_v = new GuiIngame();

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return field_71446_o;
    }
}
