/*
 * Serializes a map of timer names to long values as the "bosstimers" packet. write emits a varint
 * count and then each name/long pair through writeEntry, and read consumes that same layout, so
 * the two must stay in step.
 */
package app.types;

import app.event.ByteBufUtil;

import app.harpoon.serial.Identifier;

import app.net.Packet;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import unnamed.Hook;

@Identifier("bosstimers")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BossTimers implements Packet {

    public Map<String, Long> timers;

    @Override
    @Hook
    public void write(final ByteBuf buf) {
        // The count comes first so that read knows how many pairs follow.
        ByteBufUtil.writeVarInt(buf, timers.size());
        timers.forEach((name, timer) -> writeEntry(buf, name, timer));
    }

    @Override
    @Hook
    public void read(final ByteBuf buf) {
        // entry count precedes the entries
        int size = ByteBufUtil.readVarInt(buf);
        // read replaces any existing map rather than merging into it, and a name that appears
        // twice keeps the last value read.
        this.timers = new HashMap<>();
        int i = 0;
        while(i < size) {
            timers.put(ByteBufUtil.readString(buf), ByteBufUtil.readLong(buf));
            ++i;
        }
    }

    @Hook
    public static void writeEntry(final ByteBuf buf, final String name, final Long timer) {
        ByteBufUtil.writeString(buf, name);
        ByteBufUtil.writeLong(buf, timer);
    }
}
