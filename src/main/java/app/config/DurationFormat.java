/*
 * Builds readable labels for a duration given in milliseconds, in two styles. Each style splits
 * the duration with java.time.Duration into total hours plus minute and second parts. Below one
 * second it returns a fixed decoded label. Otherwise it joins three pieces, each either a number
 * with its suffix or a decoded fallback when that part is zero.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

import java.time.Duration;

import unnamed.Hook;

/**
 * Duration formatting helpers.
 */
public class DurationFormat {

    @Hook
    private static String decode(String text, int key) {
        char[] out = text.toCharArray();
        for (int i = 0; i < out.length; i++) {
            out[i] ^= key + i;
        }
        return new String(out);
    }

    /**
     * Label listing hours, minutes and seconds, each with its own unit text.
     */
    @Hook
    public @NotNull static String formatLong(long millis) {
        // Zero and negative inputs also take this branch.
        if (millis < 1000) {
            return decode("", -827295218 - 1743438268);
        }
        Duration duration = Duration.ofMillis(millis);
        // toHours is the total, so hours can exceed 23. Minutes and seconds are the 0 to 59
        // remainders, and leftover milliseconds are dropped; for example, 3,725,400 ms gives 1
        // hour, 2 minutes and 5 seconds.
        long hours   = duration.toHours();
        int minutes = duration.toMinutesPart();
        int seconds = duration.toSecondsPart();
        return ((hours > 0 ? hours + decode("", 0xe82e0615 ^ 0x8eebbe47) : decode("", -435053706 - 2135679780))
                + (minutes > 0 ? minutes + decode("", (0x24e73eae) ^ (0x422286fc)) : decode("", 1732269638 - 8035828))
                + (seconds > 0 ? seconds + decode("", 228354514 - -1495879296) : decode("", 0x3c6ae76 ^ 0x65031624)));
    }

    /**
     * Clock-style label: hours and minutes are followed by a colon,
     * minutes and seconds below ten get a leading zero.
     */
    @Hook
    @NotNull
    public static String formatClock(long millis) {
        if (millis < 1000) {
            return decode("", 1514506271 - -209727539);
        }

        Duration duration = Duration.ofMillis(millis);
        long hours   = duration.toHours();
        int minutes = duration.toMinutesPart();
        int seconds = duration.toSecondsPart();

        // Padding applies only to nonzero parts. For example, 65,000 ms renders minutes as "01:"
        // and seconds as "05", with the hours piece coming from its decoded fallback.
        return ((hours > 0 ? hours + ":" : decode("", -245293460 + 1969527270))
                + (minutes > 0 ? ((minutes < 10 ? "0" : decode("", 0xeeca61b5 ^ 0x880fd9e7)) + minutes) + ":" : decode("", 679785007 + 1044448803))
                + (seconds > 0 ? (seconds < 10 ? "0" : decode("", 0xd276edb0 ^ 0xb4b355e2)) + seconds : decode("", -100033114 - -1824266924)));
    }
}
