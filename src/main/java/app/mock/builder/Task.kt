/*
 * Creates a new shape, runs the setup callback on it at once, and returns it.
 */
package app.mock.builder

import app.world.Shape

object Task {
    fun schedule(setup: (Shape) -> Unit) = Shape().also(setup)
}
