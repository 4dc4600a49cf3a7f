/*
 * Carries one long, the remaining cooldown, as a network packet tagged harpooncd. read and write
 * move it through the ByteBuf as a single long, so both ends must agree on that layout. Equality
 * and hash depend only on that value, and canEqual lets a subclass refuse equality with this type.
 */
package app.harpoon.serial;

import app.event.ByteBufUtil;

import app.net.Packet;

import io.netty.buffer.ByteBuf;

import unnamed.Hook;

@Identifier("harpooncd")
public class HarpoonCooldown implements Packet {
    public long remaining;

    @Override
    @Hook
    public String toString() {
        return "HarpoonCooldown(remaining=" + getRemaining() + ")";
    }

    @Override
    @Hook
    public void read(ByteBuf buffer) {
        // Mirrors write by consuming exactly one long per packet.
        this.remaining = ByteBufUtil.readLong(buffer);
    }

    @Override
    @Hook
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        long current = getRemaining();
        // Folds the 64-bit value into an int by XORing its high and low halves. For example,
        // remaining 1 gives 59 + 1 = 60.
        return (result * 59) + ((int) (current ^ (current >>> 32)));
    }

    @Override
    @Hook
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HarpoonCooldown)) {
            return false;
        }
        HarpoonCooldown other = (HarpoonCooldown) o;
        // Asking the other object keeps equals symmetric when a subclass overrides canEqual to
        // reject this type.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getRemaining() != other.getRemaining()) {
            return false;
        }
        return true;
    }

    @Hook
    public boolean canEqual(Object other) {
        return other instanceof HarpoonCooldown;
    }

    @Hook
    public long getRemaining() {
        return this.remaining;
    }

    @Hook
    public HarpoonCooldown() {
    }

    @Hook
    public HarpoonCooldown(long remaining) {
        this.remaining = remaining;
    }

    @Override
    @Hook
    public void write(ByteBuf buffer) {
        ByteBufUtil.writeLong(buffer, this.remaining);
    }

    @Hook
    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }
}
