package app.tree

import app.serialization.Disposable

/** Root node of a widget tree */
open class Screen : Disposable()
