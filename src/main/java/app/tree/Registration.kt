package app.tree

import app.event.Edge
import app.serialization.Disposable

/** Event registry of a node: its children in input order and the elements listening on it */
class Registration<T : Disposable>(val owner: T) {
    private var entries: List<T> = emptyList()

    fun entries(): List<T> = entries

    fun setEntries(entries: List<T>) {
        this.entries = entries
    }

    fun hasListener(type: Class<*>) = owner.elements.any { it.listensTo(type) }

    /** Passes [event] to every element listening for it; true when one of them handled it */
    fun fire(event: Edge): Boolean = owner.elements.fold(false) { handled, element -> element.handle(event) || handled }
}
