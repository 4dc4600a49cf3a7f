/*
 * Serializes a JDBC Blob as a Base64 binary JSON value, taking the Base64 variant from the
 * serialization config. The plain and typed serialize paths both go through writeBlob; the typed
 * path wraps that output in a type id. For schema generation, the type describes itself as an
 * integer format.
 */
package app.config;

import app.crypto.IntegerFormatVisitor;

import core.buffer.JsonFormatShape;

import app.world.StdScalarSerializer;

import metrics.sampling.SerializerContext;
import metrics.sampling.ValueWriter;

import json.generator.JsonGenerator;
import json.generator.FormatVisitor;

import types.JavaType;

import app.lifecycle.JsonToken;

import app.context.SerializationContext;

import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;

import unnamed.Hook;

@TypeTag
public class BlobSerializer extends StdScalarSerializer<Blob> {

    @Override
    @Hook
    public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType typeHint) {
        // The visitor may return null when it wants no integer details, so the shape is set only
        // on a non-null result.
        IntegerFormatVisitor integerVisitor = visitor.expectIntegerFormat(typeHint);
        if (integerVisitor != null) {
            integerVisitor.setNumberType(JsonFormatShape.INTEGER);
        }
    }

    @Override
    @Hook
    public boolean isEmpty(SerializationContext provider, Blob value) {
        // Only a null Blob counts as empty, so a zero-length Blob is still written.
        return value == null;
    }

    @Hook
    public void writeBlob(Blob blob, JsonGenerator gen, SerializationContext serializers) {
        InputStream is = null;
        // An SQLException from opening the stream is passed to reportError together with a message
        // built by unmask.
        try {
            is = blob.getBinaryStream();
        } catch (SQLException e) {
            serializers.reportError(e, unmask("", -797925224 - 303496308));
        }
        // Because the variant is read from the config on every call, a change to the Base64
        // variant setting changes the encoded text.
        gen.writeBinary(serializers.getConfig().getBase64Variant(), is, -1);
    }

    @Hook
    public BlobSerializer() {
        // Registers Blob as the handled type with the scalar base class.
        super(Blob.class);
    }

    // Reverses the XOR masking applied to embedded strings.
    @Hook
    private static String unmask(String input, int seed) {
        char[] chars = input.toCharArray();
        // Each char is XORed with seed + i. With seed 10, char 0 is XORed with 10 and char 1 with
        // 11, so a second pass with the same seed restores the input.
        for (int i = 0; i < chars.length; i++) {
            int value = seed + i;
            chars[i] ^= value;
        }
        return new String(chars);
    }

    @Override
    @Hook
    public void serializeWithType(Blob value, JsonGenerator gen, SerializationContext provider, SerializerContext typeSer) {
        // The prefix is written with the VALUE_EMBEDDED_OBJECT token before the payload. The
        // ValueWriter it returns must be passed to writeTypeSuffix afterwards to close the
        // wrapper.
        ValueWriter typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(value, JsonToken.VALUE_EMBEDDED_OBJECT));
        writeBlob(value, gen, provider);
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }

    @Override
    @Hook
    public void serialize(Blob value, JsonGenerator gen, SerializationContext serializers) {
        writeBlob(value, gen, serializers);
    }
}
