package app.world;

import json.generator.JsonGenerator;

import metrics.sampling.SerializerContext;

import provider.SerializationSession;

/**
 * Scalar serializer base whose typed write a subclass gives; the plain write is {@code serialize}.
 */
public abstract class ScalarSerializerBase<T> extends StdScalarSerializer<T> {
    public ScalarSerializerBase(Class t) {
        super(t);
    }

    public ScalarSerializerBase(Class t, boolean dummy) {
        super(t);
    }

    public abstract void serialize(Object value, JsonGenerator gen, SerializationSession provider, SerializerContext typeSer);

    @SuppressWarnings("unchecked")
    public void serializeValue(Object value, JsonGenerator gen, SerializationSession provider) {
        serialize((T) value, gen, provider);
    }
}
