package app.codec

object EvictionPolicies {
    // Drops the oldest marks while there are more than the limit or they are older than the cutoff.
    val DEFAULT_POLICY: (ArrayDeque<Long>, Int, Long) -> Unit = { marks, limit, cutoff ->
        while (marks.size > limit || (marks.isNotEmpty() && marks.first() < cutoff)) marks.removeFirst()
    }
}
