package app.collectibles;

import app.event.NibbleIo;

import app.serialization.NibbleSerializable;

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
public class BossCollectibles implements NibbleSerializable {
	
	public Map<String, Set<String>> collectibles;

	@Override
	public void write(ByteBuf buf) {
		NibbleIo.writeVarInt(buf, collectibles.size());
		collectibles.forEach((k, v) -> {
			NibbleIo.writeString(buf, k);
			NibbleIo.writeVarInt(buf, v.size());
			for (String string : v) {
				NibbleIo.writeString(buf, string);
			}
		});
	}

	@Override
	public void read(ByteBuf buf) {
		int size = NibbleIo.readVarInt(buf);
		this.collectibles = new HashMap<>(Math.min(size, buf.readableBytes()));
		for (int i = 0; i < size; i++) {
			String key = NibbleIo.readString(buf);
			int subsize = NibbleIo.readVarInt(buf);
			Set<String> set = new HashSet<>(Math.min(subsize, buf.readableBytes()));
			for (int j = 0; j < subsize; j++) {
				String entry = NibbleIo.readString(buf);
				set.add(entry);
			}
			collectibles.put(key, set);
		}
	}
}
