/*
 * Base for GUI areas tied to a contour: subclasses append their lines to a tooltip list and may
 * paint a background, and the public contour is what hover checks use.
 */
package ru.ixvolor.starngelib.api.gui.components.tooltip;

import java.util.ArrayList;

import ru.ixvolor.starngelib.api.gui.GuiForTile;
import ru.ixvolor.starngelib.api.gui.components.ContourComponent;

public abstract class BaseGuiComponent {
  protected final GuiForTile gui;
  public final ContourComponent contourTooltip;
  
  public BaseGuiComponent(GuiForTile gui, ContourComponent contourTooltip) {
    this.gui = gui;
    this.contourTooltip = contourTooltip;
  }
  
  public abstract void drawTooltip(ArrayList<String> info, int mouseX, int mouseY);
  
  public abstract void drawBackground(float zLevel);
}
