/*
 * Encodes a map from string keys to string sets as a packet: a varint entry count, then for each
 * entry the key, a varint set size and that many strings; read rebuilds the map in the same order.
 */
package app.collectibles;

import app.event.ByteBufUtil;

import app.net.Packet;

import app.harpoon.serial.Identifier;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Identifier("bosscollect")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BossCollectibles implements Packet {
	
	public Map<String, Set<String>> collectibles;

	@Override
	public void write(ByteBuf buf) {
		// collectibles must be set before writing, as a null map throws here.
		ByteBufUtil.writeVarInt(buf, collectibles.size());
		collectibles.forEach((k, v) -> {
			ByteBufUtil.writeString(buf, k);
			ByteBufUtil.writeVarInt(buf, v.size());
			for (String string : v) {
				ByteBufUtil.writeString(buf, string);
			}
		});
	}

	@Override
	public void read(ByteBuf buf) {
		int size = ByteBufUtil.readVarInt(buf);
		// Initial capacity is capped by the bytes left, so a claimed count of 1,000,000 with 50
		// readable bytes starts the map at capacity 50.
		this.collectibles = new HashMap<>(Math.min(size, buf.readableBytes()));
		for (int i = 0; i < size; i++) {
			String key = ByteBufUtil.readString(buf);
			int subsize = ByteBufUtil.readVarInt(buf);
			Set<String> set = new HashSet<>(Math.min(subsize, buf.readableBytes()));
			for (int j = 0; j < subsize; j++) {
				String entry = ByteBufUtil.readString(buf);
				set.add(entry);
			}
			collectibles.put(key, set);
		}
	}
}
