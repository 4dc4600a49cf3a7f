package metrics.sampling

import color.Color

object Palette {
    /** Theme colours (values of the palette in core.ContextProvider) */
    object Colors {
        fun accent() = Color(0, 199, 220)

        fun background() = Color(0f, 0f, 0f, 0.247f)

        fun foreground() = Color(1f, 1f, 1f, 1f)
    }
}
