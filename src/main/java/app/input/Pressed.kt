package app.input

import app.event.Edge
import app.screen.ScreenState

/** Mouse button pressed */
class Pressed(val mouse: ScreenState, val button: Int) : Edge
