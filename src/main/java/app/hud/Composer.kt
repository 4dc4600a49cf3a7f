/*
 * Wires Element subscriptions onto a Disposable node: buffer creates a Buffer for a reified Edge
 * type and subscribes it, while withRegistry runs a block against the node's registry.
 */
package app.hud

import app.event.Edge
import app.potion.cooldown.Element
import app.serialization.Disposable
import app.tree.Registration
import core.buffer.Buffer

inline fun buildEvent(crossinline body: Disposable.() -> Unit): Disposable {
    return Disposable().apply(body)
}

fun requireRegistry(node: Disposable): Registration<Disposable> {
    return node.registry ?: throw NullPointerException("")
}

fun subscribe(node: Disposable, elem: Element<*>) {
    // The element is applied only when add reports a new entry, so a repeated subscribe is
    // ignored.
    if (node.elements.add(elem))
        elem.apply(node)
}

fun unsubscribe(node: Disposable, elem: Element<*>) {
    if (node.elements.remove(elem))
        elem.detach(node)
}

inline fun Disposable.withRegistry(block: Registration<Disposable>.() -> Unit): Unit =
    requireRegistry(this)
        .block()

inline fun <reified T : Edge> Disposable.buffer(noinline block: (T) -> Unit): Buffer<T> =
    Buffer(T::class.java, block).also { buf ->
        subscribe(this, buf)
    }
