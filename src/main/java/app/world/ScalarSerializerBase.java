package app.world;

import app.context.SerializationContext;

import json.generator.JsonGenerator;

/**
 * Scalar serializer base whose subclasses write a value given as {@code Object}.
 */
public abstract class ScalarSerializerBase<T> extends StdScalarSerializer<T> {
    public ScalarSerializerBase(Class t) {
        super(t);
    }

    public ScalarSerializerBase(Class t, boolean dummy) {
        super(t);
    }

    @SuppressWarnings("unchecked")
    public void serializeValue(Object value, JsonGenerator gen, SerializationContext provider) {
        serialize((T) value, gen, provider);
    }
}
