/*
 * Gives the time left until a mark as a java.time.Duration, negative once the mark has passed.
 */
package app.time

import kotlin.time.TimeMark
import kotlin.time.toJavaDuration

object Clock {
    @JvmStatic
    fun durationUntil(mark: TimeMark): java.time.Duration = (-mark.elapsedNow()).toJavaDuration()
}
