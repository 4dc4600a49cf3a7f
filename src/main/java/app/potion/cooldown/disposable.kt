package app.potion.cooldown

import app.expr.HitResults
import app.lifecycle.ClientAccess
import app.serialization.Disposable

// A new node of type T, a box one text line high, with [label] as its tooltip, set up by [init]
inline fun <reified T : Disposable> disposable(label: String, init: T.() -> Unit): T =
    T::class.java.getDeclaredConstructor().newInstance().apply {
        val line = ClientAccess.client.field_1772.field_2000.toDouble()
        size = HitResults.create(line, line)
        tooltip = listOf(label)
        init()
    }
