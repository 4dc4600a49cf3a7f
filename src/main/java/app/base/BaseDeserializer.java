/*
 * Abstract reader that turns parser input into a T and keeps the class it produces.
 */
package app.base;

import app.json.parse.JsonParser;

import context.Context;

import java.io.IOException;

public abstract class BaseDeserializer<T> {
    public Class<?> valueClass;

    protected BaseDeserializer(Class<?> valueClass) {
        this.valueClass = valueClass;
    }

    public abstract T deserialize(JsonParser p, Context ctxt) throws IOException;
}
