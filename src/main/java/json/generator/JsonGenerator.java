/*
 * Produces JSON text by appending to an Appendable and tracks nesting in two parallel stacks
 * indexed by depth: an entry count and an object flag for each open level. Every value write first
 * calls beforeValue, which asks the emitter for the right separator: none before the first item of
 * a level, an array separator inside arrays and a root separator between top-level values. Inside
 * objects, writeFieldName writes that separator instead. Start methods write the opening token and
 * push a level, and end methods hand the level's count to the emitter and pop it. Binary data goes
 * out as a Base64 string, and writeObject picks a writer by runtime type.
 */
package json.generator;

import annotations.JsonSerializable;

import app.context.SerializationContext;
import app.json.binding.JsonEmitter;
import app.json.core.TokenWriter;
import app.nibble.SerializableString;
import app.types.Base64Codec;
import app.world.Base64Alphabet;

import java.io.InputStream;
import java.util.Arrays;

import lombok.SneakyThrows;

/**
 * Writes JSON text to an {@link Appendable} (a Writer or a StringBuilder); the separators come from its emitter.
 */
public class JsonGenerator {
    public Appendable out;
    /**
     * Every separator and every bracket in the output is written through this emitter; the
     * generator itself writes only quoted text and bare value text.
     */
    public JsonEmitter emitter = new TokenWriter();

    // per open level (0 = root): values or entries written so far, and whether it is an object
    public int[] counts = new int[8];
    /**
     * Both arrays start with room for 8 levels, and push doubles them together, so counts and
     * objects always keep the same length.
     */
    public boolean[] objects = new boolean[8];
    /**
     * The index of the innermost open level. Level 0 is the root, and push never marks it as an
     * object, so root values get the root separator.
     */
    public int depth;
    /**
     * This is true between writing a field name and writing its value; writeSink reads it to
     * decide whether its text is a key or a value.
     */
    public boolean nameWritten;

    public JsonGenerator(Appendable out) {
        this.out = out;
    }

    public JsonGenerator() {
        this(new StringBuilder());
    }

    @SneakyThrows
    public void write(char c) {
        out.append(c);
    }

    @SneakyThrows
    public void writeRaw(String text) {
        out.append(text);
    }

    @SneakyThrows
    public void writeRaw(char[] text, int offset, int len) {
        out.append(new String(text, offset, len));
    }

    /**
     * Inside an object, writeFieldName has already counted the entry and written the separator, so
     * only the name flag is cleared. Elsewhere the level's count goes up, and a separator is
     * written unless it was 0. Example: writing 1 and then 2 into an array moves the count from 0
     * to 1 with no separator, then from 1 to 2 with an array separator.
     */
    public void beforeValue() {
        if (objects[depth]) {
            nameWritten = false;
        } else if (counts[depth]++ > 0) {
            if (depth == 0) {
                emitter.writeRootValueSeparator(this);
            } else {
                emitter.writeArrayValueSeparator(this);
            }
        }
    }

    public void writeValueText(String text) {
        beforeValue();
        writeRaw(text);
    }

    public void push(boolean object) {
        // The arrays grow when the new depth reaches their capacity: at depth 8 both become length
        // 16, so index 8 fits.
        if (++depth == counts.length) {
            counts = Arrays.copyOf(counts, depth * 2);
            objects = Arrays.copyOf(objects, depth * 2);
        }
        // The count is reset because this slot may still hold the count of an earlier level at the
        // same depth that has since closed.
        counts[depth] = 0;
        objects[depth] = object;
    }

    public void writeStartObject() {
        beforeValue();
        emitter.writeObjectStart(this);
        push(true);
    }

    public void writeEndObject() {
        // The post-decrement reads the closing level's entry count before depth drops back to the
        // parent level.
        emitter.writeObjectEnd(this, counts[depth--]);
    }

    public void writeStartArray() {
        beforeValue();
        emitter.writeArrayStart(this);
        push(false);
    }

    public void writeEndArray() {
        emitter.writeArrayEnd(this, counts[depth--]);
    }

