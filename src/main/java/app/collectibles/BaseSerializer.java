/*
 * Base for serializers of one handled type. serializeValue forwards to the abstract serialize, and
 * accepts lets every value through unless overridden. The format visitor is only told the target
 * type. Writing with a type id is unsupported here, because serializeWithType throws unless a
 * subclass overrides it.
 */
package app.collectibles;

import app.context.SerializationContext;
import types.JavaType;

import json.generator.FormatVisitor;
import json.generator.JsonGenerator;
import json.type.TypeResolver;

import metrics.sampling.SerializerContext;

/**
 * Base of the serializers that write values of one type.
 */
public abstract class BaseSerializer<T> implements TypeResolver {
    public Class<T> handledType;

    public BaseSerializer(Class handledType) {
        this.handledType = handledType;
    }

    public Class<T> handledType() {
        return handledType;
    }

    public abstract void serialize(T value, JsonGenerator gen, SerializationContext ctxt);

    public void serializeValue(T value, JsonGenerator gen, SerializationContext ctxt) {
        serialize(value, gen, ctxt);
    }

    public void serializeWithType(T value, JsonGenerator gen, SerializationContext ctxt, SerializerContext typeSer) {
        // The message names the handled class, so the failure shows which serializer has no
        // override.
        throw new UnsupportedOperationException("Type id handling not implemented for " + handledType.getName());
    }

    /** Whether the value is written at all in this context. */
    public boolean accepts(SerializationContext ctxt, T value) {
        return true;
    }

    public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType target) {
        visitor.visitTarget(target);
    }
}
