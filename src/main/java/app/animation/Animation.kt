/*
 * Creates a new Group, runs the setup on it and returns it.
 */
package app.animation

import core.Group

object Animation {
    fun play(setup: (Group) -> Unit) = Group().also(setup)
}
