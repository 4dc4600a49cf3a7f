/*
 * A configuration exception whose message is the given detail formatted into a decoded template,
 * while getDetail still returns the raw detail.
 */
package app.serialization;

import app.expr.ConfigException;

import unnamed.Hook;

public class FormatException extends ConfigException {
    public String detail;

    public @Hook FormatException(String detail) {
        super(String.format(xorString("", 0x5660e3b5 ^ 0x949ce121), detail));
        // The detail is kept apart from the formatted message.
        this.detail = detail;
    }

    public @Hook String getDetail() {
        return detail;
    }

    // Reverses the position-dependent XOR applied to each character.
    private static @Hook String xorString(String s, int key) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= key + i;
        }
        return new String(chars);
    }
}
