package app.ui

import app.expr.HitResults
import core.buffer.Painter
import layout.Container

object Action {
    /** A painted box that, once it holds children, takes the size that reaches their far edges */
    fun wrap(setup: (Painter) -> Unit): Painter = object : Container() {
        override fun layout() {
            if (children.isEmpty()) return
            size = HitResults.create(
                children.maxOf { it.position.x + it.offset.x + it.size.x * it.scale.x },
                children.maxOf { it.position.y + it.offset.y + it.size.y * it.scale.y },
            )
        }
    }.also(setup)
}
