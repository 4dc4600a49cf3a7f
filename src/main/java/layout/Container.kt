package layout

import app.crypto.Delegates
import app.event.Update
import app.potion.cooldown.Element
import app.screen.ScreenState
import core.buffer.Painter

/** Painted node that lays out its enabled children on each [Update] and sizes itself to fit them */
abstract class Container : Painter() {
    /** Space kept between the children and the edges */
    var padding by Delegates.observe(this, ScreenState.zero())

    /** Space between two children */
    var spacing by Delegates.observe(this, 0.0)

    /** Alignment of the children across the layout direction */
    var mode by Delegates.observe(this, ScreenState.zero())

    /** Whether the size across the layout direction fits the children; else it is kept */
    var isFlipped by Delegates.observe(this, true)

    init {
        register(Element(Update::class.java) { layout(); false })
    }

    /** Places the children and sets the size */
    abstract fun layout()

    /** Offset from the start edge that keeps [padding] from the edge at [alignment] (0 start, 1 end) */
    fun difference(padding: Double, alignment: Double) = padding * (1 - 2 * alignment)
}
