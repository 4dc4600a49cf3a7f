package core.buffer

import app.potion.cooldown.Arc
import app.serialization.Disposable
import color.Color
import net.minecraft.class_332

/** Node that paints its box: the shadow one pixel down and right, the fill, then the stroke around it */
open class Painter : Disposable() {
    var fill: Color? = null
    var stroke: Color? = null
    var shadow: Color? = null

    override fun renderBody(gfx: class_332, delta: Float) {
        val width = size.x.toInt()
        val height = size.y.toInt()
        shadow?.let { gfx.method_25294(1, 1, width + 1, height + 1, it.argb()) }
        fill?.let { gfx.method_25294(0, 0, width, height, it.argb()) }
        stroke?.let { Arc.render(gfx, 0.0, 0.0, size.x, size.y, 100.0, 1.0, it.argb()) }
    }
}
