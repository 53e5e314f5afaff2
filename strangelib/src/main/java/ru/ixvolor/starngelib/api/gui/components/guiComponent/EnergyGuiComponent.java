/*
 * Shows a one-line energy tooltip for an EnergyComponent and draws no background. The contour
 * takes the given coordinates as they are, unlike UpgradeGuiComponent, which adds the screen
 * offset.
 */
package ru.ixvolor.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;

import net.minecraft.client.resources.I18n;

import ru.ixvolor.starngelib.api.common.energy.EnergyContainer;
import ru.ixvolor.starngelib.api.gui.CustomGui;
import ru.ixvolor.starngelib.core.component.EnergyComponent;

public class EnergyGuiComponent extends BaseGuiComponent {

    protected final EnergyComponent energyComponent;

    public EnergyGuiComponent(CustomGui gui,
                              int xTooltip, int yTooltip, int heightTooltip, int widthTooltip,
                              EnergyComponent energyComponent) {
        super(gui, new ContourComponent.Square(xTooltip, yTooltip, heightTooltip, widthTooltip));
        this.energyComponent = energyComponent;
    }

    @Override
    public void drawTooltip(ArrayList<String> info, int mouseX, int mouseY) {
        EnergyContainer energyContainer = energyComponent.getEnergy();
        // The abbreviation comes from the container's fuel type as a translation key and is
        // localized before being put into the line.
        String type = I18n.func_135052_a(energyContainer.getFuelType().getLangEnergyAbbreviation());
        info.add(I18n.func_135052_a("strangelib.tip.energy",
                energyContainer.getEnergy(),
                energyContainer.getCapacity(),
                type
        ));

        // The collected lines go to the owning screen for rendering at the mouse position.
        gui.func_146283_a(info, mouseX, mouseY);
    }

    @Override
    public void drawBackground(float zLevel) {

    }
}
