package ru.ixvolor.starngelib.lib.net;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import ru.ixvolor.starngelib.lib.io.DataIn;
import ru.ixvolor.starngelib.lib.io.DataOut;

/**
 * class for custom packets
 */
public abstract class MessageBase implements IMessage {


    /**
     * Package-private, so only classes in this package can subclass it.
     */
    MessageBase() {}

    /**
     * Final so every message is serialized only through writeData and readData; readData must read
     * fields in the order writeData wrote them.
     */
    @Override
    public final void toBytes(ByteBuf buf) {
        writeData(new DataOut(buf));
    }

    @Override
    public final void fromBytes(ByteBuf buf) {
        readData(new DataIn(buf));
    }

    /**
     * writing data for packet
     */
    public abstract void writeData(DataOut data);

    /**
     * reading data from packet
     */
    public abstract void readData(DataIn data);

    /**
     * side on which the message is processed: Client or Server
     * @return Side
     */
    public abstract Side getProcessingSide();

    /**
     * wrapper used to send this message
     * @return SimpleNetworkWrapper
     */
    public abstract SimpleNetworkWrapper getWrapper();

}
