package app.event;

import unnamed.Hook;

public class Bits {
    @Hook
    public static int toBit(boolean z) {
        // True maps to 1 and false to 0.
        return !z ? 0 : 1;
    }
}
