package context;

import app.types.Base64Codec;

import types.Deserializer;

/**
 * State shared by the readers of one value: the Base64 variant binary values are read with.
 */
public class Context {
    public Object value;

    public Context() {
        this(Base64Codec.getMimeNoLineFeeds());
    }

    public Context(Object base64Variant) {
        this.value = base64Variant;
    }

    public Object getValue() {
        return value;
    }

    public void reportError(Deserializer type, String message) {
        throw new IllegalArgumentException(message);
    }
}
