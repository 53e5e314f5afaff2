package ru.ixvolor.starngelib.lib.io;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;

/**
 * What a message writes its fields to: the packet's ByteBuf through netty's DataOutput stream.
 */
public class DataOut extends ByteBufOutputStream {

    public DataOut(ByteBuf buf) {
        super(buf);
    }
}
