package app.screen

/** A point, size, scale or alignment in screen space */
data class ScreenState(val x: Double = 0.0, val y: Double = 0.0, val z: Double = 0.0) {
    /** Component-wise product */
    fun compose(other: ScreenState) = ScreenState(x * other.x, y * other.y, z * other.z)

    /** Alignments */
    object Mode {
        /** Start of the row, centred across it */
        @JvmField
        val defaultMode = ScreenState(0.0, 0.5)
    }

    companion object {
        @JvmStatic
        fun zero() = ScreenState()

        @JvmStatic
        fun one() = ScreenState(1.0, 1.0, 1.0)

        /** [base] with the given components replaced */
        @JvmStatic
        @JvmOverloads
        fun of(base: ScreenState, x: Double? = null, y: Double? = null, z: Double? = null) =
            ScreenState(x ?: base.x, y ?: base.y, z ?: base.z)
    }
}
