/*
 * Checks serializers for byte buffers, blobs, calendars, SQL times and UUIDs, plus a scalar base
 * that writes no type id. Each test writes through a fresh generator and compares the text that
 * the text helper returns. ArrayTypeIds wraps a typed value as an array of the token shape name
 * and the value. That wrapper shows whether a serializer asks for a type id and with which shape.
 * CTX is a shared default context, and tests that need other settings build their own.
 */
package json.serialization;

import static org.junit.jupiter.api.Assertions.*;

import annotations.NonTypedScalarSerializerBase;
import app.collectibles.BaseSerializer;
import app.config.BlobSerializer;
import app.context.SerializationContext;
import app.harpoon.serial.ByteBufferSerializer;
import app.lifecycle.JsonToken;
import app.serialization.*;
import core.buffer.Annotations.Format;
import java.nio.ByteBuffer;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Consumer;
import javax.sql.rowset.serial.SerialBlob;
import json.format.Shape;
import json.generator.*;
import metrics.sampling.*;
import org.junit.jupiter.api.Test;
import types.JavaType;

public class ValueSerializerTest {
    /** Writes a value as [shape, value]. */
    public static class ArrayTypeIds implements SerializerContext {
        /**
         * Set by typeId and read by writeTypePrefix, so typeId must run first for each value.
         */
        JsonToken shape;

        public ValueWriter typeId(Object value, JsonToken shape) { this.shape = shape; return new ValueWriter(); }
        public ValueWriter writeTypePrefix(JsonGenerator gen, ValueWriter id) { gen.writeStartArray(); gen.writeString(shape.name()); return id; }
        public void writeTypeSuffix(JsonGenerator gen, ValueWriter id) { gen.writeEndArray(); }
    }

    public static final SerializationContext CTX = new SerializationContext();

    static String text(Consumer<JsonGenerator> write) {
        JsonGenerator g = new JsonGenerator();
        write.accept(g);
        return g.out.toString();
    }

    @Test
    void byteBufferWritesHeapAndDirectBuffersAlike() {
        ByteBufferSerializer s = new ByteBufferSerializer();
        ByteBuffer direct = ByteBuffer.allocateDirect(3).put(new byte[]{1, 2, 3}).flip();
        // The wrapped array holds five bytes but the buffer window covers only bytes 1 to 3, so
        // the output runs from position to limit.
        assertEquals("\"AQID\"", text(g -> s.serialize(ByteBuffer.wrap(new byte[]{0, 1, 2, 3, 4}, 1, 3), g, CTX)));
        assertEquals("\"AQID\"", text(g -> s.serialize(direct, g, CTX)));
        // Writing leaves the buffer's position unchanged.
        assertEquals(0, direct.position());
        // A direct buffer with position 1 and limit 4 yields the same three bytes.
        assertEquals("\"AQID\"", text(g -> s.serialize(ByteBuffer.allocateDirect(5).put(new byte[]{0, 1, 2, 3, 4}).position(1).limit(4), g, CTX)));
    }

    @Test
    void blobWritesBase64OfContextWithTypeIds() throws Exception {
        BlobSerializer s = new BlobSerializer();
        SerialBlob blob = new SerialBlob(new byte[]{(byte) 0xfb, (byte) 0xff});
        SerializationContext ctx = new SerializationContext();
        // The context's Base64 variant decides the alphabet: URL-safe gives "-_8" for 0xfb 0xff,
        // while the default context gives "+/8=" with padding.
        ctx.base64Variant = app.types.Base64Codec.URL_SAFE;
        assertEquals("\"-_8\"", text(g -> s.serialize(blob, g, ctx)));
        // A blob asks for its type id with the shape VALUE_EMBEDDED_OBJECT.
        assertEquals("[\"VALUE_EMBEDDED_OBJECT\",\"+/8=\"]", text(g -> s.serializeWithType(blob, g, CTX, new ArrayTypeIds())));
    }

