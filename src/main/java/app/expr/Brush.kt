package app.expr

import app.event.Edge
import app.potion.cooldown.Element
import app.serialization.Disposable
import color.Color

/** Brush of a node: its colour at an opacity */
class Brush(val color: Color, val opacity: Double = 1.0) : Element<Edge>() {
    override fun apply(node: Disposable) {
        node.color = color.withAlpha(color.alpha * opacity.toFloat())
    }
}
