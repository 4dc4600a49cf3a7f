package app.fade

import color.Color

/** Default colours of nodes and painters (values of the palette in core.ContextProvider) */
object Fade {
    fun defaultValue() = Color(1f, 1f, 1f, 1f)

    fun outlineBrush() = Color(0.878f, 0.878f, 0.878f, 1f)

    fun shadowBrush() = Color(0f, 0f, 0f, 0.247f)

    fun fillBrush() = Color(1f, 1f, 1f, 0.247f)
}
