/*
 * Checks that each packet type writes itself to a Netty buffer and reads back equal. The reading
 * instance is made from the class the mod's registry gives for that name, and a fresh
 * MessageRegistry must derive the same names from the classes alone. The file also pins the
 * var-int and string wire format of ByteBufUtil and the refusal of a negative element count and of
 * over-long var-ints.
 */
package app.codec;

import static org.junit.jupiter.api.Assertions.*;

import app.ModClient;
import app.collectibles.BossCollectibles;
import app.dungeon.DungeonPosition;
import app.event.ByteBufUtil;
import app.harpoon.serial.HarpoonCooldown;
import app.net.Packet;
import app.policy.engine.SpotNibbles;
import app.potion.cooldown.PotionCooldown;
import app.serialization.GourmetCooldown;
import app.serialization.VerificationToken;
import app.types.BossTimers;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PacketRegistryTest {

    @Test
    void everyPacketRoundTripsThroughTheModsRegistryByName() throws Exception {
        ModClient mod = new ModClient();
        mod.onInitializeClient();
        MessageRegistry fresh = new MessageRegistry();
        Map<String, Packet> packets = new LinkedHashMap<>();
        // The values include negatives, Long.MAX_VALUE, 1 << 20, an empty set and a non-ASCII
        // string, so sign, width and UTF-8 handling all get exercised.
        packets.put("stafftimers", new StaffTimers(Map.of(3, 40L, -7, Long.MAX_VALUE)));
        packets.put("bosstimers", new BossTimers(Map.of("wither", 1200L, "ender", 0L)));
        packets.put("potioncd", new PotionCooldown(Map.of(1, 20L, 300, 5L)));
        packets.put("harpooncd", new HarpoonCooldown(-15L));
        packets.put("gourmetcd", new GourmetCooldown(99L));
        packets.put("dungeonpos", new DungeonPosition(-4, 1 << 20));
        packets.put("bosscollect", new BossCollectibles(Map.of("a", Set.of("x", "y"), "b", Set.of())));
        packets.put("questupdate", new QuestUpdate("quest-é", 3));
        packets.put("spotnibbles", new SpotNibbles(Map.of("s", 0.25, "t", -1.5)));
        packets.put("token", new VerificationToken("a.b.c"));
        for (Map.Entry<String, Packet> e : packets.entrySet()) {
            Packet sent = e.getValue();
            ByteBuf buf = Unpooled.buffer();
            sent.write(buf);
            assertEquals(e.getKey(), mod.getMessages().lookupName(sent));
            assertEquals(e.getKey(), fresh.nameOf(sent));
            // The class found by name must have a no-argument constructor; its fields are then
            // filled only from the bytes in the buffer.
            Packet received = (Packet) mod.getMessages().lookupClass(e.getKey()).getDeclaredConstructor().newInstance();
            received.read(buf);
            assertEquals(sent, received, e.getKey());
            // No readable bytes may remain, so read must consume exactly what write produced.
            assertEquals(0, buf.readableBytes(), e.getKey());
        }
        ByteBuf buf = Unpooled.buffer();
        // A null token must survive the round trip as null, overwriting the "left" value the
        // reader started with.
        new VerificationToken(null).write(buf);
        VerificationToken none = new VerificationToken("left");
        none.read(buf);
        assertNull(none.getToken());
    }

    @Test
    void varIntAndStringEncoding() {
        ByteBuf buf = Unpooled.buffer();
        ByteBufUtil.writeVarInt(buf, 300);
        ByteBufUtil.writeVarInt(buf, -1);
        ByteBufUtil.writeString(buf, "hé");
        // 300 is 256 + 44: the low seven bits 0x2C with the continuation bit give 0xAC, and 300 >>
        // 7 = 2 follows.
        assertEquals(List.of((byte) 0xAC, (byte) 0x02), List.of(buf.getByte(0), buf.getByte(1)));
        // -1 takes five bytes because it is written as an unsigned 32-bit value. The string is a
        // one-byte length 3 followed by 'h' and the two-byte UTF-8 'é', which puts the length at
        // index 7.
        assertEquals(2 + 5 + 1 + 3, buf.readableBytes());
        assertEquals(3, buf.getByte(7));
        assertEquals(300, ByteBufUtil.readVarInt(buf));
        assertEquals(-1, ByteBufUtil.readVarInt(buf));
        assertEquals("hé", ByteBufUtil.readString(buf));
        // Five bytes that all carry the continuation bit, then a sixth, go past the 32-bit var-int
        // limit and are refused.
        ByteBuf tooLong = Unpooled.wrappedBuffer(new byte[] {-1, -1, -1, -1, -1, 1});
        assertThrows(IllegalArgumentException.class, () -> ByteBufUtil.readVarInt(tooLong));
    }

    @Test
    void negativePotionCountIsRefused() {
        ByteBuf buf = Unpooled.buffer();
        ByteBufUtil.writeVarInt(buf, -2);
        assertThrows(IllegalArgumentException.class, () -> new PotionCooldown().read(buf));
    }

    @Test
    void unknownNamesAndUnnamedClasses() {
        MessageRegistry registry = new MessageRegistry();
        registry.register(QuestUpdate.class);
        assertNull(registry.lookupClass("nosuch"));
        assertNull(registry.nameOf(Packet.class));
        // byName holds only the registered class, so an unknown name or an unregistered class
        // gives null rather than throwing.
        assertEquals(Map.of("questupdate", QuestUpdate.class), registry.byName);
    }
}
