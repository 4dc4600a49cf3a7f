/*
 * An unchecked exception built from a message and optionally a cause; SignerException extends it.
 */
package app.serialization;

public class BaseException extends RuntimeException {

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
