package app.crypto

import app.codec.Element
import kotlin.reflect.KProperty0

object Accessors {
    // The element a property holds, if it holds one
    fun accessorOf(property: KProperty0<*>): Element? = property.get() as? Element
}
