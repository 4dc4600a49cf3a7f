/*
 * Exception carrying a message and an optional cause up to BaseException.
 */
package app.codec;

import app.serialization.BaseException;

public class JsonException extends BaseException {

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
