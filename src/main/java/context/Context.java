package context;

import app.types.Base64Codec;
import app.world.Base64Alphabet;

import types.JavaType;

/**
 * State shared by the readers of one value: the Base64 variant binary values are read with.
 */
public class Context {
    public Base64Alphabet value;

    public Context() {
        this(Base64Codec.getMimeNoLineFeeds());
    }

    public Context(Base64Alphabet base64Variant) {
        this.value = base64Variant;
    }

    public Base64Alphabet getValue() {
        return value;
    }

    public void reportError(JavaType type, String message) {
        throw new IllegalArgumentException(message);
    }
}
