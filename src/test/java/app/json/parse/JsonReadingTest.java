/*
 * Exercises JSON reading. JsonParser over a ConfigMapper yields tokens, trees and
 * TypeCapture-typed values, and refuses malformed text with a located exception. It also feeds the
 * reading adapters: BooleanAdapter, ByteBufferAdapter, ReflectiveAdapter and Chunk. parser()
 * leaves the parser before the first token, while at() advances onto it, because the adapters read
 * from the current token. The Base64Codec variants are checked for lookup by name, line wrapping
 * and URL-safe form.
 */
package app.json.parse;

import static org.junit.jupiter.api.Assertions.*;

import app.codec.*;
import app.crypto.Decoder;
import app.dungeon.BooleanAdapter;
import app.expr.Property;
import app.json.binding.AbstractTypedDeserializer;
import app.json.core.JsonDataException;
import app.potion.cooldown.ByteBufferAdapter;
import app.potion.cooldown.ConfigMapper;
import app.schema.JsonValue;
import app.types.Base64Codec;
import app.world.Base64Alphabet;
import context.Context;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.Test;

class JsonReadingTest {
    ConfigMapper mapper = new ConfigMapper();
    Context ctx = new Context();

    /**
     * Construction alone already throws JsonParseException for malformed text, so the refusal
     * tests need no nextToken call.
     */
    JsonParser parser(String json) throws Exception {
        return new JsonParser(mapper, new StringReader(json));
    }

    JsonParser at(String json) throws Exception {
        JsonParser p = parser(json);
        p.nextToken();
        return p;
    }

    @Test
    void readsTokensTreesAndTypedValuesThroughTheCodec() throws Exception {
        String json = "{\"a\":1,\"b\":[true,null,2.5],\"c\":\"x\"}";
        JsonParser p = parser(json);
        StringBuilder seen = new StringBuilder();
        while (p.nextToken() != null) {
            seen.append(p.currentToken()).append('=').append(p.getText()).append(' ');
        }
        // getText is null for structural tokens and the literal text for field names and scalars.
        assertEquals("START_OBJECT=null FIELD_NAME=a VALUE_NUMBER_INT=1 FIELD_NAME=b START_ARRAY=null VALUE_TRUE=true "
                + "VALUE_NULL=null VALUE_NUMBER_FLOAT=2.5 END_ARRAY=null FIELD_NAME=c VALUE_STRING=x END_OBJECT=null ", seen.toString());

        Map<String, JsonValue> root = parser(json).readValue(new TypeCapture<Map<String, JsonValue>>() {});
        assertEquals("1", mapper.convertValue(root.get("a"), String.class));
        // over a node: from a field name on to its value, read whole
        JsonParser overNode = mapper.createParser(parser(json).readTree());
        overNode.nextToken();
        overNode.nextToken();
        assertEquals(1, overNode.readValue(new TypeCapture<Integer>() {}));
        // After readValue the parser sits on the value just read, so one nextToken reaches field b
        // and readValue takes the whole array.
        overNode.nextToken();
        assertEquals(Arrays.asList(true, null, 2.5), overNode.readValue(new TypeCapture<List<Object>>() {}));
        // A truncated object fails while the parser is created, and the exception wraps an
        // underlying cause.
        assertNotNull(assertThrows(JsonParseException.class, () -> parser("{\"a\":")).getCause());
    }

    @Test
    void refusesWhatIsNotJson() {
        // Each input breaks JSON in a different way: a trailing comma, an unquoted key, a cut
        // literal, single quotes, empty input, and content after a complete value.
        for (String json : List.of("[1,]", "{a:1}", "tru", "'x'", "", "[1] x")) {
            assertThrows(JsonParseException.class, () -> parser(json), json);
        }
    }

    @Test
    void errorsSayWhereReadingStopped() {
        JsonParseException bad = assertThrows(JsonParseException.class, () -> parser("[1,\n{\"a\":[1,2}"));
        // In the second line, {"a":[1,2}, the mismatched brace is character 10, and the error is
        // placed at column 11, just past it.
        assertEquals(List.of(2, 11), List.of(bad.getLocation().getLineNr(), bad.getLocation().getColumnNr()));
        // the location's labels are hidden (empty) strings
        assertTrue(bad.getMessage().endsWith("211]"), bad.getMessage());
        JsonDataException typed = assertThrows(JsonDataException.class,
                () -> parser("\n\"abc\"").readValue(new TypeCapture<Integer>() {}));
        assertEquals(2, typed.getLocation().getLineNr());
    }

