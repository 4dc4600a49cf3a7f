package app.expr;

import app.json.binding.AbstractTypedDeserializer;
import app.json.parse.JsonParser;
import app.lifecycle.JsonToken;

import context.Context;

import java.io.IOException;

/**
 * A property of a bean that values are read into: the reader of its value, the reader of its
 * typed form (if any), and how a value is set on the bean.
 */
public abstract class Property {
    public AbstractTypedDeserializer<Object> valueReader;
    public AbstractTypedDeserializer<Object> typeReader;

    public Property(AbstractTypedDeserializer<Object> valueReader, AbstractTypedDeserializer<Object> typeReader) {
        this.valueReader = valueReader;
        this.typeReader = typeReader;
    }

    public abstract void set(Object bean, Object value) throws IOException;

    public abstract Object setAndReturn(Object bean, Object value) throws IOException;

    /**
     * Reads the value at the parser: null, typed, or through the value reader.
     */
    public Object readValue(JsonParser p, Context ctx) throws IOException {
        if (p.currentToken() == JsonToken.VALUE_NULL) {
            return valueReader.nullValue(ctx);
        }
        if (typeReader != null) {
            return valueReader.readTyped(p, ctx, typeReader);
        }
        return valueReader.deserialize(p, ctx);
    }

    public void readInto(JsonParser p, Context ctx, Object bean) throws IOException {
        set(bean, readValue(p, ctx));
    }

    public Object deserialize(JsonParser p, Context ctx, Object bean) throws IOException {
        return setAndReturn(bean, readValue(p, ctx));
    }
}
