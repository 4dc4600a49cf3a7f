/*
 * Base for serializers that write one scalar token. Typed output wraps serialize between a type
 * prefix and suffix from the type serializer, with the type id given as a string token. The schema
 * and format-visitor hooks both describe the value as a string unless a subclass overrides them.
 * findFormat defers to the property, or gives null when there is none.
 */
package app.world;

import app.collectibles.BaseSerializer;
import app.context.SerializationContext;
import app.lifecycle.JsonToken;
import app.nodes.ValueBuilderHolder;
import app.schema.JsonValue;
import app.serialization.SerializerProvider;

import core.buffer.Annotations;

import json.generator.FormatVisitor;
import json.generator.JsonGenerator;

import metrics.sampling.SerializerContext;
import metrics.sampling.ValueBuilder;
import metrics.sampling.ValueWriter;

import java.lang.reflect.Type;

import types.JavaType;

/**
 * Base of the serializers that write a value as one scalar token.
 */
public abstract class StdScalarSerializer<T> extends BaseSerializer<T> {
    public StdScalarSerializer(Class type) {
        super(type);
    }

    @Override
    public void serializeWithType(T value, JsonGenerator gen, SerializationContext ctxt, SerializerContext typeSer) {
        // The handle returned by the prefix goes back to writeTypeSuffix, so the suffix closes the
        // same wrapper.
        ValueWriter typeId = typeSer.writeTypePrefix(gen, typeSer.typeId(value, JsonToken.VALUE_STRING));
        serialize(value, gen, ctxt);
        typeSer.writeTypeSuffix(gen, typeId);
    }

    public boolean isEmpty(SerializationContext ctxt, T value) {
        return value == null;
    }

    public JsonValue getSchema(SerializationContext ctxt, Type typeHint) {
        return createSchemaNode("string", true);
    }

    public JsonValue createSchemaNode(String type, boolean optional) {
        ValueBuilder schema = ValueBuilderHolder.FACTORY.create();
        schema.put("type", type);
        // "required" is written only for non-optional schemas; getSchema passes true, so its node
        // holds only type "string".
        if (!optional) {
            schema.put("required", true);
        }
        return schema;
    }

    public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType typeHint) {
        visitStringFormat(visitor, typeHint, null);
    }

    public void visitStringFormat(FormatVisitor visitor, JavaType typeHint, Enum format) {
        visitor.expectStringFormat(typeHint, format);
    }

    public Annotations.Format findFormat(SerializationContext ctxt, SerializerProvider property, Class<?> type) {
        return property == null ? null : property.findFormat(type);
    }
}
