package app.lifecycle

import app.state.StateHolder

// A state that belongs to a target object under a key.
open class Property(private val key: String, private val target: Any?, value: Any?) : StateHolder<Any?>(value) {
    fun key(): String = key

    fun target(): Any? = target
}
