package app.world;

import app.context.SerializationContext;

import json.generator.JsonGenerator;

/**
 * Scalar serializer base whose subclasses write a value given as {@code Object}.
 */
public abstract class ScalarSerializerBase<T> extends StdScalarSerializer<T> {
    public ScalarSerializerBase(Class type) {
        super(type);
    }

    public ScalarSerializerBase(Class type, boolean dummy) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    public void serializeValue(Object value, JsonGenerator gen, SerializationContext provider) {
        serialize((T) value, gen, provider);
    }
}
