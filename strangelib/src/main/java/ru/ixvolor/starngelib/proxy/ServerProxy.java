package ru.ixvolor.starngelib.proxy;

import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.ixvolor.starngelib.core.net.StrangeLibPacketHandler;

/**
 * The proxy of a dedicated server, and the common part of the client's.
 */
public class ServerProxy extends Proxy {

    @Override
    public void preInit(FMLPreInitializationEvent e) {
        // Opens the library's network channel.
        StrangeLibPacketHandler.init();
    }

    @Override
    public void init(FMLInitializationEvent e) {
    }

    @Override
    public void postInit(FMLPostInitializationEvent e) {
    }

    /**
     * A server draws no items.
     */
    @Override
    public void registerItemRenderer(Item item, int meta, String variant) {
    }
}
