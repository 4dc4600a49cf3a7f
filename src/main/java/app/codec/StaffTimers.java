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
	public StaffTimers(int arg0, long arg1) {
		this.timers = Map.<Integer, Long>of(arg0, arg1);
	}

	@Hook
	public StaffTimers(Map<Integer, Long> arg0) {
		this.timers = arg0;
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
		int l = ByteBufUtil.readVarInt(buf);

		this.timers = new HashMap<>();

		for (int m = 0; m < l; m++) {
			this.timers.put(ByteBufUtil.readInt(buf), ByteBufUtil.readLong(buf));
		}
	}

	@Override
	@Hook
	public void write(ByteBuf buf) {
		ByteBufUtil.writeVarInt(buf, this.timers.size());
		this.timers.forEach((Integer integer, Long obj) -> {
			writeEntry(buf, integer, obj);
		});
	}

	@Hook
	public static void writeEntry(ByteBuf buf, Integer integer, Long obj) {
		ByteBufUtil.writeInt(buf, integer);
		ByteBufUtil.writeLong(buf, obj);
	}

	@Hook
	public Map<Integer, Long> getTimers() {
		return this.timers;
	}

	@Hook
	public void setTimers(Map<Integer, Long> arg0) {
		this.timers = arg0;
	}

	@Override
	@Hook
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof StaffTimers)) return false;

		StaffTimers sT = (StaffTimers)obj;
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
		int m = 1;

		int n = 59;
		m = n * m;

		Map<Integer, Long> t = this.getTimers();
		m = m + (t == null ? 43 : t.hashCode());

		return m;
	}

	@Override
	@Hook
	public String toString() {
		return "StaffTimers(timers=" + this.getTimers() + ")";
	}
}
