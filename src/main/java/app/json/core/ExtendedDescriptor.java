/*
 * A parse exception that also keeps the JSON token given at construction, alongside the parser and
 * message passed to the base parse exception.
 */
package app.json.core;

import app.codec.JsonParseException;

import app.json.parse.JsonParser;

import app.lifecycle.JsonToken;

import unnamed.Hook;

public class ExtendedDescriptor extends JsonParseException {
    public static long serialVersionUID = 1L;
    public JsonToken token;

    @Hook
    public ExtendedDescriptor(JsonParser jsonParser, JsonToken token, String message) {
        super(jsonParser, message);
        this.token = token;
    }

    @Hook
    public JsonToken getToken() {
        return this.token;
    }
}