    @Test
    void booleanAndBinaryReaders() throws Exception {
        List<Boolean> read = new ArrayList<>();
        // Padded, mixed-case text, 0 and a nonzero number are all accepted. An empty string and
        // null give a null AtomicBoolean.
        for (String json : List.of("true", "false", "\" True \"", "0", "7", "\"\"", "null")) {
            AtomicBoolean b = new BooleanAdapter().deserialize(parser(json), ctx);
            read.add(b == null ? null : b.get());
        }
        assertEquals(Arrays.asList(true, false, true, false, true, null, null), read);
        JsonParser p = parser("\"yes\"");
        // A refused value reports the parser's current location.
        InvalidFormatException refused = assertThrows(InvalidFormatException.class, () -> new BooleanAdapter().deserialize(p, ctx));
        assertEquals(p.getLocation(), refused.getLocation());

        ByteBufferAdapter bytes = new ByteBufferAdapter();
        // The escaped newline inside the encoded text is skipped, so the result is the five bytes
        // of hello.
        assertEquals("hello", new String(bytes.deserialize(at("\"aGVs\\nbG8=\""), ctx).array()));
        ByteBuffer into = ByteBuffer.allocate(3);
        // Three characters carry 18 bits, which is only two whole bytes. populate therefore fills
        // two bytes, and the third byte of the buffer stays 0.
        bytes.populate(at("\"-_8\""), new Context(Base64Codec.URL_SAFE), into);
        assertArrayEquals(new byte[] {-5, -1, 0}, into.array());
        // A number token holds no binary data and is refused.
        assertThrows(JsonParseException.class, () -> bytes.deserialize(at("12"), ctx));
    }

    public static class Outer {
        Inner inner;

        /**
         * Inner is a non-static inner class, so its only constructor takes the enclosing Outer.
         * Its outer field records which instance that was.
         */
        public class Inner { String text; Outer outer = Outer.this; }
    }

    @Test
    void reflectiveAdapterBuildsTheInnerValueWithItsOuterValue() throws Exception {
        AbstractTypedDeserializer<Object> reader = new AbstractTypedDeserializer<Object>(Outer.Inner.class) {
            public Object deserialize(JsonParser p, Context c) { return null; }
            public Object populate(JsonParser p, Context c, Object into) {
                ((Outer.Inner) into).text = p.getText();
                return into;
            }
        };
        Property delegate = new Property(reader, null) {
            public void set(Object bean, Object value) { ((Outer) bean).inner = (Outer.Inner) value; }
            public Object setAndReturn(Object bean, Object value) { return null; }
        };
        // readInto builds Inner through this constructor with the target bean as its enclosing
        // instance. It fills the object through the delegate's deserializer and stores it with
        // Property.set.
        ReflectiveAdapter adapter = new ReflectiveAdapter(delegate, Outer.Inner.class.getConstructor(Outer.class));
        Outer outer = new Outer();
        adapter.readInto(at("\"hi\""), ctx, outer);
        assertEquals("hi", outer.inner.text);
        assertSame(outer, outer.inner.outer);
        // A null token sets the property to null instead of building an Inner.
        adapter.readInto(at("null"), ctx, outer);
        assertNull(outer.inner);
    }

    @Test
    void chunkOpensAParserOnlyWithADecoder() throws Exception {
        byte[] data = "xx[1,2]yy".getBytes();
        // Offset 2 and length 5 select [1,2] from the data, but with no Decoder openParser returns
        // null.
        assertNull(new Chunk(null, data, 2, 5, null, null).openParser());
        Decoder json = new Decoder(mapper);
        assertEquals("[1,2]", new Chunk(null, data, 2, 5, json, null).openParser().readTree().toString());
        // the slice, then the stream
        assertEquals("[1,2,3]", new Chunk(new ByteArrayInputStream(",3]".getBytes()), data, 2, 4, json, null)
                .openParser().readTree().toString());
    }

    @Test
    void base64VariantsAreFoundByNameAndWriteTheirOwnForm() {
        // the 64-column variant's name is a hidden (empty) string
        for (Base64Alphabet v : List.of(Base64Codec.MIME, Base64Codec.MIME_NO_LINEFEEDS, Base64Codec.MIME_64, Base64Codec.URL_SAFE)) {
            // Each variant is found again by its own name.
            assertSame(v, Base64Codec.fromName(v.name));
        }
        assertThrows(IllegalArgumentException.class, () -> Base64Codec.fromName("PEM"));
        assertThrows(IllegalArgumentException.class, () -> Base64Codec.fromName(null));
        byte[] data = new byte[100];
        Arrays.fill(data, (byte) -5);
        // The 100 bytes encode to 136 characters. MIME breaks that line after 76 characters and
        // MIME_64 after 64.
        assertEquals(76, Base64Codec.MIME.encode(data).indexOf('\n'));
        assertEquals(64, Base64Codec.MIME_64.encode(data).indexOf('\n'));
        String plain = Base64Codec.MIME_NO_LINEFEEDS.encode(data);
        // 100 bytes leave one byte over after 33 full groups of three, so the output ends in two
        // padding characters.
        assertTrue(plain.startsWith("+/") && plain.endsWith("==") && plain.indexOf('\n') < 0, plain);
        // URL_SAFE swaps + and / for - and _, and drops the padding.
        assertEquals(plain.replace('+', '-').replace('/', '_').replace("=", ""), Base64Codec.URL_SAFE.encode(data));
    }
}
