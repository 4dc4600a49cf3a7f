/*
 * Converts ticks to a Duration at 50 ms each, so 20 ticks give one second.
 */
package app.serialization;

import java.time.Duration;

import unnamed.Hook;

public class DurationUtils {
    public static @Hook Duration ticksToDuration(int ticks) {
        return Duration.ofMillis(ticks * 50);
    }
}
