/*
 * A packet that maps integer potion keys to long remaining-cooldown values and reads or writes
 * them as a varint count followed by that many key and value pairs.
 */
package app.potion.cooldown;

import app.event.ByteBufUtil;
import app.harpoon.serial.Identifier;
import app.net.Packet;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * Packet carrying the remaining cooldown of each potion.
 * =======================================================================
 *
 */
@Identifier("potioncd")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class PotionCooldown implements Packet {

    public Map<Integer, Long> potionsRemaining;

    @Override
    public void read(ByteBuf buf) {
        int count = ByteBufUtil.readVarInt(buf);
        // A negative varint count is rejected before any allocation or reads.
        if (count < 0) {
            throw new IllegalArgumentException("Negative potion count: " + count);
        }
        // The initial capacity is capped by the readable bytes, so a large count cannot allocate a
        // large map before its entries are read.
        potionsRemaining = new HashMap<>(Math.min(count, buf.readableBytes()));

        for (int i = 0; i < count; ++i) {
            // Each entry is an int key then a long value, the same order write uses; a repeated
            // key keeps the last value read.
            potionsRemaining.put(ByteBufUtil.readInt(buf), ByteBufUtil.readLong(buf));
        }
    }

    @Override
    public void write(ByteBuf buf) {
        // The map must be non-null and hold no null values.
        ByteBufUtil.writeVarInt(buf, potionsRemaining.size());

        for (Map.Entry<Integer, Long> entry : potionsRemaining.entrySet()) {
            ByteBufUtil.writeInt(buf, entry.getKey());
            ByteBufUtil.writeLong(buf, entry.getValue());
        }
    }
}
