package app.tree

import app.event.Edge
import app.screen.ScreenState

/** Mouse button released */
class Touch(val mouse: ScreenState, val button: Int) : Edge
