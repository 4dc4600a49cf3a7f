package app.settings

object Options {
    object Render {
        /** Outline hovered nodes */
        var debug = false

        /** Outline all nodes */
        var outline = false

        fun isDebug() = debug

        fun isOutline() = outline
    }
}
