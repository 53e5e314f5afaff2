/*
 * Runs @Init-annotated static methods across the Forge lifecycle for one mod. Pre-init stores the
 * scan data and the registrar wrapper. Each stage then calls invokeInitMethod once before and once
 * after the mod's own work, running only the methods whose stage, timing flag and mod id match.
 * prePreInit must run first, because both the lazy method scan and the mod-id filter depend on
 * state it sets.
 */
package ru.ixvolor.starngelib.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import ru.ixvolor.starngelib.api.annotation.Init;
import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;
import ru.ixvolor.starngelib.event.EventHandlerThatRegisters;
import ru.ixvolor.starngelib.registry.RegistryHandler;
import ru.ixvolor.starngelib.util.reflection.MethodUtil;

public abstract class AbstractMainMod {

    protected ArrayList<Method> initMethods;
    public ASMDataTable asmData;

    public IRegistrarWrapper registrarWrapper;

    public void prePreInit(FMLPreInitializationEvent event, IRegistrarWrapper registrarWrapper) {
        asmData = event.getAsmData();
        // The wrapper is installed before any hook runs, since the mod-id filter in
        // invokeInitMethod reads it.
        registryRegistrarWrapper(registrarWrapper);

        invokeInitMethod(Init.Stage.PRE_INIT, true);

        // Registration starts only after the before-event PRE_INIT methods have run.
        registrarWrapper.registration();
    }

    public void postPreInit(FMLPreInitializationEvent event) {
        registrarWrapper.preInit();

        invokeInitMethod(Init.Stage.PRE_INIT, false);
    }

    public void preInit(FMLInitializationEvent event) {
        invokeInitMethod(Init.Stage.INIT, true);
    }

    public void postInit(FMLInitializationEvent event) {
        invokeInitMethod(Init.Stage.INIT, false);
    }

    public void prePostInit(FMLPostInitializationEvent event) {
        invokeInitMethod(Init.Stage.POST_INIT, true);
    }

    public void postPostInit(FMLPostInitializationEvent event) {
        invokeInitMethod(Init.Stage.POST_INIT, false);
    }

    public void preLoadComplete(FMLLoadCompleteEvent event) {
        invokeInitMethod(Init.Stage.LOAD_COMPLETE, true);
    }

    public void postLoadComplete(FMLLoadCompleteEvent event) {
        invokeInitMethod(Init.Stage.LOAD_COMPLETE, false);
    }

    public IRegistrarWrapper getRegistrarWrapper() {
        return registrarWrapper;
    }

    public void registryRegistrarWrapper(IRegistrarWrapper registrarWrapper) {
        MinecraftForge.EVENT_BUS.register(new EventHandlerThatRegisters(registrarWrapper));
        this.registrarWrapper = registrarWrapper;

        RegistryHandler.addRegistrar(registrarWrapper);
    }

    protected void invokeInitMethod(Init.Stage stage, boolean beforeEvent) {
        ArrayList<Method> methods = new ArrayList<>();
        if (initMethods == null) {
            // Lazy initialising
            initMethods = MethodUtil.collectMethodsWithAnnotation(asmData, Init.class, true);
        }
        for (Method method : initMethods) {
            Init annotation = method.getAnnotation(Init.class);
            // Matching on the registrar's mod id lets several mods share one scan while each runs
            // only its own methods.
            if (annotation.stage() == stage && annotation.beforeEvent() == beforeEvent && annotation.modId().equals(registrarWrapper.getRegistrar().getModId())) {
                methods.add(method);
            }
        }

        // Negating the priority sorts the highest first, so priorities 10, 0 and -5 run in that
        // order. Equal priorities keep their scan order because the list sort is stable.
        methods.sort(Comparator.comparingInt(value -> -value.getAnnotation(Init.class).priority()));

        for (Method method : methods) {
            try {
                // Each method is called with no target and no arguments, so it must be static and
                // parameterless. The first failure aborts the rest of the stage.
                method.invoke(null);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Got an error while invoking init method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

}
