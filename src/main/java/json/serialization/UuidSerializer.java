/*
 * Serializes java.util.UUID either as 16 raw bytes or as 36 characters of lowercase hex with
 * hyphens. useBinary picks the form: binaryOverride decides when it is non-null, and otherwise the
 * generator's own binary support does. createContextual derives that override from a property's
 * format shape. It returns a new serializer only when the override changes, so the existing
 * instance is reused otherwise. Static helpers write ints and hex digits into caller-supplied
 * arrays at given offsets, with no bounds checks beyond Java's own.
 */
package json.serialization;

import app.harpoon.serial.ValueType;

import app.json.binding.JsonFormatAware;

import app.serialization.SerializerProvider;

import app.serialization.TokenBuffer;

import app.world.StdScalarSerializer;

import core.buffer.Annotations;

import app.context.SerializationContext;

import types.JavaType;

import json.format.Shape;

import json.generator.FormatVisitor;

import json.generator.JsonGenerator;

import json.type.TypeResolver;

import java.util.Objects;
import java.util.UUID;

import unnamed.Hook;

public class UuidSerializer extends StdScalarSerializer<UUID>
        implements JsonFormatAware
{

    @Override
    @Hook
    public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType hint) {
        visitStringFormat(visitor, hint, ValueType.UUID);
    }

    @Hook
    public static void putInt(int value, byte[] bytes, int offset) {
        // Big-endian: 0x12345678 at offset 4 fills bytes 4 to 7 with 0x12, 0x34, 0x56, 0x78;
        // offset+3 must be inside the array.
        bytes[offset] = (byte)(value >> 24);
        ++offset;
        bytes[offset] = (byte)(value >> 16);
        ++offset;
        bytes[offset] = (byte)(value >> 8);
        ++offset;
        bytes[offset] = (byte)(value);
    }

    @Override
    @Hook
    public void serialize(UUID value, JsonGenerator generator, SerializationContext provider)
    {
        if (useBinary(generator)) {
            generator.writeBinary(UuidSerializer.toBytes(value));
        } else {
            // Layout 8-4-4-4-12: hex at 0 to 7, dash 8, hex 9 to 12, dash 13, hex 14 to 17, dash
            // 18, hex 19 to 22, dash 23, hex 24 to 35.
            char[] chars = new char[36];
            long bits = value.getMostSignificantBits();
            int part = (int)(bits >> 32);
            UuidSerializer.writeHex8(part, chars, 0);
            chars[8] = '-';
            part = (int)bits;
            // writeHex4 reads only the low 16 bits of its argument, so the shifted value needs no
            // mask and the next call can pass part unshifted.
            UuidSerializer.writeHex4(part >>> 16, chars, 9);
            chars[13] = '-';
            UuidSerializer.writeHex4(part, chars, 14);
            chars[18] = '-';
            bits = value.getLeastSignificantBits();
            // The top 16 bits of the least significant half form the fourth group.
            UuidSerializer.writeHex4((int)(bits >>> 48), chars, 19);
            chars[23] = '-';
            part = (int)(bits >>> 32);
            // Bits 32 to 47 of the least significant half go to 24 to 27; writeHex8 at 28 then
            // fills 28 to 35, so the last group of 12 has no dash inside it.
            UuidSerializer.writeHex4(part, chars, 24);
            part = (int)bits;
            UuidSerializer.writeHex8(part, chars, 28);
            generator.writeString(chars, 0, 36);
        }
    }

    @Override
    @Hook
    public boolean isEmpty(SerializationContext context, UUID value) {
        // Only the nil UUID, with all 128 bits zero, counts as empty.
        return (value.getLeastSignificantBits() == 0L) && (value.getMostSignificantBits() == 0L);
    }

    @Hook
    public static byte[] toBytes(UUID uuid) {
        // Bytes follow the same order as the text form: the most significant half first, each int
        // big-endian.
        byte[] bytes = new byte[16];
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        UuidSerializer.putInt((int)(msb >> 32), bytes, 0);
        UuidSerializer.putInt((int)msb, bytes, 4);
        UuidSerializer.putInt((int)(lsb >> 32), bytes, 8);
        UuidSerializer.putInt((int)lsb, bytes, 12);
        return bytes;
    }

    public static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    @Hook
    public UuidSerializer(Boolean binaryOverride) {
        super(UUID.class);
        this.binaryOverride = binaryOverride;
    }

    // an explicit setting wins; otherwise binary when the generator supports it
    @Hook
    public boolean useBinary(JsonGenerator generator) {
        if (binaryOverride != null) {
            return binaryOverride;
        }
        // With no override, a TokenBuffer always gets text, even if it reports binary support.
        return !(generator instanceof TokenBuffer) && generator.canWriteBinary();
    }

    @Hook
    public static void writeHex4(int hex, char[] to, int outputPtr) {
        // Digits go out most significant first, so 0xABCD becomes "abcd"; bits above the low 16
        // are ignored.
        to[outputPtr] = UuidSerializer.HEX_DIGITS[(hex >> 12) & 0xF];
        ++outputPtr;
        to[outputPtr] = UuidSerializer.HEX_DIGITS[(hex >> 8) & 0xF];
        ++outputPtr;
        to[outputPtr] = UuidSerializer.HEX_DIGITS[(hex >> 4) & 0xF];
        ++outputPtr;
        to[outputPtr] = UuidSerializer.HEX_DIGITS[hex & 0xF];
    }

    @Hook
    public UuidSerializer() { this(null); }

    @Override
    @Hook
    public TypeResolver createContextual(SerializationContext provider,
                                         SerializerProvider property)
    {
        // Shapes other than BINARY and STRING leave binary null, which hands the choice back to
        // the generator check in useBinary.
        Annotations.Format format = findFormat(provider, property, handledType());
        Boolean binary = null;
        if (format != null) {
            Enum shape = format.getShape();
            if (shape == Shape.BINARY) {
                binary = true;
            } else if (shape == Shape.STRING) {

                binary = false;
            }
        }

        // Objects.equals treats two nulls as equal, so a property with no shape reuses an instance
        // that has no override.
        if (!Objects.equals(binary, binaryOverride)) {
            return new UuidSerializer(binary);
        }
        return this;
    }

    public Boolean binaryOverride;

    @Hook
    public static void writeHex8(int hex, char[] to, int outputPtr) {
        // The high 16 bits go to outputPtr to outputPtr+3 and the low 16 bits to the next four
        // chars.
        UuidSerializer.writeHex4(hex >> 16, to, outputPtr);
        UuidSerializer.writeHex4(hex, to, outputPtr + 4);
    }
}