    @Test
    void calendarIsTimestampOrDateText() {
        Calendar c = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        // One day after the epoch, in UTC.
        c.setTimeInMillis(86_400_000L);
        SerializationContext dates = new SerializationContext();
        dates.timestamps = false;
        CalendarSerializer s = CalendarSerializer.INSTANCE;
        // The default context writes epoch millis and a context with timestamps off writes ISO
        // text; withFormat(true, null) forces millis, and a date format forces text.
        assertEquals("86400000", text(g -> s.serialize(c, g, CTX)));
        assertEquals("\"1970-01-02T00:00:00Z\"", text(g -> s.serialize(c, g, dates)));
        assertEquals("86400000", text(g -> s.withFormat(true, null).serialize(c, g, dates)));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(c.getTimeZone());
        assertEquals("\"1970-01-02\"", text(g -> s.withFormat(null, day).serialize(c, g, CTX)));
    }

    @Test
    void timeIsStringWithOptionalSchemaAndDateTimeFormat() {
        TimeSerializer s = new TimeSerializer();
        assertEquals("\"12:34:56\"", text(g -> s.serialize(Time.valueOf("12:34:56"), g, CTX)));
        // the schema's type name is a hidden string
        assertEquals(Set.of("type"), s.getSchema(CTX, Time.class).element.getAsJsonObject().keySet());
        StringBuilder seen = new StringBuilder();
        // The visitor records the string format the serializer declares; the integer callback just
        // returns null.
        s.acceptJsonFormatVisitor(new FormatVisitor() {
            public app.crypto.IntegerFormatVisitor expectIntegerFormat(JavaType type) { return null; }
            public void expectStringFormat(JavaType type, Enum format) { seen.append(format); }
            public void visitTarget(JavaType target) { }
        }, null);
        assertEquals("DATE_TIME", seen.toString());
    }

    @Test
    void uuidAsTextOrBinary() {
        UUID u = UUID.fromString("f0e1d2c3-b4a5-9687-a869-5a4b3c2d1e0f");
        String bytes = "\"8OHSw7SlloeoaVpLPC0eDw==\"";
        UuidSerializer s = new UuidSerializer();
        assertEquals("\"f0e1d2c3-b4a5-9687-a869-5a4b3c2d1e0f\"", text(g -> s.serialize(u, g, CTX)));
        assertEquals(bytes, text(g -> new UuidSerializer(true).serialize(u, g, CTX)));
        // A generator that reports binary support makes even the text-mode serializer write the
        // bytes.
        JsonGenerator binary = new JsonGenerator() { public boolean canWriteBinary() { return true; } };
        s.serialize(u, binary, CTX);
        assertEquals(bytes, binary.out.toString());
        // A UUID whose two halves are zero counts as empty, while u does not.
        assertTrue(s.isEmpty(CTX, new UUID(0, 0)) && !s.isEmpty(CTX, u));
        // When the lookup gives no format, createContextual returns the same serializer.
        assertSame(s, s.createContextual(CTX, t -> null));
        for (Shape shape : Shape.values()) {
            // Across every Shape value, only BINARY sets binaryOverride to true; every other shape
            // sets it to false.
            assertEquals(shape == Shape.BINARY, ((UuidSerializer) s.createContextual(CTX, t -> new Format(shape))).binaryOverride);
        }
        // With a null lookup, the contextual serializer's binaryOverride is null even when the
        // original was built with true.
        assertNull(((UuidSerializer) new UuidSerializer(true).createContextual(CTX, null)).binaryOverride);
    }

    @Test
    void legacyAdapterWritesNoTypeId() {
        BaseSerializer<String> s = new NonTypedScalarSerializerBase<String>(String.class) {
            public void serialize(String value, JsonGenerator gen, SerializationContext ctxt) { gen.writeString(value); }
        };
        // This base writes the bare value even when handed a type-id context, so no array wrapper
        // appears.
        assertEquals("\"x\"", text(g -> s.serializeWithType("x", g, CTX, new ArrayTypeIds())));
    }
}
