package app.json.binding;

import app.json.token.Separators;

import json.generator.JsonGenerator;

/**
 * Writes the structural marks and separators of a generator's output.
 */
public interface JsonEmitter {
    Separators DEFAULT_SOURCE = new Separators(':', ',', ',');
    String DEFAULT_ROOT_VALUE_SEPARATOR = " ";

    /** Between a field name and its value. */
    void writeFieldValueSeparator(JsonGenerator gen);

    /** Between array values. */
    void writeArrayValueSeparator(JsonGenerator gen);

    /** Between object entries. */
    void writeEntrySeparator(JsonGenerator gen);

    /** Between root-level values. */
    void writeRootValueSeparator(JsonGenerator gen);

    void flush(JsonGenerator gen);

    void close(JsonGenerator gen);

    void writeArrayStart(JsonGenerator gen);

    void writeArrayEnd(JsonGenerator gen, int count);

    void writeObjectStart(JsonGenerator gen);

    void writeObjectEnd(JsonGenerator gen, int count);
}
