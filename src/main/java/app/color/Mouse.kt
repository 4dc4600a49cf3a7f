package app.color

import app.listener.Target2
import app.screen.ScreenState

/** Mouse button pressed on a hovered node */
class Mouse(val mouse: ScreenState, val button: Int) : Target2
