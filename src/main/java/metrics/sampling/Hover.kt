/*
 * An event that carries the mouse state and a horizontal and a vertical amount.
 */
package metrics.sampling

import app.event.Edge
import app.screen.ScreenState

class Hover(val mouse: ScreenState, val horizontal: Double, val vertical: Double) : Edge
