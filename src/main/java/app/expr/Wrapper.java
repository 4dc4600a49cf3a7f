/*
 * Holds one value (a SerializableString, a String, a JsonSerializable or any object) and writes it
 * through a JsonGenerator. write and writeTyped hand off to the value's own serialization when it
 * is JsonSerializable. Otherwise writeValue emits a SerializableString as a raw sink and anything
 * else as text. writeNode instead passes JsonSerializable values to the generator's writeTarget.
 * Equality and hashing follow the wrapped value.
 */
package app.expr;

import annotations.JsonSerializable;

import app.nibble.SerializableString;

import metrics.sampling.ValueWriter;

import json.generator.JsonGenerator;

import app.settings.Formatter;

import app.context.SerializationContext;

import unnamed.Hook;

//this class is a wrapper around an object or string, allowing it to be written through a generator
public class Wrapper implements JsonSerializable {

    public Object value;

    @Override
    @Hook
    public String toString() {
        return String.format(decode("", 159681085 + 731356541), Formatter.format(this.value));
    }

    @Hook
    public Wrapper(SerializableString sink) {
        this.value = sink;
    }

    // Undoes the XOR applied to the string constants.
    @Hook
    private static String decode(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }

    @Override
    @Hook
    public void write(JsonGenerator jsonGenerator, SerializationContext serializationContext) {
        // JsonSerializable values write themselves, so no conversion happens here.
        if (this.value instanceof JsonSerializable) {
            ((JsonSerializable) this.value).write(jsonGenerator, serializationContext);
        } else {
            writeValue(jsonGenerator);
        }
    }

    @Hook
    public Object getValue() {
        return this.value;
    }

    @Hook
    public Wrapper(String text) {
        value = text;
    }

    @Hook
    public void writeValue(JsonGenerator jsonGenerator) {
        // SerializableString is tested first so it goes out through writeSink rather than being
        // turned into text.
        if (value instanceof SerializableString) {
            jsonGenerator.writeSink((SerializableString) value);
        } else {
            // Any other value becomes a JSON string. String.valueOf turns null into the text
            // "null", not a JSON null.
            jsonGenerator.writeString(String.valueOf(value));
        }
    }

    @Override
    @Hook
    public void writeTyped(JsonGenerator jsonGenerator, SerializationContext serializationContext, ValueWriter valueWriter) {
        if (this.value instanceof JsonSerializable) {
            ((JsonSerializable) this.value).writeTyped(jsonGenerator, serializationContext, valueWriter);
        } else {
            // Non-serializable values ignore valueWriter and take the untyped path, which ends in
            // writeValue.
            write(jsonGenerator, serializationContext);
        }
    }

    @Override
    @Hook
    public int hashCode() {
        // Null hashes to 0, matching equals, which treats two null values as equal.
        return this.value == null ? 0 : this.value.hashCode();
    }

    @Hook
    public void writeNode(JsonGenerator jsonGenerator) {
        if (value instanceof JsonSerializable) {
            // Unlike write, this hands the value itself to the generator rather than calling the
            // value's own write method.
            jsonGenerator.writeTarget(value);
        } else {
            writeValue(jsonGenerator);
        }
    }

    @Hook
    public Wrapper(Object obj, boolean z) {
        this.value = obj;
    }

    @Hook
    public Wrapper(JsonSerializable target) {
        this.value = target;
    }

    @Override
    @Hook
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Wrapper)) {
            return false;
        }
        Wrapper wrapper = (Wrapper) obj;
        // This identity check also covers the case where both values are null.
        if (this.value == wrapper.value) {
            return true;
        }
        // Delegates to the value's own equals, so the result depends on the wrapped type's
        // equality.
        return this.value != null && this.value.equals(wrapper.value);
    }
}
