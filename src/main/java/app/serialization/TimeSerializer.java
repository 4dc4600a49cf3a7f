/*
 * Writes java.sql.Time as a JSON string built from its toString form. The schema and visitor
 * methods describe the value in matching string terms. getSchema creates a schema node from a
 * decoded type name with the flag true, and acceptJsonFormatVisitor reports a string format tagged
 * DATE_TIME.
 */
package app.serialization;

import app.world.StdScalarSerializer;

import app.harpoon.serial.FormatType;

import json.generator.JsonGenerator;
import json.generator.FormatVisitor;

import java.lang.reflect.Type;
import java.sql.Time;

import app.schema.JsonValue;

import types.JavaType;

import app.config.TypeTag;

import app.context.SerializationContext;

import unnamed.Hook;

@TypeTag
public class TimeSerializer extends StdScalarSerializer<Time> {
    public @Hook TimeSerializer() {
        super(Time.class);
    }

    @Override
    public @Hook void serialize(Time value, JsonGenerator jgen, SerializationContext provider) {
        // Time.toString gives the hh:mm:ss form, so the output has no date part and no zone.
        jgen.writeString(value.toString());
    }

    @Override
    public @Hook JsonValue getSchema(SerializationContext provider, Type typeHint) {
        return createSchemaNode(xorString("", 0xf5d1d1fc ^ 0xa663727a), true);
    }

    // Reverses the position-dependent XOR applied to each character.
    private static @Hook String xorString(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }

    @Override
    public @Hook void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType typeHint) {
        // Format visitors see a string with DATE_TIME format, not a number.
        visitStringFormat(visitor, typeHint, FormatType.DATE_TIME);
    }
}
