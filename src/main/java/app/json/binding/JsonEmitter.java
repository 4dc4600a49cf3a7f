package app.json.binding;

import app.json.token.TokenSource;

import json.generator.JsonGenerator;

/**
 * Writes the structural marks and separators of a generator's output.
 */
public interface JsonEmitter {
    TokenSource DEFAULT_SOURCE = new TokenSource(':', ',', ',');
    String DEFAULT_LABEL = " ";

    /** Between a field name and its value. */
    void writeOpen(JsonGenerator gen);

    /** Between array values. */
    void writeClose(JsonGenerator gen);

    /** Between object entries. */
    void writeNext(JsonGenerator gen);

    /** Between root-level values. */
    void writeLabel(JsonGenerator gen);

    void flush(JsonGenerator gen);

    void close(JsonGenerator gen);

    void writeArrayStart(JsonGenerator gen);

    void writeArrayEnd(JsonGenerator gen, int count);

    void writeObjectStart(JsonGenerator gen);

    void writeObjectEnd(JsonGenerator gen, int count);
}
