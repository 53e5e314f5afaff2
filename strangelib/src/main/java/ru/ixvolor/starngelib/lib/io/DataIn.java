package ru.ixvolor.starngelib.lib.io;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;

/**
 * What a message reads its fields from: the packet's ByteBuf through netty's DataInput stream.
 */
public class DataIn extends ByteBufInputStream {

    public DataIn(ByteBuf buf) {
        super(buf);
    }
}
