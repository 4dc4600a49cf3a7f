/*
 * Keeps one shared cooldown end time on the monotonic clock. It starts at the moment the holder is
 * set up; setCooldown moves it to now plus the given milliseconds.
 */
package app.potion.cooldown

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class Clock {
    companion object {
        private var end: TimeMark = TimeSource.Monotonic.markNow()

        fun cooldownEnd(): TimeMark = end

        fun setCooldown(millis: Long) {
            end = TimeSource.Monotonic.markNow() + millis.milliseconds
        }
    }
}
