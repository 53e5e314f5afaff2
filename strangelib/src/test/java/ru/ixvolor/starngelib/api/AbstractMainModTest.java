/*
 * Checks how AbstractMainMod runs @Init methods, using a hand-built ASM table that lists methods
 * of the nested Methods class. A test picks the methods in scope through the table and the mod id
 * through its wrapper. It then drives the lifecycle calls in order and compares the shared LOG
 * with the expected sequence. The wrapper logs its own registration and preInit callbacks, so
 * their place among the @Init methods shows in the same list. The failure test expects the start
 * to throw, and checks each message and cause.
 */
package ru.ixvolor.starngelib.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.ReferenceLib;
import ru.ixvolor.starngelib.StrangeLib;
import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.api.annotation.Init;
import ru.ixvolor.starngelib.api.registry.IRegistrar;
import ru.ixvolor.starngelib.api.registry.IRegistrarWrapper;

class AbstractMainModTest {

    /**
     * Every test and every static method share this list. The tests that check it clear it first.
     */
    static final List<String> LOG = new ArrayList<>();

    /**
     * Only the methods named in a test's table are seen, and only those whose modId matches the
     * wrapper's take part.
     */
    public static class Methods {
        @Init(stage = Init.Stage.PRE_INIT, modId = "ordermod", priority = -5)
        public static void low() { LOG.add("low"); }

        @Init(stage = Init.Stage.PRE_INIT, modId = "ordermod")
        public static void normal() { LOG.add("normal"); }

        @Init(stage = Init.Stage.PRE_INIT, modId = "ordermod", priority = 10)
        public static void high() { LOG.add("high"); }

        @Init(stage = Init.Stage.PRE_INIT, modId = "ordermod", beforeEvent = true)
        public static void before() { LOG.add("before"); }

        /**
         * other has the highest priority but belongs to othermod, so it is absent from the
         * ordermod log.
         */
        @Init(stage = Init.Stage.PRE_INIT, modId = "othermod", priority = 100)
        public static void other() { LOG.add("other"); }

        @Init(stage = Init.Stage.INIT, modId = "ordermod")
        public static void init() { LOG.add("init"); }

        @Init(stage = Init.Stage.POST_INIT, modId = "ordermod", beforeEvent = true)
        public static void postInit() { LOG.add("postInit"); }

        @Init(stage = Init.Stage.POST_INIT, modId = ReferenceLib.MOD_ID)
        public static void libPostInit() { LOG.add("libPostInit"); }

        @Init(stage = Init.Stage.LOAD_COMPLETE, modId = "ordermod")
        public static void loadComplete() { LOG.add("loadComplete"); }

        /**
         * The three badmod methods each break one rule: withArgs has a parameter, hidden is not
         * public and failing throws.
         */
        @Init(stage = Init.Stage.PRE_INIT, modId = "badmod")
        public static void withArgs(int x) { }

        @Init(stage = Init.Stage.PRE_INIT, modId = "badmod")
        static void hidden() { }

        @Init(stage = Init.Stage.PRE_INIT, modId = "badmod")
        public static void failing() { throw new IllegalStateException("broken"); }
    }

    static ASMDataTable table(String... methods) {
        ASMDataTable table = new ASMDataTable();
        // Each entry registers Init on Methods with the given name and descriptor, for example
        // low()V.
        for (String method : methods) table.addASMData(Init.class.getName(), Methods.class.getName(), method);
        return table;
    }

    static IRegistrarWrapper wrapper(String modId) {
        return new IRegistrarWrapper() {
            // These two log their names so the test can see where they fall relative to the @Init
            // methods.
            public void registration() { LOG.add("registration"); }
            public void preInit() { LOG.add("preInit"); }
            public void initBlocks() { }
            public void initItems() { }
            public void initFluids() { }
            public void initTileEntity() { }
            public IRegistrar getRegistrar() {
                return new IRegistrar() {
                    // The mod id returned here decides which @Init methods apply.
                    public String getModId() { return modId; }
                    public CreativeTabs getDefaultCreativeTab() { return CreativeTabs.field_78026_f; }
                };
            }
        };
    }

    @Test
    void initMethodsRunPerStageBeforeOrAfterTheEventByPriorityForTheirOwnMod() {
        AbstractMainMod mod = new AbstractMainMod() { };
        FMLPreInitializationEvent event = new FMLPreInitializationEvent(table("low()V", "normal()V", "high()V", "before()V",
                "other()V", "init()V", "postInit()V", "loadComplete()V"));
        // The list is cleared after the table and event are built and before the first lifecycle
        // call.
        LOG.clear();
        mod.prePreInit(event, wrapper("ordermod"));
        mod.postPreInit(event);
        mod.preInit(new FMLInitializationEvent());
        mod.postInit(new FMLInitializationEvent());
        mod.prePostInit(new FMLPostInitializationEvent());
        mod.postPostInit(new FMLPostInitializationEvent());
        mod.preLoadComplete(new FMLLoadCompleteEvent());
        mod.postLoadComplete(new FMLLoadCompleteEvent());
        // before comes ahead of the wrapper's callbacks because beforeEvent is set. high (10),
        // normal (no priority given) and low (-5) then run in descending priority. init, postInit
        // and loadComplete each appear once, although every stage is called both before and after
        // its event.
        assertEquals(Arrays.asList("before", "registration", "preInit", "high", "normal", "low", "init", "postInit", "loadComplete"), LOG);
    }

    @Test
    void strangeLibRunsItsOwnPostInitMethods() {
        // boot starts the library and the test addon before a new StrangeLib is used.
        TestGame.boot();
        StrangeLib lib = new StrangeLib();
        // asmData and registrarWrapper are set directly without preInit, so only libPostInit is in
        // scope for postInit.
        lib.asmData = table("libPostInit()V");
        lib.registrarWrapper = wrapper(ReferenceLib.MOD_ID);
        LOG.clear();
        lib.postInit(new FMLPostInitializationEvent());
        assertEquals(Arrays.asList("libPostInit"), LOG);
    }

    @Test
    void aBadInitMethodStopsTheStartWithItsReason() {
        // The message for withArgs carries its descriptor, while the one for hidden names the
        // method without one.
        assertEquals("@Init method " + Methods.class.getName() + "#withArgs(I)V: the method has parameters", startWith("withArgs(I)V").getMessage());
        assertEquals("@Init method " + Methods.class.getName() + "#hidden: the method is not public", startWith("hidden()V").getMessage());
        RuntimeException failed = startWith("failing()V");
        // The exception thrown inside failing is wrapped, and the original stays as the cause.
        assertEquals("Got an error while invoking init method", failed.getMessage());
        assertEquals("broken", failed.getCause().getMessage());
    }

    private static RuntimeException startWith(String method) {
        AbstractMainMod mod = new AbstractMainMod() { };
        FMLPreInitializationEvent event = new FMLPreInitializationEvent(table(method));
        // Either of the two calls may throw, so both sit inside the lambda.
        return assertThrows(RuntimeException.class, () -> {
            mod.prePreInit(event, wrapper("badmod"));
            mod.postPreInit(event);
        });
    }
}
