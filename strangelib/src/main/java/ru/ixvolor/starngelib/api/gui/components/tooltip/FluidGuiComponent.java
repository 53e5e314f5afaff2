/*
 * Shows a tank's fill as a tooltip line and paints its fluid into a separate background rectangle,
 * which need not match the tooltip area.
 */
package ru.ixvolor.starngelib.api.gui.components.tooltip;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;

import ru.ixvolor.starngelib.api.gui.GuiForTile;
import ru.ixvolor.starngelib.api.gui.Rendering;
import ru.ixvolor.starngelib.api.gui.components.ContourComponent;
import ru.ixvolor.starngelib.util.fluiduitl.CustomFluidTank;

public class FluidGuiComponent extends BaseGuiComponent {
  private final int xBg, yBg, widthBg, heightBg;
  private final CustomFluidTank fluidTank;
  
  /**
   * Tooltip size comes as height then width, but the background as width then height; swapping
   * either pair distorts that area.
   */
  public FluidGuiComponent(GuiForTile gui, int xTooltip, int yTooltip, int heightTooltip, int widthTooltip, int xBg, int yBg, int widthBg, int HeightBg, CustomFluidTank fluidTank) {
    super(gui, new ContourComponent.Square(xTooltip, yTooltip, heightTooltip, widthTooltip));
    this.xBg = xBg;
    this.yBg = yBg;
    this.widthBg = widthBg;
    this.heightBg = HeightBg;
    this.fluidTank = fluidTank;
  }
  
  @Override
  public void drawTooltip(ArrayList<String> info, int mouseX, int mouseY) {
    // The label names the tank's required liquid rather than reading getFluid(), so it does not
    // depend on what the tank currently holds.
    String s = fluidTank.getRequiredLiquid().getLocalizedName();
    info.add(I18n.func_135052_a("strangelib.tip.fluid", fluidTank.getFluidAmount(), fluidTank.getCapacity(), s));
    gui.func_146283_a(info, mouseX, mouseY);
  }
  
  @Override
  public void drawBackground(float zLevel) {
    // Drawing uses getFluid(), unlike the tooltip, so the picture follows the tank's actual
    // contents against its capacity.
    Rendering.drawFluidStack(fluidTank.getFluid(), fluidTank.getCapacity(), xBg, yBg, widthBg, heightBg, zLevel);
  }
}
