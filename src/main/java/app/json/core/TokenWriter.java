/*
 * A JsonEmitter that writes JSON punctuation through a JsonGenerator. Brackets and braces are
 * fixed characters, while the field-value, array-value and entry separators come from the current
 * Separators object, and the text between root values is the label. flush and close do nothing.
 * withSource and setLabel change this instance in place, so every generator using one writer sees
 * the change.
 */
package app.json.core;

import app.json.binding.JsonEmitter;

import json.generator.JsonGenerator;

import java.io.Serializable;

import app.json.token.Separators;

import unnamed.Hook;

public class TokenWriter implements JsonEmitter, Serializable {
    public static long serialVersionUID = 1L;
    public String label;
    /**
     * Supplies the three configurable separators; each write reads from it, so it must not be null
     * when those methods run.
     */
    public Separators source;

    @Hook
    public TokenWriter(String label) {
        this.label = label;
        this.source = DEFAULT_SOURCE;
    }

    @Hook
    public TokenWriter() {
        // DEFAULT_ROOT_VALUE_SEPARATOR is not declared here and so comes from the JsonEmitter
        // interface.
        this(DEFAULT_ROOT_VALUE_SEPARATOR);
    }

    @Hook
    public TokenWriter withSource(Separators separators) {
        // Returns this so the call can be chained after construction; it changes this writer
        // rather than making a copy.
        this.source = separators;
        return this;
    }

    @Hook
    public void setLabel(String label) {
        this.label = label;
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeFieldValueSeparator(JsonGenerator jsonGenerator) {
        jsonGenerator.write(this.source.getFieldValueSeparator());
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeArrayValueSeparator(JsonGenerator jsonGenerator) {
        jsonGenerator.write(this.source.getArrayValueSeparator());
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void flush(JsonGenerator jsonGenerator) {
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void close(JsonGenerator jsonGenerator) {
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeRootValueSeparator(JsonGenerator jsonGenerator) {
        // A null label writes nothing between root values.
        if (this.label != null) {
            jsonGenerator.writeRaw(this.label);
        }
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeEntrySeparator(JsonGenerator jsonGenerator) {
        jsonGenerator.write(this.source.getEntrySeparator());
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeArrayStart(JsonGenerator jsonGenerator) {
        jsonGenerator.write('[');
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeArrayEnd(JsonGenerator jsonGenerator, int count) {
        // The entry count is ignored; empty and non-empty arrays close the same way.
        jsonGenerator.write(']');
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeObjectStart(JsonGenerator jsonGenerator) {
        jsonGenerator.write('{');
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeObjectEnd(JsonGenerator jsonGenerator, int count) {
        jsonGenerator.write('}');
    }
}
