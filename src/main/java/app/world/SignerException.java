/*
 * A BaseException whose message is "Cannot sign with " followed by the failure's string form, plus
 * a cause.
 */
package app.world;

import app.potion.cooldown.Failure;
import app.serialization.BaseException;

public class SignerException extends BaseException {

    public SignerException(Failure failure, Throwable cause) {
        super("Cannot sign with " + failure, cause);
    }
}
