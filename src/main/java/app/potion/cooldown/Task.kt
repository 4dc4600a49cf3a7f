/*
 * Abstract base for a named task whose execute returns a long; async defaults to false.
 */
package app.potion.cooldown

abstract class Task @JvmOverloads constructor(val name: String, val async: Boolean = false) {
    abstract fun execute(): Long
}
