/*
 * Lists the upgrade types held by an upgrade component in a tooltip under a fixed header, and
 * draws an icon whose sprite changes while the mouse is over its contour.
 */
package ru.ixvolor.starngelib.api.gui.components.tooltip;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;

import ru.ixvolor.starngelib.api.common.upgrade.UpgradeType;
import ru.ixvolor.starngelib.api.gui.GuiForTile;
import ru.ixvolor.starngelib.api.gui.components.ContourComponent;
import ru.ixvolor.starngelib.core.component.UpgradeComponent;
import ru.ixvolor.starngelib.util.ConstantLib;

public class UpgradeGuiComponent extends BaseGuiComponent {
  private final UpgradeComponent upgradeComponent; //секция для улучшений
  private int x, y;
  
  public UpgradeGuiComponent(GuiForTile gui, int x, int y, UpgradeComponent upgrade) {
    // The given x and y are relative to the GUI and shifted by its left and top, so the contour
    // holds absolute positions.
    super(gui, new ContourComponent.Square(x + gui.getGuiLeft(), y + gui.getGuiTop(), 12, 14));
    this.upgradeComponent = upgrade;
    this.x = x + gui.getGuiLeft();
    this.y = y + gui.getGuiTop();
  }
  
  @Override
  public void drawTooltip(ArrayList<String> info, int mouseX, int mouseY) {
    // One line is added for each key in the upgrades map, with no upgrade count shown.
    for(UpgradeType type : upgradeComponent.getUpgrades().keySet()) {
      String text = I18n.func_135052_a(type.getName() + ".name");
      info.add(I18n.func_135052_a("gui.all.information.tip2", text));
    }
    // Sorting covers every line in info, including any the caller put there, and runs before the
    // header is inserted so the header stays first.
    Collections.sort(info);
    info.add(0, I18n.func_135052_a("gui.all.information.tip1"));
    gui.func_146283_a(info, mouseX, mouseY);
  }
  
  @Override
  public void drawBackground(float zLevel) {
  
  }
  
  /**
   * Draws at the x and y passed in, not the stored fields; the source offset is 16 while the mouse
   * is inside the contour and 0 otherwise.
   */
  public void drawIcon(int mouseX, int mouseY, int x, int y) {
    Minecraft.func_71410_x().field_71446_o.func_110577_a(ConstantLib.ICONS);
    if(contourTooltip.isBound(mouseX, mouseY)) {
      GuiForTile.func_152125_a(x, y, 16, 0, 16, 15, 12, 11, 256, 256);
    } else {
      GuiForTile.func_152125_a(x, y, 0, 0, 16, 15, 12, 11, 256, 256);
    }
  }
}
