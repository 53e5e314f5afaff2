package ru.ixvolor.starngelib.util.itemstackutil;

import net.minecraft.item.ItemStack;

import ru.ixvolor.starngelib.api.common.upgrade.BaseUpgrade;
import ru.ixvolor.starngelib.api.common.upgrade.UpgradeType;
import ru.ixvolor.starngelib.api.tile.TileWithUpgrade;
import ru.ixvolor.starngelib.core.component.UpgradeComponent;
import ru.ixvolor.starngelib.core.upgrade.UpgradeTypeHandler;
import ru.ixvolor.starngelib.item.ItemUpgrade;

/**
 * <b>Этот кастомная реализация {@code UpgradeInventory}</b> сделана для удобства использования
 * Так, например, когда в инвентарь закинули апгрейд вызывается метод {@code calculate},
 * который пересчитывает все апгрейды в компоненте улучшений
 */

public class UpgradeItemStackHandler extends CustomItemStackHandler {

    private final String modId;
    private final TileWithUpgrade parent;

    /**
     * modId selects which mod's upgrade type map calculate looks stacks up in.
     */
    public UpgradeItemStackHandler(String modId, int size, TileWithUpgrade parent) {
        super(size);
        this.modId = modId;
        this.parent = parent;
    }

    /**
     * Any slot change reruns the full recount.
     */
    protected void onContentsChanged(int slot) {
        calculate();

    }

    /**
     * Метод непосредственно лезет в компонент который отвечает за улучшения и
     * обновляет там данные
     */

    public void calculate() {

        UpgradeComponent upgrade = parent.getUpgrade();

        // все значения сбрасываются до базовых для последующего увеличения их другими предметами

        for (BaseUpgrade baseUpgrade : upgrade.getUpgrades().values()) {
            // Clearing first makes the result depend only on the current slots; without it, counts
            // would keep growing on every change.
            baseUpgrade.clear();
        }

        // проходимся по всему нашему стэку и проверяем если наш предет инстансом {@link ItemUpgrade} то
        // делаем дальнейшие вещи, если увеличение это возможно

        for (ItemStack stack : stacks) {
            // Each slot counts once whatever its stack size, so two slots holding the same upgrade
            // give two increments.
            if (stack.func_77973_b() instanceof ItemUpgrade) {
                UpgradeType upgradeType = UpgradeTypeHandler.getTypesMetaMapByModId(modId).get(stack.func_77960_j());
                // Stacks whose value has no type in this mod's map, or whose type the component
                // does not track, are skipped.
                if (upgradeType == null)
                    continue;
                BaseUpgrade baseUpgrade = upgrade.getUpgrades().get(upgradeType);
                if (baseUpgrade == null)
                    continue;
                baseUpgrade.increment();
            }
        }

        // проходимся по всем записанным улучшениям и вызываем метод {@code calculate()}

        for (BaseUpgrade upgradeUpgrade : upgrade.getUpgrades().values()) {
            // Runs only after all increments, so each upgrade calculates from its final count.
            upgradeUpgrade.calculate();
        }
    }
}
