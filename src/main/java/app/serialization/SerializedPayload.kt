/*
 * An ActionPayload holding position, scale and colour; isActive calls the given function on every
 * query.
 */
package app.serialization

import app.screen.ScreenState
import color.Color
import json.serialization.ActionPayload

class SerializedPayload(
    val position: ScreenState,
    val scale: ScreenState,
    val color: Color,
    private val active: () -> Boolean,
) : ActionPayload {
    fun isActive(): Boolean = active()
}
