/*
 * Checks that flags registered through BorealisFlags return their defaults at once, and that
 * BorealisFlags.flushDefaults writes them to borealis.cfg in the config dir only on the server
 * side, in a development environment, or when the borealis.flags.writeDefaults property is set.
 * The side, the Launch blackboard and the system property are global state, so the test changes
 * them in turn and restores all three in the finally block.
 */
package ru.ixvolor.starngelib.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.api.config.BorealisFlags;

class BorealisFlagsBackendTest {

    @Test
    void flagsGiveTheirDefaultsWhichAreWrittenOnlyOnAServerInDevelopmentOrWhenAsked() throws Exception {
        TestGame.boot();
        File file = new File(Loader.instance().getConfigDir(), "borealis.cfg");
        BorealisFlags flags = BorealisFlags.of("flagmod");
        assertEquals(7, flags.category("speed").registerInt("ticks", 7, "Ticks a cycle").get());
        assertEquals("fast", flags.registerString("mode", "fast", "Mode").get());
        assertEquals(0.5, flags.registerDouble("rate", 0.5, "Rate").get());
        assertFalse(flags.registerBool("loud", false, "Loud").get());
        Side side = FMLCommonHandler.instance().getSide();
        try {
            // On the client side, before either the blackboard marker or the property is set, a
            // flush leaves no file.
            FMLCommonHandler.instance().setSide(Side.CLIENT);
            BorealisFlags.flushDefaults();
            assertFalse(file.exists());
            // The development marker must be a Boolean true; the String "true" is not accepted, so
            // the file is still absent.
            Launch.blackboard = Collections.singletonMap("fml.deobfuscatedEnvironment", "true");
            BorealisFlags.flushDefaults();
            assertFalse(file.exists());

            Launch.blackboard = Collections.singletonMap("fml.deobfuscatedEnvironment", true);
            BorealisFlags.flushDefaults();
            String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            assertTrue(written.contains("flagmod.speed {\n    # Ticks a cycle\n    I:ticks=7\n}"), written);
            assertTrue(written.contains("    S:mode=fast\n"), written);

            Launch.blackboard = null;
            FMLCommonHandler.instance().setSide(Side.SERVER);
            Files.delete(file.toPath());
            // With the file deleted and nothing registered since the last write, a server flush
            // does not recreate it; registering "late" then gives it something to write.
            BorealisFlags.flushDefaults();
            assertFalse(file.exists());
            flags.registerBool("late", true, "Added later");
            BorealisFlags.flushDefaults();
            assertTrue(file.exists());

            FMLCommonHandler.instance().setSide(Side.CLIENT);
            Files.delete(file.toPath());
            // The property is compared without regard to case, since "TRUE" turns writing on for
            // the client.
            System.setProperty("borealis.flags.writeDefaults", "TRUE");
            flags.registerInt("later", 1, "Added last");
            BorealisFlags.flushDefaults();
            assertTrue(file.exists());
        } finally {
            FMLCommonHandler.instance().setSide(side);
            Launch.blackboard = null;
            System.clearProperty("borealis.flags.writeDefaults");
        }
    }
}
