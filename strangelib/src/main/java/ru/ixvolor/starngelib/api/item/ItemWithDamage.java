package ru.ixvolor.starngelib.api.item;

import net.minecraft.creativetab.CreativeTabs;

import ru.ixvolor.starngelib.api.registry.IRegistrar;

/**
 * Предмет с прочностью, ремонт которого можно запретить.
 */
public abstract class ItemWithDamage extends CustomItem {
	
	/**
	 * При создании экземпляра нового класса предмет автоматически регистрируется.
	 * @param modId ID мода, к которому относится предмет.
	 * @param creativeTabs Вкладка творческого режима, к которой относится предмет.
	 * @param name Уникальное и неповторяющееся имя
	 * @param maxDamage Максимальная прочность
	 * @param isRepair Возможно ли ремонтировать в наковальне
	 */
	public ItemWithDamage(String modId, CreativeTabs creativeTabs, String name, int maxDamage, boolean isRepair) {
		super(modId, creativeTabs, name);
		// Runs after the super constructor, which means the item is already in RegistryHandler
		// when these settings are applied.
		func_77642_a(this);
		func_77656_e(maxDamage); //назначаем максимальную прочность
		func_77625_d(1); //задаем максимальное количество в стаке
		// Если предмет не предназначен для ремонта, отключаем данный функционал.
		if (!isRepair) setNoRepair();
	}
	
	public ItemWithDamage(IRegistrar registrar, String name, int maxDamage, boolean isRepair) {
		this(registrar.getModId(), registrar.getDefaultCreativeTab(), name, maxDamage, isRepair);
	}
}
