package app.hud

import app.event.Edge
import app.potion.cooldown.Element
import app.serialization.Disposable as Event2
import app.tree.Registration
import core.buffer.Buffer

inline fun buildEvent(crossinline body: Event2.() -> Unit): Event2 {
    return Event2().apply(body)
}

fun requireRegistry(b: Event2): Registration<Event2> {
    return b.registry ?: throw NullPointerException("")
}

fun subscribe(b: Event2, elem: Element<*>) {
    if (b.elements.add(elem))
        elem.apply(b)
}

fun unsubscribe(b: Event2, elem: Element<*>) {
    if (b.elements.remove(elem))
        elem.detach(b)
}

inline fun Event2.withRegistry(block: Registration<Event2>.() -> Unit): Unit =
    requireRegistry(this)
        .block()

inline fun <reified T : Edge> Event2.buffer(noinline block: (T) -> Unit): Buffer<T> =
    Buffer(T::class.java, block).also { buf ->
        subscribe(this, buf)
    }
