package metrics.sampling;

import app.lifecycle.JsonToken;

import json.generator.JsonGenerator;

/**
 * Writes type ids around values: a prefix before and a suffix after.
 */
public interface SerializerContext {
    ValueWriter typeId(Object value, JsonToken valueShape);

    ValueWriter writeTypePrefix(JsonGenerator gen, ValueWriter typeId);

    void writeTypeSuffix(JsonGenerator gen, ValueWriter typeId);
}
