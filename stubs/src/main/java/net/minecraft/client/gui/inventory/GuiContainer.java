// Stand-in for Minecraft 1.12.2's GuiContainer: a screen over a container, drawn in the game's
// order (background, slots with the hovered one highlighted, foreground).
package net.minecraft.client.gui.inventory;

import java.util.Collections;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {

    /** xSize, ySize */
    protected int field_146999_f = 176, field_147000_g = 166;
    /** inventorySlots */
    public Container field_147002_h;
    /** guiLeft, guiTop */
    protected int field_147003_i, field_147009_r;
    /** hoveredSlot */
    protected Slot field_147006_u;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        field_147006_u = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            func_146977_a(slot);
            if (func_146981_a(slot, mouseX, mouseY)) {
                field_147006_u = slot;
                func_73733_a(slot.field_75223_e, slot.field_75221_f, slot.field_75223_e + 16, slot.field_75221_f + 16, -2130706433, -2130706433);
            }
        }
        func_146979_b(mouseX, mouseY);
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY) {
    }

    /** drawSlot */
    public void func_146977_a(Slot slot) {
    }

    /** isMouseOverSlot */
    public boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        return func_146978_c(slot.field_75223_e, slot.field_75221_f, 16, 16, mouseX, mouseY);
    }

    /** isPointInRegion: the point relative to guiLeft and guiTop, with a pixel of margin */
    protected boolean func_146978_c(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY) {
        pointX -= field_147003_i;
        pointY -= field_147009_r;
        return pointX >= rectX - 1 && pointX < rectX + rectWidth + 1 && pointY >= rectY - 1 && pointY < rectY + rectHeight + 1;
    }

    /** renderHoveredToolTip: the name of the hovered slot's stack */
    protected void func_191948_b(int mouseX, int mouseY) {
        if (field_147006_u != null && field_147006_u.func_75216_d())
            func_146283_a(Collections.singletonList(field_147006_u.func_75211_c().func_82833_r()), mouseX, mouseY);
    }

    public int getGuiLeft() {
        return field_147003_i;
    }

    public int getGuiTop() {
        return field_147009_r;
    }
}
