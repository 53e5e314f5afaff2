/*
 * Extends CustomGui for a screen bound to one TileWithInventory and the player viewing it. A
 * helper draws the components, the localized tile name and the player inventory name, then rebinds
 * the texture. The render override wraps the inherited pass between two extra calls.
 */
package ru.ixvolor.starngelib.api.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.ixvolor.starngelib.api.tile.TileWithInventory;

public class GuiForTile<T extends TileWithInventory, C extends Container> extends CustomGui<C> {

    protected final EntityPlayer player;
    protected final T tile;

    public GuiForTile(EntityPlayer player, T tile, C container, ResourceLocation texture) {
        super(texture, container);
        this.player = player;
        this.tile = tile;
    }

    /**
     * Draws the tile name centred: a field_146999_f of 176 and a text width of 50 give x = 88 - 25
     * = 63. The inventory name goes at the given point.
     */
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY, int yName, int xInventory, int yInventory, int color) {
        super.func_146979_b(mouseX, mouseY);

        this.field_146289_q.func_175065_a(
                I18n.func_135052_a(tile.getInventoryName()),
                field_146999_f / 2 - field_146289_q.func_78256_a(I18n.func_135052_a(tile.getInventoryName())) / 2,
                yName,
                color,
                true
        );

        this.field_146289_q.func_175065_a(
                I18n.func_135052_a(player.field_71071_by.func_70005_c_()),
                xInventory, yInventory, color,
                true
        );

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // Rebinding after the text leaves the screen texture bound for later drawing.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // func_146276_q_ runs before the inherited render and its tooltip pass, and func_191948_b
        // runs after them.
        func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);
        func_191948_b(mouseX, mouseY);
    }
}
