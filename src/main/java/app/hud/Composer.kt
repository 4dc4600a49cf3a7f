package app.hud

import app.event.Edge
import app.potion.cooldown.Element
import app.serialization.Disposable as Event2
import app.tree.Registration
import core.buffer.Buffer

inline fun buildEvent(crossinline body: Event2.() -> Unit): Event2 {
    return Event2().apply(body)
}

fun requireRegistry(node: Event2): Registration<Event2> {
    return node.registry ?: throw NullPointerException("")
}

fun subscribe(node: Event2, elem: Element<*>) {
    if (node.elements.add(elem))
        elem.apply(node)
}

fun unsubscribe(node: Event2, elem: Element<*>) {
    if (node.elements.remove(elem))
        elem.detach(node)
}

inline fun Event2.withRegistry(block: Registration<Event2>.() -> Unit): Unit =
    requireRegistry(this)
        .block()

inline fun <reified T : Edge> Event2.buffer(noinline block: (T) -> Unit): Buffer<T> =
    Buffer(T::class.java, block).also { buf ->
        subscribe(this, buf)
    }
