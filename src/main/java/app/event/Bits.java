/*
 * Converts a boolean to 1 for true, 0 for false.
 */
package app.event;

import unnamed.Hook;

public class Bits {
    @Hook
    public static int toBit(boolean value) {
        return !value ? 0 : 1;
    }
}
