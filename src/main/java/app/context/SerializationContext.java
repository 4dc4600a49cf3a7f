package app.context;

import app.json.core.JsonDataException;
import app.types.Base64Codec;
import app.world.Base64Alphabet;

import lombok.SneakyThrows;

/**
 * Settings and error reporting for one serialization run.
 */
public class SerializationContext {
    /** Dates are written as numbers (epoch milliseconds) rather than as text. */
    public boolean timestamps = true;
    public Base64Alphabet base64Variant = Base64Codec.getMimeNoLineFeeds();

    public SerializationContext getConfig() {
        return this;
    }

    public Base64Alphabet getBase64Variant() {
        return base64Variant;
    }

    @SneakyThrows
    public void reportError(Exception cause, String message) {
        throw new JsonDataException(message, cause);
    }
}
