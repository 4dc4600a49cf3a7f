package app.world

import app.codec.EvictionPolicies
import app.crypto.SchedulerHandle
import java.util.concurrent.TimeUnit

/**
 * Thin wrapper that forwards ticking and counting to a [SchedulerHandle].
 */
public class CacheTicker(
    public val handle: SchedulerHandle,
) {
    public constructor(capacity: Int, ttl: Long, unit: TimeUnit) : this(
        SchedulerHandle(
            EvictionPolicies.DEFAULT_POLICY,
            capacity,
            ttl,
            unit,
        ),
    )

    // Defaults to 5 entries kept for 5 minutes.
    public constructor() : this(5, 5L, TimeUnit.MINUTES)

    public fun tick() {
        handle.tick()
    }

    public fun count(): Int =
        handle.count()

    public fun limit(): Int =
        handle.limit()
}
