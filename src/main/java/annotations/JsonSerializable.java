/*
 * Lets a value write itself as JSON through a generator, either plainly or wrapped in a type id.
 * The three-argument write gets an id from the type serializer, writes its prefix, lets writeTyped
 * fill the body, then closes with the suffix. writeTarget just forwards to the plain write.
 */
package annotations;

import app.context.SerializationContext;
import app.lifecycle.JsonToken;

import json.generator.JsonGenerator;

import metrics.sampling.SerializerContext;
import metrics.sampling.ValueWriter;

/**
 * A value that writes itself through a generator.
 */
public interface JsonSerializable {
    void write(JsonGenerator gen, SerializationContext ctxt);

    void writeTyped(JsonGenerator gen, SerializationContext ctxt, ValueWriter typeId);

    /** Writes with its type id around it. */
    default void write(JsonGenerator gen, SerializationContext ctxt, SerializerContext typeSer) {
        ValueWriter typeId = typeSer.writeTypePrefix(gen, typeSer.typeId(this, JsonToken.VALUE_EMBEDDED_OBJECT));
        writeTyped(gen, ctxt, typeId);
        // The suffix gets the same id object the prefix returned, so the wrapper opened above is
        // the one closed here.
        typeSer.writeTypeSuffix(gen, typeId);
    }

    default void writeTarget(JsonGenerator gen, SerializationContext ctxt) {
        write(gen, ctxt);
    }
}
