/*
 * main fixes the side and the config folder. scan records every annotation of every class on the
 * classpath into an ASMDataTable, and load uses that table to build the @Mod classes in dependency
 * order and fire Forge's lifecycle and registry events through fire. main then reads the results
 * from shared static state (the Forge registries, ModelLoader, ExampleMod and ExampleRegistrar),
 * prints them, lays out JEI recipes on a client and calls session. Side and config folder must be
 * set before load, because proxies are chosen by side and the flags are read from the config
 * folder during pre-init.
 */
package ru.ixvolor.starngelib.example;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.startup.JeiStarter;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLLoadCompleteEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Plays Forge's and JEI's part at start-up for the mods on the classpath, prints what the game
 * would show, then plays one short session on the example machine.
 * Arguments: the side (client or server, client by default) and the game folder (the working one
 * by default).
 */
public class Launcher {

    public static void main(String[] args) throws Exception {
        // Only a first argument equal to server, ignoring case, gives the server side; no argument
        // or any other word, such as serv, gives the client.
        Side side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Side.SERVER : Side.CLIENT;
        File gameDir = new File(args.length > 1 ? args[1] : ".");
        // Both settings must be in place before load: proxies are picked by side, and readFlags
        // reads borealis.cfg from this folder during pre-init.
        FMLCommonHandler.instance().setSide(side);
        Loader.instance().setConfigDir(new File(gameDir, "config"));

        ASMDataTable table = scan();
        List<Object> mods = load(table, side);
        // Mod ids are listed in the order load built the mods, which is the dependency order.
        System.out.println("Side: " + side + ", mods: " + mods.stream().map(m -> m.getClass().getAnnotation(Mod.class).modid()).collect(Collectors.toList()));
        System.out.println("Init methods run: " + ExampleMod.INIT_LOG);
        printRegistries(side);
        // These are the values after the config was read; with StartTest's edited file they print
        // as 10000 and false.
        System.out.println("Flags: capacity=" + ExampleMod.CAPACITY.get() + ", fast_upgrade=" + ExampleMod.FAST_UPGRADE.get());
        File config = new File(Loader.instance().getConfigDir(), "borealis.cfg");
        // The file is read back as UTF-8 only if it exists; StartTest shows that on a client an
        // existing file is left as it was.
        System.out.println(config.exists() ? "Config " + config + ":\n" + new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8) : "Config not written: " + config);
        if (side.isClient()) startJei(table);
        session(side);
    }

    /** Reads every class of the classpath into the table, as FML's scan does. */
    static ASMDataTable scan() throws IOException {
        ASMDataTable table = new ASMDataTable();
        // Each classpath entry is a folder, walked recursively for .class files, or an existing
        // .jar, read entry by entry; anything else, such as a missing jar, is skipped.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path path = Paths.get(entry);
            if (Files.isDirectory(path)) {
                try (Stream<Path> files = Files.walk(path)) {
                    // The paths are collected into a list before reading because
                    // Files.readAllBytes throws a checked IOException, which a forEach lambda
                    // could not pass on.
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList()))
                        read(table, Files.readAllBytes(file));
                }
            } else if (entry.endsWith(".jar") && Files.exists(path)) {
                try (JarFile jar = new JarFile(entry)) {
                    for (JarEntry file : Collections.list(jar.entries())) {
                        if (!file.getName().endsWith(".class") || file.getName().endsWith("module-info.class")) continue;
                        try (InputStream in = jar.getInputStream(file)) {
                            read(table, readAll(in));
                        }
                    }
                }
            }
        }
        return table;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop; with an 8192-byte buffer
        // it does not return 0 while data remains.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Each annotation on the class, a field (its name) or a method (its name and descriptor). */
    private static void read(ASMDataTable table, byte[] bytes) {
        // The skip flags leave method bodies, debug data and frames unparsed, since only
        // annotations and member names and descriptors are recorded.
        new ClassReader(bytes).accept(new ClassVisitor(Opcodes.ASM9) {
            // ClassReader calls visit before any annotation, field or method, so className is set
            // before add first reads it.
            String className;

            void add(String descriptor, String objectName) {
                // Turns a descriptor such as Lnet/minecraftforge/fml/common/Mod; into
                // net.minecraftforge.fml.common.Mod, the key that getAll(Mod.class.getName())
                // looks up.
                table.addASMData(Type.getType(descriptor).getClassName(), className, objectName);
            }

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                // Internal names use slashes, so a/b/C becomes a.b.C, the form Class.forName
                // accepts when load and startJei read the table.
                className = name.replace('/', '.');
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                add(descriptor, className);
                // Returning null skips the annotation's values; visible and invisible annotations
                // are both recorded, since the flag is not checked.
                return null;
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        add(annotation, name);
                        return null;
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        // The object name joins method name and descriptor, for example
                        // registerFuels()V.
                        add(annotation, name + descriptor);
                        return null;
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
    }

    /**
     * Forge's loading: makes each @Mod (a mod after those its dependencies name), fills its
     * proxies for the side, registers the event bus subscribers, then fires pre-init, the block
     * and item registry events, the model event on a client, init, post-init and load-complete.
     */
    static List<Object> load(ASMDataTable table, Side side) throws Exception {
        List<Class<?>> found = new ArrayList<>();
        // Class.forName initialises each mod class here, running its static initialisers before
        // any mod instance is built.
        for (ASMDataTable.ASMData data : table.getAll(Mod.class.getName())) found.add(Class.forName(data.getClassName()));
        List<Object> mods = new ArrayList<>();
        List<String> loaded = new ArrayList<>();
        while (!found.isEmpty()) {
            // Picks the first remaining mod whose every dependency containing after: names an id
            // already loaded. For required-after:strangelib the text after after: is strangelib,
            // so ExampleMod waits for StrangeLib. Dependencies without after:, including an empty
            // string, never hold a mod back. When no remaining mod qualifies, the rest are
            // reported in an IllegalStateException.
            Class<?> next = found.stream().filter(mod -> Arrays.stream(mod.getAnnotation(Mod.class).dependencies().split(";"))
                    .filter(dep -> dep.contains("after:")).allMatch(dep -> loaded.contains(dep.substring(dep.indexOf("after:") + 6))))
                    .findFirst().orElseThrow(() -> new IllegalStateException("Unmet mod dependencies: " + found));
            found.remove(next);
            for (Field field : next.getFields()) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                // Public static fields marked @SidedProxy are filled before the mod is built, each
                // with a new instance of the class named for the current side.
                if (proxy != null) field.set(null, Class.forName(side.isClient() ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
            // Mods are instanced in dependency order, and fire visits them in this list's order,
            // so a dependency's handlers run first.
            mods.add(next.newInstance());
            loaded.add(next.getAnnotation(Mod.class).modid());
        }
        for (ASMDataTable.ASMData data : table.getAll(Mod.EventBusSubscriber.class.getName())) {
            Class<?> subscriber = Class.forName(data.getClassName());
            // A subscriber class is registered only if its annotation lists the current side;
            // registering the Class rather than an instance is Forge's form for static handlers.
            if (Arrays.asList(subscriber.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(side))
                MinecraftForge.EVENT_BUS.register(subscriber);
        }
        fire(mods, new FMLPreInitializationEvent(table));
        // Blocks are registered before items, and models only on a client, all between pre-init
        // and init; StartTest expects the machine's item block among the items.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        if (side.isClient()) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        fire(mods, new FMLInitializationEvent());
        fire(mods, new FMLPostInitializationEvent());
        fire(mods, new FMLLoadCompleteEvent());
        return mods;
    }

    /** Calls each mod's @Mod.EventHandler method for the event; a failure stops the start. */
    private static void fire(List<Object> mods, Object event) throws Exception {
        for (Object mod : mods) {
            for (Method method : mod.getClass().getMethods()) {
                // A handler matches only when its first parameter type equals the event's class
                // exactly, so each handler of ExampleMod gets only its own event.
                if (!method.isAnnotationPresent(Mod.EventHandler.class) || method.getParameterTypes()[0] != event.getClass()) continue;
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    // The handler's own exception is rethrown so main or the test sees it
                    // unwrapped; a cause that is an Error stays wrapped.
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
                }
            }
        }
    }

    private static void printRegistries(Side side) {
        for (Block block : ForgeRegistries.BLOCKS.getValuesCollection()) System.out.println("Block: " + block.getRegistryName());
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection())
            if (!item.getRegistryName().func_110624_b().equals("minecraft")) System.out.println("Item: " + item.getRegistryName());
        // Reports whether ExampleRegistrar's post-registry hooks ran.
        System.out.println("Post hooks: blocks " + ExampleRegistrar.blocksRegistered + ", items " + ExampleRegistrar.itemsRegistered);
        for (Map.Entry<Item, Map<Integer, ModelResourceLocation>> models : ModelLoader.getModels().entrySet())
            System.out.println("Models of " + models.getKey() + ": " + models.getValue());
    }

    /** JEI's part: each @JEIPlugin gets its categories registered, then its recipes. */
    private static void startJei(ASMDataTable table) throws Exception {
        List<IModPlugin> plugins = new ArrayList<>();
        for (ASMDataTable.ASMData data : table.getAll(JEIPlugin.class.getName()))
            plugins.add((IModPlugin) Class.forName(data.getClassName()).newInstance());
        JeiStarter jei = new JeiStarter();
        jei.start(plugins);
        // drawnStrings fills with the text a layout draws; clearing it before each layOut leaves
        // one recipe's strings per printed line, for example Energy: 1600 RF and Per tick: 40 RF.
        List<String> drawn = Minecraft.func_71410_x().field_71466_p.drawnStrings;
        for (IRecipeCategory category : jei.categories.values()) {
            System.out.println("JEI category " + category.getUid() + " \"" + category.getTitle() + "\", icon " + (category.getIcon() != null));
            for (IRecipeWrapper wrapper : jei.getRecipeWrappers(category.getUid())) {
                drawn.clear();
                System.out.println("  recipe " + jei.layOut(category.getUid(), wrapper) + " " + drawn);
            }
        }
    }

    /**
     * A player places a machine from a stack with saved energy, puts coal and the speed upgrade
     * in through its container, lets it burn, looks at its screen on a client, and breaks it.
     */
    private static void session(Side side) {
        World world = new World(false);
        EntityPlayer player = new EntityPlayer(world);
        player.func_70107_b(0.5, 65, 2.5);
        BlockPos pos = new BlockPos(0, 64, 0);
        MachineBlock block = ExampleRegistrar.MACHINE;

        ItemStack stack = new ItemStack(block);
        // A separate tile holding 1000 energy is written into a tag, and that tag is put on the
        // stack used to place the block, so the printed energy shows what the placed tile took
        // from the stack.
        MachineTile saved = new MachineTile();
        saved.getEnergyComponent().fillEnergy(1000);
        NBTTagCompound tag = new NBTTagCompound();
        saved.storeTileToNbt(block, tag);
        stack.func_77982_d(tag);
        world.func_175656_a(pos, block.func_176223_P());
        block.func_180633_a(world, pos, block.func_176223_P(), player, stack);
        MachineTile tile = (MachineTile) world.func_175625_s(pos);
        System.out.println("Placed from " + stack + ": energy " + tile.getEnergyComponent().getAmountEnergy());

        MachineContainer container = new MachineContainer(player, tile);
        player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151044_h, 2));
        player.field_71071_by.func_70299_a(1, new ItemStack(ExampleRegistrar.UPGRADE, 1, 0));
        // The container holds 2 machine slots plus 27 main and 9 hotbar slots, 38 in all, so the
        // hotbar starts at index 29.
        int hotbar = container.field_75151_b.size() - 9;
        // Clicks come in pairs: the first picks a stack up from the hotbar, the second drops it
        // into machine slot 0, the fuel, or slot 1, the upgrade.
        container.func_184996_a(hotbar, 0, ClickType.PICKUP, player);
        container.func_184996_a(0, 0, ClickType.PICKUP, player);
        container.func_184996_a(hotbar + 1, 0, ClickType.PICKUP, player);
        container.func_184996_a(1, 0, ClickType.PICKUP, player);
        System.out.println("Fuel slot: " + tile.fuel.getStackInSlot(0) + ", upgrade slot: " + tile.upgrades.getStackInSlot(0));
        // Five calls to the tile's update, each burning through the fuel handler once, or twice
        // with an active speed upgrade and fast_upgrade on.
        for (int tick = 0; tick < 5; tick++) tile.func_73660_a();
        System.out.println("After 5 ticks: energy " + tile.getEnergyComponent().getAmountEnergy() + " / " + tile.getEnergyComponent().getCapacity()
                + ", buffer " + tile.getEnergyComponent().getEnergyInBuffer() + ", block updates " + world.blockUpdates);

        if (side.isClient()) {
            MachineGui gui = new MachineGui(player, tile, container);
            gui.func_146280_a(Minecraft.func_71410_x(), 427, 240);
            int left = gui.getGuiLeft(), top = gui.getGuiTop();
            // The mouse points sit inside the energy bar (x 10 to 22, y 20 to 70 from the screen's
            // corner) and inside the upgrade area (152 to 168 by 8 to 24), so each should add to
            // hoveringTexts.
            gui.func_73863_a(left + 15, top + 40, 0);
            gui.func_73863_a(left + 160, top + 16, 0);
            System.out.println("Screen tooltips: " + gui.hoveringTexts);
        }

        block.func_176208_a(world, pos, world.func_180495_p(pos), player);
        world.func_175698_g(pos);
        System.out.println("Dropped: " + world.droppedItems);
        if (side.isClient()) {
            for (boolean shift : new boolean[]{false, true}) {
                // GuiScreen.shiftDown is static and is left true after the loop.
                GuiScreen.shiftDown = shift;
                List<String> tooltip = new ArrayList<>();
                // The tooltip is built from the first dropped stack, once without shift and once
                // with it.
                block.func_190948_a(world.droppedItems.get(0), world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
                System.out.println("Tooltip" + (shift ? " with shift: " : ": ") + tooltip);
            }
        }
    }
}
