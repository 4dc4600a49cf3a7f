/*
 * Maps the mouse to scaled screen coordinates by multiplying each axis by one window measure and
 * dividing by another. With no window, it returns a zero state.
 */
package app.input

import app.lifecycle.ClientAccess
import app.screen.ScreenState
import net.minecraft.class_312

object KeyMapper {
    /** The mouse position in scaled screen coordinates */
    fun map(mouse: class_312): ScreenState {
        val window = ClientAccess.window ?: return ScreenState.zero()
        return ScreenState(
            mouse.method_1603() * window.method_4486() / window.method_4480(),
            mouse.method_1604() * window.method_4502() / window.method_4507(),
        )
    }
}
