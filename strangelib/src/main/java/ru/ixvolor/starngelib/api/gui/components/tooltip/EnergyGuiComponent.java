/*
 * Shows a component's stored energy as one tooltip line over a rectangular area, and draws no
 * background.
 */
package ru.ixvolor.starngelib.api.gui.components.tooltip;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;

import ru.ixvolor.starngelib.api.common.energy.EnergyContainer;
import ru.ixvolor.starngelib.api.gui.GuiForTile;
import ru.ixvolor.starngelib.api.gui.components.ContourComponent;
import ru.ixvolor.starngelib.core.component.EnergyComponent;

public class EnergyGuiComponent extends BaseGuiComponent {
  private final EnergyComponent energyComponent;
  
  public EnergyGuiComponent(GuiForTile gui, int xTooltip, int yTooltip, int heightTooltip, int widthTooltip, EnergyComponent energyComponent) {
    // The Square gets height before width, following this constructor's parameter order.
    super(gui, new ContourComponent.Square(xTooltip, yTooltip, heightTooltip, widthTooltip));
    this.energyComponent = energyComponent;
  }
  
  @Override
  public void drawTooltip(ArrayList<String> info, int mouseX, int mouseY) {
    // The container is read on every call, so the line always shows the current energy and
    // capacity.
    EnergyContainer energyContainer = energyComponent.getEnergy();
    String energyAbbreviation = I18n.func_135052_a(energyContainer.getFuelType().getLangEnergyAbbreviation());
    // The key is formatted with energy, capacity and the translated fuel abbreviation, in that
    // order.
    info.add(I18n.func_135052_a("strangelib.tip.energy", energyContainer.getEnergy(), energyContainer.getCapacity(), energyAbbreviation));
    gui.func_146283_a(info, mouseX, mouseY);
  }
  
  @Override
  public void drawBackground(float zLevel) {
    
  }
}
