package app.color

import app.event.Edge
import app.screen.ScreenState

/** Mouse button pressed on a hovered node */
class Mouse(val mouse: ScreenState, val button: Int) : Edge
