/*
 * Edge that carries a single integer slot value.
 */
package app.expr

import app.event.Edge

class Select(val slot: Int) : Edge
