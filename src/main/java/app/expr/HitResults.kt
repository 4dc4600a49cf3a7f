/*
 * Creates ScreenState values; any omitted coordinate defaults to zero.
 */
package app.expr

import app.screen.ScreenState

object HitResults {
    @JvmStatic
    @JvmOverloads
    fun create(x: Double = 0.0, y: Double = 0.0, z: Double = 0.0) = ScreenState(x, y, z)
}
