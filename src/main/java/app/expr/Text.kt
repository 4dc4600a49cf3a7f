package app.expr

import app.event.Edge
import app.potion.cooldown.Element

/** Text style of a node: its font scale */
class Text(val font: Double) : Element<Edge>()
