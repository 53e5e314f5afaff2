/*
 * Ties a CommonFluidTank to a screen, with separate rectangles for the tooltip and the drawn
 * fluid. The tooltip shows amount, capacity and a fluid name. The background hands the tank's
 * fluid and capacity to GuiRenderUtil for the background rectangle.
 */
package ru.ixvolor.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;
import net.minecraftforge.fluids.FluidStack;

import ru.ixvolor.starngelib.api.gui.CustomGui;
import ru.ixvolor.starngelib.util.fluiduitl.CommonFluidTank;
import ru.ixvolor.starngelib.util.render.GuiRenderUtil;

public class FluidGuiComponent extends BaseGuiComponent {

    protected final int xBg;
    protected final int yBg;
    protected final int widthBg;
    protected final int heightBg;
    protected final CommonFluidTank fluidTank;

    /**
     * Parameters give the tooltip size as height then width, but the background size as width then
     * height.
     */
    public FluidGuiComponent(CustomGui gui, int xTooltip, int yTooltip, int heightTip, int widthTip, int xBg, int yBg, int widthBg, int heightBg, CommonFluidTank fluidTank) {
        super(gui, new ContourComponent.Square(xTooltip, yTooltip, heightTip, widthTip));
        this.xBg = xBg;
        this.yBg = yBg;
        this.widthBg = widthBg;
        this.heightBg = heightBg;
        this.fluidTank = fluidTank;
    }

    @Override
    public void drawTooltip(ArrayList<String> info, int mouseX, int mouseY) {
        FluidStack requiredLiquid = fluidTank.getRequiredLiquid();
        String localizedName;
        // The name comes from the required liquid when one is set, otherwise from the fluid held.
        // An empty tank with no required liquid shows an empty name.
        if (requiredLiquid == null) {
            FluidStack fluidStack = fluidTank.getFluid();
            localizedName = fluidStack == null ? "" : fluidStack.getLocalizedName();
        } else {
            localizedName = requiredLiquid.getLocalizedName();
        }

        info.add(I18n.func_135052_a("strangelib.tip.fluid",
                fluidTank.getFluidAmount(),
                fluidTank.getCapacity(),
                localizedName
        ));

        gui.func_146283_a(info, mouseX, mouseY);
    }

    @Override
    public void drawBackground(float zLevel) {
        // Receives the current fluid and capacity each frame, so the drawing follows the tank's
        // level without any state kept here.
        GuiRenderUtil.drawFluidStack(
                fluidTank.getFluid(), fluidTank.getCapacity(),
                xBg,
                yBg,
                widthBg, heightBg,
                zLevel
        );
    }
}
