package app.registry

import kotlin.reflect.KClass

/** Global event handlers by event class */
class ComponentRegistry {
    private class Handler<E : Any>(val type: KClass<E>, val priority: Int, val subclasses: Boolean, val handler: (E) -> Unit)

    companion object {
        private val handlers = ArrayList<Handler<*>>()

        /** Adds a handler; higher priorities run first, [subclasses] also takes events of subclasses of [type] */
        fun <E : Any> register(type: KClass<E>, priority: Int, subclasses: Boolean, handler: (E) -> Unit) {
            handlers.add(Handler(type, priority, subclasses, handler))
            handlers.sortByDescending { it.priority }
        }

        fun post(event: Any) {
            for (handler in handlers.toList()) handler.accept(event)
        }

        private fun <E : Any> Handler<E>.accept(event: Any) {
            if (if (subclasses) type.isInstance(event) else event::class == type) handler(type.java.cast(event))
        }
    }
}
