package app.stub

import app.codec.Element
import app.serialization.Disposable

// An element whose part is built on first use
fun lazyElement(build: () -> Disposable): Element = object : Element {
    private val part by lazy(build)

    override fun parts(): List<Disposable> = listOf(part)
}
