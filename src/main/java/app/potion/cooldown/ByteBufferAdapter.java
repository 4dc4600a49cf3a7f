package app.potion.cooldown;

import app.json.binding.AbstractTypedDeserializer;

import json.serialization.ScalarKind;

import json.parsing.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import app.core.Context;

import app.io.ByteBufferOutputStream;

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
    public ByteBuffer read(JsonParser parser, Context context) throws IOException {
        return ByteBuffer.wrap(parser.toBytes());
    }

    @Override
    public ByteBuffer write(JsonParser parser, Context context, final ByteBuffer buf) throws IOException {
        final OutputStream bout = new ByteBufferOutputStream(buf);
        parser.writeTo(context.getValue(), bout);
        bout.close();
        return buf;
    }
}
