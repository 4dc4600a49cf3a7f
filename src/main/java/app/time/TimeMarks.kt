package app.time

import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** A mark [duration] from now */
fun TimeSource.markAfter(duration: Duration): TimeMark = markNow() + duration

/** Time left until this mark (negative once passed) */
fun TimeMark.elapsed(): Duration = -elapsedNow()
