package app.json.binding

import app.event.Edge
import app.potion.cooldown.Element
import app.screen.ScreenState
import app.serialization.Disposable
import app.tick.Tick

/** Entry animation of a node: fading in, moving from [offset] */
class Keyframe(val fade: Boolean = false, val offset: ScreenState = ScreenState.zero()) : Element<Edge>() {
    override fun apply(node: Disposable) {
        node.offset = offset
        if (!fade) return
        val color = node.color
        var ticks = 0
        node.color = color.withAlpha(0f)
        node.register(Element(Tick::class.java) { node.color = color.withAlpha(color.alpha * minOf(1f, ++ticks / FADE_TICKS)); false })
    }

    companion object {
        /** Client ticks the fade takes */
        private const val FADE_TICKS = 10f
    }
}
