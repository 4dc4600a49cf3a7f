/*
 * Node that draws one item stack at its own origin, with a fixed 16 by 16 size set when it is
 * built.
 */
package app.hud.element

import app.expr.HitResults
import app.serialization.Disposable
import net.minecraft.class_1799
import net.minecraft.class_332

/** Node showing an item */
class ItemElement(val stack: class_1799) : Disposable() {
    init {
        size = HitResults.create(16.0, 16.0)
    }

    override fun renderBody(gfx: class_332, delta: Float) {
        gfx.method_51427(stack, 0, 0)
    }
}
