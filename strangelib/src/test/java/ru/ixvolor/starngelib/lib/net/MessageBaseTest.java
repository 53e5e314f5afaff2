/*
 * Checks that the StrangeLib channel exists after boot and that a MessageBase subclass survives a
 * byte round trip. toBytes is expected to reach writeData through DataOut, and fromBytes on a
 * fresh message to reach readData through DataIn. The two methods must therefore handle the fields
 * in the same order and with the same types.
 */
package ru.ixvolor.starngelib.lib.net;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

import ru.ixvolor.starngelib.TestGame;
import ru.ixvolor.starngelib.core.net.StrangeLibPacketHandler;
import ru.ixvolor.starngelib.lib.io.DataIn;
import ru.ixvolor.starngelib.lib.io.DataOut;

class MessageBaseTest {

    /**
     * A message with one field of each written type; the IOException from the data streams is
     * rethrown unchecked because the overridden methods declare no checked exceptions.
     */
    static class Msg extends MessageBase {
        int i;
        long l;
        double d;
        boolean b;
        String s;

        @Override
        public void writeData(DataOut data) {
            try {
                data.writeInt(i);
                data.writeLong(l);
                data.writeDouble(d);
                data.writeBoolean(b);
                data.writeUTF(s);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public void readData(DataIn data) {
            try {
                // Reads must mirror the write order exactly; swapping two lines would misread
                // every later field.
                i = data.readInt();
                l = data.readLong();
                d = data.readDouble();
                b = data.readBoolean();
                s = data.readUTF();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public Side getProcessingSide() {
            return Side.CLIENT;
        }

        @Override
        public SimpleNetworkWrapper getWrapper() {
            return StrangeLibPacketHandler.INSTANCE;
        }
    }

    @Test
    void channelExistsAfterPreInit() {
        TestGame.boot();
        // Checks the channel under the server side.
        assertTrue(NetworkRegistry.INSTANCE.hasChannel("StrangeLib", Side.SERVER));
    }

    @Test
    void fieldsRoundTripThroughByteBuf() {
        Msg out = new Msg();
        out.i = -5;
        // A value above the int range catches a long that is written or read as an int.
        out.l = 1L << 40;
        out.d = 2.5;
        out.b = true;
        // Cyrillic text and a § code check that non-ASCII characters survive writeUTF and readUTF.
        out.s = "Привет §a";
        ByteBuf buf = Unpooled.buffer();
        out.toBytes(buf);
        Msg in = new Msg();
        in.fromBytes(buf);
        // No bytes left means the reader consumed exactly what the writer produced.
        assertEquals(0, buf.readableBytes());
        assertEquals(-5, in.i);
        assertEquals(1L << 40, in.l);
        assertEquals(2.5, in.d);
        assertTrue(in.b);
        assertEquals(out.s, in.s);
    }
}
