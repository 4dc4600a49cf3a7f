/*
 * Converts a duration to nanoseconds; with a null unit, the duration is counted in 50 ms steps.
 */
package app.world;

import org.jetbrains.annotations.Nullable;

import java.util.concurrent.TimeUnit;

import unnamed.Hook;

public class TimeUtil {
    @Hook public static long toNanos(@Nullable TimeUnit unit, long duration) {
        if (unit != null) {
            return unit.toNanos(duration);
        } else {
            // Example: a duration of 20 becomes 1000 ms, which is 1,000,000,000 ns.
            return TimeUnit.MILLISECONDS.toNanos(duration * 50);
        }
    }
}
