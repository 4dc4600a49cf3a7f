/*
 * An event that carries whether something became visible; it implements Edge.
 */
package json.serialization

import app.event.Edge

class VisibilityChanged(val visible: Boolean) : Edge
