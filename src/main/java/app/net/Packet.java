/*
 * Contract for a packet that reads its state from a Netty byte buffer and writes it back to one.
 */
package app.net;

import io.netty.buffer.ByteBuf;

public interface Packet {

    void read(ByteBuf buf);

    void write(ByteBuf buf);
}
