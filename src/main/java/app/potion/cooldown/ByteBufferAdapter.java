/*
 * Maps JSON binary scalars to java.nio.ByteBuffer. deserialize wraps the parser's bytes in a new
 * buffer. populate writes the context's current value into a buffer the caller supplies, through
 * an output stream over that buffer, and returns the same buffer.
 */
package app.potion.cooldown;

import app.json.binding.AbstractTypedDeserializer;

import json.serialization.ScalarKind;

import app.json.parse.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import context.Context;

import app.codec.ByteBufferOutputStream;

public class ByteBufferAdapter extends AbstractTypedDeserializer<ByteBuffer> {

    public static long version = 1L;

    public ByteBufferAdapter() {
        super(ByteBuffer.class);
    }

    @Override
    public ScalarKind getKind() {
        return ScalarKind.Binary;
    }

    @Override
    public ByteBuffer deserialize(JsonParser parser, Context context) throws IOException {
        // ByteBuffer.wrap shares the byte array and does not copy it, so the buffer's capacity
        // equals the number of bytes decoded.
        return ByteBuffer.wrap(parser.toBytes());
    }

    @Override
    public ByteBuffer populate(JsonParser parser, Context context, final ByteBuffer buf) throws IOException {
        final OutputStream bout = new ByteBufferOutputStream(buf);
        parser.writeTo(context.getValue(), bout);
        bout.close();
        return buf;
    }
}
