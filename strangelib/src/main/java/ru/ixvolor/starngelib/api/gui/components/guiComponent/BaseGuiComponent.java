/*
 * Base for screen parts that CustomGui drives. It hit-tests contourTooltip against the mouse,
 * calls drawTooltip with an empty list, and calls drawBackground during the foreground pass.
 */
package ru.ixvolor.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;

import ru.ixvolor.starngelib.api.gui.CustomGui;

public abstract class BaseGuiComponent {

    protected final CustomGui gui;
    public final ContourComponent contourTooltip;

    public BaseGuiComponent(CustomGui gui, ContourComponent contour) {
        this.gui = gui;
        this.contourTooltip = contour;
    }

    public abstract void drawTooltip(ArrayList<String> info, int mouseX, int mouseY);

    public abstract void drawBackground(float zLevel);
}
