/*
 * Renders a test machine screen, a GuiForTileUpgrade over a container holding one enlarged slot
 * and the player inventory. It checks the drawn text, drawn rectangles, tooltips and slot hit
 * boxes. Screen swaps in a FontRenderer that records each string with its position in texts. hover
 * clears hoveringTexts, runs a full draw at the mouse position and returns the last tooltip
 * collected, or null. Components are placed in GUI coordinates, so each mouse position in the
 * tests is offset by L and T.
 */
package ru.ixvolor.starngelib.api.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.TestGame.Machine;
import ru.ixvolor.starngelib.api.common.upgradeModule.BooleanUpgradeModule;
import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.api.container.ContainerForTile;
import ru.ixvolor.starngelib.api.container.slot.EnlargedSlot;
import ru.ixvolor.starngelib.api.container.slot.SlotExpansion;
import ru.ixvolor.starngelib.api.gui.components.guiComponent.ContourComponent;
import ru.ixvolor.starngelib.api.gui.components.guiComponent.EnergyGuiComponent;
import ru.ixvolor.starngelib.api.gui.components.guiComponent.FluidGuiComponent;
import ru.ixvolor.starngelib.util.fluiduitl.CommonFluidTank;
import ru.ixvolor.starngelib.util.itemutil.inventory.CommonInventory;

import static org.junit.jupiter.api.Assertions.*;

class GuiTest {
    /**
     * L and T are the GUI origin that the tests expect on the 256 by 200 display set in Screen.
     * HIGHLIGHT is the colour expected of the enlarged slot's hover rectangle.
     */
    static final int L = 40, T = 17, HIGHLIGHT = -2130706433;

    /**
     * A slot at 60,30 scaled by 1.3, used to check the enlarged hit box and highlight.
     */
    static class Big extends SlotExpansion implements EnlargedSlot {
        Big(CommonInventory inv) {
            super(inv, 0, 60, 30);
        }

        @Override
        public double getEnlargementFactor() {
            return 1.3;
        }
    }

    static class Box extends ContainerForTile<Machine> {
        final Big big;

        /**
         * bigLast decides whether the enlarged slot comes before the player inventory or after it.
         */
        Box(EntityPlayer p, Machine t, boolean bigLast) {
            super(p, t);
            CommonInventory inv = new CommonInventory(1);
            inv.setStackInSlot(0, new ItemStack(Items.field_151044_h));
            big = new Big(inv);
            if (!bigLast) func_75146_a(big);
            addInventoryPlayer(p, 8, 18, 84, 18, 8, 18, 142);
            if (bigLast) func_75146_a(big);
        }
    }

    static class Screen extends GuiForTileUpgrade<Machine, Box> {
        final CommonFluidTank tank;
        final List<String> texts = new ArrayList<>();

        Screen(EntityPlayer p, Machine t, CommonFluidTank tank, boolean bigLast) {
            super(p, t, new Box(p, t, bigLast), new ResourceLocation("testmod", "gui.png"));
            this.tank = tank;
            // The rectangle list is cleared before the screen is set up, so later checks see only
            // this screen's drawing.
            Gui.drawnRects.clear();
            func_146280_a(Minecraft.func_71410_x(), 256, 200);
        }

        @Override
        public void func_73866_w_() {
            super.func_73866_w_();
            // Each drawn string is stored as text@x,y, and the drawn width is reported as 0.
            field_146289_q = new FontRenderer() {
                @Override
                public int func_175065_a(String text, float x, float y, int color, boolean shadow) {
                    texts.add(text + "@" + (int) x + "," + (int) y);
                    return 0;
                }
            };
            addGuiComponent(new EnergyGuiComponent(this, L + 10, T + 20, 50, 12, tile.getEnergyComponent()));
            addGuiComponent(new FluidGuiComponent(this, L + 30, T + 20, 40, 10, 30, 20, 10, 40, tank));
            // The upgrade tooltip covers 16 by 16 from 152,8.
            // upgradeTooltipSortsModulesUnderHeader shows that 167,23 is inside and that 168 and
            // 24 are outside.
            initUpgradeTooltip(152, 8, 16, 16);
        }

        @Override
        protected void func_146979_b(int mouseX, int mouseY) {
            // These arguments produce the recorded title position 46,6 and the inventory label at
            // 8,72.
            drawGuiContainerForegroundLayer(mouseX, mouseY, 6, 8, 72, 0x404040);
        }

        List<String> hover(int x, int y) {
            // Cleared first so that a tooltip from an earlier draw is never returned.
            hoveringTexts.clear();
            func_73863_a(x, y, 0);
            return hoveringTexts.isEmpty() ? null : hoveringTexts.get(hoveringTexts.size() - 1);
        }
    }

    static Machine machine() {
        TestGame.boot();
        return TestGame.place(new World(true), BlockPos.field_177992_a);
    }

    static Screen open(Machine m, CommonFluidTank tank, boolean bigLast) {
        return new Screen(new EntityPlayer(m.func_145831_w()), m, tank, bigLast);
    }

    static Screen open(CommonFluidTank tank) {
        return open(machine(), tank, false);
    }

    @Test
    void machineScreenDrawsNamesFillAndTooltips() {
        Screen s = open(new CommonFluidTank(FluidRegistry.WATER, 250, 1000));
        s.tile.getEnergyComponent().setAmountEnergy(3000);
        // The bar reports stored energy against the machine's capacity, 3000 of 10000 RF.
        assertEquals(Collections.singletonList("3000 / 10000 RF"), s.hover(L + 10, T + 20));
        assertEquals(Arrays.asList("Test Generator@46,6", "Inventory@8,72"), s.texts);
        // The water fill is drawn as one rectangle from 30,50 to 40,60 in the fluid's own colour.
        assertTrue(Gui.drawnRects.stream().anyMatch(r -> Arrays.equals(r, new int[]{30, 50, 40, 60, FluidRegistry.WATER.getColor()})));
        assertEquals(Collections.singletonList("Water: 250 / 1000 mB"), s.hover(L + 39, T + 59));
        assertEquals(Arrays.asList("Upgrades:", "Speed Upgrade (up to 1)"), s.hover(L + 152, T + 8));
        // One pixel left of the energy bar gives no tooltip. 152,8 without the L and T offset also
        // misses the upgrade area.
        assertNull(s.hover(L - 1, T + 20));
        assertNull(s.hover(152, 8));
    }

