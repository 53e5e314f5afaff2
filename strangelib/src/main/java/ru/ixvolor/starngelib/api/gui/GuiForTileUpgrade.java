/*
 * Adds upgrade support to GuiForTile: a helper registers an UpgradeGuiComponent built from the
 * tile's upgrade component. Another helper scales an energy level to a bar height.
 */
package ru.ixvolor.starngelib.api.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

import ru.ixvolor.starngelib.api.gui.components.guiComponent.UpgradeGuiComponent;
import ru.ixvolor.starngelib.api.tile.TileWithUpgrade;
import ru.ixvolor.starngelib.core.component.EnergyComponent;

public abstract class GuiForTileUpgrade<T extends TileWithUpgrade, C extends Container>
        extends GuiForTile<T, C> {

    protected UpgradeGuiComponent upgradeGuiComponent;

    public GuiForTileUpgrade(EntityPlayer player, T tile, C container, ResourceLocation texture) {
        super(player, tile, container, texture);
    }

    /**
     * Call after CustomGui.func_73866_w_, since that method clears the component list this adds
     * to.
     */
    protected void initUpgradeTooltip(int x, int y, int height, int width) {
        upgradeGuiComponent = addGuiComponent(new UpgradeGuiComponent(this, x, y, height, width, tile.getUpgradeComponent()));
    }

    public int getEnergyBarHeight(EnergyComponent energyComponent, int heightTip) {
        // 500 of 1000 with heightTip 50 gives 25. Values above capacity clamp to full height. The
        // double division makes a capacity of zero give full height, or 0 when the amount is also
        // zero.
        double progress = Math.min((double) energyComponent.getAmountEnergy() / energyComponent.getCapacity(), 1);
        return (int) Math.floor(progress * heightTip);
    }
}
