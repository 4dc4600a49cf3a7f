/*
 * Gives a property delegate that stores a value and calls its owner's update only when an
 * assignment changes that value.
 */
package app.crypto

import app.serialization.Disposable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object Delegates {
    /** Property of [owner] that updates it ([Disposable.update]) whenever its value changes */
    fun <T> observe(owner: Disposable, initial: T): ReadWriteProperty<Any?, T> = object : ReadWriteProperty<Any?, T> {
        private var value = initial

        override fun getValue(thisRef: Any?, property: KProperty<*>) = value

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            // The values are compared with ==, so assigning an equal value again does not call
            // update.
            if (this.value == value) return
            this.value = value
            owner.update()
        }
    }
}
