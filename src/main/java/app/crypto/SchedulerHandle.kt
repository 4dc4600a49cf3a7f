package app.crypto

import app.world.TimeUtil
import java.util.concurrent.TimeUnit

/**
 * Keeps the time of each tick for [ttl] [unit]s, at most [capacity] of them, evicted by [policy].
 */
class SchedulerHandle(
    private val policy: (ArrayDeque<Long>, Int, Long) -> Unit,
    private val capacity: Int,
    ttl: Long,
    unit: TimeUnit,
) {
    private val ttlNanos = TimeUtil.toNanos(unit, ttl)
    private val marks = ArrayDeque<Long>()

    fun tick() {
        marks.addLast(System.nanoTime())
        evict()
    }

    fun count(): Int {
        evict()
        return marks.size
    }

    fun limit(): Int = capacity

    private fun evict() = policy(marks, capacity, System.nanoTime() - ttlNanos)
}
