package app.potion.cooldown

import app.serialization.Disposable

// A new node of type T with [label] as its tooltip, set up by [init]
inline fun <reified T : Disposable> disposable(label: String, init: T.() -> Unit): T =
    T::class.java.getDeclaredConstructor().newInstance().apply {
        tooltip = listOf(label)
        init()
    }
