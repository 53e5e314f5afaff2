/*
 * Lists a tile's upgrades in a tooltip and can draw an icon whose texture region changes on hover.
 * Coordinates are given relative to the screen and shifted by getGuiLeft and getGuiTop at
 * construction. That fixes the contour to the screen position at that moment.
 */
package ru.ixvolor.starngelib.api.gui.components.guiComponent;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

import ru.ixvolor.starngelib.api.gui.CustomGui;
import ru.ixvolor.starngelib.core.component.UpgradeComponent;

public class UpgradeGuiComponent extends BaseGuiComponent {

    protected final UpgradeComponent upgradeComponent;
    protected int x, y;

    public UpgradeGuiComponent(CustomGui gui, int x, int y, int heightTip, int widthTip, UpgradeComponent upgrade) {
        // Adding the offsets makes the contour absolute, matching the raw mouse coordinates that
        // CustomGui tests it against.
        super(gui, new ContourComponent.Square(
                x + gui.getGuiLeft(), y + gui.getGuiTop(), heightTip, widthTip));
        this.upgradeComponent = upgrade;
        this.x = x + gui.getGuiLeft();
        this.y = y + gui.getGuiTop();

    }

    @Override
    public void drawTooltip(ArrayList<String> info, int mouseX, int mouseY) {
        // Adds one line per upgrade type, with its localized name and maximum count.
        upgradeComponent.getUpgrades().forEach((upgradeType, commonUpgradeModule) -> {
            String text = I18n.func_135052_a(upgradeType.getName() + ".name");
            info.add(I18n.func_135052_a("strangelib.gui.tip.upgrade",
                    text, commonUpgradeModule.getMaxCount()
            ));
        });
        // Sorting comes before the header insert, so lines are alphabetical by text while the
        // title stays first.
        Collections.sort(info);
        info.add(0, I18n.func_135052_a("strangelib.tip.upgrade.name"));

        gui.func_146283_a(info, mouseX, mouseY);

    }

    @Override
    public void drawBackground(float zLevel) {
    }

    /**
     * The x and y parameters hide the fields. The texture region switches from (u1, v1) to (u2,
     * v2) while the mouse is inside the contour.
     */
    public void drawIcon(int mouseX, int mouseY, int x, int y, float u1, float v1, float u2, float v2, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight, ResourceLocation texture) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(texture);

        if (contourTooltip.isBound(mouseX, mouseY))
            Gui.func_152125_a(x, y, u2, v2, uWidth, vHeight, width, height, tileWidth, tileHeight);
        else
            Gui.func_152125_a(x, y, u1, v1, uWidth, vHeight, width, height, tileWidth, tileHeight);
    }
}
