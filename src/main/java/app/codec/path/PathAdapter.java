/*
 * Serializes a Path as the text of its URI; toUri makes it absolute, so a relative path is written
 * resolved against the working directory.
 */
package app.codec.path;

import app.context.SerializationContext;
import app.world.StdScalarSerializer;

import json.generator.JsonGenerator;

import java.nio.file.Path;

/**
 * Writes a path as its URI.
 */
public class PathAdapter extends StdScalarSerializer<Path> {

    public PathAdapter() {
        super(Path.class);
    }

    @Override
    public void serialize(Path value, JsonGenerator gen, SerializationContext ctxt) {
        gen.writeString(value.toUri().toString());
    }
}
