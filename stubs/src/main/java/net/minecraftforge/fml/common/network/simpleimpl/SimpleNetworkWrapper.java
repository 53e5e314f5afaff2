// Stand-in for Forge 1.12.2's SimpleNetworkWrapper: a named channel.
package net.minecraftforge.fml.common.network.simpleimpl;

public class SimpleNetworkWrapper {

    private final String channelName;

    public SimpleNetworkWrapper(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
