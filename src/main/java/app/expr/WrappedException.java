/*
 * A BaseException built from a Failure. The message is a decoded constant prefix followed by the
 * Failure's string form, and a cause is optional.
 */
package app.expr;

import app.serialization.BaseException;

import app.potion.cooldown.Failure;

import unnamed.Hook;

public class WrappedException extends BaseException {

    @Hook
    public WrappedException(Failure failure) {
        // Delegates to the two-argument constructor with a null cause.
        this(failure, null);
    }

    @Hook
    public WrappedException(Failure failure, Throwable cause) {
        super(decode("", 230945482 - 1788717276) + failure, cause);
    }

    // Undoes the XOR applied to the string constants.
    @Hook
    private static String decode(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }
}
