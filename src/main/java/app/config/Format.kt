package app.config

import kotlin.time.Duration

/** Clock-style label ([DurationFormat.formatClock]) */
fun Duration.format(): String = DurationFormat.formatClock(inWholeMilliseconds)
