package app.subscription

import app.event.Edge
import app.potion.cooldown.Element
import app.serialization.Disposable

// Subscriptions on a node: each registers an element that passes the node's events of one type to a handler.
class Subscriptions(val node: Disposable) {
    inline fun <reified E : Edge> subscribe(noinline handler: (Disposable, E) -> Unit): Element<E> =
        node.register(Element(E::class.java) { handler(node, it); true })
}

fun Disposable.register(): Subscriptions = Subscriptions(this)
