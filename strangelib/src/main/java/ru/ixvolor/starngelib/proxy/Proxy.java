package ru.ixvolor.starngelib.proxy;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * One subclass per side handles the loading stages; Forge fires preInit, init and postInit in that
 * order, each with its own event object.
 */
public abstract class Proxy {

    /**
     * Pre initialization {@link FMLPreInitializationEvent}
     */

    public abstract void preInit(FMLPreInitializationEvent e);

    /**
     * Initialization {@link FMLInitializationEvent}
     */

    public abstract void init(FMLInitializationEvent e);

    /**
     * PostInitialization {@link FMLPostInitializationEvent}
     */

    public abstract void postInit(FMLPostInitializationEvent e);

    /**
     * Регистрация рендера для предметов
     * @param item предмет
     * @param meta метадата итема
     * @param variant вариант модели
     */
    public abstract void registerItemRenderer(Item item, int meta, String variant);
}
