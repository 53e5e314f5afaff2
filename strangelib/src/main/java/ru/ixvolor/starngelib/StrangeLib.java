/*
 * Entry point of the library mod: Forge calls its four lifecycle handlers in order, and each wraps
 * the sided proxy's work between the inherited before-event and after-event @Init hooks. Pre-init
 * installs the shared registrar wrapper first, so later hooks can match init methods against its
 * mod id.
 */
package ru.ixvolor.starngelib;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.ixvolor.starngelib.api.AbstractMainMod;
import ru.ixvolor.starngelib.api.config.BorealisFlags;
import ru.ixvolor.starngelib.proxy.Proxy;
import ru.ixvolor.starngelib.registry.RegistrarWrapper;

/**
 * Remote versions from 0.0.0 up to, but not including, 0.1.0 are accepted; 0.0.47 falls inside
 * that range.
 */
@Mod(modid = ReferenceLib.MOD_ID, name = ReferenceLib.MOD_NAME, version = ReferenceLib.MOD_VERSION, acceptableRemoteVersions = "[0.0.0,0.1.0)")
public class StrangeLib extends AbstractMainMod {

    @SidedProxy(clientSide = ReferenceLib.CLIENT_PROXY, serverSide = ReferenceLib.COMMON_PROXY)
    public static Proxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        prePreInit(event, RegistrarWrapper.INSTANCE);
        proxy.preInit(event);
        postPreInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // These calls resolve to the inherited overloads that take FMLInitializationEvent, which
        // are the INIT-stage hooks, not to this class's own preInit or postInit handlers.
        preInit(event);
        proxy.init(event);
        postInit(event);
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        prePostInit(event);
        proxy.postInit(event);
        postPostInit(event);
    }

    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
        preLoadComplete(event);
        BorealisFlags.flushDefaults();
        postLoadComplete(event);
    }
}
