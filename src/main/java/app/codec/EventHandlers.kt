/*
 * Holds a shared callback list; onControlHeld runs every callback in insertion order.
 */
package app.codec

object EventHandlers {
    val controlHeld: MutableList<() -> Unit> = mutableListOf()

    fun onControlHeld() {
        controlHeld.forEach { it() }
    }
}
