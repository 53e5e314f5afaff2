/*
 * Checks the test game's upgrade item, whose metas stand for upgrade types. The creative tab lists
 * one stack per type, and each meta maps to its own model, translation key, display name and
 * tooltip. An unknown meta such as 9 yields an empty key and no tooltip.
 */
package ru.ixvolor.starngelib.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.event.EventHandler;

class ItemUpgradeTest {

    /**
     * Collects the tooltip lines of one upgrade stack, passing no world.
     */
    static List<String> tooltip(int meta) {
        List<String> lines = new ArrayList<>();
        TestGame.UPGRADE.func_77624_a(new ItemStack(TestGame.UPGRADE, 1, meta), null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    @Test
    void creativeTabListsOneStackPerTypeOrderedByMeta() {
        TestGame.boot();
        NonNullList<ItemStack> items = NonNullList.func_191196_a();
        TestGame.UPGRADE.func_150895_a(CreativeTabs.field_78026_f, items);
        // Two stacks with metas 0 and 1, in that order, one per type.
        assertEquals(2, items.size());
        for (int i = 0; i < 2; i++) {
            assertSame(TestGame.UPGRADE, items.get(i).func_77973_b());
            assertEquals(i, items.get(i).func_77960_j());
        }
    }

    @Test
    void eachMetaHasItsModelNameTranslationKeyAndTooltip() {
        TestGame.boot();
        // The model event is fired first so that ModelLoader holds the item's models.
        EventHandler.onModelRegister(new ModelRegistryEvent());
        Map<Integer, ModelResourceLocation> models = ModelLoader.getModels().get(TestGame.UPGRADE);
        assertEquals("testmod:upgrade_speed#inventory", models.get(0).toString());
        assertEquals("testmod:upgrade_boost#inventory", models.get(1).toString());
        assertEquals("testmod.upgrade.boost", TestGame.UPGRADE.func_77667_c(new ItemStack(TestGame.UPGRADE, 1, 1)));
        assertEquals("", TestGame.UPGRADE.func_77667_c(new ItemStack(TestGame.UPGRADE, 1, 9)));
        assertEquals("Speed Upgrade", new ItemStack(TestGame.UPGRADE, 1, 0).func_82833_r());
        // Only the speed type has a tooltip line; boost and the unknown meta give empty lists.
        assertEquals(Collections.singletonList("Burns twice as fast"), tooltip(0));
        assertEquals(Collections.emptyList(), tooltip(1));
        assertEquals(Collections.emptyList(), tooltip(9));
    }
}
