/*
 * Writes and reads values on a Netty ByteBuf in matching pairs. Integers are written either at
 * fixed width or as 7-bit varint groups. A string is a varint byte count followed by UTF-8 bytes.
 * read and write add a boolean presence flag so null values round-trip. Values must be read back
 * in the order they were written.
 */
package app.event;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class ByteBufUtil {

    public static void writeVarInt(ByteBuf buf, int value) {
        // While bits remain above the low seven, each group is written with the high bit set; for
        // example, 300 becomes 0xAC then 0x02.
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            // The unsigned shift lets a negative int finish after five bytes instead of looping
            // forever.
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        // Five groups (shifts 0 to 28) cover 32 bits; if the fifth byte still has its high bit
        // set, the method throws.
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("VarInt too big");
    }

    public static void writeInt(ByteBuf buf, int value) {
        buf.writeInt(value);
    }

    public static int readInt(ByteBuf buf) {
        return buf.readInt();
    }

    public static void writeLong(ByteBuf buf, long value) {
        buf.writeLong(value);
    }

    public static long readLong(ByteBuf buf) {
        return buf.readLong();
    }

    public static void writeDouble(ByteBuf buf, double value) {
        buf.writeDouble(value);
    }

    public static double readDouble(ByteBuf buf) {
        return buf.readDouble();
    }

    public static void writeString(ByteBuf buf, String value) {
        // The prefix counts UTF-8 bytes, not chars; for example, "é" is one char but two bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    public static String readString(ByteBuf buf) {
        return buf.readCharSequence(readVarInt(buf), StandardCharsets.UTF_8).toString();
    }

    /** Reads a value written by {@link #write}: a presence flag, then the value when present. */
    public static <T> T read(ByteBuf buf, Function<ByteBuf, T> reader) {
        return buf.readBoolean() ? reader.apply(buf) : null;
    }

    public static <T> void write(ByteBuf buf, T value, BiConsumer<ByteBuf, T> writer) {
        // The flag comes first, so null writes a single false byte and skips the writer.
        buf.writeBoolean(value != null);
        if (value != null) {
            writer.accept(buf, value);
        }
    }
}
