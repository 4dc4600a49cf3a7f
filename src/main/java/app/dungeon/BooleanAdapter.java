/*
 * Deserializes JSON values into AtomicBoolean, reporting a Boolean scalar kind and a false
 * default. Literal true and false tokens are turned into a new AtomicBoolean directly, and any
 * other token is handed to the inherited boolean coercion.
 */
package app.dungeon;

import context.Context;

import app.json.binding.AbstractTypedDeserializer;

import app.json.parse.JsonParser;

import app.lifecycle.JsonToken;

import json.serialization.ScalarKind;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class BooleanAdapter extends AbstractTypedDeserializer<AtomicBoolean> {

    public static long serialVersionUID = 1L;

    public BooleanAdapter() {
        super(AtomicBoolean.class);
    }

    @Override
    public Object createDefault(Context ctx) {
        return new AtomicBoolean(false);
    }

    @Override
    public ScalarKind getKind() {
        return ScalarKind.Boolean;
    }

    @Override
    public AtomicBoolean deserialize(JsonParser p, Context ctx) throws IOException {
        JsonToken token = p.nextToken();
        if (token == JsonToken.VALUE_TRUE)
            return new AtomicBoolean(true);
        if (token == JsonToken.VALUE_FALSE)
            return new AtomicBoolean(false);
        // For any other token the inherited coercion decides the value, and a null result is
        // returned as null instead of being wrapped in an AtomicBoolean.
        Boolean b = deserializeBoolean(p, ctx, AtomicBoolean.class);
        return b == null ? null : new AtomicBoolean(b);
    }

}
