package app.expr

import app.command.AbstractCommand
import app.event.Edge
import app.potion.cooldown.Element
import app.serialization.Disposable

/** Text style of a node: its font scale, applied to the text it holds */
class Text(val font: Double) : Element<Edge>() {
    override fun apply(node: Disposable) {
        if (node is AbstractCommand) node.scale = node.scale.compose(HitResults.create(font, font, 1.0))
        node.children.forEach(::apply)
    }
}