    public void writeFieldName(String name) {
        // Entries are counted per name, not per value, so the entry separator goes before every
        // name except the first; the following value's beforeValue call does not count again.
        if (counts[depth]++ > 0) {
            emitter.writeEntrySeparator(this);
        }
        writeQuoted(name);
        emitter.writeFieldValueSeparator(this);
        nameWritten = true;
    }

    public void writeQuoted(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 2).append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Quotes and backslashes are escaped with a backslash; other printable characters,
            // including non-ASCII ones, are copied as they are.
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        writeRaw(sb.append('"').toString());
    }

    public void writeString(String text) {
        beforeValue();
        writeQuoted(text);
    }

    public void writeString(char[] text, int offset, int len) {
        writeString(new String(text, offset, len));
    }

    public void writeNull() {
        writeValueText("null");
    }

    public void writeNumber(short value) {
        writeValueText(Short.toString(value));
    }

    public void writeNumber(long value) {
        writeValueText(Long.toString(value));
    }

    // NaN and the infinities have no JSON number form and are written as strings
    public void writeNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            writeString(Double.toString(value));
        } else {
            writeValueText(Double.toString(value));
        }
    }

    public boolean canWriteBinary() {
        return false;
    }

    public void writeBinary(byte[] data) {
        writeBinary(data, 0, data.length);
    }

    public void writeBinary(byte[] data, int offset, int len) {
        // Uses the MIME Base64 variant without line feeds, the same default that Context uses.
        writeBinary(Base64Codec.getMimeNoLineFeeds(), data, offset, len);
    }

    public void writeBinary(InputStream in, int len) {
        writeBinary(Base64Codec.getMimeNoLineFeeds(), in, len);
    }

    /** Writes {@code len} bytes of the stream, or all of it when {@code len} is negative. */
    @SneakyThrows
    public void writeBinary(Base64Alphabet variant, InputStream in, int len) {
        // readNBytes can return fewer bytes when the stream ends early, so the length of the array
        // actually read is what gets encoded.
        byte[] data = len < 0 ? in.readAllBytes() : in.readNBytes(len);
        writeBinary(variant, data, 0, data.length);
    }

    public void writeBinary(Base64Alphabet variant, byte[] data, int offset, int len) {
        // The requested slice is copied before encoding. copyOfRange pads an end past the array
        // with zero bytes and throws on an offset past its end.
        writeString(variant.encode(Arrays.copyOfRange(data, offset, offset + len)));
    }

    /** Writes a plain value: null, a string, a number, a boolean or bytes. */
    public void writeObject(Object value) {
        if (value == null) {
            writeNull();
        } else if (value instanceof String) {
            writeString((String) value);
        } else if (value instanceof Double) {
            writeNumber((Double) value);
        } else if (value instanceof Number || value instanceof Boolean) {
            // Other numbers and booleans are written unquoted with toString, for example 42 or
            // true.
            writeValueText(value.toString());
        } else if (value instanceof byte[]) {
            writeBinary((byte[]) value);
        } else {
            // Any other type, such as a map or a list, is rejected with an exception.
            throw new IllegalStateException("No plain JSON form for " + value.getClass().getName());
        }
    }

    /** Lets a {@link JsonSerializable} write itself. */
    public void writeTarget(Object target) {
        ((JsonSerializable) target).write(this, new SerializationContext());
    }

    /** Writes the sink's text as the field name where one is due, else as a string value. */
    public void writeSink(SerializableString sink) {
        // Inside an object with no name pending, the text becomes a key; in an array, at the root
        // or right after a name, it is written as a string value.
        if (objects[depth] && !nameWritten) {
            writeFieldName(sink.getValue());
        } else {
            writeString(sink.getValue());
        }
    }

    /** Whether ids and references are written natively (plain JSON text has no such form). */
    public boolean isNullSafe() {
        return false;
    }

    /**
     * A null id becomes JSON null, not a quoted string.
     */
    public void writeNullable(String id) {
        if (id == null) {
            writeNull();
        } else {
            writeString(id);
        }
    }

    public void writeReference(String id) {
        writeString(id);
    }
}
