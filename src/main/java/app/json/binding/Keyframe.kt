package app.json.binding

import app.event.Edge
import app.potion.cooldown.Element
import app.screen.ScreenState

/** Entry animation of a node: fading in, moving from [offset] */
class Keyframe(val fade: Boolean = false, val offset: ScreenState = ScreenState.zero()) : Element<Edge>()
