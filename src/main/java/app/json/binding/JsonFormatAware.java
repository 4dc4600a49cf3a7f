package app.json.binding;

import app.context.SerializationContext;
import app.serialization.SerializerProvider;

import json.type.TypeResolver;

/**
 * A serializer that adapts itself to the property it writes.
 */
public interface JsonFormatAware {
    TypeResolver createContextual(SerializationContext ctxt, SerializerProvider property);
}
