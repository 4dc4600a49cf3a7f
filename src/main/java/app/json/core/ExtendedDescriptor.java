package app.json.core;

import app.codec.ParsedValue;

import app.json.parse.JsonParser;

import app.lifecycle.Configuration;

import unnamed.Hook;

public class ExtendedDescriptor extends ParsedValue {
    public static long serialVersionUID = 1L;
    public Configuration configuration;

    @Hook
    public ExtendedDescriptor(JsonParser jsonParser, Configuration configuration, String message) {
        super(jsonParser, message);
        this.configuration = configuration;
    }

    @Hook
    public Configuration getConfiguration() {
        return this.configuration;
    }
}
