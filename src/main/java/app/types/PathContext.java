/*
 * Deserializer for Path values that accepts only string tokens. Any other token raises
 * SerializerException, and a failed conversion is rethrown as InvalidFormatException naming the
 * text.
 */
package app.types;

import app.codec.InvalidFormatException;
import app.exception.SerializerException;
import app.json.binding.AbstractTypedDeserializer;
import app.json.parse.JsonParser;
import app.lifecycle.JsonToken;

import context.Context;

import metrics.sampling.SerializerFactory;

import java.io.IOException;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Reads a path from a text: a URI, or a plain path when the text holds no scheme.
 */
public class PathContext extends AbstractTypedDeserializer<Path> implements SerializerFactory {

    public PathContext() {
        super(Path.class);
    }

    @Override
    public Path deserialize(JsonParser p, Context ctx) throws IOException {
        if (p.currentToken() != JsonToken.VALUE_STRING) {
            throw new SerializerException(p, "Cannot read a Path from " + p.currentToken(), Path.class);
        }
        String value = p.getText();
        try {
            return value.indexOf(':') < 0 ? Paths.get(value) : Paths.get(new URI(value));
        } catch (Exception e) {
            throw InvalidFormatException.of(p, "Cannot read a Path from \"" + value + "\": " + e.getMessage(), value, Path.class);
        }
    }
}
