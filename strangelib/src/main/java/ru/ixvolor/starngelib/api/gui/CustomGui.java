/*
 * Builds a container screen over one texture and keeps a list of extra components. The texture is
 * drawn centred on screen, and each component draws its background in the foreground pass and its
 * tooltip after the full render when its contour contains the mouse. Slots of type EnlargedSlot
 * are drawn scaled about their top-left corner. Their hit box grows to match, and the plain
 * highlight is swapped for drawOverlay once per draw via the drawingEnlargedSlot field.
 */
package ru.ixvolor.starngelib.api.gui;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.ixvolor.starngelib.api.container.slot.EnlargedSlot;
import ru.ixvolor.starngelib.api.gui.components.guiComponent.BaseGuiComponent;

public class CustomGui<C extends Container> extends GuiContainer {

    public final ResourceLocation texture;
    /**
     * Filled through addGuiComponent and emptied each time func_73866_w_ runs, so components must
     * be added again after it.
     */
    protected final ArrayList<BaseGuiComponent> components = new ArrayList<>();

    public CustomGui(ResourceLocation texture, C container) {
        super(container);
        this.texture = texture;
    }

    @Override
    public void func_73866_w_() {
        // Clearing first keeps components from piling up when this method runs more than once.
        components.clear();
        super.func_73866_w_();
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        // Centres the texture: a width of 400 and a field_146999_f of 176 give x = (400 - 176) / 2
        // = 112.
        int x = (this.field_146294_l - this.field_146999_f) / 2;
        int y = (this.field_146295_m - this.field_147000_g) / 2;

        func_73729_b(x, y, 0, 0, field_146999_f, field_147000_g);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        super.func_146979_b(mouseX, mouseY);
        // Each component gets the field_73735_i value as its zLevel argument.
        components.forEach(e -> e.drawBackground(field_73735_i));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        drawTip(mouseX, mouseY);
    }

    protected void drawTip(int mouseX, int mouseY) {
        // Every component under the mouse draws its own tooltip from a fresh empty list, so
        // overlapping contours give several tooltips.
        components.forEach(com -> {
            if (com.contourTooltip.isBound(mouseX, mouseY))
                com.drawTooltip(new ArrayList<>(), mouseX, mouseY);
        });
    }

    /**
     * Returns its argument with its own type, so callers can store the component in a typed field
     * in one step.
     */
    public <T extends BaseGuiComponent> T addGuiComponent(T tooltip) {
        if (tooltip == null)
            throw new NullPointerException("null tooltip");
        components.add(tooltip);
        return tooltip;
    }

    public static void bindTexture(ResourceLocation texture) {
        Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
    }

    /**
     * Holds the enlarged slot last passed to func_146977_a, and null after any other slot, until
     * func_146981_a consumes it.
     */
    private Slot drawingEnlargedSlot = null;

    @Override
    public void func_146977_a(Slot slot) {
        if (!(slot instanceof EnlargedSlot)) {
            drawingEnlargedSlot = null;
            super.func_146977_a(slot);
            return;
        }

        drawingEnlargedSlot = slot;
        double enlargementFactor = ((EnlargedSlot) slot).getEnlargementFactor();

        GlStateManager.func_179094_E();
        // Translating to the slot, scaling, then translating back enlarges about the slot's
        // corner. With factor 2 and a slot at x = 8, a point at x = 16 lands at 8 + 2 * 8 = 24.
        GlStateManager.func_179109_b(slot.field_75223_e, slot.field_75221_f, 0);
        GlStateManager.func_179139_a(enlargementFactor, enlargementFactor, enlargementFactor);
        GlStateManager.func_179109_b(-slot.field_75223_e, -slot.field_75221_f, 0);

        super.func_146977_a(slot);
        GlStateManager.func_179121_F();
    }

    /**
     * The slot must be an EnlargedSlot, since the cast below fails for any other.
     */
    public void drawOverlay(Slot slot) {
        field_147006_u = slot;

        double enlargementFactor = ((EnlargedSlot) slot).getEnlargementFactor();

        GlStateManager.func_179140_f();
        GlStateManager.func_179097_i();
        int x = slot.field_75223_e;
        int y = slot.field_75221_f;
        // The box spans 16 units times the factor, rounded up: x = 8 with factor 1.3 gives
        // ceil(28.8) = 29.
        int x2 = (int) Math.ceil(x + 16 * enlargementFactor);
        int y2 = (int) Math.ceil(y + 16 * enlargementFactor);

        // The fill runs between the four-flag calls, the first with its last flag false and the
        // second with all flags true.
        GlStateManager.func_179135_a(true, true, true, false);
        func_73733_a(x, y, x2, y2, -2130706433, -2130706433);
        GlStateManager.func_179135_a(true, true, true, true);
        GlStateManager.func_179145_e();
        GlStateManager.func_179126_j();
    }

    @Override
    public boolean func_146981_a(Slot slot, int mouseX, int mouseY) {
        if (!(slot instanceof EnlargedSlot))
            return super.func_146981_a(slot, mouseX, mouseY);

        EnlargedSlot enlargedSlot = (EnlargedSlot) slot;

        // The hit box is the enlarged size rounded up, so factor 1.5 tests a 24 by 24 square from
        // the slot's corner.
        boolean isMouseOver = this.func_146978_c(slot.field_75223_e, slot.field_75221_f,
                (int) Math.ceil(16 * enlargedSlot.getEnlargementFactor()),
                (int) Math.ceil(16 * enlargedSlot.getEnlargementFactor()), mouseX, mouseY);

        // the enlarged slot draws its own highlight and suppresses the default one
        if (slot == drawingEnlargedSlot) {
            // The draw pass asks once; later checks, such as a click's, get the plain answer.
            drawingEnlargedSlot = null;
            if (isMouseOver)
                drawOverlay(slot);

            return false;
        }

        return isMouseOver;
    }
}
