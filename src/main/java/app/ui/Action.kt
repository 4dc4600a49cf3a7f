package app.ui

import core.buffer.Painter

object Action {
    fun wrap(setup: (Painter) -> Unit) = Painter().also(setup)
}
