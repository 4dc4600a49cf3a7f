package app.settings

import app.collectibles.Loggers
import app.listener.Listener
import app.mock.builder.MockBuilder

// A feature page: its settings go into a builder, its children are listed under it.
abstract class Module(val name: String, val description: String) : Listener, Comparable<Module> {
    val logger = Loggers.getLogger(name)

    open val children: List<Module> = emptyList()

    open fun attachBuilder(builder: MockBuilder) {}

    override fun attach(builder: MockBuilder) = attachBuilder(builder)

    open fun enable() {}

    open fun initialize() {}

    override fun compareTo(other: Module): Int = name.compareTo(other.name)
}