    @Test
    void reopeningKeepsOneSetOfComponents() {
        // Setting the screen up a second time must not add a second set of components. One hover
        // over the energy bar still yields a single tooltip.
        Screen s = open(new CommonFluidTank(1000, (FluidStack) null));
        s.func_146280_a(Minecraft.func_71410_x(), 256, 200);
        s.hover(L + 10, T + 20);
        assertEquals(1, s.hoveringTexts.size());
    }

    @Test
    void fluidTooltipNamesRequiredElseContent() {
        // A tank bound to a fluid names that fluid even when empty. An unbound empty tank shows an
        // empty name. Once water is added, the tooltip names the content.
        assertEquals("Lava: 0 / 500 mB", open(new CommonFluidTank(500, "lava")).hover(L + 30, T + 20).get(0));
        CommonFluidTank any = new CommonFluidTank(500, (FluidStack) null);
        assertEquals(": 0 / 500 mB", open(any).hover(L + 30, T + 20).get(0));
        any.fill(new FluidStack(FluidRegistry.WATER, 100), true);
        assertEquals("Water: 100 / 500 mB", open(any).hover(L + 30, T + 20).get(0));
    }

    @Test
    void upgradeTooltipSortsModulesUnderHeader() {
        Machine m = machine();
        // The header comes first, then one line per module in plain string order. Capitalised
        // names sort before the lowercase keys. A type without its own text shows its key plus
        // .name.
        List<String> want = new ArrayList<>(Arrays.asList("Upgrades:", "Boost Upgrade (up to 1)", "Speed Upgrade (up to 1)"));
        m.getUpgradeComponent().initUpgrades(new BooleanUpgradeModule(TestGame.BOOST));
        for (String k : "abcd".split("")) {
            m.getUpgradeComponent().initUpgrades(new BooleanUpgradeModule(new UpgradeType(k, "screens", "screens." + k, 9)));
            want.add("screens." + k + ".name (up to 1)");
        }
        Screen s = open(m, new CommonFluidTank(1000, (FluidStack) null), false);
        // 167,23 is the last pixel of the 16 by 16 area. 168 on x and 24 on y both fall outside.
        assertEquals(want, s.hover(L + 167, T + 23));
        assertNull(s.hover(L + 168, T + 8));
        assertNull(s.hover(L + 152, T + 24));
    }

    @Test
    void contourHoldsFirstPixelNotFirstOutside() {
        // The square spans x 10 to 39 and y 20 to 24. The start pixels are inside and the first
        // pixels past 5 rows and 30 columns are outside, as are the pixels just before the start.
        ContourComponent c = new ContourComponent.Square(10, 20, 5, 30);
        assertTrue(c.isBound(10, 20));
        assertTrue(c.isBound(39, 24));
        assertFalse(c.isBound(40, 20));
        assertFalse(c.isBound(10, 25));
        assertFalse(c.isBound(9, 20));
        assertFalse(c.isBound(10, 19));
    }

    @Test
    void energyBarIsProportionalAndCapped() {
        Screen s = open(new CommonFluidTank(1000, (FluidStack) null));
        // 3333 of 10000 over 50 pixels is 16.665, which becomes 16. 20000 exceeds the capacity and
        // is capped at the full 50.
        s.tile.getEnergyComponent().setAmountEnergy(3333);
        assertEquals(16, s.getEnergyBarHeight(s.tile.getEnergyComponent(), 50));
        s.tile.getEnergyComponent().setAmountEnergy(20000);
        assertEquals(50, s.getEnergyBarHeight(s.tile.getEnergyComponent(), 50));
    }

    @Test
    void enlargedSlotHitBoxAndOwnHighlight() {
        Screen s = open(new CommonFluidTank(1000, (FluidStack) null));
        Big big = ((Box) s.field_147002_h).big;
        // The enlarged box at 60,30 answers up to 81,51 inclusive. It does not answer at 82 on x
        // or 52 on y.
        assertTrue(s.func_146981_a(big, L + 81, T + 51));
        assertFalse(s.func_146981_a(big, L + 82, T + 30));
        assertFalse(s.func_146981_a(big, L + 60, T + 52));
        Gui.drawnRects.clear();
        // Hovering the enlarged slot shows its item's tooltip. It draws exactly one rectangle, its
        // own highlight over 60,30 to 81,51.
        assertEquals(Collections.singletonList("Coal"), s.hover(L + 80, T + 50));
        assertEquals(1, Gui.drawnRects.size());
        assertArrayEquals(new int[]{60, 30, 81, 51, HIGHLIGHT}, Gui.drawnRects.get(0));
    }

    @Test
    void enlargedSlotDrawnLastStillTakesLaterHoverChecks() {
        // With the enlarged slot added after the player slots, its full area still passes the hit
        // check after a draw elsewhere.
        Screen s = open(machine(), new CommonFluidTank(1000, (FluidStack) null), true);
        Big big = ((Box) s.field_147002_h).big;
        assertTrue(s.func_146981_a(big, L + 70, T + 40));
        s.hover(0, 0);
        assertTrue(s.func_146981_a(big, L + 70, T + 40));
    }
}
