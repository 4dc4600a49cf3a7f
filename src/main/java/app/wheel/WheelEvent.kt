/*
 * An Edge event carrying a single integer amount.
 */
package app.wheel

import app.event.Edge

class WheelEvent(val amount: Int) : Edge
