package app.hud

import app.potion.cooldown.Element
import app.registry.Registration
import app.serialization.Event2
import core.buffer.Buffer

inline fun buildEvent(crossinline body: Event2.() -> Unit): Event2 {
    return Event2().apply(body)
}

fun requireRegistry(b: Event2): Registration {
    return b.registry ?: throw NullPointerException("")
}

fun subscribe(b: Event2, elem: Element) {
    if (b.subscriptions.add(elem))
        elem.apply(b)
}

fun unsubscribe(b: Event2, elem: Element) {
    if (b.subscriptions.remove(elem))
        elem.detach(b)
}

inline fun Event2.withRegistry(block: Registration.() -> Unit): Unit =
    requireRegistry(this)
        .block()

fun <T> Event2.buffer(block: (T) -> Unit): Buffer<T> =
    Buffer(block).also { buf ->
        subscribe(this, buf)
    }
