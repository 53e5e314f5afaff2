// Stand-in for Forge 1.12.2's SimpleNetworkWrapper: a channel, which sends nothing here.
package net.minecraftforge.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {

    public SimpleNetworkWrapper(String channelName) {
    }
}
