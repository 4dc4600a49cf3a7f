/*
 * A packet carrying one long, remaining, which read and write move through a buffer with
 * ByteBufUtil. Equality, hashing and the text form all go through getRemaining.
 */
package app.serialization;

import app.event.ByteBufUtil;

import app.harpoon.serial.Identifier;

import app.net.Packet;

import io.netty.buffer.ByteBuf;

import unnamed.Hook;

@Identifier("gourmetcd")
public class GourmetCooldown implements Packet {
    public long remaining;

    @Override
    public @Hook boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GourmetCooldown other)) return false;
        // Asks the other object too, so a subclass that overrides canEqual can refuse and keep
        // equals symmetric.
        if (!other.canEqual(this)) return false;
        if (getRemaining() != other.getRemaining()) return false;
        return true;
    }

    public @Hook GourmetCooldown() {}

    @Override
    public @Hook int hashCode() {
        int prime = 59;
        int result = 1;
        long value = getRemaining();
        // Folds the 64-bit value into an int by XORing its high half into its low half; e.g.
        // remaining 1 gives 1 * 59 + 1 = 60.
        return result * prime + (int) (value >>> 32 ^ value);
    }

    @Override
    public @Hook void read(ByteBuf buf) {
        remaining = ByteBufUtil.readLong(buf);
    }

    @Override
    public @Hook String toString() {
        return "GourmetCooldown(remaining=" + getRemaining() + ")";
    }

    public @Hook long getRemaining() {
        return remaining;
    }

    public @Hook boolean canEqual(Object o) {
        return o instanceof GourmetCooldown;
    }

    public @Hook GourmetCooldown(long remaining) {
        this.remaining = remaining;
    }

    public @Hook void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    @Override
    public @Hook void write(ByteBuf buf) {
        ByteBufUtil.writeLong(buf, remaining);
    }
}
