package app.render

import app.event.Edge

/** Fired before a node is transformed and drawn */
class Push(val delta: Float) : Edge
