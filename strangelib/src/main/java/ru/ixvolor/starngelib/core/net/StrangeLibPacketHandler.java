/*
 * Holds the library's one Forge network channel, named "StrangeLib" and created when the class
 * loads; init registers no message types.
 */
package ru.ixvolor.starngelib.core.net;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public final class StrangeLibPacketHandler {

    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("StrangeLib");
    private static int id = 0;

    public static void init() {
    }
}
