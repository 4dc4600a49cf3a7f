/*
 * An event that carries a typed character and its key code.
 */
package metrics.sampling

import app.event.Edge

class KeyTyped(val char: Char, val keyCode: Int) : Edge
