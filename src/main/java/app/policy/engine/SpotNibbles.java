/*
 * Packet carrying named double values: write sends the entry count as an int, then each key string
 * followed by its double in map iteration order, and read rebuilds the map in that same order.
 */
package app.policy.engine;

import app.event.ByteBufUtil;
import app.harpoon.serial.Identifier;
import app.net.Packet;
import io.netty.buffer.ByteBuf;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
@Identifier("spotnibbles")
public class SpotNibbles implements Packet {

	public Map<String, Double> nibbles;

	@Override
	public void write(ByteBuf buf) {
		ByteBufUtil.writeInt(buf, this.nibbles.size());
		this.nibbles.forEach((k, v) -> writeEntry(buf, k, v));
	}

	public static void writeEntry(ByteBuf buffer, String key, Double value) {
		ByteBufUtil.writeString(buffer, key);
		ByteBufUtil.writeDouble(buffer, value);
	}

	@Override
	public void read(ByteBuf buf) {
		final int size = ByteBufUtil.readInt(buf);
		this.nibbles = new LinkedHashMap<>();
		for (int i = 0; i < size; i++) {
			// A repeated key overwrites the earlier entry, leaving the map smaller than the count
			// that was sent.
			this.nibbles.put(ByteBufUtil.readString(buf), ByteBufUtil.readDouble(buf));
		}
	}
}
