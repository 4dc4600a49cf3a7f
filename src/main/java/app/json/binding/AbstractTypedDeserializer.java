package app.json.binding;

import app.base.BaseDeserializer;
import app.codec.InvalidFormatException;
import app.json.parse.JsonParser;
import app.lifecycle.JsonToken;

import context.Context;

import json.serialization.ScalarKind;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Base of the readers of one value type.
 */
public abstract class AbstractTypedDeserializer<T> extends BaseDeserializer<T> {

    public AbstractTypedDeserializer(Class<?> valueClass) {
        super(valueClass);
    }

    /**
     * Reads into an existing value; types that cannot be filled in refuse.
     */
    public T populate(JsonParser p, Context ctx, T intoValue) throws IOException {
        throw new UnsupportedOperationException("Cannot update an existing " + valueClass.getName());
    }

    /**
     * The value read for a JSON null.
     */
    public Object nullValue(Context ctx) {
        return null;
    }

    /**
     * The value that stands for "empty".
     */
    public Object createDefault(Context ctx) {
        return null;
    }

    public ScalarKind getKind() {
        return null;
    }

    /**
     * Reads a value whose type the type reader decides.
     */
    public Object readTyped(JsonParser p, Context ctx, AbstractTypedDeserializer<?> typeReader) throws IOException {
        return typeReader.deserialize(p, ctx);
    }

    /**
     * A boolean from the current token: true or false, a text "true" or "false" (in any case),
     * or an integer (zero is false); null for null or an empty text.
     */
    public Boolean deserializeBoolean(JsonParser p, Context ctx, Class<?> type) throws IOException {
        JsonToken token = p.currentToken();
        String text = p.getText();
        if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
            return token == JsonToken.VALUE_TRUE;
        }
        if (token == JsonToken.VALUE_NULL) {
            return null;
        }
        if (token == JsonToken.VALUE_NUMBER_INT) {
            return new BigInteger(text).signum() != 0;
        }
        if (token == JsonToken.VALUE_STRING) {
            text = text.trim();
            if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
                return text.equalsIgnoreCase("true");
            }
            if (text.isEmpty()) {
                return null;
            }
        }
        throw InvalidFormatException.of(p, "Cannot read a boolean for " + type.getName() + " from " + token
                + (text == null ? "" : " \"" + text + "\""), text, type);
    }
}
