/*
 * Screen of the machine. At initialisation it adds the energy bar component and the upgrade
 * tooltip area. Each background draw paints the filled part of the bar from the texture over the
 * inherited background.
 */
package ru.ixvolor.starngelib.example;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import ru.ixvolor.starngelib.api.gui.GuiForTileUpgrade;
import ru.ixvolor.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;

/**
 * The energy bar at (10, 20), 12 wide and 50 high; the upgrade area at (152, 8), 16 square.
 */
public class MachineGui extends GuiForTileUpgrade<MachineTile, MachineContainer> {

    public MachineGui(EntityPlayer player, MachineTile tile, MachineContainer container) {
        super(player, tile, container, new ResourceLocation(ExampleMod.MODID, "textures/gui/machine.png"));
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        addGuiComponent(new EnergyGuiComponent(this, field_147003_i + 10, field_147009_r + 20, 50, 12, tile.getEnergyComponent()));
        initUpgradeTooltip(152, 8, 16, 16);
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        drawGuiContainerForegroundLayer(mouseX, mouseY, 6, 8, field_147000_g - 94, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        super.func_146976_a(partialTicks, mouseX, mouseY);
        int bar = getEnergyBarHeight(tile.getEnergyComponent(), 50);
        // The bar grows upward from y 70: with bar 20 the strip is drawn from y 50 to 70, taking
        // texture rows 30 to 50 at u 176.
        func_73729_b(field_147003_i + 10, field_147009_r + 70 - bar, 176, 50 - bar, 12, bar);
    }
}
