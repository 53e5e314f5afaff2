/*
 * Registers one mod's blocks and items with Forge when the registry events fire. It reads the
 * lists RegistryHandler keeps for its mod id. It registers only the entries whose registry name
 * namespace equals that id, then runs the wrapper's post-registration hook.
 */
package ru.ixvolor.starngelib.event;

import java.util.ArrayList;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;
import ru.ixvolor.starngelib.registry.RegistryHandler;

public class EventHandlerThatRegisters {
    private final IRegistrarWrapper registrarWrapper;
    private final String modId;

    public EventHandlerThatRegisters(IRegistrarWrapper registrarWrapper) {
        this.registrarWrapper = registrarWrapper;
        // The mod id is read once here, so each instance serves exactly one mod.
        this.modId = registrarWrapper.getRegistrar().getModId();
    }

    @SubscribeEvent
    public void onBlockRegistry(final RegistryEvent.Register<Block> e) {
        ArrayList<Block> blocks = RegistryHandler.getRegisteredBlockByModId(modId);
        // With no list for this mod the method returns early, and postBlockRegistry is not called.
        if (blocks == null) return;
        for (Block block : blocks) {
            // func_110624_b is the ResourceLocation namespace.
            if(block.getRegistryName().func_110624_b().equals(modId)) e.getRegistry().register(block);
        }
        registrarWrapper.postBlockRegistry();
    }

    @SubscribeEvent
    public void onItemRegistry(final RegistryEvent.Register<Item> e) {
        ArrayList<Item> items = RegistryHandler.getRegisteredItemByModId(modId);
        // With no items for this mod, postItemRegistry is not called either.
        if (items == null) return;
        for (Item item : items) {
            if(item.getRegistryName().func_110624_b().equals(modId)) e.getRegistry().register(item);
        }
        registrarWrapper.postItemRegistry();
    }
}
