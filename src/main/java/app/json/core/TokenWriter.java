package app.json.core;

import app.json.binding.JsonEmitter;

import json.generator.JsonGenerator;

import java.io.Serializable;

import app.json.token.TokenSource;

import unnamed.Hook;

public class TokenWriter implements JsonEmitter, Serializable {
    public static long serialVersionUID = 1L;
    public String label;
    public TokenSource source;

    @Hook
    public TokenWriter(String label) {
        this.label = label;
        this.source = DEFAULT_SOURCE;
    }

    @Hook
    public TokenWriter() {
        this(DEFAULT_LABEL.toString());
    }

    @Hook
    public TokenWriter withSource(TokenSource tokenSource) {
        this.source = tokenSource;
        return this;
    }

    @Hook
    public void setLabel(String label) {
        this.label = label;
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeOpen(JsonGenerator jsonGenerator) {
        jsonGenerator.write(this.source.getOpenText());
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeClose(JsonGenerator jsonGenerator) {
        jsonGenerator.write(this.source.getCloseText());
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
    public void writeLabel(JsonGenerator jsonGenerator) {
        if (this.label != null) {
            jsonGenerator.writeRaw(this.label);
        }
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeNext(JsonGenerator jsonGenerator) {
        jsonGenerator.write(this.source.getNextText());
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeArrayStart(JsonGenerator jsonGenerator) {
        jsonGenerator.write('[');
    }

    @Override // app.json.binding.JsonEmitter
    @Hook
    public void writeArrayEnd(JsonGenerator jsonGenerator, int count) {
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
