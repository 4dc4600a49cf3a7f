/*
 * Checks clock-style and long duration text, tick and time-unit conversions, and linear
 * interpolation. It also checks a ticker that keeps only the most recent ticks up to its limit and
 * drops ticks older than its window.
 */
package app.world

import app.config.DurationFormat
import app.serialization.DurationUtils
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.time.Duration
import java.util.concurrent.TimeUnit

class DurationsTest {
    @Test
    fun formatsDurations() {
        assertEquals("1:02:05", DurationFormat.formatClock(3_725_000))
        // 65,999 ms truncates to 65 s, shown as 01:05: with no hours there is no hour field, and
        // minutes get two digits.
        assertEquals("01:05", DurationFormat.formatClock(65_999))
        // Only the digits 1, 2 and 5 in that order are checked, so the words around them may vary.
        assertTrue(DurationFormat.formatLong(3_725_000).matches(Regex("\\D*1\\D*2\\D*5\\D*")))
    }

    @Test
    fun convertsTicksAndTimes() {
        // 20 ticks make one second, and toNanos with a null unit treats its amount as ticks.
        assertEquals(Duration.ofSeconds(1), DurationUtils.ticksToDuration(20))
        assertEquals(1_000_000_000L, TimeUtil.toNanos(null, 20))
        assertEquals(2_000_000_000L, TimeUtil.toNanos(TimeUnit.SECONDS, 2))
        // 2 + (4 − 2) × 0.25 = 2.5.
        assertEquals(2.5, Interpolator.lerp(2.0, 4.0, 0.25))
    }

    @Test
    fun cacheTickerKeepsAtMostItsLimitOfRecentTicks() {
        val ticker = CacheTicker(3, 5L, TimeUnit.MINUTES)
        // Five ticks against a limit of three leave three.
        repeat(5) { ticker.tick() }
        assertEquals(3, ticker.count())
        assertEquals(3, ticker.limit())

        val brief = CacheTicker(3, 1L, TimeUnit.MILLISECONDS)
        brief.tick()
        // Sleeping past the 1 ms window lets the only tick expire.
        Thread.sleep(5)
        assertEquals(0, brief.count())
    }
}
