/*
 * Writes a ByteBuffer as JSON binary covering the bytes from position to limit, and describes its
 * schema as an integer format. Array-backed buffers are written straight from their backing array.
 * Other buffers are streamed through a read-only view, whose separate position leaves the caller's
 * buffer position unmoved.
 */
package app.harpoon.serial;

import app.crypto.IntegerFormatVisitor;

import core.buffer.JsonFormatShape;

import app.world.StdScalarSerializer;

import metrics.sampling.ByteBufferInputStream;

import json.generator.FormatVisitor;
import json.generator.JsonGenerator;

import java.io.InputStream;
import java.nio.ByteBuffer;

import types.JavaType;

import app.context.SerializationContext;

import lombok.SneakyThrows;

import unnamed.Hook;

public class ByteBufferSerializer extends StdScalarSerializer<ByteBuffer> {
    @Override
    @Hook
    public void acceptJsonFormatVisitor(FormatVisitor visitor, JavaType typeHint) {
        // When the visitor returns null, no number type is set.
        IntegerFormatVisitor byteVisitor = visitor.expectIntegerFormat(typeHint);
        if (byteVisitor != null) {
            byteVisitor.setNumberType(JsonFormatShape.INTEGER);
        }
    }

    @Override
    @Hook
    @SneakyThrows
    public void serialize(ByteBuffer value, JsonGenerator g, SerializationContext ctxt) {
        if (value.hasArray()) {
            int position = value.position();
            // The backing array may be offset from the buffer's index 0, so the start is
            // arrayOffset plus position. For example, offset 4, position 2 and limit 10 write 8
            // bytes starting at array index 6.
            g.writeBinary(value.array(), value.arrayOffset() + position, value.limit() - position);
            return;
        }
        ByteBuffer valToWrite = value.asReadOnlyBuffer();
        InputStream in = new ByteBufferInputStream(valToWrite);
        g.writeBinary(in, valToWrite.remaining());
        in.close();
    }

    @Hook
    public ByteBufferSerializer() {
        super(ByteBuffer.class);
    }
}
