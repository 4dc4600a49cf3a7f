package app.codec

import app.serialization.Disposable

// An entry of a settings definition; its parts are the widgets it shows.
interface Element {
    fun parts(): List<Disposable> = emptyList()
}
