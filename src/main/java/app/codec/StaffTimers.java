/*
 * Packet carrying a map from int ids to long timer values, serialized to a ByteBuf. The wire
 * format is a var-int entry count followed by that many pairs of an int id and a long timer. write
 * produces the pairs and read consumes them in that order. equals, hashCode and toString depend
 * only on the map.
 */
package app.codec;

import app.event.ByteBufUtil;

import app.harpoon.serial.Identifier;

import app.net.Packet;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import unnamed.Hook;

@Identifier(value = "stafftimers")
public class StaffTimers
implements Packet {
	public Map<Integer, Long> timers;

	@Hook
	public StaffTimers(int id, long timer) {
		// Map.of gives an immutable one-entry map, so callers cannot add entries to it through
		// getTimers.
		this.timers = Map.<Integer, Long>of(id, timer);
	}

	@Hook
	public StaffTimers(Map<Integer, Long> timers) {
		this.timers = timers;
	}

	@Hook
	public StaffTimers() {
	}

	@Hook
	public boolean canEqual(Object other) {
		return other instanceof StaffTimers;
	}

	@Override
	@Hook
	public void read(ByteBuf buf) {
		// Each entry is read as an int id, then a long timer; a repeated id keeps only its last
		// timer, because put overwrites.
		int size = ByteBufUtil.readVarInt(buf);

		// A fresh HashMap replaces any earlier map, so read never merges with previous contents.
		this.timers = new HashMap<>();

		for (int i = 0; i < size; i++) {
			this.timers.put(ByteBufUtil.readInt(buf), ByteBufUtil.readLong(buf));
		}
	}

	@Override
	@Hook
	public void write(ByteBuf buf) {
		// The count goes first so that read knows how many entries follow; the map must be
		// non-null, which the no-argument constructor does not ensure.
		ByteBufUtil.writeVarInt(buf, this.timers.size());
		this.timers.forEach((Integer id, Long timer) -> {
			writeEntry(buf, id, timer);
		});
	}

	@Hook
	public static void writeEntry(ByteBuf buf, Integer id, Long timer) {
		ByteBufUtil.writeInt(buf, id);
		ByteBufUtil.writeLong(buf, timer);
	}

	@Hook
	public Map<Integer, Long> getTimers() {
		return this.timers;
	}

	@Hook
	public void setTimers(Map<Integer, Long> timers) {
		this.timers = timers;
	}

	@Override
	@Hook
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof StaffTimers)) return false;

		StaffTimers sT = (StaffTimers)obj;
		// canEqual lets a subclass refuse equality with this class, which keeps equals symmetric.
		if (!sT.canEqual(this)) return false;

		Map<Integer, Long> t1 = this.getTimers();
		Map<Integer, Long> t2 = sT.getTimers();

		if (t1 == null ? t2 != null : !t1.equals(t2)) {
			return false;
		}

		return true;
	}

	@Override
	@Hook
	public int hashCode() {
		// The result is 59 plus the map's hash, or 59 + 43 = 102 when the map is null.
		int result = 1;

		int PRIME = 59;
		result = PRIME * result;

		Map<Integer, Long> t = this.getTimers();
		result = result + (t == null ? 43 : t.hashCode());

		return result;
	}

	@Override
	@Hook
	public String toString() {
		return "StaffTimers(timers=" + this.getTimers() + ")";
	}
}
