package app.potion.cooldown

import app.event.Edge
import app.serialization.Disposable

/**
 * Listener registered on a node through the Composer: [handler] gets the node's events of [type]
 * and answers whether it handled them.
 */
open class Element<T : Edge>(private val type: Class<T>? = null, private val handler: (T) -> Boolean = { false }) {
    fun listensTo(eventType: Class<*>) = type != null && type.isAssignableFrom(eventType)

    fun handle(event: Edge) = type != null && type.isInstance(event) && handler(type.cast(event))

    /** Called once registered on [node] */
    open fun apply(node: Disposable) {}

    /** Called once removed from [node] */
    open fun detach(node: Disposable) {}
}
