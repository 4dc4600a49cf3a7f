package app.serialization;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import unnamed.Hook;

public class DurationUtils {
    public static @Hook long ticksToDuration(int ticks) {
        return DurationKt.toDuration(ticks * 50, DurationUnit.MILLISECONDS);
    }
}
